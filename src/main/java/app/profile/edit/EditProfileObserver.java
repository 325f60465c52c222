package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import com.td.transdr.viewmodel.BaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import logging.FileLogger;

/**
 * Kind 0 handles a new city. Any other kind handles the result of a profile save.
 */
public final class EditProfileObserver extends Lambda implements Function1 {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileObserver(EditProfileActivity editProfileActivity, int i10) {
        super(1);
        this.kind = i10;
        this.activity = editProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        int i10 = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        switch (i10) {
            case 0:
                String str = (String) obj;
                if (str != null) {
                    int i11 = EditProfileActivity.EMPTY_FLAG;
                    // A null city is ignored. Otherwise the field is set and saved only when
                    // this check against the shown value fails, so repeating the same value does
                    // not save twice.
                    if (!Intrinsics.areEqual(str, editProfileActivity.getBinding().city.getValue())) {
                        editProfileActivity.getBinding().city.setValue(str);
                        editProfileActivity.saveProfile();
                    }
                }
                return Unit.INSTANCE;
            default:
                BaseViewModel.BooleanState booleanState = (BaseViewModel.BooleanState) obj;
                // The progress circle is dismissed before either branch, so it never stays up
                // after a result.
                editProfileActivity.cancelProgressCircle();
                if (booleanState.isSuccess()) {
                    editProfileActivity.onBackClick();
                } else {
                    // The failure message is logged even when null, but shown as a toast only when
                    // present.
                    FileLogger value = (FileLogger) ToastLoggerHolder.logger.getValue();
                    String msg = booleanState.getMsg();
                    Object lock = FileLogger.lock;
                    value.error(msg, true);
                    String msg2 = booleanState.getMsg();
                    if (msg2 != null) {
                        editProfileActivity.toast(msg2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
