/*
 * Declares a writing sink over u_2 and WritableByteChannel whose write methods each return a g_2,
 * allowing chained calls; c() returns an f_2.
 */
package hj;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface g_2 extends u_2, WritableByteChannel {
    g_2 H(int value);

    g_2 J(byte[] bytes);

    g_2 Z(int value, byte[] bytes);

    f_2 c();

    g_2 e0(String text);

    @Override // java.io.Flushable
    void flush() throws IOException;

    g_2 g0(long value);

    g_2 l(i_2 data);

    g_2 t(int first, int second, String text);
}
