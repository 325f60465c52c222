package verify;

import android.os.Environment;

import bb.x_2;

import com.td.transdr.ui.user.verify.VerifyActivity;

import app.lifestyle.detail.LubanCompressListener;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine that compresses the photo at the given path into the app's pictures directory.
 */
public final class ImageSaveCoroutine extends g8.f_2 implements m8.c_2 {

    public final VerifyActivity activity;
    public final String fileName;

    /**
     * Each invoke builds a fresh instance through create for this continuation and runs it with
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object cont) {
        x_2 coroutineScope = (x_2) scope;
        e8.d_2 continuation = (e8.d_2) cont;
        ImageSaveCoroutine coroutine = (ImageSaveCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        VerifyActivity activity = this.activity;
        yb.d_2 builder = new yb.d_2(activity);
        String path = this.fileName;
        // Exactly one path is queued.
        builder.e.add(new yb.c_2(path, 1));
        builder.c = 100;
        File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the output
        // directory is null too.
        builder.b = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        // The listener gets the original path and the activity.
        builder.d = new LubanCompressListener(path, activity, 1);
        builder.a();
        return Unit.INSTANCE;
    }

    public ImageSaveCoroutine(VerifyActivity activity, String fileName, e8.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final e8.d_2 create(Object value, e8.d_2 continuation) {
        return new ImageSaveCoroutine(activity, fileName, continuation);
    }
}
