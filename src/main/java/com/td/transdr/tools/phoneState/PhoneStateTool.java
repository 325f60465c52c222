/*
 * Keeps PhoneStateReceiver's static current network type up to date. init reads the type now and
 * registers a single receiver for connectivity broadcasts, and release unregisters it.
 */
package com.td.transdr.tools.phoneState;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.td.transdr.tools.Log;

public class PhoneStateTool {
    private final static String TAG = "PhoneStateTool";

    private static PhoneStateReceiver mPhoneStateReceiver;

    public static void init(Context mContext) {
        PhoneStateReceiver.CUR_NET_WORK_TYPE = PhoneStateReceiver.getNetWorkType(mContext);
        Log.i(TAG, "PhoneStateReceiver.CUR_NET_WORK_TYPE = "+PhoneStateReceiver.CUR_NET_WORK_TYPE);
        // Registration happens only once, and later init calls only refresh the stored type.
        if (mPhoneStateReceiver == null) {
            //初始化广播接收者
            mPhoneStateReceiver = new PhoneStateReceiver();
            //注册广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mPhoneStateReceiver, intentFilter);
        }
    }

    public static void release(Context mContext) {
        try {
            if (mPhoneStateReceiver != null) {
                mContext.unregisterReceiver(mPhoneStateReceiver);
                // Cleared so a later init registers a fresh receiver.
                mPhoneStateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
