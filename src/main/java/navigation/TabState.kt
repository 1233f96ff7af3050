package navigation

/**
 * A state of the main screen's tabs as MainActivity keeps it (updateState); a new instance is a
 * new state, so it is told apart by identity.
 */
class TabState
