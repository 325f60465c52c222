package app.lifestyle.detail;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.view.LayoutActivityTitle;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import app.cropper.PhotoAdapter;
import app.common.LifecycleScopes;
import coroutines.CoroutineDispatchers;
import coroutines.ViewFinder;
import databinding.ActivityBuildLifestyleBinding;
import dispatch.Dispatcher;
import dispatching.AppDispatchers;
import functions.NoArgFunction;
import helpers.CoroutineLauncher;
import lambdas.LambdaBase;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;

public final class LifestyleBuildAction extends LambdaBase implements NoArgFunction {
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
            final int initialIndex = BuildLifestyleActivity.INITIAL_INDEX;
            // Here the dialog closes before the camera opens. Kind 2 does the reverse and launches
            // the picker first.
            activity.cancelDialog();
            final ActivityResultLauncher takePhotoLauncher = activity.takePhotoLauncher;
            if (takePhotoLauncher == null) {
                r2_2.O0("mTakePhotoLauncher");
                throw null;
            }
            takePhotoLauncher.launch(Unit.INSTANCE);
            return;
        }
        case 1: {
            // The callback is a kind 0 action, so the camera opens only through the permission
            // flow.
            activity.permissionPlugin.requestPermission(activity, new String[] { "android.permission.CAMERA" }, "Camera Access", "Camera", "You can take a picture for your lifestyle", new LifestyleBuildAction(activity, 0));
            return;
        }
        case 2: {
            final ActivityResultLauncher selectPhotoLauncher = activity.selectPhotoLauncher;
            if (selectPhotoLauncher == null) {
                r2_2.O0("mSelectPhotoLauncher");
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
        default: {
            // A null lifeStyle means a new post. Otherwise the existing post is edited in place.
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
                // Fewer than two adapter items together with empty text is rejected. For example,
                // one item and no text shows the toast, while two items and no text pass.
                if (size < 2 && string.length() == 0) {
                    final String message = activity.getString(Strings.build_blog_require);
                    r2_2.o(message, "getString(R.string.build_blog_require)");
                    activity.toast(message);
                } else {
                    final ArrayList list = new ArrayList();
                    final PhotoAdapter adapter2 = activity.adapter;
                    if (adapter2 != null) {
                        final ArrayList items2 = adapter2.items;
                        if (items2 != null) {
                            // Paths whose files no longer exist on disk are left out of the
                            // upload.
                            for (final String s : (ArrayList<String>) items2) {
                                final File file = new File(s);
                                if (file.exists()) {
                                    list.add(file);
                                }
                            }
                        }
                    }
                    final LifecycleCoroutineScopeImpl scope = LifecycleScopes.lifecycleScope(activity);
                    final Dispatcher dispatcher = CoroutineDispatchers.dispatcher;
                    CoroutineLauncher.launch(scope, AppDispatchers.dispatcher, 0, new SubmitLifestyleSuspendLambda(activity, string, list, null), 2);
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
                if (size2 < 2 && string_2.length() == 0) {
                    final String message = activity.getString(Strings.build_blog_require);
                    r2_2.o(message, "getString(R.string.build_blog_require)");
                    activity.toast(message);
                } else {
                    // The new text is written into the post before the coroutine starts, even
                    // though that coroutine may still fail.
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
                    // The activity's photoList is attached to the post as the list of photos to
                    // delete.
                    lifeStyle.setDeletePhotoList(activity.photoList);
                    final LifecycleCoroutineScopeImpl scope2 = LifecycleScopes.lifecycleScope(activity);
                    final Dispatcher dispatcher2 = CoroutineDispatchers.dispatcher;
                    CoroutineLauncher.launch(scope2, AppDispatchers.dispatcher, 0, new SubmitLifestyleCoroutine(activity, lifeStyle, list2, null), 2);
                }
            }
            return;
        }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 return Unit; kind 4 reaches runAction's default branch and submits. Any
        // other kind returns a binding instead.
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
            // id always holds the last id looked up, so the error names the first view that is
            // missing.
            int id = Ids.acetContent;
            final AppCompatEditText text = (AppCompatEditText) ViewFinder.findChildView(view, id);
            if (text != null) {
                id = Ids.actvTextCount;
                final AppCompatTextView textCount = (AppCompatTextView) ViewFinder.findChildView(view, id);
                if (textCount != null) {
                    id = Ids.laiTitle;
                    final LayoutActivityTitle title = (LayoutActivityTitle) ViewFinder.findChildView(view, id);
                    if (title != null) {
                        id = Ids.rvList;
                        final RecyclerView list = (RecyclerView) ViewFinder.findChildView(view, id);
                        if (list != null) {
                            // The inflated root must be a LinearLayoutCompat, or this cast throws.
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
