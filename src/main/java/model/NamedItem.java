/*
 * Abstract base for named items whose subclasses supply computeSize; an item prints as its name
 * and keeps a mutable owner and modification time.
 */
package model;

import collections.Intrinsics;

public abstract class NamedItem {

    public final String name;
    public final boolean enabled;
    public ItemOwner owner;
    public long lastModified;

    public abstract long computeSize();

    @Override
    public final String toString() {
        return name;
    }

    public NamedItem(String resourceName, boolean resourceEnabled) {
        Intrinsics.checkNotNullParameter(resourceName, "name");
        name = resourceName;
        enabled = resourceEnabled;
        lastModified = -1L;
    }
}
