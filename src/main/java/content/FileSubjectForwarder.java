/*
 * Observer callback for FileSubjectViewModel: kind 0 copies each emitted list into fileInfos, and
 * any other kind copies it into subjects.
 */
package content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FileSubjectForwarder implements Function1 {
    public final int kind;
    public final FileSubjectViewModel viewModel;

    public FileSubjectForwarder(FileSubjectViewModel fileSubjectViewModel, int i) {
        this.kind = i;
        this.viewModel = fileSubjectViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Cast once before the switch, since both branches take a List.
        List list = (List) obj;
        switch (i) {
            case 0:
                FileSubjectViewModel fileSubjectViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(fileSubjectViewModel, "this$0");
                fileSubjectViewModel.fileInfos.setValue(list);
                return Unit.INSTANCE;
            // FileSubjectViewModel only builds kind 1 for this branch, but any value other than 0
            // lands here.
            default:
                this.viewModel.subjects.setValue(list);
                return Unit.INSTANCE;
        }
    }
}
