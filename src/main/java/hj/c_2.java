/*
 * Two u_2 sinks chosen by constructor. Kind 0 forwards close, flush and writes to another c_2,
 * calling the v_2's h() before and i() after each call and throwing the exception from k(...) when
 * i() returns true. Kind 1 copies bytes from an f_2 buffer into an OutputStream segment by
 * segment. In f_2, x is the head r_2 segment and y the byte count; in r_2, a is the array, b the
 * read position, c the limit and f the next segment. Checked exceptions escape undeclared through
 * rethrowUnchecked.
 */
package hj;

import java.io.IOException;
import java.io.OutputStream;

import ui.compat.d0_2;

public final class c_2 implements u_2, AutoCloseable {
    /**
     * 0 from the (v_2, c_2) constructor, 1 from (OutputStream, v_2); close, e, toString, A and
     * flush each switch on it.
     */
    public final int x;
    public final v_2 y;
    /**
     * The wrapped c_2 for kind 0, the OutputStream for kind 1.
     */
    public final Object z;

    public c_2(v_2 y, c_2 z) {
        this.x = 0;
        this.y = y;
        this.z = z;
    }

    @Override
    public final void close() {
        try {
            switch (this.x) {
                case 0: {
                    c_2 sink = (c_2) this.z;
                    v_2 timeout = this.y;
                    // h() comes before the wrapped call and i() after it, on success and failure
                    // alike.
                    timeout.h();
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // An IOException passes through unchanged unless i() returns true,
                            // when k(e) builds the exception thrown in its place with e as its
                            // argument.
                            if (!timeout.i()) {
                                throw e;
                            }
                            throw timeout.k(e);
                        }
                    } catch (Throwable e) {
                        // Every exception leaving the inner block, including one just thrown by
                        // the IOException handler, reaches here, where i() is called before it is
                        // rethrown.
                        timeout.i();
                        throw e;
                    }
                    // Even a close that succeeded fails when i() returns true, throwing k(null).
                    if (timeout.i()) {
                        throw timeout.k(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.z).close();
                    return;
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets checked exceptions leave close, which declares none, as the
            // same object.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final y_2 e() {
        switch (this.x) {
            case 0:
                return this.y;
            default:
                return this.y;
        }
    }

    @Override
    public final String toString() {
        switch (this.x) {
            case 0:
                return "AsyncTimeout.sink(" + ((c_2) this.z) + ')';
            default:
                return "sink(" + ((OutputStream) this.z) + ')';
        }
    }

    @Override
    public final void A(f_2 source, long byteCount) {
        try {
            switch (this.x) {
                case 0:
                    kd.m_2.e(source, "source");
                    d0_2.d(source.y, 0L, byteCount);
                    // Each pass writes one chunk under its own h()/i() bracket and restarts from
                    // source.x.
                    while (byteCount > 0) {
                        r_2 segment = source.x;
                        kd.m_2.b(segment);
                        long toWrite = 0;
                        while (true) {
                            // Sums the readable bytes (c minus b) of successive segments until the
                            // sum reaches byteCount or 65536. With 8192-byte segments and
                            // byteCount 100000, the first pass writes 65536 bytes (8 segments) and
                            // the second 34464, capped by byteCount.
                            if (toWrite < 65536) {
                                toWrite += segment.c - segment.b;
                                if (toWrite >= byteCount) {
                                    toWrite = byteCount;
                                    break;
                                } else {
                                    segment = segment.f;
                                    kd.m_2.b(segment);
                                }
                            } else {
                                break;
                            }
                        }
                        c_2 sink = (c_2) this.z;
                        v_2 timeout = this.y;
                        timeout.h();
                        try {
                            try {
                                // lets the IOException handler below compile
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.A(source, toWrite);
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
                        // The chunk was handed whole to the wrapped sink, so the full toWrite is
                        // subtracted.
                        byteCount -= toWrite;
                    }
                    return;
                default:
                    kd.m_2.e(source, "source");
                    d0_2.d(source.y, 0L, byteCount);
                    while (byteCount > 0) {
                        // f() on the v_2 is called before each segment write.
                        this.y.f();
                        r_2 head = source.x;
                        kd.m_2.b(head);
                        // At most one segment per pass: byteCount 10000 with 8192 readable bytes
                        // in the head writes 8192, then 1808 from the next segment.
                        int min = (int) Math.min(byteCount, head.c - head.b);
                        ((OutputStream) this.z).write(head.a, head.b, min);
                        int pos = head.b + min;
                        head.b = pos;
                        long written = min;
                        byteCount -= written;
                        // source.y tracks the buffer's total byte count, so it falls by exactly
                        // what was written.
                        source.y -= written;
                        // An emptied head is replaced by the segment head.a() returns and then
                        // handed to s_2.a.
                        if (pos == head.c) {
                            source.x = head.a();
                            s_2.a(head);
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public c_2(OutputStream out, v_2 timeout) {
        this.x = 1;
        this.z = out;
        this.y = timeout;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void flush() {
        try {
            switch (this.x) {
                case 0: {
                    c_2 sink = (c_2) this.z;
                    v_2 timeout = this.y;
                    timeout.h();
                    try {
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            // Same outcome as close, with the test written the other way round.
                            if (timeout.i()) {
                                throw timeout.k(e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        timeout.i();
                        throw e;
                    }
                    if (timeout.i()) {
                        throw timeout.k(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.z).flush();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
