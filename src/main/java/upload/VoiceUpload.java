package upload;

import java.io.File;

/**
 * One recording to upload (ContentRepository.loadWithSource -> VoiceUploader): the recorded file,
 * its play time in seconds as text, title, subject and the public flag.
 */
public final class VoiceUpload {
    public boolean openYn;
    public String playTime;
    public String title;
    public String subjectId;
    public File file;
}
