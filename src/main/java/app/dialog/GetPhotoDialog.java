package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.Ids;
import app.resources.Layouts;

import com.google.android.gms.internal.play_billing.r2_2;

/**
 * Both callbacks may be set after construction. Until then, taps on the two options do nothing.
 */
public final class GetPhotoDialog extends LinearLayoutCompat {
    public m8.a_2 takePhotoCallback;
    public m8.a_2 libraryCallback;

    public GetPhotoDialog(Context context) {
        super(context, null);
        r2_2.p(context, "context");
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_get_photo, this, true);
        View findViewById = findViewById(Ids.actvTakePhoto);
        r2_2.o(findViewById, "findViewById(R.id.actvTakePhoto)");
        // Kept as locals only, because the listeners reach the dialog through its callback fields.
        AppCompatTextView takePhotoText = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.actvPhotoLibrary);
        r2_2.o(findViewById2, "findViewById(R.id.actvPhotoLibrary)");
        AppCompatTextView photoLibraryText = (AppCompatTextView) findViewById2;
        takePhotoText.setOnClickListener(new GetPhotoClickListener(this, 0));
        photoLibraryText.setOnClickListener(new GetPhotoClickListener(this, 1));
    }
}
