/*
 * Concrete response body that holds a fixed length and source in one of two forms chosen by
 * classId.
 */
package app.http;

import hj.BufferedSource;
import hj.SourceAdapter;
import hj.SourceWrapper;
import v5.CursorUtil;

import java.util.regex.Pattern;

public final class SimpleResponseBody extends ResponseBody {
    /**
     * 0: content is a MediaType and source a SourceAdapter; any other value: content is a media
     * type string and source a SourceWrapper.
     */
    public final int classId;
    public final Object content;
    public final long contentLength;
    public final BufferedSource source;

    public SimpleResponseBody(Object obj, long j, BufferedSource bufferedSource, int i) {
        this.classId = i;
        this.content = obj;
        this.contentLength = j;
        this.source = bufferedSource;
    }

    @Override // app.http.ResponseBody
    public final long contentLength() {
        // Both forms return the stored length.
        switch (this.classId) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override // app.http.ResponseBody
    public final MediaType contentType() {
        switch (this.classId) {
            case 0:
                return (MediaType) this.content;
            default:
                String str = (String) this.content;
                MediaType mediaType = null;
                // The string is parsed on every call; a null string, or one the parser rejects
                // with IllegalArgumentException, yields null, so readString uses its default
                // charset.
                if (str != null) {
                    Pattern pattern = MediaType.TYPE_PATTERN;
                    try {
                        mediaType = CursorUtil.parse(str);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return mediaType;
        }
    }

    @Override // app.http.ResponseBody
    public final BufferedSource source() {
        switch (this.classId) {
            case 0:
                // A source of the wrong class for the classId throws ClassCastException.
                return (SourceAdapter) this.source;
            default:
                return (SourceWrapper) this.source;
        }
    }
}
