package ui.compat;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

/**
 * A List whose size and removal are supplied by subclasses
 */
public abstract class SizedAbstractList extends AbstractList implements List, MutableListMarker {

	public SizedAbstractList() {}

	// List

	@Override
	public final Object remove(int index) {
		// size and remove are final; subclasses override computeSize and removeAtIndex instead.
		return removeAtIndex(index);
	}

	@Override
	public final int size() {
		return computeSize();
	}

	public abstract int computeSize();

	public abstract Object removeAtIndex(int index);

	public SizedAbstractList(int i) {}

}
