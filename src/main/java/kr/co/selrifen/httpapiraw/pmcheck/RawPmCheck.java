/*
 * Immutable value tree of the maintenance check reply. RawPmCheck holds a head with the numeric
 * status code and a body with the info strings, and each field is final and set once by its
 * constructor. No constructor checks for null, so any part can be null.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

/**
 * The pmCheck.xml reply (service maintenance notice): head/status/code and body/info with the
 * pm_* fields. Read by TikXml through the $$TypeAdapter classes of this package.
 */
public final class RawPmCheck {
  public final RawHead head;
  public final RawBody body;

  public RawPmCheck(RawHead head, RawBody body) {
    this.head = head;
    this.body = body;
  }

  public static final class RawHead {
    public final RawStatus status;

    public RawHead(RawStatus status) {
      this.status = status;
    }

    public static final class RawStatus {
      /**
       * Boxed, so the code can be null; unboxing it to int without a check would throw.
       */
      public final Integer code;

      public RawStatus(Integer code) {
        this.code = code;
      }
    }
  }

  public static final class RawBody {
    public final RawInfo info;

    public RawBody(RawInfo info) {
      this.info = info;
    }

    public static final class RawInfo {
      public final String pmYn;
      public final String pmTitle;
      public final String pmMessage;
      /**
       * Start and end are kept as raw strings, unparsed.
       */
      public final String pmStart;
      public final String pmEnd;

      public RawInfo(String pmYn, String pmTitle, String pmMessage, String pmStart, String pmEnd) {
        this.pmYn = pmYn;
        this.pmTitle = pmTitle;
        this.pmMessage = pmMessage;
        this.pmStart = pmStart;
        this.pmEnd = pmEnd;
      }
    }
  }
}
