package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Hands out typed builders and makes sure every options object it stores is a GlideRequestOptions.
 */
public class GlideRequestManager extends f.c.a.j_2 {

    public GlideRequestManager(f.c.a.c glide, f.c.a.o.h_2 lifecycle, f.c.a.o.l treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> cls) {
        // Builds the typed subclass directly instead of calling the parent, so every load chain
        // returns GlideRequestBuilder.
        return new GlideRequestBuilder<>(a, this, cls, b);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    @Override
    public void a(f.c.a.r.f_2 requestOptions) {
        // Other options types are copied into a new GlideRequestOptions so that later casts to
        // that type succeed.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            //wrap non-glide options
            super.a(new GlideRequestOptions().a(requestOptions));
        }
    }
}
