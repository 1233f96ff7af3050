/*
 * One holder class whose fields change type with the constructor used, and each method casts the
 * fields to the type it expects. Built from a Context, it makes lazy notification values, creates
 * the download channel on API 26 and later, and builds notifications. Built with no arguments, it
 * tracks an added-fragment list, an active map keyed by each fragment's B value, and saved bundles
 * by key. Built from storage and a module, it creates class descriptors through factory. Built
 * from an h1_2, it holds two flag arrays. A method called on an instance from a different
 * constructor fails its cast.
 */
package app.download2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alrelix.android.ebs.R;

import compat.ChannelHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import n0.r_2;

import y1.j0_2;
import y1.l0_2;
import y1.o0_2;
import y1.t_2;

import y2.h1_2;

import yd.a0_2;
import yd.w_2;
import yd.y_2;

public final class DownloadFragmentStore {
    public Object factory;
    public final Object fragments;
    public final Object activeFragments;
    public final Object savedStates;

    public DownloadFragmentStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragments = context;
        DownloadNotificationProvider activeAdapter = new DownloadNotificationProvider(this, 0);
        this.activeFragments = new vc.l(activeAdapter);
        DownloadNotificationProvider factoryAdapter = new DownloadNotificationProvider(this, 1);
        this.savedStates = new vc.l(factoryAdapter);
        // Channels exist only from API 26. The channel is created only when findChannel returns
        // none, so building another store does not recreate it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) ((vc.l) this.savedStates).getValue();
            NotificationChannel existing = ChannelHelper.findChannel(manager);
            if (existing == null) {
                ChannelHelper.prepareChannel();
                String name = context.getString(R.string.download_channel);
                NotificationChannel notificationChannel = ChannelHelper.createChannel(name);
                NotificationManager manager2 = (NotificationManager) ((vc.l) this.savedStates).getValue();
                manager2.createNotificationChannel(notificationChannel);
            }
        }
        // buildNotification later reads this lazy value as an r_2 builder and sets its title and
        // text on each call.
        DownloadNotificationProvider factoryAdapter2 = new DownloadNotificationProvider(this, 2);
        Object factory = new vc.l(factoryAdapter2);
        this.factory = factory;
    }

    public DownloadFragmentStore() {
        this.fragments = new ArrayList();
        this.activeFragments = new HashMap();
        this.savedStates = new HashMap();
    }

    public void addFragment(t_2 fragment) {
        // Adding the same fragment twice throws IllegalStateException. The add happens under the
        // list's own lock, the same lock getAddedFragments copies under, and fragment.H is set
        // afterwards.
        if (((ArrayList) this.fragments).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: ".concat(String.valueOf(fragment)));
        }
        synchronized (((ArrayList) this.fragments)) {
            ((ArrayList) this.fragments).add(fragment);
        }
        fragment.H = true;
    }

    public Notification buildNotification(String title, String contentText) {
        Intrinsics.checkNotNullParameter(contentText, "contentText");
        Object value = ((vc.l) this.factory).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        r_2 builder = (r_2) value;
        builder.e = r_2.c(title);
        builder.f = r_2.c(contentText);
        Notification build = builder.b();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public t_2 findActiveFragmentByWho(String who) {
        o0_2 obj = (o0_2) ((HashMap) this.activeFragments).get(who);
        // Returns null both for an unknown key and for an entry that makeInactive cleared to null.
        if (obj != null) {
            return obj.c;
        }
        return null;
    }

    public t_2 findFragmentByWhoDeep(String who) {
        for (o0_2 obj : (Collection<o0_2>) ((HashMap) this.activeFragments).values()) {
            if (obj != null) {
                t_2 fragment = obj.c;
                // Each active fragment is matched on its B value first. Otherwise the search goes
                // on through fragment.S.c.d, and the first non-null hit is returned.
                if (!who.equals(fragment.B)) {
                    fragment = fragment.S.c.d(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public ArrayList getActiveFragmentStates() {
        ArrayList arrayList = new ArrayList();
        for (o0_2 obj : (Collection<o0_2>) ((HashMap) this.activeFragments).values()) {
            // Entries cleared by makeInactive hold null and are left out here.
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public ArrayList getActiveFragments() {
        ArrayList objects = new ArrayList();
        for (o0_2 obj2 : (Collection<o0_2>) ((HashMap) this.activeFragments).values()) {
            if (obj2 != null) {
                objects.add(obj2.c);
            } else {
                objects.add(null);
            }
        }
        return objects;
    }

    public yd.e_2 createClassDescriptor(we.b_2 classId, List list) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        y_2 obj = new y_2(classId, list);
        // Only works on an instance built from storage and module, where factory holds the value
        // from storageManager.b. The y_2 key pairs the class id with its list.
        Object value = ((mf.e_2) this.factory).invoke(obj);
        return (yd.e_2) value;
    }

    public List getAddedFragments() {
        if (((ArrayList) this.fragments).isEmpty()) {
            // When the list is empty, the shared immutable empty list is returned, and callers
            // must not modify it. Otherwise a copy taken under the lock lets callers iterate while
            // fragments are still being added.
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.fragments)) {
            return new ArrayList((ArrayList) this.fragments);
        }
    }

    public void makeActive(o0_2 fragmentStateManager) {
        t_2 fragment = fragmentStateManager.c;
        String str = fragment.B;
        // If the key already maps to a non-null manager, the call does nothing. A key that was
        // cleared to null can be filled again.
        if (((HashMap) this.activeFragments).get(str) != null) {
            return;
        }
        ((HashMap) this.activeFragments).put(fragment.B, fragmentStateManager);
        if (j0_2.I(2)) {
            Log.v("FragmentManager", "Added fragment to active set ".concat(String.valueOf(fragment)));
        }
        return;
    }

    public void makeInactive(o0_2 fragmentStateManager) {
        t_2 fragment = fragmentStateManager.c;
        // When fragment.Z is set, factory must already hold an l0_2, which receives the fragment
        // before its active entry is cleared.
        if (fragment.Z) {
            ((l0_2) this.factory).g(fragment);
        }
        // The entry is cleared only if the map holds this very manager, so a stale manager cannot
        // clear a newer one. The key stays in the map with a null value.
        if (((HashMap) this.activeFragments).get(fragment.B) == fragmentStateManager) {
            o0_2 previous = (o0_2) ((HashMap) this.activeFragments).put(fragment.B, null);
            if (previous != null && j0_2.I(2)) {
                Log.v("FragmentManager", "Removed fragment from active set ".concat(String.valueOf(fragment)));
            }
        }
    }

    public Bundle putSavedState(String who, Bundle savedState) {
        // A null bundle removes the stored one. Either way, the previous bundle for that key, or
        // null, is returned.
        if (savedState != null) {
            return (Bundle) ((HashMap) this.savedStates).put(who, savedState);
        }
        return (Bundle) ((HashMap) this.savedStates).remove(who);
    }

    public DownloadFragmentStore(mf.l storage, w_2 module) {
        Intrinsics.checkNotNullParameter(module, "module");
        this.fragments = storage;
        this.activeFragments = module;
        mf.l storageManager = (mf.l) storage;
        Object storage2 = storageManager.b(new a0_2(this, 1));
        this.savedStates = storage2;
        Object storage3 = storageManager.b(new a0_2(this, 0));
        this.factory = storage3;
    }

    public DownloadFragmentStore(h1_2 viewState, boolean[] contentState) {
        this.fragments = viewState;
        this.activeFragments = contentState;
        // Both flag arrays get viewState.a entries, all false at first. The caller's contentState
        // array is kept as the same reference.
        int j = viewState.a;
        boolean[] objects = new boolean[j];
        this.savedStates = objects;
        boolean[] objects2 = new boolean[j];
        this.factory = objects2;
    }
}
