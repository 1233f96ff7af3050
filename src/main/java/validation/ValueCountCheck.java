/*
 * Compares the size of the argument's I1() list with count. The int constructor sets kind 0, which
 * passes when the size is at least count and adds "s" to the description when count exceeds 1. The
 * no-argument constructor passes only at exactly 2.
 */
package validation;

public final class ValueCountCheck extends ParameterCheck {
    public final int kind;
    public final int count;

    public ValueCountCheck(int count) {
        super(a0.a_2.r(count, "must have at least ", " value parameter").append(count > 1 ? "s" : "").toString(), 1);
        this.count = count;
        this.kind = 0;
    }

    @Override
    public final boolean check(je.e_2 functionDescriptor) {
        int size;
        switch (this.kind) {
            case 0:
                size = functionDescriptor.I1().size();
                break;
            default:
                return functionDescriptor.I1().size() == this.count;
        }
        return size >= this.count;
    }

    public ValueCountCheck() {
        super("must have exactly 2 value parameters", 1);
        this.kind = 1;
        this.count = 2;
    }
}
