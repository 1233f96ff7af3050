package app.download;

/**
 * Exception for when the download is force stopped.
 */
public final class ForceStopException extends Exception {
    /**
     * The message is fixed and carries no details of the download.
     */
    public ForceStopException() {
        super("download force stop");
    }
}
