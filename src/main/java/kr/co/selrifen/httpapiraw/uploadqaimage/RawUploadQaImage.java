package kr.co.selrifen.httpapiraw.uploadqaimage;

/**
 * The Q&A image upload reply: head/status with code and message, body with the user id and the
 * stored file (appFile). Read by TikXml through the $$TypeAdapter classes of this package.
 */
public final class RawUploadQaImage {
  public final RawHead head;
  public final RawBody body;

  public RawUploadQaImage(RawHead head, RawBody body) {
    this.head = head;
    this.body = body;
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

  public static final class RawBody {
    public final String userId;
    public final RawAppFile appFile;

    public RawBody(String userId, RawAppFile appFile) {
      this.userId = userId;
      this.appFile = appFile;
    }

    public static final class RawAppFile {
      public final Integer fileSize;
      public final String userId;
      public final String imsiArtclId;
      public final String bbsId;
      public final String sbjtId;
      public final String fileName;
      public final String fileSaveName;
      public final String fileTail;
      public final String fileType;
      public final String fileSizeText;
      public final String createDt;
      public final String imgUrl;

      public RawAppFile(Integer fileSize, String userId, String imsiArtclId, String bbsId, String sbjtId,
          String fileName, String fileSaveName, String fileTail, String fileType, String fileSizeText,
          String createDt, String imgUrl) {
        this.fileSize = fileSize;
        this.userId = userId;
        this.imsiArtclId = imsiArtclId;
        this.bbsId = bbsId;
        this.sbjtId = sbjtId;
        this.fileName = fileName;
        this.fileSaveName = fileSaveName;
        this.fileTail = fileTail;
        this.fileType = fileType;
        this.fileSizeText = fileSizeText;
        this.createDt = createDt;
        this.imgUrl = imgUrl;
      }
    }
  }
}
