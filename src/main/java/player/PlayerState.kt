package player

/**
 * Playback state the main screen keeps (MainViewModel.playerState); logout sets STOP.
 */
enum class PlayerState {
    STOP,
}
