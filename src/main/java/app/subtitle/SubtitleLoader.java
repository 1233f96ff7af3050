/*
 * Loads subtitle text from a local file path or an http/https URL held in loaderState.source,
 * splits it at each <sync and </body> tag into SubtitleCue objects, and puts them in
 * loaderState.cues. invokeSuspend reads the file first; if the source does not start with "http"
 * or the file is not found, it fetches the same string over HTTP with OkHttp and hands a non-blank
 * body to LoaderState.storeText before parsing. Every path ends in notifyResult, which reports
 * true only when at least one cue was parsed.
 */
package app.subtitle;

import a4.LoaderState;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.io.TextStreamsKt;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import timber.log.Timber;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

//!
//! @brief 자막 파서 내부 로더.
//!
public final class SubtitleLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    //! 로더 내부 처리 상태.
    public final LoaderState loaderState;
    //! 내부 호출 결과 통보용 콜백.
    public final Function1 callback;

    public SubtitleLoader(LoaderState loaderState, Function1 callback, Continuation completion) {
        super(2, completion);
        this.loaderState = loaderState;
        this.callback = callback;
    }

    /**
     * Clears the old cues first, so blank text leaves the list empty and reports false.
     */
    public static void parseSubtitles(LoaderState loadState, Function1 callback, String bodyText) {
        // Clear the previous cues
        ((ArrayList)loadState.cues).clear();
        // Same list object as loadState.cues, so addAll below fills the state's list.
        ArrayList<SubtitleCue> cues = (ArrayList)loadState.cues;
        ArrayList<SubtitleCue> newCues = new ArrayList<SubtitleCue>();

        Timber.Forest.tag("Parser");
        Timber.Forest.d("parse");

        if (!StringsKt.isBlank(bodyText)) {
            // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE, so "<SYNC" and "</BODY>" also match.
            Pattern parser = Pattern.compile("<sync|</body>", 66);
            Pattern brPattern = Pattern.compile("<br>|<br\\/>", 66);
            // Group 1 is the start value in digits; group 2 is the class name of an optional <P
            // Class=...> right after it.
            Pattern startPattern = Pattern.compile("start=(\\d+)\\s?>(?:\\s?<P\\s+Class=(\\w+))?", 66);
            int startInd = 0;
            if (startInd < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: " + startInd + ", input length: " + bodyText.length());
            }

            Matcher allMatches = parser.matcher(bodyText);
            ArrayList<Integer> periodIndices = new ArrayList<Integer>();
            Matcher allMatch_myr = allMatches;
            // Records the offset of every <sync and </body>; each cue is the text from one offset
            // to the next.
            while (allMatch_myr.find()) {
                Matcher match = allMatch_myr;
                int matchIndex = match.start();
                int lastIndex = match.end();
                int x = matchIndex;
                periodIndices.add(x);
            }

            int index = 0;
            Iterator iterator = periodIndices.iterator();
            while (iterator.hasNext()) {
                int i = index;
                index = i + 1;
                int idx = ((Number) iterator.next()).intValue();
                // The last offset has no successor, so it makes no cue; offsets 10, 60 and 120
                // (the last being </body>) give two cues, 10..60 and 60..120.
                if (i < periodIndices.size() - 1) {
                    String str1 = bodyText.substring(idx, ((Number) periodIndices.get(index)).intValue());
                    Matcher matcher2 = startPattern.matcher(str1);
                    int indent = 0;
                    Matcher matchResult;
                    if (!matcher2.find(indent)) {
                        matchResult = null;
                    } else {
                        matchResult = matcher2;
                    }
                    long startTime;
                    if (matchResult != null) {
                        // Read the start time group
                        Matcher ftf = matchResult;
                        // groupCount is always 2 for this pattern, so the real fallback here is a
                        // null group, which gives 0 or "".
                        if (ftf.groupCount() < 1) {
                            ftf = null;
                        }
                        if (ftf != null) {
                            String group = ftf.group(1);
                            if (group != null) {
                                String v = group;
                                // "<SYNC Start=1500>" gives 1500.
                                startTime = Long.parseLong(v);
                            } else {
                                startTime = 0L;
                            }
                        } else {
                            startTime = 0L;
                        }
                    } else {
                        startTime = 0L;
                    }
                    String className;
                    if (matchResult != null) {
                        // Read the class name group
                        Matcher ftf = matchResult;
                        if (ftf.groupCount() < 2) {
                            ftf = null;
                        }
                        if (ftf != null) {
                            String group = ftf.group(2);
                            if (group != null) {
                                CharSequence v = group;
                                // The class name is passed on, but SubtitleCue does not keep it.
                                className = (String) v;
                            } else {
                                className = "";
                            }
                        } else {
                            className = "";
                        }
                    } else {
                        className = "";
                    }
                    // Breaks become newlines before other tags are stripped, so line breaks
                    // survive; "Hello<br>world" becomes "Hello\nworld".
                    String inString = brPattern.matcher(str1).replaceAll("\n");

                    Pattern stripTagsPattern = Pattern.compile("<[^>]*>");

                    String taglessString = stripTagsPattern.matcher(inString).replaceAll("");

                    // &nbsp; is removed, not replaced with a space, and the result is trimmed.
                    String cueText = StringsKt.trim((CharSequence) taglessString.replace("&nbsp;", "")).toString();

                    SubtitleCue subtitleCue = new SubtitleCue(startTime, cueText, className);
                    ((ArrayList)newCues).add(subtitleCue);
                }

            }
        }

        // Return the parsed results
        Timber.Forest.tag("Parser");
        Timber.Forest.d("cues: %d", newCues.size());
        cues.addAll(newCues);
        // Success means the list is not empty after parsing.
        notifyResult(callback, !cues.isEmpty());
    }

    public static void notifyResult(Function1 callback, boolean success) {
        // Uses a new main-dispatcher scope on each call; launch returns at once and the callback
        // runs later on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultNotifier(callback, success, null));
    }

    @Override
    public Object invokeSuspend(Object arg1) {
        String bodyText;
        kotlin.ResultKt.throwOnFailure(arg1);

        // The match ignores case, and "https" also starts with "http".
        boolean isURL = StringsKt.startsWith((String) loaderState.source, "http", true);
        if (!isURL) {
            // Parse a file as the source
            File sourceFile = new File((String) loaderState.source);
            try {
                // FileReader decodes with the platform default charset.
                java.io.FileReader reader = new java.io.FileReader(sourceFile);
                try {
                    bodyText = TextStreamsKt.readText(reader);
                } finally {
                    try {
                        reader.close();
                    } catch (java.io.IOException closeError) {
                        Timber.Forest.w(closeError);
                    }
                }
            } catch (FileNotFoundException e) {
                Timber.Forest.w(e);
                bodyText = null;
            }
            if (bodyText != null) {
                parseSubtitles(loaderState, callback, bodyText);
                return Unit.INSTANCE;
            }
        }

        // Load the source over HTTP (also when the file could not be read)
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url((String) loaderState.source);
            Request request = requestBuilder.build();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            // Logs request and response headers only, not bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            clientBuilder.addInterceptor(httpLoggingInterceptor);

            okhttp3.Call call = new OkHttpClient(clientBuilder).newCall(request);

            // execute blocks the current thread until the response arrives or fails.
            Response response = call.execute();
            try {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory.
                        String s = body.string();
                        if (!StringsKt.isBlank(s)) {
                            // Store the contents and parse it
                            LoaderState.storeText(loaderState, s);
                            parseSubtitles(loaderState, callback, s);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Something didn't work -> notify the result
                notifyResult(callback, false);
            } finally {
                // Runs also after the early return in the success path, so the response is always
                // closed.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Couldn't read the source
            notifyResult(callback, false);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance is made for each call and run once with Unit as its resume value.
        return ((SubtitleLoader) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new SubtitleLoader(this.loaderState, this.callback, continuation);
    }
}
