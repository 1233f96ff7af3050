/*
 * Mutable holder pairing a boxed index with a text label; either field may be null.
 */
package app.model;

public final class BookmarkValue {

	public Integer 	index;
	public String 	label;
}
