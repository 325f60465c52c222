/*
 * Fragment counterpart of BasicActivity's helpers: the same grid width formula, a main-thread
 * toast that is skipped when the fragment is detached, and empty click hooks for subclasses.
 */
package com.td.transdr.activity.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BasicFragment extends Fragment {
    protected int getGridViewWidth(int screenWidth, int columnNum, int paddingItem) {
        // 计算GridView的宽度
        return (screenWidth - paddingItem * (columnNum + 1)) / columnNum;
    }
    public void showToast(String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // getActivity() is read inside the posted task because the fragment may detach between
            // posting and running; when it returns null the toast is dropped.
            Context context = getActivity();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void itemClick1(View view) {

    }
    public void itemClick2(View view) {

    }
    public void itemClick3(View view) {

    }
    public void itemClick4(View view) {

    }
    public void itemClick5(View view) {

    }
}
