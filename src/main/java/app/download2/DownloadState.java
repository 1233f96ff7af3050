/*
 * The two states a download can be in: downloading or stopped.
 */
package app.download2;

public enum DownloadState {
    DOWNLOADING,
    STOP
}
