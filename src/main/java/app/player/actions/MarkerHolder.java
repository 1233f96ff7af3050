/*
 * LessonEndAction variant with no fields; only its type distinguishes it.
 */
package app.player.actions;


public final class MarkerHolder extends LessonEndAction {

}
