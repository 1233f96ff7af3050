/*
 * Implements n_2 with Android platform calls. The constructor keeps, in order, those cj.m_2
 * candidates whose c() is true. Protocol setup (d) and protocol lookup (f) use the first kept
 * entry whose a(socket) is true, and do nothing or return null when no entry matches. b wraps the
 * trust manager with X509TrustManagerExtensions and falls back to fj.a_2 when the platform rejects
 * it. h returns the platform's per-host cleartext policy.
 */
package bj;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class a_2 extends n_2 {
    /**
     * Uses the same condition that decides whether the constructor's first candidate is a cj.a_2
     * or null.
     */
    public static final boolean d;
    public final ArrayList c;

    public a_2() {
        // The cj.a_2 candidate is built only when zb.d_2.q() holds and the device runs API 29 or
        // later.
        ArrayList candidates = wc.i_2.X(new cj.m_2[]{zb.d_2.q() && Build.VERSION.SDK_INT >= 29 ? new cj.a_2() : null,
                new cj.l(cj.f_2.f), new cj.l(cj.j_2.a), new cj.l(cj.h_2.a)});
        // Keep only the adapters that are usable on this device.
        ArrayList supported = new ArrayList();
        for (Object next : candidates) {
            if (((cj.m_2) next).c()) {
                supported.add(next);
            }
        }
        // The list is filtered once per instance. Order is kept, so an earlier candidate wins
        // whenever several match a socket.
        this.c = supported;
    }

    static {
        boolean z = true;
        if (!zb.d_2.q() || Build.VERSION.SDK_INT < 29) {
            z = false;
        }
        d = z;
    }

    @Override // bj.n_2
    public final void d(SSLSocket sslSocket, String str, List protocols) throws IOException, NoSuchMethodException {
        Object socketAdapter;
        kd.m_2.e(protocols, "protocols");
        // Each pass resets socketAdapter to null, so running out of entries without a match leaves
        // it null.
        Iterator it = this.c.iterator();
        while (true) {
            socketAdapter = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (((cj.m_2) next).a(sslSocket)) {
                    socketAdapter = next;
                    break;
                }
            } else {
                break;
            }
        }
        cj.m_2 socketAdapter2 = (cj.m_2) socketAdapter;
        // When no entry matches, the socket's protocols are left unconfigured and no error is
        // raised.
        if (socketAdapter2 != null) {
            socketAdapter2.d(sslSocket, str, protocols);
        }
    }

    @Override // bj.n_2
    public final a.a_2 b(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions;
        try {
            // The platform constructor throws IllegalArgumentException for a trust manager it does
            // not support; catching it routes to the fallback below.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        cj.b_2 cleaner = null;
        if (extensions != null) {
            cleaner = new cj.b_2(trustManager, extensions);
        }
        if (cleaner != null) {
            return cleaner;
        }
        // Reached only when the extensions could not be built; wraps c(trustManager) instead.
        return new fj.a_2(c(trustManager));
    }

    @Override // bj.n_2
    public final boolean h(String hostname) {
        kd.m_2.e(hostname, "hostname");
        // The answer comes from the app's network security configuration for this specific host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override // bj.n_2
    public final String f(SSLSocket sslSocket) throws NoSuchMethodException {
        Object socketAdapter;
        Iterator it = this.c.iterator();
        while (true) {
            socketAdapter = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (((cj.m_2) next).a(sslSocket)) {
                    socketAdapter = next;
                    break;
                }
            } else {
                break;
            }
        }
        cj.m_2 socketAdapter2 = (cj.m_2) socketAdapter;
        if (socketAdapter2 != null) {
            return socketAdapter2.b(sslSocket);
        }
        // null means no entry handled this socket.
        return null;
    }
}
