/*
 * Keeps the suspended state of one LoginWorker.doWork call: the spilled worker, three User values,
 * a pending state, the latest result and a label. invokeSuspend stores the resumed value and
 * re-enters doWork with this same object.
 */
package app.login;

import com.td.transdr.common.net.LoginWorker;
import com.td.transdr.model.bin.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state of LoginWorker.doWork. */
public final class LoginCoroutine extends ContinuationImpl {

    public LoginWorker spilledWorker;

    public User firstUser;

    public User secondUser;

    public User thirdUser;

    public Object pendingState;

    public Object result;

    /**
     * Suspension point that doWork resumes at; its top bit is set on resume.
     */
    public int label;

    public final LoginWorker loginWorker;

    public LoginCoroutine(LoginWorker loginWorker, Continuation continuation) {
        super(continuation);
        this.loginWorker = loginWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= 0x80000000;
        // Passes this object back so doWork can read result and label.
        return this.loginWorker.doWork(this);
    }
}
