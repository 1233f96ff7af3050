package app.http

/**
 * Held by NetworkSession.sessionInfo; nothing in the app reads or fills it yet.
 */
class SessionInfo
