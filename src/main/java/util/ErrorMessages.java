package util;

import com.tickaroo.tikxml.XmlReader;

/**
 * Builds the parse error messages of the TikXml adapters: the message start, then the reader's
 * path, then the rest.
 */
public final class ErrorMessages {
  private ErrorMessages() {
  }

  public static StringBuilder concat(String prefix, String name, String suffix) {
    return new StringBuilder(prefix).append(name).append(suffix);
  }

  /** The message with the value received appended (the data binding mapper's invalid-tag errors). */
  public static String concat(Object received, String message) {
    return message + received;
  }

  public static String atPath(XmlReader reader, StringBuilder message, String suffix) {
    return message.append(reader.getPath()).append(suffix).toString();
  }
}
