/*
 * Uploads one pending file as a single multipart/form-data part to the URL held in the request's
 * name. It then parses the XML reply and stores the mapped outcome in a shared reference. create
 * copies the request, reference and callback into a new instance bound to the given continuation
 * and keeps the scope, and invoke runs that instance's body at once. While the file is sent, a
 * ProgressNotifierB is launched on the main dispatcher for each new whole percent. The reply is
 * parsed with TikXml and mapped by QaImageUploadMapper; a failure there sets blocked on the
 * current value.
 */
package app.content;

import android.webkit.MimeTypeMap;

import api.response.FileUploadData;
import api.response.PendingFile;
import api.response.QaImageUploadMapper;
import api.response.ResponseBase;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.tickaroo.tikxml.TikXml;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.selrifen.httpapiraw.uploadqaimage.RawUploadQaImage;


import okio.BufferedSource;

import okio.Okio;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.Charsets;

@SuppressWarnings("SpellCheckingInspection")
public final class QaImageUploader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PendingFile request;

    /**
     * Shared holder whose element is the current ResponseBase. checkResult reads it, the mapped
     * FileUploadData replaces it, and the error paths cast it to FileUploadData.
     */
    public final Ref.ObjectRef channel;
    /**
     * Gets each new percent via ProgressNotifierB; null is allowed because that class checks for
     * it.
     */
    public final Function1 callback;

    /**
     * Scope from create, used for the progress launches.
     */
    public Object scope;


    public QaImageUploader(
            PendingFile pendingFile,
            Ref.ObjectRef valueRef,
            Function1 lambdaSwitch,
            Continuation continuation
    ) {

        super(2, continuation);

        request = pendingFile;
        channel = valueRef;
        callback = lambdaSwitch;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation continuation
    ) {

        QaImageUploader uploader = new QaImageUploader(
                request,
                channel,
                callback,
                continuation
        );

        uploader.scope = value;

        return uploader;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2
    ) {

        return ((QaImageUploader) create(
                p1,
                (Continuation) p2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final Object invokeSuspend(
            Object result
    ) {

        QaImageUploadMapper qaImageUploadMapper = QaImageUploadMapper.INSTANCE;

        ResultKt.throwOnFailure(result);

        DataOutputStream ds;
        FileInputStream fis = null;

        HttpURLConnection conn = null;
        InputStream is;
        int available;
        int length;
        int prog_n;
        int progress = 0;
        String response_xml;

        CoroutineScope cs = (CoroutineScope) scope;

        // The name field is used verbatim as the upload URL; a malformed value throws
        // MalformedURLException into the catch.
        String request_url = request.name;
        String path = request.file.getAbsolutePath();
        File file = request.file;
        // Read once as the percent denominator. The file is opened before the URL is built, so a
        // missing file fails with FileNotFoundException first.
        long total_size = file.length();
        try {
            fis = new FileInputStream(file);

            URL url = new URL(request_url);
            String file_name = file.exists() ?
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf(".") + 1).toLowerCase()) : "";

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(8000);
            conn.setConnectTimeout(8000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(true);
            String str3 = "POST";
            conn.setRequestMethod(str3);
            String str4 = "Connection";
            String str5 = "Keep-Alive";
            conn.setRequestProperty(str4, str5);
            String str6 = "Content-Type";
            String str7 = "multipart/form-data;boundary=*****";
            conn.setRequestProperty(str6, str7);

            ds = new DataOutputStream(conn.getOutputStream());
            String str8 = "--*****\r\n";
            ds.writeBytes(str8);
            // Encoded as UTF-8 so non-ASCII paths survive; writeBytes would keep only each char's
            // low byte.
            ds.write(("Content-Disposition: form-data; name=\"upload\";filename=\"" + path + "\"\r\n").getBytes(Charsets.UTF_8));
            if (file_name != null) {
                ds.writeBytes("Content-Type: " + file_name + "\r\n");
            }
            ds.writeBytes("\r\n");

            available = fis.available();
            // The buffer is capped at 1024 bytes and sized from the first available() value. An
            // empty file gives a zero-length read, so the loop never runs.
            int buffer_size = Math.min(available, 1024);
            byte[] buffer = new byte[buffer_size];
            length = fis.read(buffer, 0, buffer_size);

            long write_bytes = 0;

            while (length > 0) {

                write_bytes += length;
                ds.write(buffer, 0, length);
                buffer_size = Math.min(fis.available(), 1024);
                length = fis.read(buffer, 0, buffer_size);

                // Whole percent so far, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25, computed
                // in long.
                prog_n = (int) ((write_bytes * 100) / total_size);
                // A notifier is launched only when the percent changes; it runs later on the main
                // dispatcher.
                if (progress != prog_n) {
                    Timber.Forest.tag("FileUploadLegacy");

                    Timber.Forest.d("%d", prog_n);

                    BuildersKt.launch(
                            cs,
                            Dispatchers.getMain(),
                            CoroutineStart.DEFAULT,
                            new ProgressNotifierB(
                                    callback,
                                    prog_n,
                                    null
                            )
                    );
                    progress = prog_n;
                }
            }

            // Unlike the legacy uploader, no text fields follow, so the body holds only the file
            // part before the closing delimiter.
            ds.writeBytes("\r\n");
            ds.writeBytes("--*****--\r\n");
            // The file is closed and the body flushed before the reply is requested, because
            // getInputStream completes the request.
            fis.close();
            ds.flush();

            is = conn.getInputStream();
            StringBuilder sb = new StringBuilder();
            while (true) {
                int n = is.read();
                if (n == -1) {
                    break;
                } else {
                    // Each byte 0-255 becomes the char with that code, so the string is a lossless
                    // Latin-1 view of the raw reply.
                    sb.append((char) n);
                }
            }
            response_xml = sb.toString();

            ds.close();
            is.close();

            Timber.Forest.tag("FileUploadLegacy");

            Timber.Forest.d("upload done");
        } catch (Exception ex) {
            Timber.Forest.e(ex);
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException closeError) {
                    Timber.Forest.e(closeError);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }

            Timber.Forest.tag("FileUploadLegacy");

            Timber.Forest.e("%s", ex.getMessage());

            response_xml = null;
        }

        try {
            if (false) {
                throw (IOException) null;
            } else {
                // With exceptionOnUnreadXml(false), the parser skips XML that RawUploadQaImage
                // does not map instead of failing.
                TikXml tikXml = new TikXml.Builder().exceptionOnUnreadXml(false).build();
                // After a failed upload response_xml is null, so this check throws and the catch
                // below sets blocked.
                Intrinsics.checkNotNull(response_xml);
                // ISO-8859-1 turns each char back into the single byte it came from, so the parser
                // receives exactly the bytes the server sent, multi-byte UTF-8 included.
                byte[] bytes = response_xml.getBytes(Charsets.ISO_8859_1);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                BufferedSource bs = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
                RawUploadQaImage raw = tikXml.read(bs, RawUploadQaImage.class);
                ResponseBase data = (ResponseBase) channel.element;
                Intrinsics.checkNotNull(raw);
                // checkResult combines the current value with the parsed reply. Only when that
                // result reports isOk does fillData add the payload; otherwise the checked value
                // is stored as it is.
                ResponseBase mapped = (FileUploadData) qaImageUploadMapper.checkResult(data, raw);
                channel.element = mapped.isOk()
                        ? (FileUploadData) qaImageUploadMapper.fillData(mapped, raw)
                        : mapped;
            }
        } catch (IOException ioe) {
            // A parse or mapping failure keeps the previous element but sets its blocked flag; the
            // element must already be a FileUploadData for this cast.
            ioe.printStackTrace();
            ((FileUploadData) channel.element).blocked = true;
        } catch (Exception | AssertionError ex) {
            // Any other exception, including the null reply after a failed upload, and any
            // AssertionError get the same handling.
            ex.printStackTrace();
            ((FileUploadData) channel.element).blocked = true;
        }
        // Returns Unit in every case; callers read the outcome from channel.element.
        return Unit.INSTANCE;
    }
}
