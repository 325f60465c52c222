/*
 * Gates the image plugin behind camera and storage permissions. With all three held, a click goes
 * straight to the inherited handler. Otherwise, unless an alert is already up, a centered alert
 * explains the need. Its OK button requests the permissions, and after they are granted the helper
 * reflectively calls myOnClick, which opens the inherited flow.
 */
package com.td.transdr.tools.im.plugin;

import androidx.fragment.app.Fragment;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.friends.MyConversationFragment;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;

public class MyImagePlugin extends ImagePlugin {
    private static final String TAG = "MyImagePlugin";

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // All three permissions must be held for the direct path, and any single one missing leads
        // to the alert.
        String[] permissionArray = {Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
        if (AndPermission.hasPermissions(currentFragment.getActivity(), permissionArray)) {
            super.onClick(currentFragment, extension);
        } else if (!((BasicActivity) currentFragment.getActivity()).isDialogAlertShowing()) {
            DialogAlert dialogAlert = new DialogAlert(currentFragment.getActivity())
                    .setTitle(currentFragment.getString(R.string.photo_access))
                    .setDescribe(currentFragment.getString(R.string.photo_access_describe))
                    .setOkBtnOnClickListener(view -> {
                        ((BasicActivity) currentFragment.getActivity()).cancelDialogAlert();
                        new PermissionRequestHelper().applyMultiPermission(currentFragment.getActivity(), this, "myOnClick", new Object[]{currentFragment, extension}, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA);
                    });
            ((BasicActivity) currentFragment.getActivity()).showCenterDialogAlert(dialogAlert, false, false);
        }
    }

    /**
     * This method must stay public with these exact parameter types, since the permission helper
     * finds it with getMethod by name and by the arguments' runtime classes.
     */
    public void myOnClick(MyConversationFragment currentFragment, final RongExtension extension) {
        super.onClick(currentFragment, extension);
    }
}
