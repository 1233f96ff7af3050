/*
 * Declares one method, setIgnoreTouch, which takes a boolean flag; implementers decide its effect.
 */
package touch;

public interface TouchIgnoreController {
    void setIgnoreTouch(final boolean ignore);
}
