/*
 * Value object wrapping one String; equality and hash code come only from that string, so two
 * instances with equal text are interchangeable as map keys.
 */
package app.media;

public final class StringHeader {
    public final String value;

    public StringHeader(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null value makes equals and hashCode throw NullPointerException, because both call
        // methods on value directly.
        if (obj instanceof StringHeader) {
            return this.value.equals(((StringHeader) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StringHeaderFactory{value='");
        builder.append(this.value);
        builder.append("'}");
        return builder.toString();
    }
}
