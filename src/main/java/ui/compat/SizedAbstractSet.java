/*
 * Bases a mutable set on AbstractSet, and its size is always answered by the subclass's
 * computeSize.
 */
package ui.compat;

import java.util.AbstractSet;
import java.util.Set;

import markers.MutableSetMarker;

/**
 * A Set with an known size
 */
public abstract class SizedAbstractSet extends AbstractSet implements Set, MutableSetMarker {

	public SizedAbstractSet() {}

	// Set

	@Override
	public final int size() {
		return computeSize();
	}

	public abstract int computeSize();

	public SizedAbstractSet(int i) {}

}
