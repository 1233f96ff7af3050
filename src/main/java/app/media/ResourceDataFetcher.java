/*
 * Opens an Android resource by id and hands it to a callback as a raw InputStream, an
 * AssetFileDescriptor or a Drawable. The loader's x value picks the form. The same switch on x is
 * repeated in a, b and d, so the reported class, the opened object and the way it is released
 * always agree. d must run before b: b releases only what d stored in data.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceDataFetcher implements com.bumptech.glide.load.data.d_2 {
    /**
     * Set by d on success and read by b for release; it stays null if d never ran or the resource
     * was not found.
     */
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final Object loader;
    public final int resourceId;

    @Override
    public final Class a() {
        // The x values map as follows: 3 gives a file descriptor, 4 gives a drawable, and any
        // other value gives a plain stream.
        switch (((j8.a_2) this.loader).x) {
            case 3:
                return AssetFileDescriptor.class;
            case 4:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final int c() {
        // Returns the constant 1 for every loader kind.
        return 1;
    }

    @Override
    public final void b() {
        // With null data (no successful d call) there is nothing to release.
        Object obj = this.data;
        if (obj != null) {
            try {
                switch (((j8.a_2) this.loader).x) {
                    case 3:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 4:
                        // Drawables hold nothing that needs closing.
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, j8.a_2 loader, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resourceId = resourceId;
    }

    @Override
    public final void d(com.bumptech.glide.i_2 priority, com.bumptech.glide.load.data.c_2 callback) {
        Object obj;
        try {
            j8.a_2 resourceLoader = (j8.a_2) this.loader;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int id = this.resourceId;
            switch (resourceLoader.x) {
                case 3:
                    obj = resources.openRawResourceFd(id);
                    break;
                // Only the drawable case uses the theme, and it takes its context from the
                // loader's y field rather than from the resources field.
                case 4: {
                    Context context = resourceLoader.y;
                    obj = a.a_2.r(context, context, id, theme);
                    break;
                }
                default:
                    obj = resources.openRawResource(id);
                    break;
            }
            // Stored before the callback so that a later b call can release the object even if the
            // callback keeps it.
            this.data = obj;
            callback.k(obj);
        } catch (Resources.NotFoundException e) {
            // A missing id reaches the callback as a failure instead of propagating; data keeps
            // its previous value.
            callback.g(e);
        }
    }
}
