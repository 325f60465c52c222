/*
 * Compresses one photo with Luban, writing the output to the activity's external Pictures
 * directory. Progress is reported to a kind 0 LubanCompressListener, which adds the compressed
 * path to the activity's PhotoAdapter. invoke builds a fresh instance bound to the given
 * continuation and runs it. invokeSuspend only configures and starts Luban and then returns Unit
 * at once, so the compression finishes later through the listener callbacks rather than inside
 * this coroutine.
 */
package app.lifestyle.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Environment;

import com.td.transdr.ui.user.blog.BuildLifestyleActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

import top.zibin.luban.Luban;

public final class CompressPhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuildLifestyleActivity activity;
    public final String photoPath;

    public CompressPhotoCoroutine(final BuildLifestyleActivity activity, final String photoPath, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public final Object invoke(final Object o, final Object o_2) {
        return ((CompressPhotoCoroutine) this.create((CoroutineScope)o, (Continuation)o_2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(o);
        final Luban.Builder builder = Luban.with(this.activity);
        builder.load(this.photoPath);
        // Luban's threshold in kilobytes: source files smaller than 100 KB are left uncompressed.
        builder.ignoreBy(100);
        final File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String absolutePath = null;
        // When external storage is unavailable, the target directory is passed as null.
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        }
        builder.setTargetDir(absolutePath);
        builder.setCompressListener(new LubanCompressListener(this.photoPath, this.activity, 0));
        builder.launch();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CompressPhotoCoroutine(this.activity, this.photoPath, continuation);
    }
}
