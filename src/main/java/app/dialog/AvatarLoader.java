package app.dialog;

import androidx.appcompat.widget.AppCompatImageView;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.resources.DrawableIds;

/**
 * Coroutine body that loads the friend's and the current user's avatars into a MatchDialogView.
 * create builds a fresh instance from the same dialog and user for each run.
 */
public final class AvatarLoader extends SuspendLambda implements Function2 {
    public final MatchDialogView dialog;
    public final User user;

    public AvatarLoader(MatchDialogView dialog, User k, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.user = k;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AvatarLoader(this.dialog, this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AvatarLoader) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);
        MatchDialogView dialog = this.dialog;

        // Friend's avatar
        AppCompatImageView appCompatImageView = dialog.avatarFriend;
        String friendAvatarPath = this.user.getAvatarPath();
        i2.i_2 imageLoader = i2.a_2.z(appCompatImageView.getContext());
        t2.g_2 builder = new t2.g_2(appCompatImageView.getContext());
        builder.c = friendAvatarPath;
        builder.e(appCompatImageView);
        builder.d(DrawableIds.ic_grid_avatar_default);
        builder.f(new w2.a_2());
        builder.c(DrawableIds.ic_grid_avatar_default);
        t2.i_2 request = builder.a();
        ((i2.p) imageLoader).b(request);

        // Current user's avatar
        User currentUser = DisplayUtils.currentUser;
        // With no current user the path is null, but the request for the dialog's own avatar is
        // still built and submitted.
        String avatarPath = currentUser != null ? currentUser.getAvatarPath() : null;
        AppCompatImageView appCompatImageView2 = dialog.avatarMine;
        i2.i_2 imageLoader2 = i2.a_2.z(appCompatImageView2.getContext());
        t2.g_2 builder2 = new t2.g_2(appCompatImageView2.getContext());
        builder2.c = avatarPath;
        builder2.e(appCompatImageView2);
        builder2.d(DrawableIds.ic_grid_avatar_default);
        builder2.f(new w2.a_2());
        builder2.c(DrawableIds.ic_grid_avatar_default);
        t2.i_2 request2 = builder2.a();
        ((i2.p) imageLoader2).b(request2);
        return Unit.INSTANCE;
    }
}
