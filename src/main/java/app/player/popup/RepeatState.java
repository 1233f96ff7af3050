/*
 * Lists five repeat states; their declaration order fixes their ordinals, 0 to 4.
 */
package app.player.popup;

public enum RepeatState {
    PLAYER_NOT_READY,
    REPEAT_OFF,
    REPEAT_ON,
    REPEAT_NEED_END_POSITION_1SEC,
    REPEAT_NEED_END_POSITION
}
