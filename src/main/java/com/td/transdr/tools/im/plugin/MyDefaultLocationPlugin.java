/*
 * Lets the location plugin run only once location permission is held. A click either goes straight
 * to the inherited handler or, when no alert is already up, shows a centered alert. The alert's OK
 * button closes it and asks for fine and coarse location, and on grant the helper calls myOnClick
 * by reflection, which forwards to the inherited handler.
 */
package com.td.transdr.tools.im.plugin;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.friends.MyConversationFragment;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.DefaultLocationPlugin;

public class MyDefaultLocationPlugin extends DefaultLocationPlugin {
    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        if (AndPermission.hasPermissions(currentFragment.getActivity(), Permission.Group.LOCATION)) {
            super.onClick(currentFragment, extension);
        } else if (!((BasicActivity) currentFragment.getActivity()).isDialogAlertShowing()) {
            DialogAlert dialogAlert = new DialogAlert(currentFragment.getActivity())
                    .setTitle(currentFragment.getString(R.string.location_access))
                    .setDescribe(currentFragment.getString(R.string.location_access_describe))
                    .setOkBtnOnClickListener(view -> {
                        ((BasicActivity) currentFragment.getActivity()).cancelDialogAlert();
                        // The helper finds myOnClick by the exact runtime classes of these two
                        // arguments, so the lookup needs a MyConversationFragment and a plain
                        // RongExtension.
                        new PermissionRequestHelper().applyMultiPermission(currentFragment.getActivity(), this, "myOnClick", new Object[]{currentFragment, extension}, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                    });
            ((BasicActivity) currentFragment.getActivity()).showCenterDialogAlert(dialogAlert, false, false);
        }
    }

    public void myOnClick(MyConversationFragment currentFragment, final RongExtension extension) {
        super.onClick(currentFragment, extension);
    }
}
