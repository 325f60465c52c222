/*
 * A zero-argument function bound to a LoginWorker whose invoke performs one of three actions,
 * picked by the stored index, using the worker's appContext.
 */
package app.login;

import android.content.Intent;

import app.chat.FriendApi;
import app.chat.UserRepository;

import com.td.transdr.common.net.LoginWorker;

import kotlin.Unit;

/* One of several LoginWorker actions, chosen by index. */
public final class LoginBroadcastTask extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final int index;

    public final LoginWorker worker;

    @Override
    public final Object invoke() {
        int index = this.index;
        LoginWorker loginWorker = this.worker;
        // Index 0 sends the login-success broadcast and returns Unit, index 1 builds a FriendApi,
        // and any other value, negatives included, builds a UserRepository.
        switch (index) {
            case 0:
                loginWorker.appContext.sendBroadcast(new Intent("com.td.transdr.LOGIN_RONG_IM_SUCCESS"));
                return Unit.INSTANCE;
            case 1:
                return new FriendApi(loginWorker.appContext);
            default:
                return new UserRepository(loginWorker.appContext);
        }
    }

    public LoginBroadcastTask(LoginWorker loginWorker, int index) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.index = index;
        this.worker = loginWorker;
    }
}
