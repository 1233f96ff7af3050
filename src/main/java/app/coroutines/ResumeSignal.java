/*
 * g never returns normally: it writes the incoming value into target.x and then throws an fg.a_2
 * carrying this instance. Both kind branches take exactly these two steps, so kind does not change
 * behaviour.
 */
package app.coroutines;

import collections.x_2;

public final class ResumeSignal implements eg.h_2 {
    public final int kind;
    public final x_2 target;

    public ResumeSignal(x_2 value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final Object g(Object value, zc.c_2 completion) {
        final ResumeSignal resume = this;
        switch (kind) {
            case 0: {
                resume.target.x = value;
                throw new fg.a_2(resume);
            }
            default: {
                resume.target.x = value;
                throw new fg.a_2(resume);
            }
        }
    }
}
