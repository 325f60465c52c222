package logging;

import com.td.transdr.common.log.LogPushWorker;

import java.io.File;
import java.io.IOException;

public final class UploadContinuation extends g8.c_2
{
    public final LogPushWorker this$0;

    /**
     * These fields hold the upload state across a suspension.
     */
    public Object result;
    public int label;
    public LogPushWorker savedWorker;
    public String savedName;
    public File savedFile;

    public UploadContinuation(final LogPushWorker this$0, final e8.d_2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) throws IOException {
        this.result = result;
        // The sign bit in label tells uploadFile this is a resume of this continuation, not a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadFile(this);
    }
}
