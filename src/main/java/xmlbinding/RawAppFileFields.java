package xmlbinding;

/**
 * Collects the children of an uploaded appFile element before the RawAppFile is built.
 */
public final class RawAppFileFields {
  public Integer fileSize;
  public String userId;
  public String imsiArtclId;
  public String bbsId;
  public String sbjtId;
  public String fileName;
  public String fileSaveName;
  public String fileTail;
  public String fileType;
  public String fileSizeText;
  public String createDt;
  public String imgUrl;
}
