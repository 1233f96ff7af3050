package util

/**
 * The title as the download box stores it and names files after it: characters that file systems
 * refuse in a name become "_", and the ends are trimmed.
 */
fun normalizeTitle(title: String): String = title.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
