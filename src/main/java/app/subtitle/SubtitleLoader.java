package app.subtitle;

import a4.LoaderState;

import a6.n_2;

import app.main.flow.BackgroundTask;

import bd.SuspendLambda;

import bg.z_2;

import app.player.actions.LambdaDispatcher;

import com.google.android.gms.internal.measurement.b4_2;

import app.collections.o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kb.t1_2;

import pd.f0_2;

import app.http.ResponseBody;
import app.http.t_2;
import app.http.u_2;

import yf.f_2;
import yf.g_2;
import yf.i_2;
import yf.s_2;

import jd.Function2;

import vc.Unit;

import zc.Continuation;

//!
//! @brief 자막 파서 내부 로더.
//!
public final class SubtitleLoader extends SuspendLambda implements Function2 {

    //! 로더 내부 처리 상태.
    public final LoaderState loaderState;
    //! 내부 호출 결과 통보용 콜백.
    public final LambdaDispatcher callback;

    public SubtitleLoader(LoaderState loaderState, LambdaDispatcher callback, Continuation completion) {
        super(2, completion);
        this.loaderState = loaderState;
        this.callback = callback;
    }

    /**
     * Old cues are cleared first and new ones are collected separately, then appended at the end;
     * the callback gets true only when at least one cue was produced.
     */
    public static void parseSubtitles(LoaderState loadState, LambdaDispatcher callback, String bodyText) {
        // Clear the previous cues
        ((ArrayList)loadState.cues).clear();
        ArrayList<SubtitleCue> cues = (ArrayList)loadState.cues;
        ArrayList<SubtitleCue> newCues = new ArrayList<SubtitleCue>();

        ik.a_2.a.o("Parser");
        fi.e_2.f();

        if (!yf.k_2.i0(bodyText)) {
            i_2 parser = new i_2();
            // 66 is CASE_INSENSITIVE (2) | UNICODE_CASE (64), so "<BR>" and "<Br/>" match too.
            Pattern brPattern = Pattern.compile("<br>|<br\\/>", 66);
            // Group 1 is the start= digits and group 2 is the optional class after "<P Class=":
            // "start=1500><P Class=ko" gives 1500 and "ko".
            Pattern startPattern = Pattern.compile("start=(\\d+)\\s?>(?:\\s?<P\\s+Class=(\\w+))?", 66);
            int startInd = 0;
            if (startInd < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: " + startInd + ", input length: " + bodyText.length());
            }

            xf.i_2 allMatches = new xf.i_2(new BackgroundTask(parser, bodyText, 9), yf.h_2.F);
            ArrayList<Integer> periodIndices = new ArrayList<Integer>();
            xf.h_2 allMatch_myr = new xf.h_2(allMatches);
            while (allMatch_myr.hasNext()) {
                Matcher match = ((g_2) allMatch_myr.next()).a;
                int matchIndex = match.start();
                int lastIndex = match.end();
                int x = f0_2.H(matchIndex, lastIndex).x;
                // Each match adds one index into bodyText; consecutive indices bound one segment.
                periodIndices.add(x);
            }

            int index = 0;
            Iterator iterator = periodIndices.iterator();
            while (iterator.hasNext()) {
                int i = index;
                index = i + 1;
                int idx = ((Number) iterator.next()).intValue();
                // Only text between two indices becomes a cue, so n indices give n - 1 cues, and
                // text after the last index is not parsed.
                if (i < periodIndices.size() - 1) {
                    String str1 = bodyText.substring(idx, ((Number) periodIndices.get(index)).intValue());
                    Matcher matcher2 = startPattern.matcher(str1);
                    int indent = 0;
                    g_2 matchResult;
                    // A segment with no start= match still becomes a cue, with start time 0 and an
                    // empty class.
                    if (!matcher2.find(indent)) {
                        matchResult = null;
                    } else {
                        matchResult = new g_2(matcher2, str1);
                    }
                    long startTime;
                    if (matchResult != null) {
                        // Read the start time group
                        f_2 ftf = matchResult.c;
                        if (ftf.a() <= 1) {
                            ftf = null;
                        }
                        if (ftf != null) {
                            yf.e_2 group = ftf.d(1);
                            if (group != null) {
                                String v = group.a;
                                // Digits beyond the long range make parseLong throw
                                // NumberFormatException, which parseSubtitles does not catch.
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
                        f_2 ftf = matchResult.c;
                        if (ftf.a() <= 2) {
                            ftf = null;
                        }
                        if (ftf != null) {
                            yf.e_2 group = ftf.d(2);
                            if (group != null) {
                                CharSequence v = group.a;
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
                    // <br> becomes a newline before all other tags are stripped, so line breaks
                    // survive.
                    String inString = brPattern.matcher(str1).replaceAll("\n");

                    Pattern stripTagsPattern = Pattern.compile("<[^>]*>");

                    String taglessString = stripTagsPattern.matcher(inString).replaceAll("");

                    String cueText = yf.k_2.x0(s_2.Y(taglessString, "&nbsp;", "")).toString();

                    SubtitleCue subtitleCue = new SubtitleCue(startTime, cueText, className);
                    ((ArrayList)newCues).add(subtitleCue);
                }

            }
        }

        // Return the parsed results
        ik.a_2.a.o("Parser");
        fi.e_2.f();
        // Appending after the clear at the top means a parse replaces the previous cues rather
        // than extending them.
        cues.addAll(newCues);
        notifyResult(callback, !cues.isEmpty());
    }

    public static void notifyResult(LambdaDispatcher callback, boolean success) {
        z_2.q(z_2.b(o_2.a), null, null, new ResultNotifier(callback, success, null), 3);
    }

    @Override
    public Object invokeSuspend(Object arg1) {
        String bodyText;
        a.a_2.A(arg1);

        boolean isURL = s_2.a0((String) loaderState.source, "http", true);
        if (!isURL) {
            // Parse a file as the source
            File sourceFile = new File((String) loaderState.source);
            try {
                // Only FileNotFoundException falls through to the HTTP attempt, which then uses
                // the same source string as the URL.
                bodyText = t1_2.o(b4_2.E(sourceFile));
            } catch (FileNotFoundException e) {
                fi.e_2.p(new Object[0]);
                bodyText = null;
            }
            if (bodyText != null) {
                // This call is outside any try, so an exception from parsing a file leaves
                // invokeSuspend without a callback.
                parseSubtitles(loaderState, callback, bodyText);
                return Unit.INSTANCE;
            }
        }

        // Load the source over HTTP (also when the file could not be read)
        try {
            n_2 requestBuilder = new n_2(13);
            requestBuilder.M((String) loaderState.source);
            aj.g_2 request = requestBuilder.r();

            t_2 clientBuilder = new t_2();
            gj.b_2 httpLoggingInterceptor = new gj.b_2();

            httpLoggingInterceptor.b = 2;
            clientBuilder.c.add(httpLoggingInterceptor);

            xi.h_2 call = new xi.h_2(new u_2(clientBuilder), request);

            ti.z_2 response = call.f();
            try {
                if (response.g()) {
                    ResponseBody body = response.D;
                    if (body != null) {
                        String s = body.v();
                        if (!yf.k_2.i0(s)) {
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
                response.close();
            }
        } catch (Exception e) {
            // Any exception here, including one from parseSubtitles on fetched text, ends in
            // notifyResult(callback, false).
            e.printStackTrace();
            // Couldn't read the source
            notifyResult(callback, false);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubtitleLoader) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new SubtitleLoader(this.loaderState, this.callback, continuation);
    }
}
