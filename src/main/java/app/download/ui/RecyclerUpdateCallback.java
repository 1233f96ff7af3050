/*
 * Performs position bookkeeping and item animation steps on one RecyclerView, which is passed to
 * the constructor. The offset and range methods take each child listed by recyclerView.C, get its
 * holder through RecyclerView.O, and then go through the list in recyclerView.z.c. They shift or
 * flag every holder whose position c falls in the affected range. The offset methods then call
 * requestLayout and set H0, while markRangeUpdated sets I0. The two animate methods compare
 * pre-layout and post-layout coordinates, pass a changed point to g on the x4.i_2 object held in
 * m0 or queue the holder, and call Z when something was queued.
 */
package app.download.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;
import androidx.recyclerview.widget.l;

import java.util.ArrayList;

public final class RecyclerUpdateCallback implements z0.j_2 {

    public final RecyclerView recyclerView;

    public RecyclerUpdateCallback(ImageView header, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerUpdateCallback(LinearLayout header, ImageView empty, RecyclerView list, LinearLayout list_empty_layout) {
        this.recyclerView = list;
    }

    public RecyclerUpdateCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void dispatchUpdate(x4.a_2 updateOp) {
        // Kind codes 1, 2, 4 and 8 each go to a different method of recyclerView.K with the op's b
        // and c. Any other code is ignored.
        switch (updateOp.a) {
            case 1:
                this.recyclerView.K.d0(updateOp.b, updateOp.c);
                break;
            case 2:
                this.recyclerView.K.g0(updateOp.b, updateOp.c);
                break;
            case 4:
                this.recyclerView.K.h0(updateOp.b, updateOp.c);
                break;
            case 8:
                this.recyclerView.K.f0(updateOp.b, updateOp.c);
                break;
        }
    }

    @Override
    public boolean b(float velocityX) {
        // Only one axis gets the velocity, and f() is checked before e(). The float is cast to
        // int, so 0.7 truncates to 0 and the method returns false.
        int velocityX1 = 0;
        int velocityX2 = 0;
        if (this.recyclerView.K.f()) {
            velocityX1 = (int) velocityX;
        } else if (this.recyclerView.K.e()) {
            velocityX2 = (int) velocityX;
        }
        if (velocityX2 != 0 || velocityX1 != 0) {
            // s0 runs before the four-argument K call, and that call's result is returned.
            this.recyclerView.s0();
            return this.recyclerView.K(velocityX2, velocityX1,
                    0, Integer.MAX_VALUE);
        }
        return false;
    }

    public l findViewHolderForPosition(int position) {
        final int count = this.recyclerView.C.D();
        l closest = null;
        // A matching holder whose view is in C.B is kept only as a fallback; the first match
        // outside that list ends the search.
        for (int i = 0; i < count; i++) {
            l holder = RecyclerView.O(this.recyclerView.C.C(i));
            if (holder != null && !holder.i() && holder.c == position) {
                if (!((ArrayList) this.recyclerView.C.B).contains(holder.a)) {
                    closest = holder;
                    break;
                } else {
                    closest = holder;
                }
            }
        }
        // When every match is in C.B, null is returned, with a debug log if RecyclerView.a1 is
        // set.
        if (closest != null) {
            if (!((ArrayList) this.recyclerView.C.B).contains(closest.a)) {
                return closest;
            } else {
                if (RecyclerView.a1) {
                    Log.d("RecyclerView",
                            "assuming view holder cannot be find because it is hidden");
                }
            }
        }
        return null;
    }

    public void markRangeUpdated(int startPosition, int itemCount) {
        int count = this.recyclerView.C.D();
        // The end is exclusive: start 3 with itemCount 2 covers positions 3 and 4.
        int positionEnd = startPosition + itemCount;
        for (int i = 0; i < count; i++) {
            View childAt = this.recyclerView.C.C(i);
            l holder = RecyclerView.O(childAt);
            if (holder != null && !holder.p() &&
                    holder.c >= startPosition && holder.c < positionEnd) {
                // Holders for which p() is true are skipped. Each other holder in range gets a(2)
                // and a(1024), and its layout params' c is set to true.
                holder.a(2);
                holder.a(1024);
                ((RecyclerView.LayoutParams) childAt.getLayoutParams()).c = true;
            }
        }
        k_2 recycler = this.recyclerView.z;
        ArrayList arrayList = recycler.c;

        // The cached list is walked from its end. Each entry in range gets a(2) and is then passed
        // by index to h.
        for (int i2 = arrayList.size() - 1; i2 >= 0; i2--) {
            l remove = (l) arrayList.get(i2);
            if (remove != null) {
                int position1 = remove.c;
                if (position1 >= startPosition && position1 < positionEnd) {
                    remove.a(2);
                    recycler.h(i2);
                }
            }
        }
        this.recyclerView.I0 = true;
    }

    public void offsetPositionsForInsert(int startPosition, int count) {
        int childCount = this.recyclerView.C.D();
        for (int i = 0; i < childCount; i++) {
            l holder = RecyclerView.O(this.recyclerView.C.C(i));
            // Example: inserting 2 at position 5 passes 2 to m for holders at 5 or beyond, which
            // the log reports as moving to 7 and up. A holder at 4 is left alone. Each shifted
            // attached holder also sets E0.f.
            if (holder != null && !holder.p() && holder.c >= startPosition) {
                if (RecyclerView.a1) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert attached child " + i
                                    + " holder " + holder + " now at position " + (holder.c + count));
                }
                holder.m(count, false);
                this.recyclerView.E0.f = true;
            }
        }
        // The cached list gets the same shift, without the p() check.
        ArrayList arrayList = this.recyclerView.z.c;
        int min = arrayList.size();
        for (int i2 = 0; i2 < min; i2++) {
            l holder2 = (l) arrayList.get(i2);
            if (holder2 != null && holder2.c >= startPosition) {
                if (RecyclerView.a1) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert cached " + i2 + " holder " +
                                    holder2 + " now at position " + (holder2.c + count));
                }
                holder2.m(count, false);
            }
        }
        this.recyclerView.requestLayout();
        this.recyclerView.H0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        int start, end, inBetweenOffset;
        int count = this.recyclerView.C.D();
        // Example: moving 2 to 5 passes 3 to m for the holder at 2 and -1 for the holders at 3, 4
        // and 5. Moving 5 to 2 passes -3 for 5 and +1 for 2, 3 and 4.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < count; i++) {
            l holder = RecyclerView.O(this.recyclerView.C.C(i));
            if (holder != null && holder.c >= start && holder.c <= end) {
                if (RecyclerView.a1) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForMove attached child " + i + " holder " +
                                    holder);
                }
                if (holder.c == from) {
                    holder.m(to - from, false);
                } else {
                    holder.m(inBetweenOffset, false);
                }
                this.recyclerView.E0.f = true;
            }
        }
        // The range and offset are worked out again, the same way, for the cached list.
        k_2 recycler = this.recyclerView.z;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        ArrayList arrayList = recycler.c;
        int min = arrayList.size();
        for (int i2 = 0; i2 < min; i2++) {
            l holder2 = (l) arrayList.get(i2);
            if (holder2 != null && holder2.c >= start && holder2.c <= end) {
                if (holder2.c == from) {
                    holder2.m(to - from, false);
                } else {
                    holder2.m(inBetweenOffset, false);
                }
                if (RecyclerView.a1) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForMove cached child " + i2 + " holder " + holder2);
                }
            }
        }

        this.recyclerView.requestLayout();
        this.recyclerView.H0 = true;
    }

    public void animateAppearance(l viewHolder, i4.e_2 preLayoutInfo, i4.e_2 postLayoutInfo) {
        viewHolder.o(false);
        x4.i_2 animationInfo = (x4.i_2) this.recyclerView.m0;
        boolean changed;

        // With a pre-layout point that differs from the post-layout one, both points go to g.
        // Otherwise l is called, the view's alpha is set to 0 and the holder is added to list i.
        if (preLayoutInfo != null && (preLayoutInfo.a != postLayoutInfo.a || preLayoutInfo.b != postLayoutInfo.b)) {
            changed = animationInfo.g(viewHolder, preLayoutInfo.a, preLayoutInfo.b,
                    postLayoutInfo.a, postLayoutInfo.b);
        } else {
            animationInfo.l(viewHolder);
            viewHolder.a.setAlpha(0f);
            animationInfo.i.add(viewHolder);
            changed = true;
        }
        if (changed) {
            this.recyclerView.Z();
        }
    }

    public void animatePersistence(l viewHolder, i4.e_2 preLayoutInfo, i4.e_2 postLayoutInfo) {
        this.recyclerView.z.m(viewHolder);
        this.recyclerView.h(viewHolder);
        viewHolder.o(false);
        x4.i_2 animationInfo = (x4.i_2) this.recyclerView.m0;
        i4.e_2 a = preLayoutInfo;
        i4.e_2 b = postLayoutInfo;
        int fromLeft = a.a;
        int fromTop = a.b;
        View view = viewHolder.a;
        // A null postLayoutInfo means the target is the view's current left and top.
        final int toLeft = b == null ? view.getLeft() : b.a;
        final int toTop = b == null ? view.getTop() : b.b;
        boolean changed;
        // When i() is true or the point is unchanged, the holder is queued in list h. Otherwise
        // the view is laid out at the target with its current size before g receives both points.
        if (viewHolder.i() || (fromLeft == toLeft && fromTop == toTop)) {
            animationInfo.l(viewHolder);
            animationInfo.h.add(viewHolder);
            changed = true;
        } else {
            view.layout(toLeft, toTop, toLeft + view.getWidth(), toTop + view.getHeight());
            changed = animationInfo.g(viewHolder, fromLeft, fromTop, toLeft, toTop);
        }
        if (changed) {
            this.recyclerView.Z();
        }
    }

    public void removeChildAt(int index) {
        View childAt = this.recyclerView.getChildAt(index);
        // r and clearAnimation run only when a child exists at the index, but removeViewAt is
        // called either way.
        if (childAt != null) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.r(childAt);
            childAt.clearAnimation();
        }
        this.recyclerView.removeViewAt(index);
    }

    @Override
    public float l() {
        // The returned value is negated. f() is checked before e(), and 0 is returned when neither
        // holds.
        if (this.recyclerView.K.f()) {
            return -this.recyclerView.z0_3;
        } else if (this.recyclerView.K.e()) {
            return -this.recyclerView.y0;
        }
        return 0.0f;
    }

    @Override
    public void r() {
        this.recyclerView.s0();
    }
}
