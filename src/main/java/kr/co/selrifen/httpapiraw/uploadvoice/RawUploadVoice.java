package kr.co.selrifen.httpapiraw.uploadvoice;

/**
 * The voiceUpLoad reply: head/status with code and message. Read by TikXml through the
 * $$TypeAdapter classes of this package.
 */
public final class RawUploadVoice {
  public final RawHead head;

  public RawUploadVoice(RawHead head) {
    this.head = head;
  }

  public static final class RawHead {
    public final RawStatus status;

    public RawHead(RawStatus status) {
      this.status = status;
    }

    public static final class RawStatus {
      public final Integer code;
      public final String message;

      public RawStatus(Integer code, String message) {
        this.code = code;
        this.message = message;
      }
    }
  }
}
