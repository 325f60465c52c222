/*
 * Specializes Glide's RequestManager so that every as, load and download call yields a
 * GlideRequest and every stored default options object is a GlideOptions. All result types funnel
 * through as(Class), which builds a GlideRequest, so the inherited asBitmap, asDrawable, load and
 * similar methods can be cast back to it. Default options pass through setRequestOptions, which
 * converts them first.
 */
package com.td.transdr.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} whose requests are {@link GlideRequest}s and whose default options
 * are always {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * Binds requests to the given lifecycle, so they pause, resume and clear along with it.
     */
    public GlideRequests(@NonNull Glide glide,
                         @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Merges these options into the defaults that new requests start with; values set here
     * override earlier defaults.
     */
    @Override
    @NonNull
    @CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    /**
     * Replaces the defaults outright instead of merging into them.
     */
    @Override
    @NonNull
    @CheckResult
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    /**
     * The listener is called for every request this manager starts afterwards.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequests addDefaultRequestListener(@NonNull RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * The base method calls as(Bitmap.class) and then applies bitmap decoding, so the result is
     * the GlideRequest built there.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Decodes animated GIFs only; other sources fail to decode.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Every route that stores default options ends here, so the stored options are always a
     * GlideOptions.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Copies the given options onto a fresh GlideOptions and leaves the caller's object
            // unchanged.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Each load overload calls asDrawable and then load on that request, so the result is a
     * Drawable GlideRequest.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    @NonNull
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * @see RequestManager#downloadOnly()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Downloads the source into the disk cache and yields the cached File.
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * @see RequestManager#download(Object)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        // Does the same as downloadOnly, with the model set in one call.
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * @see RequestManager#asFile()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        // Yields the resource as a File, without the download-only options.
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; passing this ties the new
        // request to this manager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
