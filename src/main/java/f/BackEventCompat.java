/*
 * Snapshots a platform BackEvent into four final primitive fields at construction, reading each
 * through an a1.l helper. The copy no longer depends on the event afterwards, and toString prints
 * all four values.
 */
package f;

import android.window.BackEvent;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;
    public final float progress;

    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        kd.m_2.e(backEvent, "backEvent");
        float touchX = a1.l.k(backEvent);
        float touchY = a1.l.l(backEvent);
        float progress = a1.l.h(backEvent);
        int swipeEdge = a1.l.j(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        float touchX = this.touchX;
        float touchY = this.touchY;
        float progress = this.progress;
        int swipeEdge = this.swipeEdge;
        StringBuilder sb = new StringBuilder();
        // Example: touchX 10, touchY 20, progress 0.5 and swipeEdge 0 print as
        // BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=0}.
        sb.append("BackEventCompat{touchX=");
        sb.append(touchX);
        sb.append(", touchY=");
        sb.append(touchY);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", swipeEdge=");
        sb.append(swipeEdge);
        sb.append("}");
        return sb.toString();
    }
}
