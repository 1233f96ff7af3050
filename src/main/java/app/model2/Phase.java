/*
 * Abstract TickTask subtype that adds no members. In this code Status extends it.
 */
package app.model2;

import base.TickTask;

public abstract class Phase extends TickTask {
}
