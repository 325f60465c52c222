/*
 * Reacts to values from a MyStoryActivity by tag: the entered story text, or a save outcome. Text
 * shorter than ten characters disables the save button and shows the length message. A success
 * result leaves the screen, and a failure is logged through the lazily held logger and toasted
 * when it has a message.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.MyStoryActivity;
import com.td.transdr.viewmodel.BaseViewModel;

import kotlin.Unit;

import logging.FileLogger;
import app.resources.Strings;

/** Tag 0 validates the entered text; any other tag handles the save result. */
public final class MyStoryStateLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MyStoryActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke(Object obj) {
        int tag = this.$tag;
        MyStoryActivity myStoryActivity = this.$receiver;
        switch (tag) {
            case 0:
                String about = (String) obj;
                Intrinsics.checkNotNullParameter(about, "about");
                int flag = MyStoryActivity.DEFAULT_FLAG;
                myStoryActivity.getClass();
                // Only the lower bound is checked: "123456789" disables saving and "1234567890"
                // enables it.
                if (about.length() < 10) {
                    myStoryActivity.getBinding().saveButton.setEnabled(false);
                    // 0 is View.VISIBLE, and the 4 below is View.INVISIBLE, which keeps the
                    // message's space reserved.
                    myStoryActivity.getBinding().errorMsg.setVisibility(0);
                    myStoryActivity.getBinding().errorMsg.setText(myStoryActivity.getString(Strings.characters_must_be_10_2000_characters));
                } else {
                    myStoryActivity.getBinding().saveButton.setEnabled(true);
                    myStoryActivity.getBinding().errorMsg.setVisibility(4);
                }
                break;
            default:
                BaseViewModel.BooleanState viewState = (BaseViewModel.BooleanState) obj;
                // Dismissed before either branch so the circle closes whatever the outcome.
                myStoryActivity.cancelProgressCircle();
                if (viewState.isSuccess()) {
                    myStoryActivity.onBackClick();
                } else {
                    // The logger is created lazily by MyStoryViewModelHolder on its first use.
                    FileLogger logger = (FileLogger) MyStoryViewModelHolder.viewModel.getValue();
                    String error = viewState.getMsg();
                    Object lock = FileLogger.lock;
                    logger.error(error, true);
                    String msg = viewState.getMsg();
                    // Without a message the failure is logged but nothing is toasted.
                    if (msg != null) {
                        myStoryActivity.toast(msg);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public MyStoryStateLambda(MyStoryActivity myStoryActivity, int i) {
        super(1);
        this.$tag = i;
        this.$receiver = myStoryActivity;
    }
}
