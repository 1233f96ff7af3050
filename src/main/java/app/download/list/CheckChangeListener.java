/*
 * Handles check-box changes for two kinds of list rows, chosen by kind. Kind 0 treats item as a
 * SubjectInfo owned by a SubjectAdapter, and any other value treats it as a FileInfo owned by a
 * DownloadListAdapter. Both paths store the new state on the record and then pass the button to
 * the owner's callback.
 */
package app.download.list;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.db.entity.FileInfo;
import app.db.entity.RecordBase;
import app.db.entity.SubjectInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged. The casts there throw ClassCastException if item and
     * owner don't match the kind.
     */
    public final int kind;

    public final RecordBase item;
    public final Adapter owner;

    public CheckChangeListener(RecordBase record, Adapter owner, int type) {

        kind = type;

        item = record;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (kind) {

            case 0: {

                SubjectInfo subjectInfo = (SubjectInfo) item;

                Intrinsics.checkNotNullParameter(subjectInfo, "$subject");

                SubjectAdapter adapter = (SubjectAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                subjectInfo.selected = isChecked;

                if (isChecked) {
                    Set<Integer> set = adapter.selectedIds;
                    Integer p = subjectInfo.seqNo;

                    // A null seqNo is stored as 0. For example, checking seqNo 7 adds 7, and
                    // checking a record with a null seqNo adds 0.
                    set.add(p != null ? p.intValue() : 0);

                } else {
                    adapter.selectedIds.remove(
                            subjectInfo.seqNo != null ? subjectInfo.seqNo.intValue() : 0);
                }

                Intrinsics.checkNotNull(compoundButton);
                // The callback runs after the flag and the id set are updated, so it sees the new
                // state.
                adapter.callback.onSelectAllClicked(compoundButton);

                break;
            }

            default: {

                FileInfo fileInfo = (FileInfo) item;

                DownloadListAdapter adapter = (DownloadListAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                fileInfo.checked = isChecked;

                Intrinsics.checkNotNull(compoundButton);
                adapter.callback.onSelectAllClicked(compoundButton);

                break;
            }
        }
    }
}
