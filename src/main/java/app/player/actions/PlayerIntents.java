/*
 * Builds and sends the intent that opens PlayerActivity for downloaded content. It picks
 * TYPE_DOWNLOAD_MP3 or TYPE_DOWNLOAD from isMp3 and puts the title, ids, start position and media
 * list in as extras.
 */
package app.player.actions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;

public abstract class PlayerIntents {

    public final static void startPlayer(Context context, String title, String applyId, String subjectId, String lessonId, long playPosition, boolean isMp3, List mediaList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Only context and mediaList are checked for null; the string extras may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaList, "mediaList");

        PlayerType playType = isMp3 ? PlayerType.TYPE_DOWNLOAD_MP3 : PlayerType.TYPE_DOWNLOAD;
        Intent intent = new Intent(context, (Class<?>) PlayerActivity.class);
        // The enum goes in as a Serializable extra.
        intent.putExtra("extraPlayType", playType);
        intent.putExtra("extraSubjectTitle", title);
        intent.putExtra("extraSubjectApplyId", applyId);
        intent.putExtra("extraSubjectId", subjectId);
        intent.putExtra("extraLessonId", lessonId);
        intent.putExtra("extraPlayPosition", playPosition);
        // Copied into a new ArrayList because this extra must be an ArrayList; the caller's list
        // is not stored.
        intent.putParcelableArrayListExtra("extraMediaList", new ArrayList<>(mediaList));
        context.startActivity(intent);
    }
}
