/*
 * One-call bridges to platform and library APIs: an accessibility timeout query, a SurfaceControl
 * transaction, setting or clearing a NotificationManager delegate, audio capture policy,
 * CoordinatorLayout attribute saving, screen clipping for three popup types, TLS session tickets,
 * and starting MediaService in the foreground. None of the methods keeps state; every result or
 * effect comes from the call it wraps.
 */
package app.android.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alrelix.android.ebs.R;

import app.player.popup.EndOfEventPopup;
import app.player.popup.LessonEndPopup;
import app.player.popup.SubjectEndPopup;

import javax.net.ssl.SSLSocket;

import kr.co.selrifen.ui.player.service.MediaService;

public abstract class PlatformCompatHelper {

    /**
     * Passes 10000 ms as the app's default; the manager returns that value, or a longer time the
     * user has chosen, for content that holds both text and controls.
     */
    public static int getRecommendedTimeoutMillisDefault(AccessibilityManager manager) {

        return manager.getRecommendedTimeoutMillis(10000, AccessibilityManager.FLAG_CONTENT_TEXT
                | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {

        return new SurfaceControl.Transaction();
    }

    /**
     * Lets the package com.google.android.gms post notifications on this app's behalf;
     * clearNotificationDelegate undoes this by passing null.
     */
    public static void setGmsNotificationDelegate(NotificationManager manager) {

        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {

        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void saveCoordinatorLayoutStyleable(CoordinatorLayout layout, Context context,
                                                      int[] attrs, AttributeSet attrSet, TypedArray a) {

        // The two variants differ only in their style arguments: this one fixes defStyleAttr at 0
        // and uses R.style.Widget_Support_CoordinatorLayout as the default style resource, while
        // the other passes the caller's defStyleAttr with style resource 0.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, 0,
                R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveCoordinatorLayoutStyleableWithIndex(CoordinatorLayout layout, Context context,
                                                               int[] attrs, AttributeSet attrSet,
                                                               TypedArray a, int defStyleAttr) {

        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleAttr, 0);
    }

    /**
     * The three clip methods apply the same setting to three different popup classes.
     */
    public static void clipToScreenForI(EndOfEventPopup popup) {

        popup.setIsClippedToScreen(true);
    }

    public static void clipToScreenForM(LessonEndPopup popup) {

        popup.setIsClippedToScreen(true);
    }

    public static void clipToScreenForY(SubjectEndPopup popup) {

        popup.setIsClippedToScreen(true);
    }

    /**
     * Works only on sockets created by the platform's TLS provider; for other sockets SSLSockets
     * throws IllegalArgumentException.
     */
    public static void enableSessionTickets(SSLSocket socket) {

        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void startForegroundNotification(MediaService service, Notification notification) {

        // Uses 45847 as the notification id, so a later notify with that id updates this
        // notification in place; the type flag declares media playback.
        service.startForeground(
                45847, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {

        manager.setNotificationDelegate(null);
    }
}
