/*
 * Abstract HTTP response body. Subclasses supply its length, media type and buffered source.
 * readString decodes the whole body as text, and close releases the source.
 */
package app.http;

import hj.BufferedSource;
import ui.Utils;
import yf.AsciiCharsets;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable, AutoCloseable {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    public final String readString() {
        try {
            BufferedSource source = source();
            String result;
            try {
                MediaType mediaType = contentType();
                Charset charset;
                // Falls back to AsciiCharsets.DEFAULT when there is no media type or it names no
                // charset.
                if (mediaType == null || (charset = mediaType.charset(AsciiCharsets.DEFAULT)) == null) {
                    charset = AsciiCharsets.DEFAULT;
                }
                result = source.decode(Utils.readAll(source, charset));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    com.bumptech.glide.f_2.c(source, th);
                }
            }
            // The source is also closed after a successful read.
            source.close();
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from reading pass through unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        Utils.closeQuietly(source());
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
