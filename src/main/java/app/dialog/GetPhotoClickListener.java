/*
 * Routes clicks from the two photo-source views of a GetPhotoDialog to its callbacks. Kind 0 calls
 * takePhotoCallback, and any other kind calls libraryCallback. The callback field is read at click
 * time, and a null one turns the click into a no-op.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        // Every kind other than 0 falls to the library branch, including the 1 that GetPhotoDialog
        // passes.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(getPhotoDialog, "this$0");
                kotlin.jvm.functions.Function0 takePhoto = getPhotoDialog.takePhotoCallback;
                if (takePhoto != null) {
                    takePhoto.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(getPhotoDialog, "this$0");
                kotlin.jvm.functions.Function0 library = getPhotoDialog.libraryCallback;
                if (library != null) {
                    library.invoke();
                    return;
                }
                return;
        }
    }
}
