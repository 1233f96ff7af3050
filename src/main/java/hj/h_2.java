/*
 * Declares a reading source over w_2 and ReadableByteChannel, with methods taking i_2, f_2, o_2,
 * byte, long or Charset arguments and two that return an f_2.
 */
package hj;

import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface h_2 extends w_2, ReadableByteChannel {
    int F(o_2 options);

    long I(i_2 data);

    long L(f_2 buffer);

    f_2 c();

    long j0(byte value);

    String l0(Charset charset);

    f_2 o();

    void skip(long byteCount);

    boolean u(long byteCount);

    long w(i_2 data);

    boolean x(i_2 data);
}
