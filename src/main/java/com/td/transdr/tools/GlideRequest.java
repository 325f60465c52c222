/*
 * Wraps Glide's RequestBuilder so that every chained option call returns GlideRequest instead of
 * the base type, letting callers keep one fluent chain from options to load. Each override
 * delegates to the superclass and casts the result back. The cast holds because the base methods
 * return either this object or a clone of it, and Object.clone keeps the runtime class.
 * GlideRequests creates instances through the four-argument constructor, and
 * getDownloadOnlyRequest derives a File request from an existing one through the copying
 * constructor.
 */
package com.td.transdr.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * A {@link RequestBuilder} that overrides the options of {@link RequestBuilder} and
 * {@link BaseRequestOptions} so that chained calls keep returning a {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the model and options of another builder into a request with a new result type;
     * getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty request bound to the given manager; GlideRequests.as calls it for every
     * result type.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see BaseRequestOptions#sizeMultiplier(float)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Values outside 0 to 1 make the base method throw IllegalArgumentException; 0.5 against a
        // 200x200 target decodes at 100x100.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#getDownloadOnlyRequest()
     */
    @NonNull
    @Override
    protected com.td.transdr.tools.GlideRequest<File> getDownloadOnlyRequest() {
        // The library's download-only options are applied after copying, so they override whatever
        // cache and priority settings this request carried.
        return new com.td.transdr.tools.GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Routes the load to the executor with no thread cap instead of the default source pool.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * @see RequestBuilder#useAnimationPool(boolean)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        // Sends the load to the animation executor, which is meant for many small animated images.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * @see RequestBuilder#onlyRetrieveFromCache(boolean)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, the load fails instead of fetching from the source if no cache holds the
        // resource.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses whether source data, decoded resources, both or neither are written to and read
        // from disk.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * @see BaseRequestOptions#priority(Priority)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * @see BaseRequestOptions#placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load runs; a later placeholder call replaces this drawable, and so does
        // a placeholder set by resource id.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * @see BaseRequestOptions#placeholder(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * @see BaseRequestOptions#fallback(Drawable)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback is used when the model is null; without one, a null model shows the error
        // drawable instead.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * @see BaseRequestOptions#fallback(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * @see BaseRequestOptions#error(Drawable)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * @see BaseRequestOptions#error(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // Shown when the load fails.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * @see BaseRequestOptions#theme(Resources.Theme)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@NonNull Resources.Theme theme) {
        // The theme resolves theme attributes inside the placeholder, fallback and error drawables
        // given by resource id.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * @see BaseRequestOptions#skipMemoryCache(boolean)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // True keeps the result out of the memory cache and skips looking it up there; the disk
        // cache still applies.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * @see BaseRequestOptions#override(int, int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Decodes at this fixed size instead of the target view's size.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * @see BaseRequestOptions#override(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Square shorthand: 300 becomes 300x300.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * @see BaseRequestOptions#signature(Key)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The key is mixed into the cache key, so changing it, for example to a file's modified
        // time, makes earlier cached copies miss.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * @see BaseRequestOptions#set(Option, Object)
     */
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
                                               @NonNull Y y) {
        // Stores a typed decoder option; a later set for the same option replaces this value.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.set(option, y);
    }

    /**
     * @see BaseRequestOptions#decode(Class)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * @see BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // This format is used when decoded bitmaps are written to the disk cache.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * @see BaseRequestOptions#encodeQuality(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // Quality runs from 0 to 100 for that encoding; lossless formats such as PNG ignore it.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * @see BaseRequestOptions#frame(long)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The time, in microseconds, of the video frame to decode; two seconds is 2,000,000.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * @see BaseRequestOptions#format(DecodeFormat)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 100x100 bitmap takes 20,000
        // bytes instead of 40,000.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @see BaseRequestOptions#disallowHardwareConfig()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config, so their pixels can still be read.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * @see BaseRequestOptions#downsample(DownsampleStrategy)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Picks how the source is scaled down toward the target size before any transformation
        // runs.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * @see BaseRequestOptions#timeout(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        // Timeout in milliseconds for network fetches of the source.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * @see BaseRequestOptions#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional transforms skip resource types they cannot handle, whereas centerCrop and the
        // other required ones make the load fail for those types.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * @see BaseRequestOptions#centerCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target and crops the overflow. A 400x200 image in a 100x100
        // target is scaled to 200x100, then cut to its middle 100x100.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * @see BaseRequestOptions#optionalFitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * @see BaseRequestOptions#fitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        // Scales the image down so all of it fits inside the target, keeping the aspect ratio.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * @see BaseRequestOptions#optionalCenterInside()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * @see BaseRequestOptions#centerInside()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        // Works like fitCenter, but never scales up an image that already fits.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * @see BaseRequestOptions#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * @see BaseRequestOptions#circleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops the image to a centered circle and clears the pixels outside it.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * @see BaseRequestOptions#transform(Transformation)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Replaces any earlier transformation for bitmap resources.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * @see BaseRequestOptions#transform(Transformation[])
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Applies the given transformations in order, as one combined transformation.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * @see BaseRequestOptions#transforms(Transformation[])
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Has the same effect as transform with varargs.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * @see BaseRequestOptions#optionalTransform(Transformation)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * @see BaseRequestOptions#optionalTransform(Class, Transformation)
     */
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                             @NonNull Transformation<Y> transformation) {
        // Registers a transformation for one resource class; it is skipped when it does not apply.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * @see BaseRequestOptions#transform(Class, Transformation)
     */
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        // Registers a required transformation for one resource class.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * @see BaseRequestOptions#dontTransform()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes all transformations, including a fit or crop added by default from a view's
        // scale type.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * @see BaseRequestOptions#dontAnimate()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        // Decodes animated images such as GIFs as still images.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * @see BaseRequestOptions#lock()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> lock() {
        // After lock, option setters throw IllegalStateException unless autoClone is on.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.lock();
    }

    /**
     * @see BaseRequestOptions#autoClone()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> autoClone() {
        // Locks this request so each later setter works on a fresh clone and leaves this one
        // unchanged; that clone path is why clone below must also return GlideRequest.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Merges the given options into this request; values explicitly set in them override earlier
     * ones.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * Sets the animation played when the result reaches its target, such as a crossfade.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * Replaces every listener added so far with this one; null clears them all.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.listener(listener);
    }

    /**
     * Adds a listener alongside those already set, instead of replacing them.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * Starts this other request when the primary one fails and shows its result instead.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * Loads the given model as a fallback request when the primary load fails.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.error(o);
    }

    /**
     * Starts the given request alongside this one and shows its result until the main result
     * arrives.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * List form of the varargs overload.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable List<RequestBuilder<TranscodeType>> builders) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * Loads the same model again at a fraction of the target size as a preview; 0.25 against a
     * 400x400 target gives 100x100.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#load(Object)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        // Sets the model to load; the loaders registered with Glide decide which object types can
        // be loaded.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(o);
    }

    /**
     * @see RequestBuilder#load(Bitmap)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Bitmap models skip the disk cache.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(bitmap);
    }

    /**
     * @see RequestBuilder#load(Drawable)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        // Drawable models also skip the disk cache.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * @see RequestBuilder#load(String)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A string model can be a URL, a file path or a URI string.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * @see RequestBuilder#load(Uri)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * @see RequestBuilder#load(File)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * @see RequestBuilder#load(Integer)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * @see RequestBuilder#load(URL)
     */
    @Override
    @CheckResult
    @Deprecated
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * @see RequestBuilder#load(byte[])
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // Byte-array models skip both the disk cache and the memory cache unless this request has
        // already set those options.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * @see RequestBuilder#clone()
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Copies the options and the model, so changes to the clone leave this request unchanged.
        return (com.td.transdr.tools.GlideRequest<TranscodeType>) super.clone();
    }
}
