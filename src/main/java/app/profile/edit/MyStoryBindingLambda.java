/*
 * Runs one of two actions for a MyStoryActivity, chosen by a tag. The binding path inflates the
 * story layout and checks its five required children in sequence, building a MyStoryBinding only
 * when all exist. Any absent child ends the sequence and raises a NullPointerException carrying
 * that child's resource name.
 */
package app.profile.edit;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.MyStoryBinding;
import app.resources.Ids;
import app.resources.Layouts;

import com.td.transdr.ui.user.edit.MyStoryActivity;
import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

/** Tag 0 handles the back click; any other tag inflates the screen's view binding. */
public final class MyStoryBindingLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final MyStoryActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke() {
        // Tag 0 returns Unit and other tags the binding, so callers cast by the tag they chose.
        switch (this.$tag) {
            case 0:
                this.$receiver.onBackClick();
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = this.$receiver.getLayoutInflater();
                // No parent and attach false yield the unattached root, which becomes the
                // binding's root.
                View viewInflate = layoutInflater.inflate(Layouts.activity_my_story, (ViewGroup) null, false);
                // Holds the id of the view looked up last, reported if it is missing
                int id = Ids.acetMyStory;
                // id is updated before each lookup, so at a failure it names the view that was
                // missing.
                AppCompatEditText storyText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, id);
                if (storyText != null) {
                    id = Ids.actvContinue;
                    AppCompatTextView continueView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (continueView != null) {
                        id = Ids.actvErrorMsg;
                        AppCompatTextView errorMsgView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (errorMsgView != null) {
                            id = Ids.actvTextCount;
                            AppCompatTextView textCountView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, id);
                            if (textCountView != null) {
                                id = Ids.laiTitle;
                                LayoutActivityTitle titleView = (LayoutActivityTitle) ViewBindings.findChildViewById(viewInflate, id);
                                if (titleView != null) {
                                    // The root is cast to LinearLayoutCompat; arguments follow the
                                    // constructor order: story text, continue, error message, text
                                    // count, title.
                                    MyStoryBinding myStoryBinding = new MyStoryBinding((LinearLayoutCompat) viewInflate, storyText, continueView, errorMsgView, textCountView, titleView);
                                    return myStoryBinding;
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup; if the text counter is absent, id equals
                // Ids.actvTextCount and its resource name appears in the message.
                String resourceName = viewInflate.getResources().getResourceName(id);
                // Throwing keeps callers from getting a binding with missing views.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public MyStoryBindingLambda(MyStoryActivity myStoryActivity, int i) {
        super(0);
        this.$tag = i;
        this.$receiver = myStoryActivity;
    }
}
