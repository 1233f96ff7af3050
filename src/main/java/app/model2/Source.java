/*
 * Contract for a named source. It exposes its entries, an entry count, names and entry lists by
 * index, child sources by index, enabled and flagged checks, and a TickTask.
 */
package app.model2;

import java.util.List;

import base.TickTask;

public interface Source {
    List getEntries();

    boolean isEnabled();

    TickTask getTickTask();

    int indexOf(String name);

    String getName();

    int getCount();

    String getNameAt(int index);

    boolean isFlagged();

    List getEntriesAt(int index);

    Source getSourceAt(int index);

    boolean hasValueAt(int index);
}
