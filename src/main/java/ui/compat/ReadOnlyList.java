/*
 * Provides a read-only List base. Every index-based mutator throws UnsupportedOperationException.
 * equals, hashCode and indexOf are built on iterator(), lastIndexOf runs on a list iterator, and
 * subList returns a SubListView over this list. Subclasses supply size and the rest of
 * ReadOnlyCollection.
 */
package ui.compat;

import collections.IndexedIterator;
import collections.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {

	public ReadOnlyList() {}

	@Override
	public final void add(int index, Object element) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean addAll(int index, Collection elements) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof List)) return false;
		Collection collection = (Collection)other;
		Intrinsics.checkNotNullParameter(collection, "other");
		if (size() != collection.size()) return false;

		Iterator otherIterator = collection.iterator();
		Iterator thisIterator = iterator();
		while (thisIterator.hasNext()) {
			if (!Intrinsics.areEqual(thisIterator.next(), otherIterator.next())) return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Iterator iterator = iterator();
		int hashCode = 1;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			hashCode = (next == null ? 0 : next.hashCode()) + (hashCode * 31);
		}
		return hashCode;
	}

	@Override
	public int indexOf(Object element) {
		Iterator iterator = iterator();
		int i = 0;
		while (iterator.hasNext()) {
			if (Intrinsics.areEqual(iterator.next(), element)) return i;

			i++;
		}
		return -1;
	}

	// Iterable

	@Override
	public Iterator iterator() {
		return new IndexedIterator(1, this);
	}

	// List

	@Override
	public int lastIndexOf(Object element) {
		// Walks backward from the end; after previous() returns a match, nextIndex() is that
		// element's index, so this gives the last occurrence.
		ListIterator listIterator = listIterator(size());
		while (listIterator.hasPrevious()) {
			if (Intrinsics.areEqual(listIterator.previous(), element)) return listIterator.nextIndex();
		}
		return -1;
	}

	@Override
	public ListIterator listIterator() {
		return new ReadOnlyListIterator(this, 0);
	}

	@Override
	public final Object remove(int index) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final Object set(int index, Object element) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		return new SubListView(this, fromIndex, toIndex);
	}

	@Override
	public ListIterator listIterator(int index) {
		return new ReadOnlyListIterator(this, index);
	}

	public ReadOnlyList(int i) {}

}
