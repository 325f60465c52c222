/*
 * Reacts to two kinds of values from an EditAboutMeActivity, the current about text and a save
 * outcome, with the tag deciding which. A text check toggles the save container and the error
 * message. A success result leaves through the back-click path, and a failure is logged through
 * the lazily held logger and shown as a toast.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.EditAboutMeActivity;
import com.td.transdr.viewmodel.BaseViewModel;

import kotlin.Unit;

import logging.FileLogger;
import app.resources.Strings;

/** Tag 0 validates the entered text; any other tag handles the save result. */
public final class EditAboutMeStateLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EditAboutMeActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke(Object obj) {
        int tag = this.$tag;
        EditAboutMeActivity editAboutMeActivity = this.$receiver;
        switch (tag) {
            case 0:
                String about = (String) obj;
                Intrinsics.checkNotNullParameter(about, "about");
                int flag = EditAboutMeActivity.EMPTY_FLAG;
                editAboutMeActivity.getClass();
                // Only the lower bound is enforced here: a 9-character entry disables the
                // container and shows the message, while a 10-character one enables it.
                if (about.length() < 10) {
                    editAboutMeActivity.getBinding().bottomContainer.setEnabled(false);
                    editAboutMeActivity.getBinding().errorMsg.setVisibility(0);
                    editAboutMeActivity.getBinding().errorMsg.setText(editAboutMeActivity.getString(Strings.characters_must_be_10_2000_characters));
                } else {
                    editAboutMeActivity.getBinding().bottomContainer.setEnabled(true);
                    // 4 is View.INVISIBLE, so the message keeps its space and the layout does not
                    // shift when it hides.
                    editAboutMeActivity.getBinding().errorMsg.setVisibility(4);
                }
                break;
            default:
                BaseViewModel.BooleanState viewState = (BaseViewModel.BooleanState) obj;
                // The progress circle is dismissed first so it closes on both success and failure.
                editAboutMeActivity.cancelProgressCircle();
                if (viewState.isSuccess()) {
                    editAboutMeActivity.onBackClick();
                } else {
                    FileLogger logger = (FileLogger) EditAboutMeViewModelHolder.viewModel.getValue();
                    String error = viewState.getMsg();
                    Object lock = FileLogger.lock;
                    logger.error(error, true);
                    String msg = viewState.getMsg();
                    // A null message is still handed to the logger but produces no toast.
                    if (msg != null) {
                        editAboutMeActivity.toast(msg);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public EditAboutMeStateLambda(EditAboutMeActivity editAboutMeActivity, int i) {
        super(1);
        this.$tag = i;
        this.$receiver = editAboutMeActivity;
    }
}
