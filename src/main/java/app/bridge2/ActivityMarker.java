/*
 * Marker interface with no members, so implementing it adds nothing a class must provide.
 */
package app.bridge2;

public interface ActivityMarker {
}
