package app.error;

/**
 * A button action of the error screen, held by ErrorViewModel and run by its bindings.
 */
public interface ClickHandler {
    void onClick();
}
