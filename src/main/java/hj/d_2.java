/*
 * Two w_2 sources selected by the constructor's int. With 0, y is a v_2 and z another d_2, and
 * close and a0 forward to z inside the same h()/i()/k(...) bracket the c_2 sink uses. With any
 * other value, y is an InputStream and z a y_2, and a0 reads from the stream straight into the
 * tail segment of the given f_2. e() returns whichever field holds the timeout object.
 */
package hj;

import java.io.IOException;
import java.io.InputStream;

public final class d_2 implements w_2, AutoCloseable {
    public final int x;
    public final Object y;
    public final Object z;

    public d_2(Object obj, Object obj2, int i) {
        this.x = i;
        this.y = obj;
        this.z = obj2;
    }

    @Override
    public final void close() {
        try {
            switch (this.x) {
                case 0: {
                    v_2 timeout = (v_2) this.y;
                    d_2 source = (d_2) this.z;
                    timeout.h();
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            source.close();
                        } catch (IOException e) {
                            // An IOException is rethrown as is unless i() returns true, when
                            // k(e)'s exception, built with e as its argument, replaces it.
                            if (!timeout.i()) {
                                throw e;
                            }
                            throw timeout.k(e);
                        }
                    } catch (Throwable e) {
                        // Catches everything from the inner block, including the rethrow just
                        // above, calls i() and rethrows.
                        timeout.i();
                        throw e;
                    }
                    if (timeout.i()) {
                        throw timeout.k(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.y).close();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final long a0(f_2 sink, long byteCount) {
        try {
            switch (this.x) {
                case 0: {
                    kd.m_2.e(sink, "sink");
                    v_2 timeout = (v_2) this.y;
                    d_2 source = (d_2) this.z;
                    // h() before and i() after the forwarded read; a read that succeeded is still
                    // replaced by k(null)'s exception when i() returns true.
                    timeout.h();
                    long read;
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            // Each timed call asks the wrapped source for the requested count.
                            read = source.a0(sink, byteCount);
                        } catch (IOException e) {
                            if (!timeout.i()) {
                                throw e;
                            }
                            throw timeout.k(e);
                        }
                    } catch (Throwable e) {
                        timeout.i();
                        throw e;
                    }
                    if (timeout.i()) {
                        throw timeout.k(null);
                    }
                    return read;
                }
                default:
                    kd.m_2.e(sink, "sink");
                    // A zero count returns before f() or the stream is touched, so no tail segment
                    // is requested.
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    try {
                        ((y_2) this.z).f();
                        // y0(1) returns a tail with at least one free byte. The read fills at most
                        // byteCount bytes of the rest of its 8192 bytes; with tail.c 3000, at most
                        // 5192 bytes are read.
                        r_2 tail = sink.y0(1);
                        int bytesRead = ((InputStream) this.y).read(tail.a, tail.c, (int) Math.min(byteCount, 8192 - tail.c));
                        // -1 means end of stream; the caller gets -1 on both paths below.
                        if (bytesRead == -1) {
                            // A tail that already holds unread bytes (b != c) is kept; an empty
                            // tail is unlinked, sink.x takes the value tail.a() returns, and the
                            // tail goes to s_2.a.
                            if (tail.b != tail.c) {
                                return -1L;
                            }
                            sink.x = tail.a();
                            s_2.a(tail);
                            return -1L;
                        }
                        // The limit and sink.y grow by what was read: a 2000-byte read into a tail
                        // with c 3000 leaves c 5000.
                        tail.c += bytesRead;
                        long count = bytesRead;
                        sink.y += count;
                        return count;
                    } catch (AssertionError e) {
                        // AssertionErrors that k2.c_2.t accepts are rethrown wrapped in an
                        // IOException; all others propagate as they are.
                        if (k2.c_2.t(e)) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final y_2 e() {
        switch (this.x) {
            case 0:
                return (v_2) this.y;
            default:
                return (y_2) this.z;
        }
    }

    @Override
    public final String toString() {
        switch (this.x) {
            case 0:
                return "AsyncTimeout.source(" + ((d_2) this.z) + ')';
            default:
                return "source(" + ((InputStream) this.y) + ')';
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
