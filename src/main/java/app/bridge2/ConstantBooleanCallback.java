/*
 * Back-key action with a fixed answer: it consumes the press only when constructed with 0.
 */
package app.bridge2;

import appui.BackKeyAction;

public final class ConstantBooleanCallback extends BackKeyAction {
    public final int value;

    public ConstantBooleanCallback(int value) {
        this.value = value;
    }

    @Override
    public final boolean onBackPressed() {
        return this.value == 0;
    }
}
