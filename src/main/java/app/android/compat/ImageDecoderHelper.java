/*
 * Sets the ImageDecoder allocator and memory policy, makes a BottomAppBar's outline shadows
 * transparent, and constructs a MediaSessionManager.RemoteUserInfo. Each method forwards its
 * arguments to a single platform call.
 */
package app.android.compat;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ImageDecoderHelper {

    public static void clearSpotShadowColor(BottomAppBar view) {

        view.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    /**
     * Selects MEMORY_POLICY_LOW_RAM, which lets the decoder use less memory at some cost in image
     * quality.
     */
    public static void disableMemorySizePolicy(ImageDecoder imageDecoder) {

        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {

        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Hardware allocation yields bitmaps whose pixels cannot be changed in software;
     * setSoftwareAllocator selects the software allocator instead.
     */
    public static void setHardwareAllocator(ImageDecoder imageDecoder) {

        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void clearAmbientShadowColor(BottomAppBar view) {

        view.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {

        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
