package app.player.actions;

/**
 * What the player does once a lesson ends (PlayerActivity.handleEndOfLesson / handleEndAction):
 * MediaInfoPair (the ended item and the one to go on with), BooleanHolder, MarkerHolder (the
 * default action) or PlaybackSupport. Closed to this package.
 */
public abstract class LessonEndAction {
    LessonEndAction() {
    }
}
