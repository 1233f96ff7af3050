package upload;

import java.io.File;

/**
 * The file of an image upload (ContentRepository.loadItems -> LegacyFileUploader).
 */
public final class UploadRequest {
    public File file;
}
