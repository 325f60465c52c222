/*
 * Suspend lambda that configures one Luban compression job for a single image path and launches
 * it, returning Unit without waiting for the result. invoke makes a fresh copy bound to the new
 * continuation through create, then runs invokeSuspend on that copy. Completion is reported to a
 * LubanCompressListener built from the same path, the activity and kind 1.
 */
package verify;

import android.os.Environment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import top.zibin.luban.Luban;

import com.td.transdr.ui.user.verify.VerifyActivity;

import app.lifestyle.detail.LubanCompressListener;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine that compresses the photo at the given path into the app's pictures directory.
 */
public final class ImageSaveCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final VerifyActivity activity;
    public final String fileName;

    @Override
    public final Object invoke(Object scope, Object cont) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) cont;
        ImageSaveCoroutine coroutine = (ImageSaveCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        VerifyActivity activity = this.activity;
        Luban.Builder builder = Luban.with(activity);
        String path = this.fileName;
        builder.load(path);
        // Luban leaves images at or below this size, in kilobytes, uncompressed.
        builder.ignoreBy(100);
        File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and null is then
        // passed as the target directory.
        builder.setTargetDir(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
        builder.setCompressListener(new LubanCompressListener(path, activity, 1));
        builder.launch();
        return Unit.INSTANCE;
    }

    public ImageSaveCoroutine(VerifyActivity activity, String fileName, Continuation continuation) {
        // Arity 2 matches the scope-plus-continuation shape of Function2.
        super(2, continuation);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageSaveCoroutine(activity, fileName, continuation);
    }
}
