package xmlfields;

/**
 * Collects the pm_* children of a pmCheck info element before the RawInfo is built.
 */
public final class RawInfoFields {
  public String pmYn;
  public String pmTitle;
  public String pmMessage;
  public String pmStart;
  public String pmEnd;
}
