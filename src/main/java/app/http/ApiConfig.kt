package app.http

/**
 * Held by NetworkSession.apiConfig; nothing in the app reads or fills it yet.
 */
class ApiConfig
