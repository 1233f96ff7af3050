/*
 * Enum of two tab kinds, LESSON and DOWNLOAD, with no behaviour.
 */
package app.download.dialog;

public enum DownloadTabType {
   LESSON,
   DOWNLOAD
}
