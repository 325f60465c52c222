package app.friend;

import com.td.transdr.ui.main.MainActivity;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public final class MainActivityMessageListener extends OnReceiveMessageWrapperListener {

    public final MainActivity activity;

    public MainActivityMessageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Every incoming message triggers a refresh; neither the message nor the profile is inspected.
     */
    @Override
    public final void onReceivedMessage(final Message message, final ReceivedProfile receivedProfile) {
        this.activity.refreshUnreadCount();
    }
}
