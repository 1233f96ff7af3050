/*
 * Implements RecordHandler for two lecture response kinds, chosen by the type field: 0 is download
 * lectures and any other value is MP3 lectures. Each method switches on type and casts its
 * arguments to the matching raw and response classes, so a handler must only receive objects of
 * its own kind. newResponse and createRecord build empty objects. checkResult marks a response
 * blocked unless the server's result code is "0". fromNetwork, fromRaw and fromException forward
 * to ApiHelper or ViewSelectionUtil and cast the result back to the kind's response class.
 */
package api.response;

import app.net.tls.ApiHelper;
import collections.Intrinsics;
import common.ViewSelectionUtil;
import future.FutureError;
import future.FutureResult;
import kr.co.selrifen.httpapiraw.LectureInfoDownload;
import kr.co.selrifen.httpapiraw.LectureInfoMp3;
import kr.co.selrifen.httpapiraw.RawLectureInfoDownload;
import kr.co.selrifen.httpapiraw.RawLectureInfoMp3;
import rawapi.RawRecord;
import rawapi.RawResponse;

public final class LectureInfoConverter implements RecordHandler {

  /**
   * The two shared handlers. The constructor accepts any int, and every value other than 0 behaves
   * like MP3.
   */
  public static final LectureInfoConverter DOWNLOAD = new LectureInfoConverter(0);
  public static final LectureInfoConverter MP3 = new LectureInfoConverter(1);
  // 0 handles download lectures, any other value MP3 lectures
  public final int type;

  public LectureInfoConverter(int i) {
    this.type = i;
  }

  @Override
  public final ResponseBase newResponse() {
    switch (this.type) {
      case 0:
        return new DownloadLectureResponse();
      default:
        return new Mp3LectureResponse();
    }
  }

  @Override
  public final ResponseBase checkResult(ResponseBase response, RawResponse raw) {
    switch (this.type) {
      case 0:
        DownloadLectureResponse response2 = (DownloadLectureResponse) response;
        RawLectureInfoDownload rawLectureInfo = (RawLectureInfoDownload) raw;
        Intrinsics.checkNotNullParameter(response2, "response");
        Intrinsics.checkNotNullParameter(rawLectureInfo, "raw");
        // The shared check runs first. This method only ever raises blocked, so a true value set
        // earlier is kept.
        ViewSelectionUtil.checkResult(this, response2, rawLectureInfo);
        String value = rawLectureInfo.resultCd;
        // A null code or any code other than "0" blocks the response: "0" passes, while "1" or
        // null blocks. The code is stored either way.
        if (!Intrinsics.areEqual(value, "0")) {
          response2.blocked = true;
        }
        response2.resultCode = value;
        return response2;
      default:
        Mp3LectureResponse response3 = (Mp3LectureResponse) response;
        RawLectureInfoMp3 rawMp3LectureInfo = (RawLectureInfoMp3) raw;
        Intrinsics.checkNotNullParameter(response3, "response");
        Intrinsics.checkNotNullParameter(rawMp3LectureInfo, "raw");
        ViewSelectionUtil.checkResult(this, response3, rawMp3LectureInfo);
        // Same rule as the download branch: anything but "0", null included, blocks.
        String mp3ResultCode = rawMp3LectureInfo.resultCd;
        if (!Intrinsics.areEqual(mp3ResultCode, "0")) {
          response3.blocked = true;
        }
        response3.resultCode = mp3ResultCode;
        return response3;
    }
  }

  @Override
  public final ResultRecord createRecord() {
    switch (this.type) {
      case 0:
        return new LectureInfoDownload(null, null, null, null, null, null, null, null, null, 511, null);
      default:
        return new LectureInfoMp3(null, null, null, null, 15, null);
    }
  }

  @Override
  public final ResultRecord fillRecord(ResultRecord response, RawRecord rawRecord) {
    switch (this.type) {
      case 0:
        LectureInfoDownload record = (LectureInfoDownload) response;
        LectureInfoDownload rawDownload = (LectureInfoDownload) rawRecord;
        Intrinsics.checkNotNullParameter(record, "record");
        // Returns the raw record itself. The passed-in record is only null-checked, and nothing is
        // copied into it.
        return rawDownload;
      default:
        LectureInfoMp3 record2 = (LectureInfoMp3) response;
        LectureInfoMp3 rawMp3 = (LectureInfoMp3) rawRecord;
        Intrinsics.checkNotNullParameter(record2, "record");
        return rawMp3;
    }
  }

  @Override
  public final ResponseBase fillData(ResponseBase response, RawResponse raw) {
    switch (this.type) {
      case 0:
        DownloadLectureResponse response2 = (DownloadLectureResponse) response;
        // Only null-checks the raw response; the response comes back with no fields filled.
        Intrinsics.checkNotNullParameter((RawLectureInfoDownload) raw, "raw");
        return response2;
      default:
        Mp3LectureResponse response3 = (Mp3LectureResponse) response;
        Intrinsics.checkNotNullParameter((RawLectureInfoMp3) raw, "raw");
        return response3;
    }
  }

  @Override
  public final boolean isValidRecord(RawRecord raw) {
    switch (this.type) {
      case 0:
        return true;
      default:
        return true;
    }
  }

  @Override
  public final ResponseBase fromNetwork(FutureError future) {
    switch (this.type) {
      case 0:
        // The helper builds the response, and the cast requires it to be this handler's kind.
        return (DownloadLectureResponse) ApiHelper.fromNetwork(this, future);
      default:
        return (Mp3LectureResponse) ApiHelper.fromNetwork(this, future);
    }
  }

  @Override
  public final ResponseBase fromRaw(RawResponse rawResponse, FutureResult result) {
    switch (this.type) {
      case 0:
        // The raw response must match this handler's kind, or the cast fails before the helper
        // runs.
        return (DownloadLectureResponse) ViewSelectionUtil.fromRaw(this,
            (RawLectureInfoDownload) rawResponse, result);
      default:
        return (Mp3LectureResponse) ViewSelectionUtil.fromRaw(this,
            (RawLectureInfoMp3) rawResponse, result);
    }
  }

  @Override
  public final ResponseBase fromException(Exception ex) {
    switch (this.type) {
      case 0:
        // The helper turns the exception into a response, cast to this handler's kind.
        return (DownloadLectureResponse) ApiHelper.fromException(this, ex);
      default:
        return (Mp3LectureResponse) ApiHelper.fromException(this, ex);
    }
  }
}
