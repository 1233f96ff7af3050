/*
 * Lookup table that lets a switch over DownloadStatus send its first two constants to case numbers
 * 1 and 2.
 */
package app.media3;

import entity.DownloadStatus;

public abstract class DownloadStateSwitchMap {
    public static final int[] $SwitchMap$entity$DownloadStatus;

    // Maps each DownloadStatus ordinal to its switch case number
    static {
        // The table is sized to the constant count. Any ordinal above 1 stays 0, which matches no
        // case.
        int[] ordinals = new int[DownloadStatus.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$entity$DownloadStatus = ordinals;
    }
}
