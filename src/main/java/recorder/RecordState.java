/*
 * Stages of the recorder screen; STATE_RECORDING accompanies the recording progress updates.
 */
package recorder;

public enum RecordState {
    STATE_READY,
    STATE_RECORDING,
    STATE_RECORD_DONE,
    STATE_PLAYING;

    RecordState() {}
}
