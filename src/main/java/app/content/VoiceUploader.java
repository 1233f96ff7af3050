/*
 * Uploads a voice file and its metadata to the lecture server as one multipart/form-data POST,
 * then turns the server's XML reply into a success or failure flag. It runs as a coroutine body:
 * invoke calls create, which copies the constructor values and stores the caller's scope in
 * result, and then runs invokeSuspend once. While the file streams out in 1 KB chunks, each change
 * in whole-number percent launches ProgressNotifierC on the main dispatcher with progressCallback.
 * The response model must already be in responseHolder.element, because only its failed flag is
 * written and the caller reads the outcome from that shared holder.
 */
package app.content;

import android.webkit.MimeTypeMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

import com.tickaroo.tikxml.TikXml;

import kotlinx.coroutines.Dispatchers;

import okio.Okio;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kr.co.selrifen.httpapiraw.uploadvoice.RawUploadVoice;

import app.login.LoginViewModel;
import app.network.ApiHost;

import kotlin.Unit;

import upload.VoiceUpload;
import api.response.DefaultResponse;
import api.response.ResponseBase;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

//!
//! @brief 음성 업로드 로더.
//!
public final class VoiceUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    //! 진행률 통보에 쓰는 코루틴 스코프.
    public Object result;
    //! 업로드 파라미터.
    public final VoiceUpload uploadParams;
    //! 사용자 정보 홀더의 지연 로더.
    public final ContentRepository userHolder;
    //! API 응답 정보 홀더.
    public final Ref.ObjectRef responseHolder;
    //! 진행 상태 콜백 디스패처.
    public final Function1 progressCallback;

    /**
     * The arity 2 given to SuspendLambda matches the two-argument invoke; completion is the
     * continuation resumed when the body ends.
     */
    public VoiceUploader(VoiceUpload uploadParams, ContentRepository userHolder, Ref.ObjectRef responseHolder, Function1 progressCallback, Continuation  completion) {
        super(2, completion);
        this.uploadParams = uploadParams;
        this.userHolder = userHolder;
        this.responseHolder = responseHolder;
        this.progressCallback = progressCallback;
    }

    @Override
    public Object invokeSuspend(Object param) {
        // Rethrows at once if this body was resumed with a failed result instead of running the
        // upload.
        kotlin.ResultKt.throwOnFailure(param);
        // Only instances built through create have result set to the launching scope, which the
        // progress launches below need.
        CoroutineScope coroutineScope = (CoroutineScope) result;
        String s = null;
        LoginViewModel user = (LoginViewModel) userHolder.getLazyDependency().getValue();

        HttpURLConnection connection = null;
        OutputStream outputStream;
        DataOutputStream outputStream_myr;
        File file = null; // 서버에 전송할 파일
        FileInputStream fis = null;
        long total = 0;        // 총용량
        long current = 0;      // 현재까지 전송된 파일 용량
        int percent = 0;       // 진행률

        // 필요한 파라메터를 담기 위한 Hash Map
        HashMap<String, String> params = new HashMap<>();

        // 이하 파라미터
        String opnYn = this.uploadParams.openYn ? "Y" : "N";
        // If no id is saved this is null, and the null check in the field-writing loop then leaves
        // user_id out of the body.
        String user_id = (String) user.savedIdLive.getValue();

        String playTime = this.uploadParams.playTime;

        String tl = this.uploadParams.title;
        String sbjtId = this.uploadParams.subjectId;

        // The full absolute path is used both for the MIME lookup and as the filename sent in
        // Content-Disposition.
        String paramFileName = this.uploadParams.file.getAbsolutePath();
        file = this.uploadParams.file; // 파라미터로 사용할 파일객체에 업로드할 파일을 넣는다.
        // 이상 파라미터


        try {
            // total is the divisor for the percent below; a missing file gives 0 here, but the
            // FileInputStream constructor then throws first and control goes to the catch.
            total = file.length();
            current = 0;

            fis = new FileInputStream(file);


            params.put("m_app_yn","Y");
            params.put("play_tm", playTime);

            params.put("tl",tl);
            params.put("opn_yn",opnYn);
            params.put("user_id", user_id);
            params.put("sbjt_id",sbjtId);


            URL url = new URL(ApiHost.hosted("https://www.lecture-host.example/speaking/appLec/voiceUpLoad"));
            String extension;
            // 파일 확장자로 MIME 타입 추출
            if (file.exists()) {
                // The text after the last dot is lower-cased, so "/rec/a.M4A" looks up "m4a"; an
                // extension Android does not know gives null, and no Content-Type line is written
                // for the file part.
                extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        paramFileName.substring(paramFileName.lastIndexOf(".") + 1).toLowerCase());
            } else {
                extension = "";
            }

            connection = (HttpURLConnection) url.openConnection();
            // Both the connect and the read wait are capped at 8 seconds; a timeout throws into
            // the catch below.
            connection.setReadTimeout(8000);
            connection.setConnectTimeout(8000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            // The boundary declared here must equal the boundary string written into the body
            // below.
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");

            outputStream = connection.getOutputStream();
            outputStream_myr = new DataOutputStream(outputStream);

            //파일 첨부 설정
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            String boundary = "*****";

            outputStream_myr.writeBytes(twoHyphens + boundary + lineEnd);
            // Written as UTF-8 bytes because DataOutputStream.writeBytes keeps only the low byte
            // of each char and would corrupt non-ASCII path characters.
            outputStream_myr.write(("Content-Disposition: form-data; name=\"upload\";filename=\"" + paramFileName + "\"" + lineEnd).getBytes(StandardCharsets.UTF_8));
            if (extension != null) {
                outputStream_myr.writeBytes("Content-Type: "+extension+ lineEnd);
            }
            outputStream_myr.writeBytes(lineEnd);

            int bytesAvailable = fis.available();
            int maxBufferSize = 1024;
            // The buffer is sized from the first available() count, capped at 1024; a 500-byte
            // file gets a 500-byte buffer.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fis.read(buffer, 0, bufferSize);

            int prevPercent = 0;
            // Ends when read returns 0 or -1, so an empty file sends an empty file part.
            while (bytesRead > 0) {
                current += bytesRead;
                outputStream_myr.write(buffer, 0, bytesRead);
                bytesAvailable = fis.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fis.read(buffer, 0, bufferSize);
                // Long arithmetic keeps current * 100 from overflowing on large files; 2048 of
                // 10240 bytes gives 20.
                percent = (int) (current * 100 / total);
                // Launching only on a change caps the notifications at about one per percent step
                // instead of one per chunk.
                if (prevPercent != percent) {
                    prevPercent = percent;

                    // The tag applies only to the next Timber call, so it is set again before each
                    // log.
                    Timber.Forest.tag("FileUploadLegacy");
                    Timber.Forest.d("%d", percent);

                    // call the callback
                    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new ProgressNotifierC(progressCallback, percent, null)
                    );
                }
            }
            // Ends the file content with CRLF so the next boundary starts on its own line.
            outputStream_myr.writeBytes(lineEnd);

            // writing Data
            for (String key : params.keySet()) {
                // HashMap gives no fixed order, so the text fields may appear in any order in the
                // body.
                String value = (params.get(key));
                if (value == null) {
                    continue;
                }

                outputStream_myr.writeBytes(twoHyphens + boundary + lineEnd);
                outputStream_myr.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
                outputStream_myr.writeBytes("Content-Type: text/plain" + lineEnd);
                outputStream_myr.writeBytes(lineEnd);
                outputStream_myr.write(value.getBytes(StandardCharsets.UTF_8));
                outputStream_myr.writeBytes(lineEnd);
            }
            // The boundary followed by "--" marks the end of the multipart body.
            outputStream_myr.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            fis.close();

            outputStream_myr.flush();

            //Responce 처리
            InputStream is = connection.getInputStream();

            java.util.Scanner s2 = new java.util.Scanner(is);
            StringBuilder resultStringBuilder = new StringBuilder();

            String inputLine;
            while (s2.hasNextLine()) {
                inputLine = s2.nextLine();
                // Each line is rejoined with '\n', so CRLF in the reply becomes LF before parsing.
                resultStringBuilder.append(inputLine).append('\n');
            }

            s = resultStringBuilder.toString();
            outputStream_myr.close();

            is.close();
            Timber.Forest.tag("FileUploadLegacy");
            Timber.Forest.d("upload done");
        } catch (Exception e) {
            Timber.Forest.e(e);
            try {
                if (fis != null) fis.close();
            } catch (IOException fe) {
                Timber.Forest.e(fe);
            }
            if (connection != null) connection.disconnect();
            Timber.Forest.tag("FileUploadLegacy");
            Timber.Forest.e("%s", e.getMessage());
            // A null s makes s.getBytes below throw; the last catch then sets failed = true, so
            // any upload failure ends as an error model.
            s = null;
        }

        // 파싱                          TikXml: 업로드 trx xml to object
        try {
            boolean isSuccess = false;
            // With exceptionOnUnreadXml(false), XML elements that RawUploadVoice does not map are
            // skipped instead of failing the read.
            TikXml tikXml = new TikXml.Builder().exceptionOnUnreadXml(false).build();
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            okio.BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
            RawUploadVoice rawData = tikXml.read(source, RawUploadVoice.class);

            // Model 조립
            ResponseBase model = (DefaultResponse) responseHolder.element;
            Integer status = null;

            // A missing head or status element leaves status null, which counts as failure.
            if (rawData.head != null && rawData.head.status != null) {
                status = rawData.head.status.code;
            }
            // ## 결과 코드 받아서 처리하는부분 ## - 성공(success), 실패(fail) 저장
            // status 코드 100 : 전송성공
            if (status != null && status.intValue() == 100) {
                isSuccess = true;  //통신 및 업로드 정상
            }

            // 성공한 경우 처리
            if (isSuccess) {
                // 모델 업데이트
                model.failed = false;
            } else {
                // 실패한 경우 처리
                model.failed = true;
            }

            // 모델 입력
            responseHolder.element = model;
        } catch (IOException e) {
            // IOException here comes from reading or parsing the XML reply.
            e.printStackTrace();
            // 모델 업데이트
            ResponseBase model = (DefaultResponse) responseHolder.element;

            model.failed = true;
        } catch (Exception | AssertionError e) {
            e.printStackTrace();
            // 모델 업데이트
            ResponseBase model = (DefaultResponse) responseHolder.element;

            model.failed = true;
        }
        // Nothing is returned to the caller; the outcome is only the failed flag on the shared
        // model.
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A fresh instance is made for each call, so the scope in p1 is stored on that copy, not
        // on this one.
        return ((VoiceUploader) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        // responseHolder is passed by reference, so the copy writes into the same holder the
        // caller reads.
        VoiceUploader loader = new VoiceUploader(this.uploadParams, this.userHolder, this.responseHolder, this.progressCallback, continuation);
        loader.result = object;
        return loader;
    }
}
