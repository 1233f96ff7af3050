package appui

/**
 * What the file-attach dialog was answered with: take a photo, or pick one from the album.
 */
enum class DialogChoice {
    CAMERA,
    ALBUM,
}
