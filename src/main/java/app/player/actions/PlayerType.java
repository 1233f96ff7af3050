/*
 * Lists the player's content sources and answers two checks by ordinal: download types are
 * TYPE_DOWNLOAD and TYPE_DOWNLOAD_MP3, and MP3 types are TYPE_MP3 and TYPE_DOWNLOAD_MP3.
 */
package app.player.actions;

public enum PlayerType {
    TYPE_NONE,
    TYPE_SUBJECT,
    TYPE_SEARCH_LESSON,
    TYPE_PREVIEW,
    TYPE_MP3,
    TYPE_SAMPLE,
    TYPE_PURIBOT,
    TYPE_DOWNLOAD,
    TYPE_DOWNLOAD_MP3;

    public final boolean isDownloadType() {
        // Reordering or inserting constants shifts the ordinals and changes what both checks
        // return.
        int ordinal = ordinal();
        return ordinal == 7 || ordinal == 8; // TYPE_DOWNLOAD, TYPE_DOWNLOAD_MP3
    }

    public final boolean isMp3Type() {
        int ordinal = ordinal();
        return ordinal == 4 || ordinal == 8; // TYPE_MP3, TYPE_DOWNLOAD_MP3
    }

    /** The names the player parts use for the two checks above. */
    public final boolean isAudio() {
        return isMp3Type();
    }

    /**
     * Same answer as isDownloadType, as is the method below.
     */
    public final boolean isLocal() {
        return isDownloadType();
    }

    public final boolean isInternalStoragePlaybackRequired() {
        return isDownloadType();
    }
}
