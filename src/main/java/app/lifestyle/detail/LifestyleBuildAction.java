/*
 * Runs one of the BuildLifestyleActivity actions, chosen by kind, or inflates the screen's view
 * binding. Kind 1 asks for camera permission and, once it is granted, runs a kind 0 instance; kind
 * 0 then closes the dialog and launches the camera contract. Kind 2 launches the album picker, and
 * kind 3 goes back. Kind 4 checks the text and photos, then submits them in a lifecycle coroutine,
 * either as a new post or as an edit of the activity's existing lifeStyle. invoke sends kinds 0 to
 * 4 through runAction and returns Unit, and for any other kind it returns an
 * ActivityBuildLifestyleBinding.
 */
package app.lifestyle.detail;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.view.LayoutActivityTitle;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import app.cropper.PhotoAdapter;
import app.ui.binding.ActivityBuildLifestyleBinding;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;

public final class LifestyleBuildAction extends Lambda implements Function0 {
    // Selects which of the activity's actions this instance runs
    public final int kind;
    public final BuildLifestyleActivity activity;

    public LifestyleBuildAction(final BuildLifestyleActivity buildLifestyleActivity, final int kind) {
        super(0);
        this.kind = kind;
        this.activity = buildLifestyleActivity;
    }

    public final void runAction() {
        final int kind = this.kind;
        final BuildLifestyleActivity activity = this.activity;
        switch (kind) {
        case 0: {
            // The dialog is dismissed before the camera launch here, whereas kind 2 dismisses it
            // only after launching the picker.
            activity.cancelDialog();
            final ActivityResultLauncher takePhotoLauncher = activity.takePhotoLauncher;
            // The activity must register its launchers before this runs. A null launcher throws
            // UninitializedPropertyAccessException, not a plain NullPointerException.
            if (takePhotoLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTakePhotoLauncher");
                throw null;
            }
            takePhotoLauncher.launch(Unit.INSTANCE);
            return;
        }
        case 1: {
            // The kind 0 instance is the granted-permission callback, so the camera is only
            // launched after CAMERA access is obtained.
            activity.permissionPlugin.requestPermission(activity, new String[] { "android.permission.CAMERA" }, "Camera Access", "Camera", "You can take a picture for your lifestyle", new LifestyleBuildAction(activity, 0));
            return;
        }
        case 2: {
            final ActivityResultLauncher selectPhotoLauncher = activity.selectPhotoLauncher;
            if (selectPhotoLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectPhotoLauncher");
                throw null;
            }
            selectPhotoLauncher.launch(Unit.INSTANCE);
            activity.cancelDialog();
            return;
        }
        case 3: {
            activity.onBackClick();
            return;
        }
        // Kind 4 lands here. A null lifeStyle means a new post is built, while a non-null one is
        // edited in place.
        default: {
            final LifeStyle lifeStyle = activity.lifeStyle;
            if (lifeStyle == null) {
                activity.hideKeyboard(activity.getBinding().acetContent);
                final String string = String.valueOf(activity.getBinding().acetContent.getText());
                final PhotoAdapter adapter = activity.adapter;
                ArrayList items;
                int size;
                if (adapter != null && (items = adapter.items) != null) {
                    size = items.size();
                } else {
                    size = 0;
                }
                // Submission needs text or at least two adapter items. For example, one item with
                // empty text shows the required-content toast, while one item with "hi" goes on to
                // submit.
                if (size < 2 && string.length() == 0) {
                    final String message = activity.getString(Strings.build_blog_require);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.build_blog_require)");
                    activity.toast(message);
                } else {
                    final ArrayList list = new ArrayList();
                    final PhotoAdapter adapter2 = activity.adapter;
                    if (adapter2 != null) {
                        final ArrayList items2 = adapter2.items;
                        if (items2 != null) {
                            // Each adapter path is checked on disk, and paths with no existing
                            // file are dropped from the upload list without notice.
                            for (final String s : (ArrayList<String>) items2) {
                                final File file = new File(s);
                                if (file.exists()) {
                                    list.add(file);
                                }
                            }
                        }
                    }
                    final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The submit coroutine starts on the main dispatcher in the activity's
                    // lifecycle scope, so it is canceled when the activity is destroyed.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SubmitLifestyleSuspendLambda(activity, string, list, null));
                }
            } else {
                activity.hideKeyboard(activity.getBinding().acetContent);
                final String string_2 = String.valueOf(activity.getBinding().acetContent.getText());
                final PhotoAdapter adapter3 = activity.adapter;
                ArrayList items3;
                int size2;
                if (adapter3 != null && (items3 = adapter3.items) != null) {
                    size2 = items3.size();
                } else {
                    size2 = 0;
                }
                // This is the same check as for a new post: at least two items or non-empty text.
                if (size2 < 2 && string_2.length() == 0) {
                    final String message = activity.getString(Strings.build_blog_require);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.build_blog_require)");
                    activity.toast(message);
                } else {
                    // The new text is written into the shared LifeStyle object before the
                    // coroutine starts, so the object keeps the edit even if the submit later
                    // fails.
                    lifeStyle.setLifeStyleContent(string_2);
                    final ArrayList list2 = new ArrayList();
                    final PhotoAdapter adapter4 = activity.adapter;
                    if (adapter4 != null) {
                        final ArrayList items4 = adapter4.items;
                        if (items4 != null) {
                            for (final String s : (ArrayList<String>) items4) {
                                final File file2 = new File(s);
                                if (file2.exists()) {
                                    list2.add(file2);
                                }
                            }
                        }
                    }
                    // The activity's photoList is attached as the delete list, while the newly
                    // added files travel separately in list2.
                    lifeStyle.setDeletePhotoList(activity.photoList);
                    final LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(activity);
                    final CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SubmitLifestyleCoroutine(activity, lifeStyle, list2, null));
                }
            }
            return;
        }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0: {
            this.runAction();
            return Unit.INSTANCE;
        }
        case 1: {
            this.runAction();
            return Unit.INSTANCE;
        }
        case 2: {
            this.runAction();
            return Unit.INSTANCE;
        }
        case 3: {
            this.runAction();
            return Unit.INSTANCE;
        }
        case 4: {
            this.runAction();
            return Unit.INSTANCE;
        }
        default: {
            // Inflates the activity's layout and binds its views
            final View view = this.activity.getLayoutInflater().inflate(Layouts.activity_build_lifestyle, null, false);
            int id = Ids.acetContent;
            final AppCompatEditText text = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (text != null) {
                id = Ids.actvTextCount;
                final AppCompatTextView textCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (textCount != null) {
                    id = Ids.laiTitle;
                    final LayoutActivityTitle title = (LayoutActivityTitle) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = Ids.rvList;
                        final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (list != null) {
                            // The inflated root is cast to LinearLayoutCompat and wrapped with the
                            // four child views.
                            return new ActivityBuildLifestyleBinding((LinearLayoutCompat) view, text, textCount, title, list);
                        }
                    }
                }
            }
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        }
    }
}
