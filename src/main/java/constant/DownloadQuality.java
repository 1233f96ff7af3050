package constant;

/**
 * Quality of a downloaded file (TB_FILE_INFO.quality), stored by name. A higher level is the
 * better file when one lesson has several.
 */
public enum DownloadQuality {
    MP4_1000(3),
    MP4_500(2),
    MP3(1);

    public final int level;

    DownloadQuality(int level) {
        this.level = level;
    }
}
