package api.response;

import java.io.File;

/**
 * Pairs a name with a file. Both start null.
 */
public final class PendingFile {
  public String name;
  public File file;
}
