package k2;

/**
 * Process-wide flags. newMainEnabled is set by the simple-home switch (AppInitializer) and read by
 * LoginUrls.mainUrl.
 */
public final class AppFlags {
    public static volatile boolean newMainEnabled;

    private AppFlags() {
    }
}
