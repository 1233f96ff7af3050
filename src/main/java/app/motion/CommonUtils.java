/*
 * Groups static helpers for logging, duration formatting, date parsing, theme attribute
 * resolution, animation grouping and reading a session token. It also acts as an abstract base
 * whose parseBuffer checks a ByteBuffer before handing it to parseInternal. The date parser uses
 * indexOfDelimiter to split the text into tokens and tries each token against four j_2 patterns in
 * turn. resolveInterpolator relies on isFunctionCall and parseControlPoint to turn a theme string
 * into a PathInterpolator. logDebug and logError pass their tags through truncateTag, which
 * shortens them below API 26.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.appcompat.widget.h2_2;
import androidx.versionedparcelable.ParcelImpl;

import app.database.query.k_2;
import app.database.query.q_2;

import d1.i_2;

import hc.u_2;

import j2.j0_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import collections.m_2;

import app.http.j_2;

import v5.t_2;

public abstract class CommonUtils {
    public static u_2 sCachedHandler;

    /**
     * Builds one fine-level line from queue.b, a space, the message left-justified in 22 columns,
     * ": " and task.a. For example, a 9-character message is followed by 13 spaces.
     */
    public static final void logFine(wi.a_2 task, wi.b_2 queue, String message) {
        wi.c_2.h.getClass();
        Logger logger = wi.c_2.j;
        StringBuilder builder = new StringBuilder();
        builder.append(queue.b);
        builder.append(' ');
        builder.append(String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)));
        builder.append(": ");
        builder.append(task.a);
        logger.fine(builder.toString());
    }

    /**
     * Level 3 is Log.DEBUG; the message is formatted only when that level is loggable for the
     * truncated tag.
     */
    public static void logDebug(String tag, String message, Object arg) {
        String loggerTag = truncateTag(tag);
        if (!Log.isLoggable(loggerTag, 3)) {
            return;
        }

        Log.d(loggerTag, String.format(message, arg));
    }

    /**
     * Condition true means a token character: a digit, a letter, a colon, a control char other
     * than tab, or a char of 127 or above. With expectDelimiter true it returns the first char
     * that is not one of these. With false it returns the first char that is one. If none is found
     * before endIndex, it returns endIndex.
     */
    public static int indexOfDelimiter(int startIndex, int endIndex, String input, boolean expectDelimiter) {
        while (startIndex < endIndex) {
            char c = input.charAt(startIndex);
            if (((c < 32 && c != 9) || c >= 127 || ('0' <= c && c < 58) || ('a' <= c && c < 123) || ('A' <= c && c < '[') || c == ':') == (!expectDelimiter)) {
                return startIndex;
            }

            ++startIndex;
        }

        return endIndex;
    }

    /**
     * Level 6 is Log.ERROR, checked against the truncated tag before logging.
     */
    public static void logError(String tag, String message, Exception exception) {
        String loggerTag = truncateTag(tag);
        if (!Log.isLoggable(loggerTag, 6)) {
            return;
        }

        Log.e(loggerTag, message, exception);
    }

    /**
     * Rounds half away from zero into s, ms or µs and right-aligns the text in six columns. Each
     * boundary sits 500 of the smaller unit below the next unit. For example, 999500 ns reaches
     * the ms branch as (999500 + 500000) / 1000000 = 1 instead of showing 1000 µs.
     */
    public static final String formatDuration(long nanos) {
        String raw;
        if (nanos <= -999500000) {
            raw = a0.a_2.o(new StringBuilder(), (nanos - 500000000) / 1000000000L, " s ");
        } else if (nanos <= -999500) {
            raw = a0.a_2.o(new StringBuilder(), (nanos - 500000) / 1000000L, " ms");
        } else if (nanos <= 0) {
            raw = a0.a_2.o(new StringBuilder(), (nanos - 500) / 1000L, " µs");
        } else if (nanos < 999500) {
            raw = a0.a_2.o(new StringBuilder(), (nanos + 500) / 1000L, " µs");
        } else if (nanos < 999500000) {
            raw = a0.a_2.o(new StringBuilder(), (nanos + 500000) / 1000000L, " ms");
        } else {
            raw = a0.a_2.o(new StringBuilder(), (nanos + 500000000) / 1000000000L, " s ");
        }

        return String.format("%6s", Arrays.copyOf(new Object[]{raw}, 1));
    }

    public static final k_2 toSpanInfo(q_2 notificationLabel) {
        m_2.e(notificationLabel, "<this>");
        return new k_2(notificationLabel.a, notificationLabel.t);
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        return h2_2.d().f(context, drawableRes);
    }

    /**
     * Returns tj.a_2.b and throws IllegalStateException while it is still null.
     */
    public static rj.a_2 getKoinContext() {
        rj.a_2 koinApplication = tj.a_2.b;
        if (koinApplication != null) {
            return koinApplication;
        }

        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * A NumberFormatException from parseFloat propagates; parsed values outside 0..1 throw
     * IllegalArgumentException.
     */
    public static float parseControlPoint(int index, String[] controlPoints) {
        float controlPoint = Float.parseFloat(controlPoints[index]);
        if (controlPoint < 0 || controlPoint > 1) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + controlPoint);
        }

        return controlPoint;
    }

    /**
     * Below API 26 the result is cut to the 23-character tag limit. A 20-character tag gives 29
     * characters, so "TRuntime." is kept with only the first 14 characters of the tag.
     */
    public static String truncateTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String prefixedTag = "TRuntime.".concat(tag);
            if (prefixedTag.length() > 23) {
                prefixedTag = prefixedTag.substring(0, 23);
            }

            return prefixedTag;
        }

        return "TRuntime.".concat(tag);
    }

    /**
     * Returns null when the token entry is absent and when any RuntimeException arises. That
     * includes the IllegalArgumentException thrown for a non-ParcelImpl entry, so callers see only
     * a value or null.
     */
    public static p5.d_2 readSessionToken(Bundle bundle) {
        try {
            Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle != null) {
                // The class loader is set before "a" is read so the nested Parcelable class can be
                // resolved during unparcelling.
                tokenBundle.setClassLoader(CommonUtils.class.getClassLoader());
                Parcelable parcelable = tokenBundle.getParcelable("a");
                if (!(parcelable instanceof ParcelImpl)) {
                    throw new IllegalArgumentException("Invalid parcel");
                }

                return ((ParcelImpl) parcelable).x;
            }

            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Only the prefix with "(" and the final ")" are checked; for example, "path(M0,0)" with
     * "path" is true.
     */
    public static boolean isFunctionCall(String entry, String functionFormat) {
        return entry.startsWith(functionFormat.concat("(")) && entry.endsWith(")");
    }

    /**
     * Below API 24 it returns true without calling i_2.g.
     */
    public static boolean isSystemFeatureSupported(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return i_2.g(context);
        }

        return true;
    }

    /**
     * Parses a date made of a time, a day of month, a month name and a year into epoch milliseconds.
     * Two-digit years from 70 to 99 count as 19xx, those below 70 as 20xx.
     *
     * @param length     the count of characters that the parser should consider.
     * @param dateString the date string.
     * @return the time in milliseconds since January 1, 1970.
     * @throws IllegalArgumentException on a missing or out-of-range field.
     */
    public static long parseDateToMillis(int length, String dateString) {
        // Skips leading delimiters; each loop pass then takes the token up to the next delimiter
        // and moves past the delimiters after it.
        int position = indexOfDelimiter(0, length, dateString, false);

        // Every field starts at -1 so only the first token matching its pattern sets it, and the
        // checks after the loop reject any field never found.
        int hour = -1;
        int minute = -1;
        int second = -1;
        int day = -1;
        int month = -1;
        int year = -1;
        Matcher matcher = j_2.m.matcher(dateString);

        while (position < length) {
            int end = indexOfDelimiter(position + 1, length, dateString, true);
            matcher.region(position, end);

            // j_2.m, l, k and j are tried in that order, and a pattern whose field is already set
            // is skipped, so one token fills at most one field.
            if (hour == -1 && matcher.usePattern(j_2.m).matches()) {
                String group = matcher.group(1);
                m_2.d(group, "matcher.group(1)");
                hour = Integer.parseInt(group);
                String group2 = matcher.group(2);
                m_2.d(group2, "matcher.group(2)");
                minute = Integer.parseInt(group2);
                String group3 = matcher.group(3);
                m_2.d(group3, "matcher.group(3)");
                second = Integer.parseInt(group3);
            } else if (day == -1 && matcher.usePattern(j_2.l).matches()) {
                String group4 = matcher.group(1);
                m_2.d(group4, "matcher.group(1)");
                day = Integer.parseInt(group4);
            } else if (month == -1 && matcher.usePattern(j_2.k).matches()) {
                String group5 = matcher.group(1);
                m_2.d(group5, "matcher.group(1)");
                Locale locale = Locale.US;
                m_2.d(locale, "US");
                String strLowerCase = group5.toLowerCase(locale);
                m_2.d(strLowerCase, "this as java.lang.String).toLowerCase(locale)");
                String pattern = j_2.k.pattern();
                m_2.d(pattern, "MONTH_PATTERN.pattern()");
                // The month is yf.k_2.g0 applied to the month pattern's text, the lower-cased
                // name, 0 and 6, with the result divided by 4 using integer division.
                month = (yf.k_2.g0(pattern, strLowerCase, 0, (int) 6) / 4);
            } else if (year == -1 && matcher.usePattern(j_2.j).matches()) {
                String group6 = matcher.group(1);
                m_2.d(group6, "matcher.group(1)");
                year = Integer.parseInt(group6);
            }

            position = indexOfDelimiter(end + 1, length, dateString, false);
        }

        // A year never found stays at -1, matches neither range, and fails the 1601 check below.
        if (70 <= year && year < 100) {
            year += 1900;
        }

        if (year >= 0 && year < 70) {
            year += 2000;
        }

        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Days are checked only against 1..31, so impossible dates such as the 31st of a 30-day
        // month are left for the calendar to reject.
        if (1 > day || day >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        GregorianCalendar calendar = new GregorianCalendar(ui.b_2.e);

        // Non-lenient mode makes getTimeInMillis throw IllegalArgumentException for out-of-range
        // combinations instead of rolling them over.
        calendar.setLenient(false);
        // The field numbers are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
        // and MILLISECOND.
        calendar.set(1, year);
        // Calendar months count from 0, so the parsed month 1 is stored as 0.
        calendar.set(2, month - 1);
        calendar.set(5, day);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Finds the latest end, start delay plus duration, among the animations. It then prepends a
     * 0-to-0 ValueAnimator lasting that long, so the set spans at least that time. For example,
     * 100+200 and 0+250 give 300. The list passed in is modified by the insert at index 0.
     */
    public static void playTogetherWithEnd(AnimatorSet animator, ArrayList nodeAnimations) {
        int animCount = nodeAnimations.size();
        long maxDuration = 0;

        for (int i = 0; i < animCount; ++i) {
            Animator anim = (Animator) nodeAnimations.get(i);
            maxDuration = Math.max(maxDuration, anim.getStartDelay() + anim.getDuration());
        }

        Animator extension = ValueAnimator.ofInt(0, 0);
        extension.setDuration(maxDuration);

        nodeAnimations.add(0, extension);
        animator.playTogether(nodeAnimations);
    }

    /**
     * Type 16 is TypedValue.TYPE_INT_DEC; a null lookup or any other type returns currentValue.
     */
    public static int resolveIntAttribute(Context context, int attrRes, int currentValue) {
        TypedValue typedValue = t_2.K(context, attrRes);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }

        return currentValue;
    }

    /**
     * An unresolved attribute returns currentInterpolator, and any type other than 3 (TYPE_STRING)
     * throws. A "cubic-bezier(...)" string becomes a four-point PathInterpolator, and a
     * "path(...)" string becomes one built from t_2.l. Any other string is loaded as an
     * interpolator resource by resourceId.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attrRes, Interpolator currentInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
            return currentInterpolator;
        }

        if (typedValue.type == 3) {
            String interpolatorName = String.valueOf(typedValue.string);
            if (isFunctionCall(interpolatorName, "cubic-bezier") || isFunctionCall(interpolatorName, "path")) {
                if (isFunctionCall(interpolatorName, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so the substring is the text inside the
                    // parentheses. For example, "cubic-bezier(0.4,0,0.2,1)" splits into four
                    // parts.
                    String[] bezierPointStrings = interpolatorName.substring(13, interpolatorName.length() - 1).split(",");
                    if (bezierPointStrings.length != 4) {
                        throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + bezierPointStrings.length);
                    }

                    return new PathInterpolator(parseControlPoint(0, bezierPointStrings), parseControlPoint(1, bezierPointStrings), parseControlPoint(2, bezierPointStrings), parseControlPoint(3, bezierPointStrings));
                }

                if (!isFunctionCall(interpolatorName, "path")) {
                    throw new IllegalArgumentException("Invalid motion easing type: " + interpolatorName);
                }

                // 5 is the length of "path(", leaving only the text inside the parentheses.
                String pathData = interpolatorName.substring(5, interpolatorName.length() - 1);
                return new PathInterpolator(t_2.l(pathData));
            }

            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }

        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    /**
     * Requires, through m2.c_2.b, that the buffer is at position 0, is backed by an array and
     * starts at array offset 0. Only then are data and buffer passed to parseInternal.
     */
    public j0_2 parseBuffer(o3.a_2 data) {
        ByteBuffer buffer = data.B;
        buffer.getClass();
        boolean valid = buffer.position() == 0 ? true : false;
        m2.c_2.b(valid);
        if (buffer.hasArray()) {
            valid = true;
        } else {
            valid = false;
        }

        m2.c_2.b(valid);
        if (buffer.arrayOffset() == 0) {
            valid = true;
        } else {
            valid = false;
        }

        m2.c_2.b(valid);
        return this.parseInternal(data, buffer);
    }

    /**
     * Called only from parseBuffer, after its three checks on the buffer.
     */
    public abstract j0_2 parseInternal(o3.a_2 data, ByteBuffer buffer);

    public abstract void consume(Object value);

    /**
     * Only takes and releases this object's monitor and changes no state.
     */
    public void synchronizedNoOp(int value) {
        synchronized (this) {
        }
    }
}
