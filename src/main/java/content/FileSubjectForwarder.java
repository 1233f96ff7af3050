package content;

import java.util.List;

import collections.Intrinsics;

import core.ContentInfo;

import functions.ConnectionFunction;

public final class FileSubjectForwarder implements ConnectionFunction {
    public final int kind;
    public final FileSubjectViewModel viewModel;

    public FileSubjectForwarder(FileSubjectViewModel fileSubjectViewModel, int i) {
        this.kind = i;
        this.viewModel = fileSubjectViewModel;
    }

    /**
     * Both kinds cast the value to List. Kind 0 goes to fileInfos, and any other kind goes to
     * subjects.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = (List) obj;
        switch (i) {
            case 0:
                FileSubjectViewModel fileSubjectViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(fileSubjectViewModel, "this$0");
                fileSubjectViewModel.fileInfos.l(list);
                return ContentInfo.INSTANCE;
            default:
                this.viewModel.subjects.l(list);
                return ContentInfo.INSTANCE;
        }
    }
}
