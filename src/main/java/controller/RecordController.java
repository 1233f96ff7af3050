package controller;

/**
 * The recorder's handle on its screen: the click, start and info listeners drive the recording
 * through activity (a RecordActivity).
 */
public final class RecordController {
    public final Object activity;

    public RecordController(Object activity) {
        this.activity = activity;
    }
}
