/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by their compareTo. The
 * children of slot i sit at 2i+1 and 2i+2, and its parent sits at (i-1)/2. The element count lives
 * in a volatile int that is reached only through sizeUpdater. Each node records its own slot in
 * index, and swap keeps that in step so remove can find a node without searching. insert appends
 * at the end and calls siftUp; removeAt moves the last element into the emptied slot and sifts it
 * up or down.
 */
package app.collections;

import collections.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import tasks.HeapNode;
import tasks.HeapOwner;

public class PriorityHeap {

    /**
     * Created on the first insert; slots at and above the current count are null.
     */
    public HeapNode[] items;

    // Accessed by name through sizeUpdater.
    private volatile int _size$volatile = 0;
    /**
     * Every read and write of the count goes through this updater, so the field must keep its
     * exact name and stay a volatile int, as AtomicIntegerFieldUpdater requires.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size$volatile");


    public final void insert(
            HeapNode node
    ) {
        // The node is tagged with this heap before it is placed; remove treats a non-null heap as
        // meaning the node is still present.
        node.setHeap((HeapOwner) this);

        HeapNode[] array = items;
        // Capacity starts at 4 and doubles when full, e.g. a fifth insert copies the 4 slots into
        // a new array of 8.
        if (array == null) {
            array = new HeapNode[4];
            items = array;
        }
        else if (sizeUpdater.get(this) >= array.length) {
            Object[] copy = Arrays.copyOf(
                    array,
                    sizeUpdater.get(this) * 2
            );
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            array = (HeapNode[]) copy;
            items = array;
        }
        // The node goes into the first free slot and its index is recorded. The count is raised
        // before siftUp restores order from that slot.
        array[sizeUpdater.get(this)] = node;
        node.index = sizeUpdater.get(this);
        sizeUpdater.set(this, sizeUpdater.get(this) + 1);
        siftUp(sizeUpdater.get(this) - 1);
    }

    public final synchronized void remove(
            HeapNode node
    ) {
        // A node whose heap was cleared by removeAt is skipped, so a second remove is a no-op.
        // Otherwise the node's stored index picks the slot.
        if (node.getHeap() != null) {
            removeAt(node.index);
        }
    }

    /**
     * Removes and returns the node at position, which must be below the current count.
     */
    public final HeapNode removeAt(
            int position
    ) {
        HeapNode[] array = items;
        Intrinsics.checkNotNull(array);

        // Lowering the count first makes the old last slot the one that is emptied. When position
        // is that slot, as in removeAt(4) with five nodes, no reordering runs.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        if (position < sizeUpdater.get(this)) {
            // Move the last element into the freed slot, then restore the heap order.
            swap(position, sizeUpdater.get(this));

            int parent = (position - 1) / 2;
            HeapNode moved = null;
            HeapNode parentNode = null;
            if (position > 0) {
                moved = array[position];
                Intrinsics.checkNotNull(moved);
                parentNode = array[parent];
                Intrinsics.checkNotNull(parentNode);
            }
            // The moved element goes up only when it is smaller than its parent. Slot 0 has no
            // parent, so removing the root always sifts down.
            if (position > 0
                    && moved.compareTo(parentNode) < 0) {
                swap(position, parent);
                siftUp(parent);
            }
            else {
                while (true) {
                    int leftChild = position * 2 + 1;
                    if (leftChild >= sizeUpdater.get(this)) {
                        break;
                    }

                    HeapNode[] t = items;
                    Intrinsics.checkNotNull(t);

                    int rightChild = position * 2 + 2;

                    int lowest = leftChild;
                    if (rightChild < sizeUpdater.get(this)) {
                        HeapNode right = t[rightChild];
                        Intrinsics.checkNotNull(right);
                        HeapNode left = t[leftChild];
                        Intrinsics.checkNotNull(left);
                        // Ties go to the left child, since the right one wins only when strictly
                        // smaller.
                        if (right.compareTo(left) < 0) {
                            lowest = rightChild;
                        }
                    }

                    HeapNode current = t[position];
                    Intrinsics.checkNotNull(current);
                    HeapNode child = t[lowest];
                    Intrinsics.checkNotNull(child);
                    // Sifting down stops once the node is no larger than its smaller child, or
                    // when it has no child inside the count.
                    if (current.compareTo(child) <= 0) {
                        break;
                    }

                    swap(position, lowest);
                    position = lowest;
                }
            }
        }

        // After the swap the removed node sits in the old last slot, so it is read from there and
        // detached: its heap is cleared, its index set to -1 and the slot nulled.
        HeapNode extracted = array[sizeUpdater.get(this)];

        Intrinsics.checkNotNull(extracted);

        extracted.setHeap(null);
        extracted.index = -1;
        array[sizeUpdater.get(this)] = null;

        return extracted;
    }

    public final void siftUp(
            int index
    ) {
        while (index > 0) {
            HeapNode[] t = items;
            Intrinsics.checkNotNull(t);

            int parent = (index - 1) / 2;
            Comparable parentNode = t[parent];
            Intrinsics.checkNotNull(parentNode);
            HeapNode node = t[index];
            Intrinsics.checkNotNull(node);
            // An equal key stops the climb, so a node never passes a parent that compares equal.
            if (parentNode.compareTo(node) <= 0) {
                break;
            }

            swap(index, parent);

            index = parent;
        }
    }

    public final void swap(
            int a,
            int b
    ) {
        HeapNode[] t = items;
        Intrinsics.checkNotNull(t);
        HeapNode temp = t[b];
        Intrinsics.checkNotNull(temp);
        HeapNode node = t[a];
        Intrinsics.checkNotNull(node);
        t[a] = temp;
        t[b] = node;

        // Updating both index fields keeps every node's index equal to its slot, which remove
        // depends on.
        temp.index = a;
        node.index = b;
    }
}
