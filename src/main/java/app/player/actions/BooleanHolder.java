package app.player.actions;

import com.google.android.gms.internal.measurement.i5_2;

/**
 * Immutable wrapper around one flag fixed at construction.
 */
public final class BooleanHolder extends i5_2 {

    public final boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
