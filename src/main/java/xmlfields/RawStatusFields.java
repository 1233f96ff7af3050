package xmlfields;

/**
 * Collects the code of a pmCheck status element before the RawStatus is built.
 */
public final class RawStatusFields {
  public Integer code;
}
