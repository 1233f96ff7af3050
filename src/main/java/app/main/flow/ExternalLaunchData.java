/*
 * Immutable value describing where an external launch should lead: whether data is present, a
 * popup flag string, the next tab and URL, whether login is required, and whether to switch tabs.
 * Equality, hashing and toString cover all six fields, so instances with equal values behave the
 * same as map keys.
 */
package app.main.flow;

import types.TabType;

// 외부 실행으로 전달된 다음 탭/URL 정보
public final class ExternalLaunchData {
    /**
     * OpenExternalUrlTask uses nextTab and nextUrl only when this is true, and otherwise falls
     * back to its own tab and URLs.
     */
    public final boolean hasData;
    public final String ignorePopupYn;
    public final TabType nextTab;
    public final String nextUrl;
    public final boolean requireLogin;
    public final boolean doNextTab;

    public ExternalLaunchData(boolean hasData, String ignorePopupYn, TabType nextTab, String nextUrl, boolean requireLogin, boolean doNextTab) {
        this.hasData = hasData;
        this.ignorePopupYn = ignorePopupYn;
        this.nextTab = nextTab;
        this.nextUrl = nextUrl;
        this.requireLogin = requireLogin;
        this.doNextTab = doNextTab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExternalLaunchData)) return false;
        ExternalLaunchData o = (ExternalLaunchData) other;
        if (this.hasData != o.hasData) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ignorePopupYn, o.ignorePopupYn)) return false;
        // nextTab is compared by identity, while the two strings use null-tolerant equality.
        if (this.nextTab != o.nextTab) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nextUrl, o.nextUrl)) return false;
        if (this.requireLogin != o.requireLogin) return false;
        if (this.doNextTab != o.doNextTab) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with multiplier 31. Booleans hash to 1231 or 1237,
        // nulls hash to 0, and int overflow wraps. Example: with all booleans false and all
        // references null, r goes 1237, 38347, 1188757, 36851467, 1142396714, then 35414299371,
        // which wraps to 1054561003.
        int r = 0;
        int hd = this.hasData ? 1231 : 1237;
        r = 31 * r + hd;
        int hi = this.ignorePopupYn == null ? 0 : this.ignorePopupYn.hashCode();
        r = 31 * r + hi;
        int ht = this.nextTab == null ? 0 : this.nextTab.hashCode();
        r = 31 * r + ht;
        int hu = this.nextUrl == null ? 0 : this.nextUrl.hashCode();
        r = 31 * r + hu;
        int hr = this.requireLogin ? 1231 : 1237;
        r = 31 * r + hr;
        int hm = this.doNextTab ? 1231 : 1237;
        r = 31 * r + hm;
        return r;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExternalLaunchData(");
        sb.append("hasData=").append(this.hasData);
        sb.append(", ignorePopupYn=").append(this.ignorePopupYn);
        sb.append(", nextTab=").append(this.nextTab);
        sb.append(", nextUrl=").append(this.nextUrl);
        sb.append(", requireLogin=").append(this.requireLogin);
        sb.append(", doNextTab=").append(this.doNextTab);
        sb.append(")");
        return sb.toString();
    }
}
