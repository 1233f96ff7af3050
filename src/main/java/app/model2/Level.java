/*
 * Abstract TickTask subtype that adds no members of its own.
 */
package app.model2;

import base.TickTask;

public abstract class Level extends TickTask {
}
