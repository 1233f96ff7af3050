package constant;

/**
 * Quality of a downloaded file (TB_FILE_INFO.quality), stored by name. A higher level is the
 * better file when one lesson has several. code is the quality as the server and the pages
 * name it ("1000K", "500K", "MP3").
 */
public enum DownloadQuality {
    MP4_1000(3, "1000K"),
    MP4_500(2, "500K"),
    MP3(1, "MP3");

    public final int level;
    public final String code;

    DownloadQuality(int level, String code) {
        this.level = level;
        this.code = code;
    }

    /** The quality with this code, or null for an unknown or missing one. */
    public static DownloadQuality parse(String code) {
        for (DownloadQuality quality : values()) {
            if (quality.code.equals(code)) {
                return quality;
            }
        }
        return null;
    }

    public static DownloadQuality fromCode(String code) {
        return parse(code);
    }
}
