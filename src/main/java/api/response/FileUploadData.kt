package api.response

/**
 * The result of a Q&A image upload as QaImageUploadMapper fills it from the server's XML; blocked
 * (ResponseBase) tells a refused upload. Every field starts empty.
 */
class FileUploadData : ResponseBase() {
    @JvmField var imsiArtclId: String = ""
    @JvmField var bbsId: String = ""
    @JvmField var sbjtId: String = ""
    @JvmField var fileName: String = ""
    @JvmField var fileSaveName: String = ""
    @JvmField var fileTail: String = ""
    @JvmField var fileType: String = ""
    @JvmField var fileSizeText: String = ""
    @JvmField var createDt: String = ""
}
