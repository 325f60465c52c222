package app.login;

import com.td.transdr.common.net.LoginWorker;
import com.td.transdr.model.bin.User;

import app.common.q_2;

/* Continuation state of LoginWorker.doWork. */
public final class LoginCoroutine extends g8.c_2 {

    public LoginWorker spilledWorker;

    public User firstUser;

    public User secondUser;

    public User thirdUser;

    public q_2 pendingState;

    public Object result;

    public int label;

    public final LoginWorker loginWorker;

    public LoginCoroutine(LoginWorker loginWorker, e8.d_2 continuation) {
        super(continuation);
        this.loginWorker = loginWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering doWork, which receives this same object together with the
        // value it resumed with.
        this.result = obj;
        // Marks the call as resumed.
        this.label |= 0x80000000;
        // Passes this existing state object back rather than creating a new one, so the saved
        // fields carry over.
        return this.loginWorker.doWork(this);
    }
}
