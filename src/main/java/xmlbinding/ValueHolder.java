/*
 * Holds the number and text filled by FieldBinder indices 13 and 14.
 */
package xmlbinding;

public final class ValueHolder {
    public Integer number;
    public String text;
}
