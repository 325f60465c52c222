/*
 * Runs one of two actions for an EditAboutMeActivity, chosen by the tag fixed at construction. The
 * back-click path returns Unit, while the other returns a newly inflated AboutBinding, so a caller
 * must cast the Object result according to the tag it passed.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import app.ui.binding.AboutBinding;

import com.td.transdr.ui.user.edit.EditAboutMeActivity;

import kotlin.Unit;

/** Tag 0 handles the back click; any other tag inflates the screen's view binding. */
public final class EditAboutMeLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final EditAboutMeActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                this.$receiver.onBackClick();
                return Unit.INSTANCE;
            default:
                AboutBinding aboutBinding = AboutBinding.inflate(this.$receiver.getLayoutInflater());
                return aboutBinding;
        }
    }

    public EditAboutMeLambda(EditAboutMeActivity editAboutMeActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = editAboutMeActivity;
    }
}
