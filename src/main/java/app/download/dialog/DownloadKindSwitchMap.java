package app.download.dialog;

import app.db.entity.SubjectType;

/**
 * Switch map of the subject list's open action: VOD is case 1, MP3 case 2.
 */
public abstract class DownloadKindSwitchMap {
    public static final int[] $SwitchMap$app$db$entity$SubjectType;

    static {
        int[] ordinals = new int[SubjectType.values().length];
        ordinals[SubjectType.VOD.ordinal()] = 1;
        ordinals[SubjectType.MP3.ordinal()] = 2;
        $SwitchMap$app$db$entity$SubjectType = ordinals;
    }
}
