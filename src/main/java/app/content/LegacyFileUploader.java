/*
 * Uploads one file as a multipart/form-data POST inside a coroutine body and records the outcome
 * in a shared response object. create copies the captured repository, request, response and
 * callback into a fresh instance and stores the scope, and invoke runs that copy at once.
 * invokeSuspend reads the saved user id, streams the file part and then the text fields, and reads
 * the reply. Whenever the whole-percent progress changes, it launches a ProgressNotifierA on the
 * main dispatcher. A reply sets message on the response; any exception sets failed.
 */
package app.content;

import android.webkit.MimeTypeMap;

import api.response.EmptyResponse2;
import api.response.ResponseBase;

import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import app.login.LoginViewModel;
import app.network.ApiHost;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;
import java.util.Set;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;

import upload.UploadRequest;

public final class LegacyFileUploader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContentRepository owner;

    public final UploadRequest request;

    /**
     * Receives each new percent through ProgressNotifierA; a null value is allowed because that
     * class checks for it.
     */
    public final Function1 callback;
    /**
     * Response object shared with the caller. invokeSuspend writes failed or message here rather
     * than returning a result.
     */
    public final EmptyResponse2 state;

    /**
     * Scope given to create; every progress launch is made in it.
     */
    public Object scope;


    public LegacyFileUploader(
            ContentRepository repository,
            UploadRequest uploadRequest,
            EmptyResponse2 emptyResponse,
            Function1 lambdaDispatcher,
            Continuation continuation
    ) {

        super(2, continuation);

        owner = repository;
        request = uploadRequest;
        state = emptyResponse;
        callback = lambdaDispatcher;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation continuation
    ) {

        LegacyFileUploader uploader = new LegacyFileUploader(
                owner,
                request,
                state,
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

        // Builds a bound copy and runs its body directly with Unit. The body does not suspend, so
        // this returns only after the upload has finished or failed.
        return ((LegacyFileUploader) create(
                p1,
                (Continuation) p2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final Object invokeSuspend(
            Object result
    ) {

        // Rethrows if the coroutine was resumed with a failure, before any I/O starts.
        ResultKt.throwOnFailure(result);

        DataOutputStream ds;
        FileInputStream fis = null;
        HashMap<String, String> data;
        HttpURLConnection conn = null;
        int available;
        int length;
        int prog_n;
        int progress = 0;
        String response_xml;
        URL url;
        CoroutineScope cs = (CoroutineScope) scope;
        String user_id = (String) ((LoginViewModel) owner.getLazyDependency().getValue()).savedIdLive.getValue();
        // A null or blank saved id becomes null, so the id is neither appended to the URL nor sent
        // as a form field.
        if (user_id == null || StringsKt.isBlank(user_id)) {
            user_id = null;
        }
        String str = "https://upload.example/imageUpload?m_app_yn=Y&user_id=";
        String server_url = user_id == null ? str : str + user_id;
        String path = request.file.getAbsolutePath();
        File file = request.file;
        // Taken once up front as the denominator for the percent progress.
        long total_size = file.length();
        try {
            fis = new FileInputStream(file);
            // Text fields are sent after the file part; HashMap iteration decides their order in
            // the body.
            data = new HashMap<>();
            String key = "m_app_yn";
            String str2 = "Y";
            data.put(key, str2);
            data.put("user_id", user_id);
            url = new URL(ApiHost.hosted(server_url));
            // The part's Content-Type comes from the lowercased file extension, e.g. "photo.JPG"
            // gives "jpg". It is empty when the file does not exist, and the header is left out
            // when no type is known for the extension.
            String file_name = file.exists() ?
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf(".") + 1).toLowerCase()) : "";
            conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 8000 ms; a timeout throws and ends in the
            // catch below.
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
            // The boundary declared here must match the "--*****" part separators and the closing
            // "--*****--" written below.
            conn.setRequestProperty(str6, str7);
            ds = new DataOutputStream(conn.getOutputStream());
            String str8 = "--*****\r\n";
            ds.writeBytes(str8);
            // The filename header is encoded as UTF-8 bytes because writeBytes keeps only the low
            // byte of each char and would garble non-ASCII paths.
            ds.write(("Content-Disposition: form-data; name=\"upload\";filename=\"" + path + "\"\r\n").getBytes(StandardCharsets.UTF_8));
            if (file_name != null) {
                ds.writeBytes("Content-Type: " + file_name + "\r\n");
            }
            ds.writeBytes("\r\n");
            available = fis.available();
            // The buffer is sized from what available() reports at the start, capped at 1024
            // bytes. For an empty file it has length 0, read returns 0, and no bytes or progress
            // are sent.
            int buffer_size = Math.min(available, 1024);
            byte[] buffer = new byte[buffer_size];
            length = fis.read(buffer, 0, buffer_size);

            long write_bytes = 0;

            // A zero-length read returns 0, so copying ends when available() reports 0 or the
            // stream hits its end.
            while (length > 0) {

                write_bytes += length;
                ds.write(buffer, 0, length);
                buffer_size = Math.min(fis.available(), 1024);
                length = fis.read(buffer, 0, buffer_size);

                // Whole percent sent so far, e.g. 3072 of 10240 bytes gives 307200 / 10240 = 30.
                // The long product keeps large files from overflowing int.
                prog_n = (int) ((write_bytes * 100) / total_size);
                // A launch happens only when the percent changes, so each distinct value is
                // reported once. Each notifier runs later on the main dispatcher while this loop
                // keeps writing.
                if (progress != prog_n) {
                    Timber.Forest.tag("FileUploadLegacy");

                    Timber.Forest.d("%d", prog_n);

                    BuildersKt.launch(
                            cs,
                            Dispatchers.getMain(),
                            CoroutineStart.DEFAULT,
                            new ProgressNotifierA(
                                    callback,
                                    prog_n,
                                    null
                            )
                    );
                    progress = prog_n;
                }
            }

            // Ends the file bytes, since a CRLF must come before the next delimiter line.
            ds.writeBytes("\r\n");
            Set<String> keys = data.keySet();
            Object value;
            for (String k : keys) {
                value = data.get(k);
                // Null values, such as a blank user id, are skipped entirely.
                if (value == null) { continue; }

                ds.writeBytes(str8);
                ds.writeBytes("Content-Disposition: form-data; name=\"" + k + "\"\r\n");
                ds.writeBytes("Content-Type: text/plain\r\n");
                ds.writeBytes("\r\n");
                ds.write(((String) value).getBytes(StandardCharsets.UTF_8));
                ds.writeBytes("\r\n");
            }
            ds.writeBytes("--*****--\r\n");
            fis.close();
            ds.flush();

            // getInputStream completes the request and waits for the reply. HttpURLConnection
            // throws an IOException here for an error status, which leads to failed.
            InputStream is = conn.getInputStream();
            Scanner scn = new Scanner(is);

            StringBuilder sb = new StringBuilder();
            // Scanner strips line endings and each line gets "\n" back, so the stored reply ends
            // with a newline and CR LF pairs become LF.
            while (scn.hasNextLine()) {
                sb.append(scn.nextLine()).append('\n');
            }
            response_xml = sb.toString();

            ds.close();
            is.close();
            conn.disconnect();

            Timber.Forest.tag("FileUploadLegacy");

            Timber.Forest.d("upload done");
        } catch (Exception ex) {
            // Reached by any exception from opening the file through reading the reply. The file
            // and connection are closed if they were created, and the null reply marks the failure
            // below.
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

        ResponseBase response = state;
        if (response_xml == null) {
            // A null reply only follows a caught exception; here message keeps whatever it held
            // before.
            response.failed = true;
        } else {
            // On success only message is set; failed keeps its prior value.
            response.message = response_xml;
        }
        return Unit.INSTANCE;
    }
}
