/*
 * One class serves two roles, told apart by kind. In its list role it covers a refresh layout with
 * a loading image, a no-content section and a RecyclerView; in its no-content role it covers only
 * that section. bind builds the inner no-content binding first, then the outer list binding that
 * holds it in noContentBinding. Callers reach the section's image and text by casting that field.
 * Fields are typed broadly as ViewGroup, View and Object so both roles fit the same slots.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import androidx.viewbinding.ViewBindings;
import com.td.transdr.view.MySmartRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 列表布局（刷新布局、加载图片、无内容布局、列表）的视图绑定类。
 * kind 为 1 时绑定整个列表布局，kind 为 0 时绑定其中的无内容布局。
 */
public final class LoadingListBinding implements ViewBinding {
    public final ViewGroup container; // 根布局组件
    /** 加载图片（kind 为 0 时为无内容图片） */
    public final AppCompatImageView loadingImage;
    /** kind 为 1 时为根布局，kind 为 0 时为无内容文字 */
    public final View noContentView;
    /** 无内容布局的绑定对象（kind 为 0 时为无内容布局本身） */
    public final Object noContentBinding;
    /** 列表（kind 为 0 时为参考线） */
    public final View listView;

    /** 绑定类型：0 为无内容布局，1 为列表布局 */
    public final int kind;

    /**
     * List role. bind passes the same refresh layout as container and smartLayout, so container
     * and noContentView refer to one view.
     */
    public LoadingListBinding(MySmartRefreshLayout container,
                               AppCompatImageView loadingImage,
                               LoadingListBinding noContentBinding,
                               MySmartRefreshLayout smartLayout,
                               RecyclerView listView) {
        this.kind = 1;

        this.container = container;
        this.loadingImage = loadingImage;
        this.noContentBinding = noContentBinding;
        this.noContentView = smartLayout;
        this.listView = listView;
    }

    /**
     * No-content role. bind passes the section's ConstraintLayout as both container and
     * noContentBinding, so for kind 0 that field holds a view, not a binding.
     */
    public LoadingListBinding(ConstraintLayout container,
                               AppCompatImageView loadingImage,
                               AppCompatTextView noContentView,
                               ConstraintLayout noContentBinding,
                               Guideline listView) {
        this.kind = 0;

        this.container = container;
        this.loadingImage = loadingImage;
        this.noContentView = noContentView;
        this.noContentBinding = noContentBinding;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        // kind is final and each constructor sets it to 1 or 0, so one case always matches and the
        // trailing null is not reached.
        switch (kind) {
            case 0: return (ConstraintLayout) container;
            case 1: return (MySmartRefreshLayout) container;
        }
        return null;
    }

    /**
     * Expects root to be the refresh layout. The loading image, the no-content section and the
     * list are searched from root, while the section's image, text and guideline are searched only
     * inside the section.
     */
    public static LoadingListBinding bind(View root) {
        int id = Ids.acivLoading;
        AppCompatImageView loadingImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (loadingImage != null) {
            id = Ids.lNoContent;
            View noContentView = ViewBindings.findChildViewById(root, id);
            if (noContentView != null) {
                // noContentId tracks the inner lookups separately from id. That way a failure
                // inside the section is reported against the section's view, while id keeps
                // lNoContent.
                int noContentId = Ids.acivNoContent;
                AppCompatImageView noContentImage = (AppCompatImageView) ViewBindings.findChildViewById(noContentView, noContentId);
                if (noContentImage != null) {
                    noContentId = Ids.actvNoContent;
                    AppCompatTextView noContentText = (AppCompatTextView) ViewBindings.findChildViewById(noContentView, noContentId);
                    if (noContentText != null) {
                        // This cast runs only after the section's image and text are found. A
                        // section whose root is not a ConstraintLayout throws ClassCastException
                        // here.
                        ConstraintLayout noContentLayout = (ConstraintLayout) noContentView;
                        noContentId = Ids.gGuideline;
                        Guideline noContentGuideline = (Guideline) ViewBindings.findChildViewById(noContentView, noContentId);
                        if (noContentGuideline != null) {
                            LoadingListBinding noContentBinding =
                                    new LoadingListBinding(noContentLayout, noContentImage, noContentText, noContentLayout, noContentGuideline);

                            // root is cast before the list lookup, so a wrong root type fails
                            // before rvList is searched.
                            MySmartRefreshLayout root1 = (MySmartRefreshLayout) root;
                            id = Ids.rvList;
                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                            if (listView != null) {
                                return new LoadingListBinding(root1, loadingImage, noContentBinding, root1, listView);
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        }
                    }
                }
                // 无内容布局内缺少的组件按该布局的资源报告
                throw new NullPointerException("Missing required view with ID: ".concat(noContentView.getResources().getResourceName(noContentId)));
            }
        }

        // Reached when the loading image or the section itself is missing; id then names whichever
        // of the two failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
