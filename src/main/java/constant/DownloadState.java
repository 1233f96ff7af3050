package constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * State of one downloaded file (TB_FILE_INFO.downloadState), stored as its value. The order is
 * read through ordinal() by the download list: 0 and 2 pause, 1 queues anew, 4 resumes.
 */
public enum DownloadState {
    WAIT("WAIT"),
    FILE_NOT_FOUND("FILE_NOT_FOUND"),
    DOWNLOADING("DOWNLOADING"),
    SUCCESS("SUCCESS"),
    PAUSE("PAUSE"),
    DELETE("DELETE"),
    NONE("NONE");

    public static final Companion Companion = new Companion();
    public static final List<DownloadState> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    DownloadState(String value) {
        this.value = value;
    }

    public static final class Companion {
    }
}
