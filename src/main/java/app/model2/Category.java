/*
 * Abstract TickTask subtype that adds no members. In this code Kind extends it.
 */
package app.model2;

import base.TickTask;

public abstract class Category extends TickTask {
}
