/*
 * Base check whose description is "must return " followed by the given text. check applies the
 * stored function to df.e_2.e of the argument and passes that result, together with the argument's
 * D, to kd.m_2.a. The constructor's cast throws if the function is not a kd.o_2.
 */
package validation;

import ui.compat.d0_2;

public abstract class ValueCheck implements Check {
    public final String description;
    public final kd.o_2 function;

    public ValueCheck(String returnsNameForDescription, jd.b_2 function) {
        this.function = (kd.o_2) function;
        this.description = "must return ".concat(returnsNameForDescription);
    }

    @Override
    public final boolean check(je.e_2 functionDescriptor) {
        return kd.m_2.a(functionDescriptor.D, ((jd.b_2) this.function).invoke(df.e_2.e(functionDescriptor)));
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String render(je.e_2 functionDescriptor) {
        return d0_2.o(this, functionDescriptor);
    }
}
