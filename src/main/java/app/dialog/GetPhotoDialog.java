/*
 * Inflates a layout offering two photo sources and wires each text view to a
 * GetPhotoClickListener. The two callbacks are public mutable fields read when a click happens.
 * They can be set or swapped at any time after construction, and one left null makes its click do
 * nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.Ids;
import app.resources.Layouts;

import kotlin.jvm.internal.Intrinsics;

public final class GetPhotoDialog extends LinearLayoutCompat {
    public kotlin.jvm.functions.Function0<kotlin.Unit> takePhotoCallback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> libraryCallback;

    public GetPhotoDialog(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_get_photo, this, true);
        View findViewById = findViewById(Ids.actvTakePhoto);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvTakePhoto)");
        AppCompatTextView takePhotoText = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.actvPhotoLibrary);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.actvPhotoLibrary)");
        AppCompatTextView photoLibraryText = (AppCompatTextView) findViewById2;
        // Kind 0 routes to takePhotoCallback and kind 1 to libraryCallback. The views stay locals
        // because the listeners hold this dialog, not the views.
        takePhotoText.setOnClickListener(new GetPhotoClickListener(this, 0));
        photoLibraryText.setOnClickListener(new GetPhotoClickListener(this, 1));
    }
}
