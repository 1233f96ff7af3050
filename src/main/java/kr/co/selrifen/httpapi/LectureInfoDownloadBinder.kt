package kr.co.selrifen.httpapi

import api.response.DownloadLectureResponse
import kr.co.selrifen.httpapiraw.RawLectureInfoDownload

/**
 * lectureInfoDownload's converter: any result code other than "0" blocks the response, the code is
 * kept either way, and the server's lecture record becomes the response's lectureInfo.
 */
object LectureInfoDownloadBinder : BinderProvider {
    override fun binder(): Binder = LectureInfoDownloadConverter

    private object LectureInfoDownloadConverter : RawResponseConverter<DownloadLectureResponse, RawLectureInfoDownload> {
        override fun newResponse(): DownloadLectureResponse = DownloadLectureResponse()

        override fun fillData(response: DownloadLectureResponse, raw: RawLectureInfoDownload): DownloadLectureResponse =
            response.apply { lectureInfo = raw.result_set }

        override fun checkResult(response: DownloadLectureResponse, raw: RawLectureInfoDownload): DownloadLectureResponse =
            response.apply {
                if (raw.resultCd != "0") blocked = true
                resultCode = raw.resultCd
            }
    }
}
