/*
 * DiffUtil callback that compares an owner's current list with a new list, in two modes chosen by
 * kind. Kind 0 reads SubjectInfo items and takes the old list from SubjectAdapter.subjects. Any
 * other kind reads FileInfo items, takes the old list from DownloadListAdapter.files, and requires
 * the new list to be an ArrayList. In both modes identity is the seqNo, while contents compare a
 * few more fields.
 */
package app.download.list;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LessonDiffCallback extends DiffUtil.Callback {

    /**
     * Must match the owner's type: 0 needs a SubjectAdapter, and any other value needs a
     * DownloadListAdapter.
     */
    public final int kind;

    public final Adapter owner;
    /**
     * The new list that DiffUtil compares against. Kind 0 expects SubjectInfo elements; other
     * kinds expect FileInfo elements.
     */
    public final List lessons;

    public LessonDiffCallback(Adapter owner, List list, int type) {

        kind = type;

        this.owner = owner;
        lessons = list;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        switch (kind) {

            case 0: {

                SubjectInfo oldItem = (SubjectInfo) ((SubjectAdapter) owner).subjects.get(oldItemPosition);
                SubjectInfo newItem = (SubjectInfo) lessons.get(newItemPosition);

                // The checks run in order and stop at the first difference: seqNo, then
                // subjectUniqueId, selected and orderIndex. For example, two subjects that differ
                // only in selected (false versus true) are the same item with different contents,
                // so the row gets rebound.
                boolean areEqual = Intrinsics.areEqual(oldItem.seqNo, newItem.seqNo);
                if (areEqual)
                    areEqual = Intrinsics.areEqual(
                            oldItem.subjectUniqueId, newItem.subjectUniqueId);

                if (areEqual)
                    areEqual = oldItem.selected == newItem.selected;

                if (areEqual)
                    areEqual = oldItem.orderIndex == newItem.orderIndex;

                return areEqual;
            }

            default: {

                FileInfo oldItem = (FileInfo) ((DownloadListAdapter) owner).files.get(oldItemPosition);
                FileInfo newItem = (FileInfo) ((ArrayList) lessons).get(newItemPosition);

                // Contents match on seqNo, progress, state and orderIndex. The checked flag is
                // not compared.
                boolean areEqual = Intrinsics.areEqual(oldItem.seqNo, newItem.seqNo);
                // A file whose progress moves from 40 to 60 is the same item with new contents.
                // Toggling checked alone produces no change here.
                if (areEqual)
                    areEqual = oldItem.progress == newItem.progress;

                if (areEqual)
                    areEqual = oldItem.state == newItem.state;

                if (areEqual)
                    areEqual = oldItem.orderIndex == newItem.orderIndex;

                return areEqual;
            }
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        switch (kind) {

            case 0: {

                SubjectInfo oldItem = (SubjectInfo) ((SubjectAdapter) owner).subjects.get(oldItemPosition);
                SubjectInfo newItem = (SubjectInfo) lessons.get(newItemPosition);

                // Intrinsics.areEqual is null-safe, so two items that both have a null seqNo count
                // as the same item.
                boolean areEqual = Intrinsics.areEqual(oldItem.seqNo, newItem.seqNo);

                return areEqual;
            }

            default: {

                FileInfo oldItem = (FileInfo) ((DownloadListAdapter) owner).files.get(oldItemPosition);
                FileInfo newItem = (FileInfo) ((ArrayList) lessons).get(newItemPosition);

                boolean areEqual = Intrinsics.areEqual(oldItem.seqNo, newItem.seqNo);

                return areEqual;
            }
        }
    }

    @Override
    public int getNewListSize() {

        switch (kind) {

            case 0: {

                int size = this.lessons.size();
                return size;
            }

            default: {

                int size = ((ArrayList) this.lessons).size();
                return size;
            }
        }
    }

    @Override
    public int getOldListSize() {

        switch (kind) {

            case 0: {

                int size = ((SubjectAdapter) owner).subjects.size();
                return size;
            }

            default: {

                int size = ((DownloadListAdapter) owner).files.size();
                return size;
            }
        }
    }
}
