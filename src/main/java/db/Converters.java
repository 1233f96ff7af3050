/*
 * Static converters between database column values and app types: Date to and from a millisecond
 * Long, and DownloadQuality, DownloadState and SubjectType to and from text. For dates, null
 * passes through as null in both directions.
 */
package db;

import app.db.entity.SubjectType;
import constant.DownloadQuality;
import constant.DownloadState;
import java.util.Date;

/** The Room type converters of the app database: dates as timestamps, enums as text. */
public final class Converters {
    public Converters(int kind) {
    }

    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    /**
     * Gives the same result as toDate; a null column gives a null Date.
     */
    public static Date fromTimestamp(Long value) {
        return toDate(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * Matches the constant's name exactly and case-sensitively. Null, or a lowercase spelling,
     * gives null.
     */
    public static DownloadQuality toDownloadQuality(String value) {
        for (DownloadQuality quality : DownloadQuality.values()) {
            if (quality.name().equals(value)) {
                return quality;
            }
        }
        return null;
    }

    /** An unknown text reads as NONE, as in the JSON lookup. */
    public static DownloadState toDownloadState(String value) {
        if (value == null) {
            return null;
        }
        // Compares against each state's value string, not its constant name.
        for (DownloadState state : DownloadState.ENTRIES) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        return DownloadState.NONE;
    }

    public static SubjectType toSubjectType(String value) {
        for (SubjectType type : SubjectType.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
