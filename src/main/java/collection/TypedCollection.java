/*
 * Marker interface that extends BaseCollection without adding any members.
 */
package collection;

public interface TypedCollection extends BaseCollection {
}
