/*
 * Observer callback for ContentViewModel that routes each query result by kind: 0 goes to lessons,
 * 1 to fileInfos, and anything else to subjects.
 */
package content;

import java.util.List;

import app.db.entity.SubjectInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ListForwarder implements Function1 {
    public final int kind;
    public final ContentViewModel viewModel;

    public ListForwarder(ContentViewModel contentViewModel, int i) {
        this.kind = i;
        this.viewModel = contentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ContentViewModel contentViewModel = this.viewModel;
        // Casts happen inside each branch because the subject branch receives a single
        // SubjectInfo, not a List.
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(contentViewModel, "this$0");
                contentViewModel.lessons.setValue(list);
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(contentViewModel, "this$0");
                contentViewModel.fileInfos.setValue(list2);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here; the cast throws ClassCastException if the
                // value is not a SubjectInfo.
                SubjectInfo subjectInfo = (SubjectInfo) obj;
                Intrinsics.checkNotNullParameter(contentViewModel, "this$0");
                contentViewModel.subjects.setValue(subjectInfo);
                return Unit.INSTANCE;
        }
    }
}
