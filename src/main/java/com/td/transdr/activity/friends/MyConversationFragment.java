/*
 * Adjusts the IM kit's conversation screen. onCreateView keeps the extension panel from the
 * inflated view, and onResume removes file-sending plugins from that panel. Voice input goes to
 * the default handler only while microphone permission is held; otherwise a dialog asks for the
 * permission.
 */
package com.td.transdr.activity.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.permission.PermissionRequestHelper;
import com.td.transdr.view.dialog.DialogAlert;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyConversationFragment extends ConversationFragment {
    private static final String TAG = MyConversationFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView. onResume depends on it, and the fragment lifecycle creates the
     * view before it resumes.
     */
    RongExtension rongExtension;

    @Override
    public void onResume() {
        super.onResume();
        Conversation.ConversationType type = getConversationType();
        Log.i(TAG, "conversationType====" + type);
        // The plugins are checked again on every resume, not only once.
        List<IPluginModule> pluginModules = rongExtension.getPluginModules();

        // Hide the file-sending plugin from the extension board
        for(int i = 0; i < pluginModules.size(); ++i) {
            if (pluginModules.get(i) instanceof FilePlugin) {
                rongExtension.removePlugin(pluginModules.get(i));
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rongExtension = view.findViewById(R.id.rc_extension);
        return view;
    }

    /**
     * With the microphone group granted, the touch goes to the default handler. Otherwise the
     * touch is dropped, and unless the host already shows an alert, a dialog appears whose OK
     * button closes it and requests RECORD_AUDIO. The host has to be a BasicActivity for these
     * casts to work.
     */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (AndPermission.hasPermissions(this.getActivity(), Permission.Group.MICROPHONE)) {
            super.onVoiceInputToggleTouch(v, event);
        } else if (!((BasicActivity) this.getActivity()).isDialogAlertShowing()) {
            DialogAlert dialogAlert = (new DialogAlert(this.getActivity())).setTitle(this.getString(R.string.microphone_access)).setDescribe(this.getString(R.string.microphone_access_describe)).setOkBtnOnClickListener((v2) -> {
                ((BasicActivity) this.getActivity()).cancelDialogAlert();
                (new PermissionRequestHelper()).applyMultiPermission(this.getActivity(), this, null, null, "android.permission.RECORD_AUDIO");
            });
            ((BasicActivity) this.getActivity()).showCenterDialogAlert(dialogAlert, false, false);
        }

    }
}
