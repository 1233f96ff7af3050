package util

/**
 * App-scheme and popup URLs waiting for the web page to be ready; handled from the first on.
 */
class SchemeQueue(var urls: List<String> = emptyList())
