/*
 * Holds one mutable g1_2 reference in a public field and has no behaviour of its own.
 */
package f;

import androidx.lifecycle.g1_2;

public final class LifecycleHolder {

    public g1_2 registry; // not final
}
