/*
 * Groups a lesson with its files, index entries and last-played records, and picks one downloaded
 * file from them. pickBestFile narrows files to those with state SUCCESS, then to those whose
 * localPath exists on disk. It then returns the candidate with the highest quality level, or null
 * when none qualify.
 */
package app.db.entity;

import constant.DownloadQuality;
import constant.DownloadState;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileSelection {
      public List<FileInfo> files;
      public List<IndexInfo2> pendingFiles;
      public List<LastPlayedInfo> extraFiles;

      public LessonInfo2 lesson;

    /**
     * files must be set before calling, because the loop dereferences it. A file whose quality is
     * null counts as level 0.
     */
    public final FileInfo pickBestFile() {
        List<FileInfo> succeeded = new ArrayList<>();
        for (FileInfo it : files) {
            if (it.state == DownloadState.SUCCESS) {
                succeeded.add(it);
            }
        }

        List<FileInfo> candidates = new ArrayList<>();
        for (FileInfo it : succeeded) {
            String path = it.localPath;
            if ((path != null && new File(path).exists())) {
                candidates.add(it);
            }
        }

        // Of the downloaded files still on disk, take the one of highest quality level; the first wins a tie
        Iterator<FileInfo> iterator = candidates.iterator();
        FileInfo next;
        if (!iterator.hasNext()) {
            next = null;
        } else {
            FileInfo f = iterator.next();
            // With a single candidate the loop is skipped and that file is returned. Because the
            // comparison is strict, levels 2, 3, 3 select the first level-3 file.
            if (iterator.hasNext()) {
                DownloadQuality bestQuality = f.quality;
                int size = bestQuality != null ? bestQuality.level : 0;
                do {
                    FileInfo fileInfo = iterator.next();
                    DownloadQuality fileQuality = fileInfo.quality;
                    int quality = fileQuality != null ? fileQuality.level : 0;
                    if (size < quality) {
                        size = quality;
                        f = fileInfo;
                    }
                } while (iterator.hasNext());
            }
            next = f;
        }

        return next;
    }
}
