package app.player.actions;


/**
 * LessonEndAction variant carrying one boolean fixed at construction.
 */
public final class BooleanHolder extends LessonEndAction {

    public final boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
