/*
 * Implements n_2 with JDK 9 SSLSocket ALPN methods. The static flag c is true when
 * java.specification.version parses to 9 or more, or, when it can't be parsed, when SSLSocket has
 * getApplicationProtocol. d writes the offered protocol list into the socket's parameters, and f
 * reads the negotiated protocol, returning null for none.
 */
package bj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import app.http.v_2;

import ui.compat.o_2;

import yf.r_2;

public final class k_2 extends n_2 {
    /**
     * For example, a parsed version of 17 keeps it true and a parsed 8 sets it false.
     */
    public static final boolean c;

    static {
        Integer intOrNull;
        String property = System.getProperty("java.specification.version");
        boolean z = true;
        if (property != null) {
            intOrNull = r_2.T(property);
        } else {
            intOrNull = null;
        }
        if (intOrNull != null) {
            if (intOrNull.intValue() < 9) {
                z = false;
            }
        } else {
            // Without a parsable version, probe for the ALPN accessor.
            try {
                // Finding the method keeps the flag true; a NoSuchMethodException clears it.
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            } catch (NoSuchMethodException unused) {
                z = false;
            }
        }
        c = z;
    }

    @Override // bj.n_2
    public final void d(SSLSocket sslSocket, String str, List protocols) {
        kd.m_2.e(protocols, "protocols");
        // Changes to these parameters take effect only when they are written back with
        // setSSLParameters below.
        SSLParameters sSLParameters = sslSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList();
        Iterator it = protocols.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // HTTP_1_0 is removed from the list and the others keep their order; for example
            // [HTTP_1_0, A, B] offers A then B.
            if ((v_2) next != v_2.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(o_2.H(arrayList, 10));
        for (v_2 protocol : (ArrayList<v_2>) arrayList) {
            // Each protocol's x string is the name written into the parameters.
            arrayList2.add(protocol.x);
        }
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        sslSocket.setSSLParameters(sSLParameters);
    }

    @Override // bj.n_2
    public final String f(SSLSocket sslSocket) {
        String str;
        try {
            str = sslSocket.getApplicationProtocol();
        } catch (UnsupportedOperationException unused) {
            str = null;
        }
        if (str != null) {
            // An empty string means no protocol was negotiated, so it is mapped to null, the same
            // result as the failure path.
            if (str.equals("")) {
                str = null;
            }
            return str;
        }
        return null;
    }
}
