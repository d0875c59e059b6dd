package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request builder whose overrides only narrow return types so chained calls stay typed; each call
 * is passed straight to the parent.
 */
public class GlideRequestBuilder<TranscodeType> extends f.c.a.i_2<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(f.c.a.c glide, f.c.a.j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder<TranscodeType>) super.F();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder<TranscodeType>) super.H();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.b(flag);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> b(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceId);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> b(f.c.a.n.m<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.b(transformation);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.n.o.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.g_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a(flag);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.n.g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }


    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(f.c.a.n.h_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> cls) {
        return (GlideRequestBuilder<TranscodeType>) super.a(cls);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.n.q.d.m downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.n.m<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.r.a<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }


    /**
     * These overrides return this instead of the parent's result, so chaining always continues on
     * this same builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.r.e_2<TranscodeType> listener) {
        super.a(listener);
        return this;
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(Object obj) {
        super.a(obj);
        return this;
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(String str) {
        super.a(str);
        return this;
    }

}
