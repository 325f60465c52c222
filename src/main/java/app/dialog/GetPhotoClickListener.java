package app.dialog;

import android.view.View;

import com.google.android.gms.internal.play_billing.r2_2;

/**
 * kind 0 runs the take-photo callback and any other kind runs the library callback. Callbacks are
 * read at click time, and a null one makes the tap do nothing.
 */
public final class GetPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final GetPhotoDialog owner;

    public GetPhotoClickListener(GetPhotoDialog getPhotoDialog, int i) {
        this.kind = i;
        this.owner = getPhotoDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GetPhotoDialog getPhotoDialog = this.owner;
        switch (kind) {
            case 0:
                r2_2.p(getPhotoDialog, "this$0");
                m8.a_2 takePhoto = getPhotoDialog.takePhotoCallback;
                if (takePhoto != null) {
                    takePhoto.invoke();
                    return;
                }
                return;
            default:
                r2_2.p(getPhotoDialog, "this$0");
                m8.a_2 library = getPhotoDialog.libraryCallback;
                if (library != null) {
                    library.invoke();
                    return;
                }
                return;
        }
    }
}
