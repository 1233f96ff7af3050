/*
 * MultiHandler serves many unrelated callback interfaces from one class: the constructor fixes an
 * int kind and an Object target, and each method casts target to the one type it needs. Calling a
 * method on an instance whose target has another type therefore ends in a ClassCastException. Only
 * k and s branch on kind; the other methods assume the right target. Some constructors do setup
 * work, such as the Context one, which loads preferences and clears them when it finds the app
 * data restored. The static helpers walk the shared slot list ik.a_2.c.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.j3;
import androidx.appcompat.widget.x3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.player.actions.DispatchLambda;

import com.google.android.gms.internal.measurement.l4_2;

import app.gesture.ItemClickListener;

import fk.l;

import hb.z_2;

import j$.util.Objects;
import j$.util.Optional;

import j2.e0_2;
import j2.k0_2;
import j2.o_2;
import j2.p_2;
import j2.v0_2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import k6.j_2;

import collections.m_2;

import kr.co.selrifen.ui.player.service.MediaService;

import m2.r_2;

import mf.n_2;

import app.media2.g1_2;
import app.media2.h3_2;
import app.media2.i1_2;

import qa.f0_2;
import qa.h0_2;
import qa.y0_2;

import app.http.b0_2;

import ua.t_2;
import ua.u_2;
import ua.w_2;

import y8.g_2;

import yf.k_2;

import z0.m1;
import z0.q1_2;
import z0.q_2;

/** handler of multiple types of tasks */
public class MultiHandler
                implements l,
                                g9.a_2,
                                g_2,
                                ItemClickListener,
                                g5.b_2,
                                jf.e_2,
                                f7.a_2,
                                q_2,
                                n_2
{
    /**
     * Selects behavior in k, s and the constructors: 8 for crash-time settings, 14 for a
     * ThreadLocal target, 20 for the j_2 branch of k, 24 for an AtomicInteger, 26 for j8.a_2.
     */
    public final int kind;
    public Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Acts only when the insets differ from those stored in K; equal insets come back without a
     * relayout.
     */
    @Override
    public q1_2 B0(View view, q1_2 windowInsets) {
        final CoordinatorLayout v = (CoordinatorLayout) target;
        if (!Objects.equals(v.K, windowInsets)) {
            v.K = windowInsets;
            // L records whether d() is positive; drawing stays enabled when that holds or when the
            // layout has a background.
            final boolean hasTopInset = windowInsets.d() > 0;
            v.L = hasTopInset;
            v.setWillNotDraw(!hasTopInset && v.getBackground() == null);

            // Walk the children that fit system windows while the insets are not consumed
            final m1 insets = windowInsets.a;
            if (!insets.n()) {
                for (int i = 0, z = v.getChildCount(); i < z; i++) {
                    final View child = v.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        final androidx.coordinatorlayout.widget.c_2 lp =
                                        (androidx.coordinatorlayout.widget.c_2)
                                                        child.getLayoutParams();
                        if (lp.a != null && insets.n()) {
                            // Stop once a child with a behavior sees consumed insets
                            break;
                        }
                    }
                }
            }

            // Asked after the new insets are stored in K, so the next layout pass sees them.
            v.requestLayout();
        }
        return windowInsets;
    }

    /**
     * The view is ignored; only the position reaches the target lambda.
     */
    @Override
    public void onItemClick(View view, int position) {
        ((DispatchLambda)target).invoke(position);
    }

    @Override public Object convert(Object body)
    {
        // A null conversion result becomes an empty Optional rather than null.
        return Optional.ofNullable( ((l)target).convert((b0_2)body) );
    }

    /**
     * Synchronized on this, the same monitor the Context constructor holds while it checks whether
     * the preferences are empty; commit writes before returning.
     */
    public synchronized void clearPreferences()
    { ((SharedPreferences)target).edit().clear().commit();  }

    public List parseCaptionTracks(a0_2 data)
    {
        // Reads descriptors in sequence: each has a type and a size read with x(), and the end
        // offset is b plus the size. For example, b at 10 and size 7 gives 17, which is passed to
        // J after the descriptor is handled, whatever its type.
        final r_2 inputStream = new r_2((byte[])data.A);
        // Starts as the target list, so input with no 134 descriptor returns target; each 134
        // descriptor replaces the list with a fresh one, so only the last one's tracks are
        // returned.
        List track = (h0_2) target;
        while (inputStream.a() > 0)
        {
            int atomType = inputStream.x();
            int atomSize = inputStream.x();
            int atomPosition = inputStream.b;
            int atomEndPosition = atomPosition + atomSize;
            if (atomType == 134) // descriptor tag 0x86
            {
                track = new ArrayList();
                // The mask keeps the low five bits, allowing 0 to 31 tracks; 0xE3 gives 3.
                int numTracks = inputStream.x() & 31; // Ignore reserved bits.
                for (int i = 0; i < numTracks; i++)
                {
                    String language = inputStream.v(3, StandardCharsets.UTF_8);
                    int vals = inputStream.x();

                    final boolean isCea708;
                    final String mimeType;
                    final int accessibilityChannel;
                    // The high bit selects CEA-708, whose channel is the low six bits: vals 0xC5
                    // gives channel 5. CEA-608 always gets channel 1.
                    if ((vals & 128) != 0)
                    { // CEA-708
                        isCea708 = true;
                        mimeType = "application/cea-708";
                        accessibilityChannel = vals & 63;
                    }
                    else
                    { // CEA-608
                        isCea708 = false;
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }

                    byte easyReaderFlag = (byte) inputStream.x();
                    inputStream.K(1); // skip one byte

                    final List initData;
                    if (isCea708)
                    {
                        // Bit 0x40 of the flag byte sets the single init byte to 1; otherwise it
                        // is 0. CEA-608 tracks get no init data.
                        boolean isEasyReader = (easyReaderFlag & 0x40) != 0;
                        initData = Collections.singletonList(isEasyReader ? new byte[]{1} : new byte[]{0});
                    }
                    else
                    {
                        initData = null;
                    }
                    o_2 format = new o_2();
                    format.m = k0_2.m(mimeType);
                    format.d = language;
                    format.J = accessibilityChannel;
                    format.p = initData;
                    track.add( new p_2(format) );
                }
            }
            inputStream.J(atomEndPosition);
        }
        return track;
    }

    /** Handle uncaught exception in {@link Thread} */
    public void handleUncaughtException(c0.f_2 fileRelay,
                                        Thread thread,
                                        Throwable thrown)
    {
        final hb.n_2 handler = (hb.n_2)target;
        // Holding the handler's monitor makes concurrent crashes from several threads run this
        // block one after another.
        synchronized (handler) {
            String s = "Handling uncaught exception \"" + thrown + '"' + ' ' + "from thread" + ' ' + thread.getName();
            if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                Log.d("FirebaseCrashlytics", s, null);

            com.bumptech.glide.e_2.s();

            final long timestamp = System.currentTimeMillis();
            // The crash task carries the handler, the timestamp taken just before, the throwable,
            // the thread and the file relay.
            final y8.o_2 task =
                        handler.e.a.b(new hb.k_2(handler, timestamp, thrown, thread, fileRelay));
            // A timeout gets its own log message; any other Exception is logged with its trace.
            // Neither leaves this method.
            try {
                z_2.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics",
                       "Cannot send reports. Timed out while fetching settings.",
                      null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Delegates to the ReentrantLock target; every lock must be matched by an unlock from the same
     * thread.
     */
    @Override
    public void lock() { ((ReentrantLock)target).lock(); }

    @Override public void unlock() { ((ReentrantLock)target).unlock(); }

    /** Fails with UnsupportedOperationException as soon as one item has no local configuration. */
    public w_2 buildSessionResult(
                                i1_2 session,
                                g1_2 controller, y0_2 mediaItems)
    {
        // Items are checked in list order and the first one whose b is null ends the scan; an
        // empty list goes straight to l4_2.p.
        final f0_2 iterator = mediaItems.listIterator(0);
        while(iterator.hasNext()) {
            boolean valid =
                (((e0_2)iterator.next()).b != null);
            if(!valid) {
                final var e = new UnsupportedOperationException();
                final var o = new t_2();
                o.m(e);
                return o;
            }
        }
        return l4_2.p(mediaItems);
    }

    public int handleMediaCommand(i1_2 session, g1_2 controller, int command)
    {
        m_2.e(session, "session");
        m_2.e(controller, "controller");

        // lastController is replaced only when it is null or not equal to the caller, so repeated
        // calls from one controller keep the stored instance.
        final var mediaService = (MediaService) target;
        final var uid = mediaService.lastController;
        if(uid == null || !uid.equals(controller)) {
            mediaService.lastController = controller;
            controller.hashCode();
        }

        // Commands 2, 5, 6, 8 and 16 come back unchanged, and so do 1, 7 and 9 after their
        // actions; anything else, such as 3, returns -1.
        switch (command)
        {
            case 2:
            case 5:
            case 6:
            case 8:
            case 16:
                return command;  // continue
            case 1: // toggle play / pause
                // i0() decides the toggle: true calls u(), false calls B0(); the notification is
                // refreshed after either.
                final var mediaManager = (hf.a_2) mediaService.getPlayer();
                if(mediaManager.i0())
                    mediaManager.u();
                else mediaManager.B0();
                mediaService.updateNotification();
                return command;

            // Previous and next are not handled here but sent to the service as custom commands
            // named eventPlayPrev and eventPlayNext.
            case 7:
                MediaService.sendCustomCommand(mediaService,
                        new h3_2(
                                "eventPlayPrev", Bundle.EMPTY));
                return command;

            case 9:
                MediaService.sendCustomCommand(mediaService,
                        new h3_2(
                                "eventPlayNext", Bundle.EMPTY));
                return command;
        } return -1;
    }

    /**
     * All arguments are ignored; every call returns o(-6).
     */
    public u_2 buildDefaultResult(i1_2 session,
                                          g1_2 controller, String query, v0_2 params)
    { return h0.d_2.o(-6); }

    /**
     * Joins two host names with fixed markers: "a.com" and "b.com" give "a.com|T|b.com|*".
     */
    public static String tagPair(String hostName, final String redirectHostName)
    {  return hostName + "|T|" + redirectHostName + "|*";  }

    @Override public Object k()
    {
        // Kind 20 reads target as a0_2; every other kind reads it as x3_2, so target must match
        // the kind.
        switch (kind) {
            case 20:
                final var segApp =
                        (a0_2) target;
                return new j_2(
                        (a8.i_2) segApp.z,
                        (j3) segApp.A);
            default:
                final var apl = (x3_2) target;
                return new k6.q_2(
                        (n6.d_2) apl.x,
                        (n6.d_2) apl.y,
                        (n6.d_2) apl.z,
                        (n6.d_2) apl.A,
                        (k6.m_2) apl.B,
                        (k6.m_2) apl.C,
                        (j3) apl.D);
        }
    }

    public void setTagForAll(String tag)
    {
        // Each slot's target must be a ThreadLocal, as the kind 14 constructor creates; the tag is
        // set only for the calling thread.
        for(MultiHandler slot: ik.a_2.c)
            ((ThreadLocal) slot.target).set(tag);
    }

    // Each of the following forwards a copy of its arguments once per registered slot.

    public static void logAll(Object... msg)
    {
        for(MultiHandler slot: ik.a_2.c)
            logAll(Arrays.copyOf(msg, msg.length));
    }

    public static void releaseAll()
    {
        for(MultiHandler slot: ik.a_2.c)
            releaseAll();
    }

    public static void traceAll(Object... msg)
    {
        for(MultiHandler slot: ik.a_2.c)
            traceAll(Arrays.copyOf(msg, msg.length));
    }

    public static void printAll(Object... msg)
    {
        for(MultiHandler slot: ik.a_2.c)
            printAll(Arrays.copyOf(msg, msg.length));
    }

    public static void postAll(Object... args)
    {
        for(MultiHandler slot: ik.a_2.c)
            postAll(Arrays.copyOf(args, args.length));
    }

    /**
     * Returns true unconditionally.
     */
    @Override public boolean q0()
    {  return true;  }

    @Override public jf.d_2 r(we.b_2 classId)
    {
        final we.c_2 packageFqName = classId.g();
        m_2.d(packageFqName, "classId.packageFqName");
        // Scans the members for the class's package in list order and returns the first non-null
        // class data from a kf.c_2 member; other member types are skipped, and null comes back
        // when nothing matches or the list is empty.
        for (final yd.b0_2 member : (ArrayList<yd.b0_2>) yd.u_2.i((yd.e0_2) target, packageFqName)) {
            if (member instanceof kf.c_2) {
                final jf.d_2 classData = ((kf.c_2)member).F.r(classId);
                if (classData != null)
                    return classData;
            }
        }
        return null;
    }

    @Override public y8.o_2 s(Object settings)
    {
        // Kind 8 expects an hb.k_2 target and the other kinds an hb.l one; both log and return
        // k(null) on null settings without touching target.
        switch (kind) {
            case 8: {
                if (settings == null) {
                    Log.w("FirebaseCrashlytics",
                            "Received null app settings, cannot send reports at crash time.",
                            null);
                    return i.b_2.k(null);
                }
                final hb.n_2 controller = ((hb.k_2) target).e;
                // Kind 8 combines two tasks, the result of n_2.a and the K call, into one, while
                // the default branch makes the same calls, also calls c(null) and returns k(null).
                return i.b_2.s(Arrays.asList(new y8.o_2[] {
                        hb.n_2.a(controller),
                        controller.m.K(controller.e.a, null)}));
            }
            default: {
                if (settings == null) {
                    Log.w("FirebaseCrashlytics",
                            "Received null app settings at app startup. Cannot send cached reports",
                            null);
                    return i.b_2.k(null);
                }
                final hb.l startup = (hb.l) target;
                hb.n_2.a((hb.n_2) startup.z);
                final hb.n_2 controller = (hb.n_2) startup.z;
                controller.m.K(controller.e.a, null);
                controller.q.c(null);
                return i.b_2.k(null);
            }
        }
    }

    /** Opens the helper's database; the requested name has to match the configured one. */
    @Override public g5.a_2 m(String fileName)
    {
        final h5.d_2 openHelper = (h5.d_2) target;
        final String databaseName = openHelper.getDatabaseName();
        // A null configured name means an in-memory database, so only ":memory:" is accepted.
        // Otherwise the request passes when the names are equal, or when k_2.t0 with '/' gives
        // equal results for both; "app.db" against "app.db" passes at the first check.
        if (databaseName == null) {
            if (!fileName.equals(":memory:"))
                throw new IllegalArgumentException(
                        "This driver is configured to open an in-memory database but a file-based named '"
                                + fileName + "' was requested.");
        } else if (!databaseName.equals(fileName)
                && !k_2.t0('/', databaseName, databaseName).equals(k_2.t0('/', fileName, fileName))) {
            throw new IllegalArgumentException(
                    "This driver is configured to open a database named '" + openHelper.getDatabaseName()
                            + "' but '" + fileName + "' was requested.");
        }
        return new j5.a_2(openHelper.h0());
    }

    /**
     * The flag is not stored and target stays null.
     */
    public MultiHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Only the button is kept as target; the view is not stored.
     */
    public MultiHandler(ImageView view, ImageButton button) {
        kind = 6;
        target = button;
    }

    public MultiHandler(h5.d_2 openHelper) {
        kind = 15;
        target = openHelper;
    }

    /**
     * Kind 26 wraps the context in j8.a_2; any other kind loads the app id preferences and checks
     * for the no-backup marker file.
     */
    public MultiHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                target = new j8.a_2(context, 1);
                return;
            default: {
                final SharedPreferences preferences =
                        context.getSharedPreferences("com.google.android.gms.appid", 0);
                target = preferences;
                final File file = new File(context.getNoBackupFilesDir(),
                        "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // A fresh marker file with existing preferences means the app data was restored
                        if (file.createNewFile()) {
                            final boolean empty;
                            // Synchronized on this to share the monitor of clearPreferences.
                            synchronized (this) {
                                empty = preferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                clearPreferences();
                            }
                        }
                    } catch (IOException e) {
                        // A failure to create the marker file is logged only at debug level and
                        // leaves the preferences untouched.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                    }
                }
                return;
            }
        }
    }

    /**
     * The name is not stored; kind 8 matches the branch of s that reads target as an hb.k_2.
     */
    public MultiHandler(hb.k_2 crashTask, String name) {
        kind = 8;
        target = crashTask;
    }

    /**
     * Kind 14 gives the ThreadLocal that setTagForAll expects, kind 24 a counter starting at 0,
     * and any other kind a null target.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                target = new ThreadLocal<>();
                return;
            case 24:
                target = new AtomicInteger(0);
                return;
            default:
                target = null;
        }
    }
}
