/*
 * Parameter check with two shared instances. NO_PARAMETERS passes when the argument's I1() list is
 * empty, and SINGLE_PARAMETER when it holds exactly one entry. Any kind other than 0 gets the
 * single-entry test.
 */
package validation;

public final class ParameterPresenceCheck extends ParameterCheck {
    public static final ParameterPresenceCheck NO_PARAMETERS = new ParameterPresenceCheck("must have no value parameters", 0);
    public static final ParameterPresenceCheck SINGLE_PARAMETER = new ParameterPresenceCheck("must have a single value parameter", 1);
    public final int kind;

    public ParameterPresenceCheck(String description, int kind) {
        super(description, 1);
        this.kind = kind;
    }

    @Override
    public final boolean check(je.e_2 functionDescriptor) {
        switch (this.kind) {
            case 0:
                return functionDescriptor.I1().isEmpty();
            default:
                return functionDescriptor.I1().size() == 1;
        }
    }
}
