/*
 * Gives typed access to the activity_webview views: inflate builds the tree, bind finds the title
 * bar and the WebView by ID, and the constructor keeps them with the LinearLayoutCompat root that
 * getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the terms/privacy page (activity_webview): title bar and browser.
 */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final LayoutActivityTitle laiTitle;
    public final WebView webView;

    public WebViewBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle laiTitle, WebView webView) {
        this.rootLayout = rootLayout;
        this.laiTitle = laiTitle;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_webview without attaching it. */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_webview, null, false));
    }

    /** Binds an inflated activity_webview; the first missing view is named in the exception. */
    public static WebViewBinding bind(View root) {
        LayoutActivityTitle laiTitle = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (laiTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // Reached only when the title bar was found; the WebView with ID wvBrowser is the second
        // and last required view.
        WebView webView = ViewBindings.findChildViewById(root, Ids.wvBrowser);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.wvBrowser)));
        }
        // Cast without a check, so a root other than LinearLayoutCompat throws ClassCastException
        // here.
        return new WebViewBinding((LinearLayoutCompat) root, laiTitle, webView);
    }
}
