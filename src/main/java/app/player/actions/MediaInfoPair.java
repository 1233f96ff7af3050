/*
 * LessonEndAction variant holding two MediaInfo values, first and second, fixed at construction;
 * either may be null.
 */
package app.player.actions;


import media.MediaInfo;

public final class MediaInfoPair extends LessonEndAction {

    public final MediaInfo first;

    public final MediaInfo second;

    public MediaInfoPair(MediaInfo mediaInfo, MediaInfo mediaInfo2) {
        this.first = mediaInfo;
        this.second = mediaInfo2;
    }
}
