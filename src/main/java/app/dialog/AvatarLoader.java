/*
 * Loads two round avatars into a MatchDialogView as the body of a Kotlin coroutine. invoke builds
 * a fresh instance bound to the given continuation and then runs invokeSuspend. That step enqueues
 * one Coil request for the matched user's avatar and one for the signed-in user's. Both requests
 * are asynchronous, so the body finishes in a single step without suspending, and the images reach
 * the dialog's two image views later.
 */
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

public final class AvatarLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Dialog whose avatarFriend and avatarMine views are the targets of the two requests.
     */
    public final MatchDialogView dialog;
    /**
     * Matched user; only its avatar path is read.
     */
    public final User user;

    public AvatarLoader(MatchDialogView dialog, User k, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.user = k;
    }

    /**
     * Copies the captured dialog and user into a new instance tied to the given continuation; the
     * first argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AvatarLoader(this.dialog, this.user, continuation);
    }

    /**
     * The second argument is cast to Continuation, so anything else fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AvatarLoader) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        MatchDialogView dialog = this.dialog;

        // Friend's avatar
        AppCompatImageView appCompatImageView = dialog.avatarFriend;
        String friendAvatarPath = this.user.getAvatarPath();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
        builder.data(friendAvatarPath);
        builder.target(appCompatImageView);
        builder.placeholder(DrawableIds.ic_grid_avatar_default);
        builder.transformations(new coil.transform.CircleCropTransformation());
        builder.error(DrawableIds.ic_grid_avatar_default);
        coil.request.ImageRequest request = builder.build();
        imageLoader.enqueue(request);

        // Current user's avatar
        User currentUser = DisplayUtils.currentUser;
        // With no signed-in user the data is null; the placeholder and the error image are the
        // same default drawable, so the view still shows it.
        String avatarPath = currentUser != null ? currentUser.getAvatarPath() : null;
        AppCompatImageView appCompatImageView2 = dialog.avatarMine;
        coil.ImageLoader imageLoader2 = coil.Coil.imageLoader(appCompatImageView2.getContext());
        coil.request.ImageRequest.Builder builder2 = new coil.request.ImageRequest.Builder(appCompatImageView2.getContext());
        builder2.data(avatarPath);
        builder2.target(appCompatImageView2);
        builder2.placeholder(DrawableIds.ic_grid_avatar_default);
        builder2.transformations(new coil.transform.CircleCropTransformation());
        builder2.error(DrawableIds.ic_grid_avatar_default);
        coil.request.ImageRequest request2 = builder2.build();
        imageLoader2.enqueue(request2);
        return Unit.INSTANCE;
    }
}
