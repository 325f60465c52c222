/*
 * Continuation object passed to LogPushWorker.uploadFile. invokeSuspend records the resumed
 * result, sets the top bit of label and calls uploadFile again with this same object, leaving
 * label and the saved fields for uploadFile to read.
 */
package logging;

import com.td.transdr.common.log.LogPushWorker;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl
{
    public final LogPushWorker this$0;

    public Object result;
    public int label;
    public LogPushWorker savedWorker;
    public String savedName;
    public File savedFile;

    public UploadContinuation(final LogPushWorker this$0, final Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadFile(this);
    }
}
