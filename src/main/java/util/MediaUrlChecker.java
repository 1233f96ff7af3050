package util;

import android.net.Uri;

import java.io.File;

/**
 * Tells whether a media address can be played: a http(s) address, or a local file (a path or a
 * file: address) that exists.
 */
public final class MediaUrlChecker {
    private MediaUrlChecker() {
    }

    public static boolean check(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return true;
        }
        String path = scheme == null ? url : "file".equalsIgnoreCase(scheme) ? uri.getPath() : null;
        return path != null && new File(path).exists();
    }
}
