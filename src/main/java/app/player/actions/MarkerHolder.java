package app.player.actions;

import com.google.android.gms.internal.measurement.i5_2;

/**
 * Empty subclass that adds no members of its own.
 */
public final class MarkerHolder extends i5_2 {

}
