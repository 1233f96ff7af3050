/*
 * Holds an int and a kind code and applies the int through three interfaces. accept routes the int
 * to one of four e3_2 methods according to kind. apply_2 returns the int boxed, whatever the kind.
 * invoke passes it to a j2.s0_2 method for kinds 0, 5 and 6, and for any other kind stores it on
 * an r2.i_2.
 */
package app.media2;

import app.media2.e3_2;

public final class RowBindingBase implements m2.k_2, m2.g_2, pa.e_2 {
    public final int kind;
    public final int value;

    public RowBindingBase(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object receiver) {
        int kind = this.kind;
        e3_2 s = (e3_2) receiver;
        switch (kind) {
            case 1: {
                s.f(this.value);
                break;
            }
            case 2: {
                s.t(this.value);
                break;
            }
            case 3: {
                s.O0(this.value);
                break;
            }
            // Any kind other than 1, 2 or 3, including 0 and 8, reaches O.
            default: {
                s.O(this.value);
            }
        }
    }

    @Override
    public Object apply_2(Object input) {
        return Integer.valueOf(this.value);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                ((j2.s0_2) listener).c(this.value);
                return;
            }
            case 5: {
                ((j2.s0_2) listener).c(this.value);
                return;
            }
            case 6: {
                ((j2.s0_2) listener).B(this.value);
                return;
            }
            // Kinds other than 0, 5 and 6 cast the listener to r2.i_2. A value of 1 also sets v to
            // true, and l takes the value in every case.
            default: {
                r2.i_2 state = (r2.i_2) listener;
                state.getClass();
                if (this.value == 1) {
                    state.v = true;
                }

                state.l = this.value;
            }
        }
    }

    /**
     * Fixes kind at 8; only value is kept, and source and both positions are dropped.
     */
    public RowBindingBase(r2.a_2 source, int value, j2.t0_2 oldPosition, j2.t0_2 newPosition) {
        this.kind = 8;
        this.value = value;
    }
}
