package app.http

/**
 * Held by NetworkSession.sessionInfo: the service maintenance notice (pmCheck) that the error
 * screen shows, its title and its message (HTML, <br> between the parts).
 */
class SessionInfo(val title: String, val message: String)
