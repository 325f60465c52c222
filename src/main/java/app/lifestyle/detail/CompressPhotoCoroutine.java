package app.lifestyle.detail;

import android.os.Environment;

import com.td.transdr.ui.user.blog.BuildLifestyleActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

import compress.CompressBuilder;
import compress.PathSource;
import continuations.Resumable;
import coroutines.LaunchScope;
import functions.TwoArgFunction;
import suspension.SuspendBlock;

public final class CompressPhotoCoroutine extends SuspendBlock implements TwoArgFunction {
    public final BuildLifestyleActivity activity;
    public final String photoPath;

    public CompressPhotoCoroutine(final BuildLifestyleActivity activity, final String photoPath, final Resumable continuation) {
        super(2, continuation);
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public final Object invoke(final Object o, final Object o_2) {
        // Each invocation runs a fresh instance built by create with the given continuation.
        return ((CompressPhotoCoroutine) this.create((LaunchScope)o, (Resumable)o_2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed prior step is rethrown here. The body never suspends, so it finishes in a
        // single step.
        ResultKt.throwOnFailure(o);
        final CompressBuilder builder = new CompressBuilder(this.activity);
        builder.sources.add(new PathSource(this.photoPath, 1));
        builder.threshold = 100;
        // getExternalFilesDir returns null when shared storage is unavailable, leaving targetDir
        // null.
        final File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String absolutePath = null;
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        }
        builder.targetDir = absolutePath;
        // Kind 0 routes the compressed file to BuildLifestyleActivity's adapter.
        builder.listener = new LubanCompressListener(this.photoPath, this.activity, 0);
        builder.launch();
        return Unit.INSTANCE;
    }

    @Override
    public final Resumable create(final Object o, final Resumable continuation) {
        return new CompressPhotoCoroutine(this.activity, this.photoPath, continuation);
    }
}
