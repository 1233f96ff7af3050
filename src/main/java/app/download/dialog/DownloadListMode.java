/*
 * Enum of three list modes, ALL, NORMAL and LISTEN, with no behaviour.
 */
package app.download.dialog;

public enum DownloadListMode {
   ALL,
   NORMAL,
   LISTEN
}
