/*
 * Asks for runtime permissions through AndPermission and, on grant, calls a named public method on
 * a caller object with the given arguments by reflection. The method is resolved before the
 * request starts, so a wrong name or wrong argument types throw, get logged, and no request is
 * made. On denial, if any permission is marked never to ask again, showSettingDialog lists them
 * and its button opens the app's permission settings through setPermission.
 */
package com.td.transdr.tools.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.td.transdr.R;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.Tool;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionRequestHelper {
    private final static String TAG = "PermissionRequestHelper";

    /**
     * Request code handed over when the settings page is opened.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * @param obj            所执行方法的对象
     * @param methodName     授权成功后要执行的方法，如果不需要执行方法，传null就行
     * @param methodArg      执行时的参数
     * @param myRequestArray 要申请的权限
     */
    public void applyMultiPermission(Activity activity, Object obj, String methodName, Object[] methodArg, String... myRequestArray) {

        try {
            Class mClass = obj.getClass();

            Method grantMethod = null;
            Class[] c = null;

            // Parameter types are the exact runtime classes of the arguments, and a null argument
            // throws here and ends in the outer catch. With no arguments c stays null, which
            // getMethod treats as no parameters.
            if (methodArg != null) {
                c = new Class[methodArg.length];
                for (int i = 0, j = c.length; i < j; i++) {
                    c[i] = methodArg[i].getClass();
                }
            }

            if (!Tool.isEmpty(methodName)) {
                // getMethod finds only public methods matched by exact parameter types, so an
                // argument whose class is a subclass misses a method declared with the supertype.
                grantMethod = mClass.getMethod(methodName, c);
            }

            // An effectively final copy is needed so the grant lambda can capture it.
            Method finalGrantMethod = grantMethod;

            AndPermission.with(activity).runtime().permission(myRequestArray).onGranted(grantPermissions -> {
                Log.i(TAG, "requestMultiPermission onSucceed [grantPermissions]=[" + grantPermissions.toString() + "]");

                if (finalGrantMethod != null) {
                    try {
                        // Failures inside the called method are logged and not rethrown.
                        finalGrantMethod.invoke(obj, methodArg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "There is an exception during invoking the method.");
                    }
                }
            }).onDenied(denyPermissions -> {// Callback when the user refuses to execute.
                Log.e(TAG, "requestMultiPermission onFailed [deniedPermissions]=[" + denyPermissions.toString() + "]");
                Log.i(TAG, "000000");
                // Only permanently refused permissions lead to the settings dialog; an ordinary
                // refusal just logs, so the next call asks again.
                if (AndPermission.hasAlwaysDeniedPermission(activity, denyPermissions)) {
                    Log.i(TAG, "11111111");
                    showSettingDialog(activity, denyPermissions);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "There is an exception during applying permissions.");
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of its two buttons. Permission
     * names are turned into readable text by Permission.transformText and joined one per line into
     * the message.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        // 自定义弹框
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPermission(context);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // This button only closes the dialog and does nothing else.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void setPermission(Context context) {
        // 打开应用的权限设置页
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
    }
}
