/*
 * Wraps a screen layout that has a title bar above a loading list. inflate builds the root with no
 * parent and looks up the title bar and the list container by ID. It then hands the container to
 * LoadingListBinding.bind, so the nested list views arrive as one sub-binding. A missing view ends
 * inflation with an exception naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import com.td.transdr.view.LayoutActivityTitle;
import androidx.viewbinding.ViewBinding;

/**
 * 标题栏 + 列表布局（加载图片、无内容布局、列表）的视图绑定类。
 */
public final class ActivityRecyclerviewBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final LayoutActivityTitle titleBar;
    public final LoadingListBinding layoutContent;

    public ActivityRecyclerviewBinding(
            LinearLayoutCompat rootView,
            LayoutActivityTitle titleBar,
            LoadingListBinding layoutContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutContent = layoutContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRecyclerviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(Layouts.activity_recyclerview, null, false);

        // id is reassigned before each lookup, so the exception below names whichever view was not
        // found.
        int id = Ids.laiTitle;
        LayoutActivityTitle titleBar = (LayoutActivityTitle) ViewBindings.findChildViewById(root, id);
        if (titleBar != null) {

            id = Ids.layoutId;
            View layoutContent = ViewBindings.findChildViewById(root, id);
            if (layoutContent != null) {
                // bind throws its own exception for views missing inside the list container,
                // before this constructor runs.
                LoadingListBinding layoutBinding = LoadingListBinding.bind(layoutContent);
                return new ActivityRecyclerviewBinding((LinearLayoutCompat) root, titleBar, layoutBinding);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
