/*
 * Subclass of Glide's request builder that re-declares the chainable option methods with its own
 * return type, so a chain such as load(url).circleCrop().placeholder(id) keeps the
 * GlideRequestBuilder type to the end. Each override forwards to the superclass and casts the
 * result, while load and listener return this builder. GlideRequestManager.as creates these
 * builders, which is how the application's request manager hands them out.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * TranscodeType is the resource type the finished request delivers, such as Bitmap or Drawable.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The arguments go straight to Glide, and transcodeClass must match TranscodeType.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The cast holds only while the superclass returns this builder or a copy made by clone,
        // which keeps the runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Returns an independent copy, so one configured chain can branch into several requests
        // without one changing the other.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }


    /**
     * transform applies the bitmap transformation as required, whereas optionalTransform below
     * applies it only to resource types it can handle.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }


    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Sets one typed Glide option; Y ties the value to the option's type, so a mismatched
        // value fails to compile.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(cls);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> optionalTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }


    /**
     * Merges another options object into this builder, and the settings in it override earlier
     * ones here.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Returns this builder instead of casting the result of the super call.
        super.listener(listener);
        return this;
    }


    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // The Object overload accepts any model Glide has a loader for, such as a File, a Uri or a
        // resource id.
        super.load(model);
        return this;
    }


    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

}
