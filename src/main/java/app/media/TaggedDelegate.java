/*
 * Bundles many unrelated callbacks into one class: the int tag fixed at construction picks the
 * branch in each switch, and the Object target holds whatever that branch casts it to, such as a
 * download activity, an AudioAttributes.Builder, an InputStream, a DrawerLayout or a
 * DockedToolbarLayout. Each constructor pairs a tag with a matching target; a method used on an
 * instance whose target has another type fails with ClassCastException. The download-list methods
 * feed each other: onSelectAllClicked reuses updateSelectionCount, and onItemSelected ends with
 * refreshAdapter. The yd.r_2 methods only check their argument and return this.
 */
package app.media;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.a2_2;
import androidx.drawerlayout.widget.DrawerLayout;

import app.download.dialog.DownloadKindSwitchMap;
import app.download.dialog.Mp3AddToPlayerContinuation;
import app.download.dialog.VodPlayContinuation;
import app.download.list.DownloadListAdapter;
import app.download.list.SubjectAdapter;
import app.download.ui.ContentListBinding;
import app.download.ui.DownloadFileInfoBinding2;
import app.download.ui.DownloadListBinding;
import app.download.ui.DownloadListBindingBase;
import app.download.ui.FileInfoBaseBinding;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.RecordBase;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import app.bridge2.PopupViewModel;
import app.listener.SelectionCallback;
import app.loader.DelegatingLoader;
import app.swipe.SwipeHelper;
import appui.NetworkHelper;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity;
import kr.co.selrifen.ui.player.service.MediaService;

import org.json.JSONException;
import org.json.JSONObject;

import q4.j0_2;

import v9.g0_2;
import v9.h0_2;

import yd.k0_2;

import z0.q1_2;

public class TaggedDelegate implements LoaderFactory, i6.b_2, g0_2, k0_2, yd.r_2, SelectionCallback, a2_2, a1.x_2, r6.m_2 {
    /**
     * Selects the branch in every switch; tags a switch does not list fall into its default
     * branch, so one default can serve several tags.
     */
    public final int tag;
    /**
     * Not final because the (int, boolean) constructor leaves it null; every other constructor
     * assigns it once.
     */
    public Object target;

    public TaggedDelegate(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Needs the AudioAttributes.Builder that the tag 20 constructor stores; setUsage2 should be
     * applied first, because build captures the usage at that moment.
     */
    public q4.a_2 buildAudioAttributes() {
        return new q4.a_2(((AudioAttributes.Builder) this.target).build());
    }

    /**
     * Tag 13 uses the MP3 file activity, tag 14 uses the subject activity, and every other tag
     * uses the VOD file activity; a helper not yet created is simply skipped.
     */
    public void refreshAdapter() {
        switch (this.tag) {
            case 13: {
                SwipeHelper swipeHelper = ((DownloadMp3FileInfoActivity) this.target).swipeHelper;
                if (swipeHelper != null) {
                    swipeHelper.reset();
                }
                return;
            }
            case 14: {
                SwipeHelper itemTouchHelper = ((DownloadSubjectActivity) this.target).itemTouchHelper;
                if (itemTouchHelper != null) {
                    itemTouchHelper.reset();
                }
                return;
            }
            default: {
                SwipeHelper swipeHelper = ((DownloadVodFileInfoActivity) this.target).swipeHelper;
                if (swipeHelper != null) {
                    swipeHelper.reset();
                }
                return;
            }
        }
    }

    /**
     * Counts the selected rows of the activity picked by the tag, writes the count to its binding
     * and sets the select-all state when every row is selected. If the adapter is missing,
     * kd.m_2.i is called and throw null then raises NullPointerException. If the binding is
     * missing, the count is computed but shown nowhere.
     */
    public void updateSelectionCount() {
        switch (this.tag) {
            case 13: {
                DownloadMp3FileInfoActivity downloadMp3FileInfoActivity = (DownloadMp3FileInfoActivity) this.target;
                DownloadListAdapter downloadListAdapter = downloadMp3FileInfoActivity.adapter;
                if (downloadListAdapter == null) {
                    kd.m_2.i("mp3FileInfoAdapter");
                    throw null;
                }
                ArrayList list = (ArrayList) downloadListAdapter.items;
                ArrayList arrayList = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    RecordBase recordBase = (RecordBase) next;
                    boolean selected = false;
                    // Only FileInfo (checked) and LessonInfo2 (played) can count as selected.
                    // Any other RecordBase is counted as unselected.
                    if (recordBase instanceof FileInfo) {
                        selected = ((FileInfo) recordBase).checked;
                    } else if (recordBase instanceof LessonInfo2) {
                        selected = ((LessonInfo2) recordBase).played;
                    }
                    if (selected) {
                        arrayList.add(next);
                    }
                }
                int size = arrayList.size();
                FileInfoBaseBinding fileInfoBaseBinding = downloadMp3FileInfoActivity.binding;
                if (fileInfoBaseBinding != null) {
                    fileInfoBaseBinding.setItemCount(size);
                    DownloadListAdapter downloadListAdapter2 = downloadMp3FileInfoActivity.adapter;
                    if (downloadListAdapter2 == null) {
                        kd.m_2.i("mp3FileInfoAdapter");
                        throw null;
                    }
                    // Example: 5 items with 5 selected gives true, and 4 of 5 gives false; an
                    // empty list gives 0 == 0, which is true.
                    fileInfoBaseBinding.setSelectAll(((ArrayList) downloadListAdapter2.items).size() == size);
                }
                return;
            }
            default: {
                DownloadListAdapter downloadListAdapter3 = ((DownloadVodFileInfoActivity) this.target).adapter;
                if (downloadListAdapter3 == null) {
                    kd.m_2.i("vodFileInfoAdapter");
                    throw null;
                }
                ArrayList files = downloadListAdapter3.files;
                ArrayList arrayList2 = new ArrayList<>();
                for (Object file : files) {
                    // Every entry is cast to FileInfo, so any other element type in files throws
                    // ClassCastException.
                    if (((FileInfo) file).checked) {
                        arrayList2.add(file);
                    }
                }
                int size2 = arrayList2.size();
                DownloadVodFileInfoActivity downloadVodFileInfoActivity = (DownloadVodFileInfoActivity) this.target;
                DownloadListBindingBase downloadListBindingBase = downloadVodFileInfoActivity.binding;
                if (downloadListBindingBase != null) {
                    DownloadFileInfoBinding2 downloadFileInfoBinding2 = (DownloadFileInfoBinding2) downloadListBindingBase;
                    downloadFileInfoBinding2.selectedCount = size2;
                    // The binding's dirty bit is raised while holding the binding's own lock; this
                    // VOD binding uses bit 1, while the subject binding uses bit 2.
                    synchronized (downloadFileInfoBinding2) {
                        downloadFileInfoBinding2.dirtyFlags |= 1L;
                    }
                    downloadFileInfoBinding2.r(2);
                    downloadFileInfoBinding2.G();
                    DownloadListAdapter downloadListAdapter4 = downloadVodFileInfoActivity.adapter;
                    if (downloadListAdapter4 == null) {
                        kd.m_2.i("vodFileInfoAdapter");
                        throw null;
                    }
                    // Example: with 3 files and 2 checked, 3 == 2 is false, so the all-checked
                    // state is cleared.
                    downloadListBindingBase.setAllChecked(downloadListAdapter4.files.size() == size2);
                }
                return;
            }
        }
    }

    /**
     * Tags 13 and the default only recount. Tag 14 recounts subjects and passes the all-selected
     * result to setAllChecked.
     */
    public void onSelectAllClicked(View view) {
        switch (this.tag) {
            case 13:
                kd.m_2.e(view, "button");
                updateSelectionCount();
                return;
            case 14: {
                kd.m_2.e(view, "button");
                SubjectAdapter subjectAdapter = ((DownloadSubjectActivity) this.target).subjectAdapter;
                if (subjectAdapter == null) {
                    kd.m_2.i("subjectAdapter");
                    throw null;
                }
                // The same counting pattern as updateSelectionCount, applied to subjects, whose
                // flag is selected rather than checked.
                ArrayList subjects = subjectAdapter.subjects;
                ArrayList arrayList = new ArrayList<>();
                for (Object subject : subjects) {
                    if (((SubjectInfo) subject).selected) {
                        arrayList.add(subject);
                    }
                }
                int size = arrayList.size();
                DownloadSubjectActivity downloadSubjectActivity = (DownloadSubjectActivity) this.target;
                ContentListBinding contentListBinding = downloadSubjectActivity.binding;
                if (contentListBinding != null) {
                    DownloadListBinding downloadListBinding = (DownloadListBinding) contentListBinding;
                    downloadListBinding.selectedCount = size;
                    // Bit 2 is the subject binding's dirty bit, unlike bit 1 in the VOD branch.
                    synchronized (downloadListBinding) {
                        downloadListBinding.dirtyFlags |= 2L;
                    }
                    downloadListBinding.r(2);
                    downloadListBinding.G();
                    SubjectAdapter subjectAdapter2 = downloadSubjectActivity.subjectAdapter;
                    if (subjectAdapter2 == null) {
                        kd.m_2.i("subjectAdapter");
                        throw null;
                    }
                    contentListBinding.setAllChecked(subjectAdapter2.subjects.size() == size);
                }
                return;
            }
            default:
                kd.m_2.e(view, "button");
                updateSelectionCount();
                return;
        }
    }

    /**
     * For file tags the screen is dimmed and a continuation is launched through bg.z_2.q on the
     * activity's coroutine scope. For tag 14 a file-list activity for the chosen subject is
     * opened.
     */
    public void onItemSelected(Object obj) {
        switch (this.tag) {
            case 13: {
                FileInfo fileInfo = (FileInfo) obj;
                kd.m_2.e(fileInfo, "selectedItem");
                int requestCode = DownloadMp3FileInfoActivity.REQUEST_NONE;
                DownloadMp3FileInfoActivity downloadMp3FileInfoActivity = (DownloadMp3FileInfoActivity) this.target;
                downloadMp3FileInfoActivity.setDimVisible(true);
                Mp3AddToPlayerContinuation continuation = new Mp3AddToPlayerContinuation(downloadMp3FileInfoActivity, fileInfo, null);
                bg.z_2.q(downloadMp3FileInfoActivity.coroutineScope, null, null, continuation, 3);
                return;
            }
            case 14: {
                SubjectInfo subjectInfo = (SubjectInfo) obj;
                kd.m_2.e(subjectInfo, "selectedItem");
                DownloadSubjectActivity downloadSubjectActivity = (DownloadSubjectActivity) this.target;
                ContentListBinding contentListBinding = downloadSubjectActivity.binding;
                // The click is ignored unless the binding exists, the lifecycle state is at least
                // STARTED and the list is not in edit mode.
                if (contentListBinding != null && downloadSubjectActivity.x.d.compareTo(androidx.lifecycle.n_2.STARTED) >= 0 && !contentListBinding.editable) {
                    PopupViewModel viewModel = downloadSubjectActivity.getViewModel();
                    androidx.lifecycle.b0_2 showingData;
                    boolean showing;
                    if (viewModel != null && (showingData = viewModel.isShowing) != null) {
                        showing = kd.m_2.a(showingData.d(), Boolean.TRUE);
                    } else {
                        showing = false;
                    }
                    // When the popup view model reports that it is showing, its busy flag is
                    // cleared before navigating; a missing view model or missing live data counts
                    // as not showing.
                    if (showing) {
                        PopupViewModel viewModel2 = downloadSubjectActivity.getViewModel();
                        if (viewModel2 != null) {
                            androidx.lifecycle.b0_2 busyData = viewModel2.isBusy;
                            if (busyData != null) {
                                busyData.l(Boolean.FALSE);
                            }
                        }
                    }
                    // A null subject type becomes -1. Mapped value 1 opens the VOD list and 2
                    // opens the MP3 list; any other value returns without navigating or calling
                    // refreshAdapter.
                    SubjectType subjectType = subjectInfo.subjectType;
                    int kindIndex;
                    if (subjectType == null) {
                        kindIndex = -1;
                    } else {
                        kindIndex = DownloadKindSwitchMap.$SwitchMap$app$db$entity$SubjectType[subjectType.ordinal()];
                    }
                    Class activityClass;
                    if (kindIndex != 1) {
                        if (kindIndex != 2) {
                            return;
                        }
                        activityClass = DownloadMp3FileInfoActivity.class;
                    } else {
                        activityClass = DownloadVodFileInfoActivity.class;
                    }
                    downloadSubjectActivity.intentHelper.getClass();
                    Intent intent = new Intent(downloadSubjectActivity, activityClass);
                    intent.addFlags(65536);
                    int requestCode = DownloadVodFileInfoActivity.REQUEST_NONE;
                    // The target activity gets the subject's seqNo under SUBJECT_ID_KEY.
                    intent.putExtra("SUBJECT_ID_KEY", subjectInfo.seqNo);
                    NetworkHelper.startActivity(downloadSubjectActivity, intent);
                    // Runs with tag 14, so it resets the subject activity's itemTouchHelper after
                    // the new activity has been started.
                    refreshAdapter();
                }
                return;
            }
            default: {
                FileInfo fileInfo2 = (FileInfo) obj;
                kd.m_2.e(fileInfo2, "selectedItem");
                int requestCode = DownloadVodFileInfoActivity.REQUEST_NONE;
                DownloadVodFileInfoActivity downloadVodFileInfoActivity = (DownloadVodFileInfoActivity) this.target;
                downloadVodFileInfoActivity.setDimVisible(true);
                VodPlayContinuation continuation = new VodPlayContinuation(downloadVodFileInfoActivity, fileInfo2, null);
                bg.z_2.q(downloadVodFileInfoActivity.coroutineScope, null, null, continuation, 3);
                return;
            }
        }
    }

    @Override
    public Loader createSink(LoaderRegistry registry) {
        switch (this.tag) {
            case 0:
                return new CropBindingBase(1, (RowBindingBase) this.target);
            default:
                return new DelegatingLoader((TaggedDelegate) this.target);
        }
    }

    public pb.b_2 parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric, so no
        // transform is chosen in that case.
        int settingsVersion = json.getInt("settings_version");
        pb.d_2 transform;
        // Only version 3 gets kf.d_2; any other version, for example 2, is logged as an error and
        // falls back to ga.f_2. Both transforms then receive the same target and json.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion
                    + ". Using default settings values.", null);
            transform = new ga.f_2(17);
        } else {
            transform = new kf.d_2(17);
        }
        return transform.l((d8.j_2) this.target, json);
    }

    /**
     * A usage of 16 is passed to the builder as 12, and every other value passes unchanged;
     * returning this allows chaining.
     */
    public TaggedDelegate setUsage2(int usage) {
        int mappedUsage;
        if (usage == 16) {
            mappedUsage = 12;
        } else {
            mappedUsage = usage;
        }
        ((AudioAttributes.Builder) this.target).setUsage(mappedUsage);
        return this;
    }

    /**
     * Same as setUsage2, without the returned reference.
     */
    public void applyUsage(int usage) {
        setUsage2(usage);
    }

    /**
     * Tag 4 instance holding a mutable AtomicBoolean seeded with initialValue.
     */
    public TaggedDelegate(boolean initialValue) {
        this.tag = 4;
        this.target = new AtomicBoolean(initialValue);
    }

    /**
     * Casts target to pf.b_2, so this method only works on instances built with that target type.
     */
    @Override
    public yd.s_2 a() {
        return (pf.b_2) this.target;
    }

    /**
     * Like the other yd.r_2 methods below, it keeps no state and returns this instance, so a chain
     * of calls always ends on the same object.
     */
    @Override
    public yd.r_2 b() {
        return this;
    }

    @Override
    public yd.r_2 c(List list) {
        return this;
    }

    /**
     * Adds system insets to the toolbar's padding. When x and y are both set and both false,
     * insets are returned with padding untouched. Otherwise x decides the top: true adds the top
     * inset, false adds 0, and null adds it only when the a(…, 48) check passes and the layout
     * fits system windows. y and a(…, 80) decide the bottom in the same way. The insets are always
     * returned unchanged.
     */
    @Override
    public q1_2 e(View view, q1_2 insets, h0_2 padding) {
        DockedToolbarLayout dockedToolbarLayout = (DockedToolbarLayout) this.target;
        Boolean topFlag = dockedToolbarLayout.x;
        if (topFlag != null && dockedToolbarLayout.y != null && !topFlag && !dockedToolbarLayout.y) {
            return insets;
        }
        r0.b_2 systemInsets = insets.a.f(655);
        int bottomInset = systemInsets.d;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean atTop = DockedToolbarLayout.a(dockedToolbarLayout, layoutParams, 48);
        int topInset = systemInsets.b;
        int defaultTop = atTop && dockedToolbarLayout.x == null && dockedToolbarLayout.getFitsSystemWindows() ? topInset : 0;
        int defaultBottom = DockedToolbarLayout.a(dockedToolbarLayout, layoutParams, 80) && dockedToolbarLayout.y == null && dockedToolbarLayout.getFitsSystemWindows() ? bottomInset : 0;
        Boolean bottomFlag = dockedToolbarLayout.y;
        int addedBottom = bottomFlag != null ? (bottomFlag.booleanValue() ? bottomInset : 0) : defaultBottom;
        Boolean topFlag2 = dockedToolbarLayout.x;
        int addedTop = topFlag2 != null ? (topFlag2.booleanValue() ? topInset : 0) : defaultTop;
        // The += writes the sum back into padding, so each call adds to the previous value.
        // Example: top padding 8 with a top inset of 24 and x true gives 32.
        int paddingTop = padding.b += addedTop;
        int paddingBottom = padding.d += addedBottom;
        view.setPaddingRelative(padding.a, paddingTop, padding.c, paddingBottom);
        return insets;
    }

    @Override
    public yd.r_2 f(yd.e_2 owner) {
        kd.m_2.e(owner, "owner");
        return this;
    }

    @Override
    public boolean g(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Returns false, without calling b, when DrawerLayout.k rejects the view or g reports 2
        // for it.
        if (!DrawerLayout.k(view) || drawerLayout.g(view) == 2) {
            return false;
        }
        drawerLayout.b(view, true);
        return true;
    }

    /**
     * Returns one byte in the range 0 to 255 as a short; end of stream throws r6.l instead of
     * returning -1.
     */
    @Override
    public short h() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new r6.l();
    }

    @Override
    public yd.r_2 i(zd.h_2 additionalAnnotations) {
        kd.m_2.e(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public yd.r_2 j() {
        return this;
    }

    @Override
    public yd.r_2 k(he.o_2 visibility) {
        kd.m_2.e(visibility, "visibility");
        return this;
    }

    @Override
    public yd.r_2 l(nf.w_2 type) {
        kd.m_2.e(type, "type");
        return this;
    }

    @Override
    public yd.r_2 m() {
        return this;
    }

    @Override
    public yd.r_2 n(int kind) {
        kd.k_2.b(kind, "kind");
        return this;
    }

    @Override
    public int o() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte.
        // Example: bytes 1 then 2 give 1 << 8 | 2 = 258.
        return h() << 8 | h();
    }

    @Override
    public void p(q.k_2 menu, q.m_2 item) {
        ((q.e_2) this.target).C.removeCallbacksAndMessages(menu);
    }

    @Override
    public yd.r_2 q(be.y_2 value) {
        return this;
    }

    @Override
    public yd.r_2 r() {
        return this;
    }

    @Override
    public int s(int length, byte[] buffer) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int total = 0;
        int read = 0;
        while (total < length) {
            read = inputStream.read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // Throws only when nothing was read and the stream ended. With length 0 the loop never
        // runs, read stays 0, and 0 is returned.
        if (total != 0 || read != -1) {
            return total;
        }
        throw new r6.l();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        if (byteCount < 0) {
            return 0;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            // InputStream.skip can return 0 before the end of the stream, so one byte is read to
            // tell a stall from the end; -1 stops the loop early.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        // The number actually skipped: asking for 100 with 30 bytes left returns 30.
        return byteCount - remaining;
    }

    @Override
    public void t(q.k_2 menu, q.m_2 item) {
        q.e_2 menuPopup = (q.e_2) this.target;
        menuPopup.C.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuPopup.E;
        int size = arrayList.size();
        q.d_2 nextInfo = null;
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((q.d_2) arrayList.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            if (nextIndex < arrayList.size()) {
                nextInfo = (q.d_2) arrayList.get(nextIndex);
            }
            g2.j_2 hoverRunnable = new g2.j_2(this, nextInfo, item, menu, 1);
            menuPopup.C.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public String toString() {
        // Only tag 11 has a custom form: the package fragment followed by the key set of the map
        // that b4_2.s returns for it.
        if (this.tag == 11) {
            le.r_2 packageFragment = (le.r_2) this.target;
            return packageFragment + ": " + ((Map) b4_2.s(packageFragment.F, le.r_2.J[0])).keySet();
        } else {
            return super.toString();
        }
    }

    @Override
    public yd.r_2 v(int modality) {
        kd.k_2.b(modality, "modality");
        return this;
    }

    @Override
    public yd.r_2 w() {
        return this;
    }

    @Override
    public yd.r_2 x() {
        return this;
    }

    @Override
    public yd.r_2 y(we.f_2 name) {
        kd.m_2.e(name, "name");
        return this;
    }

    @Override
    public yd.r_2 z() {
        return this;
    }

    /**
     * Sets only the tag; the boolean is ignored and target stays null, so a method that calls
     * through target throws NullPointerException.
     */
    public TaggedDelegate(int tag, boolean unused) {
        this.tag = tag;
    }

    @Override
    public boolean u(Object data, File file, i6.h_2 options) {
        InputStream inputStream = (InputStream) data;
        l6.f_2 arrayPool = (l6.f_2) this.target;
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    // Also runs after the successful close at 736; for a Closeable, closing again
                    // has no effect.
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
        }
        return success;
    }

    public TaggedDelegate(le.r_2 packageFragment) {
        this.tag = 11;
        // The argument is checked with kd.m_2.e before being stored, so target is never assigned
        // an unchecked value.
        kd.m_2.e(packageFragment, "packageFragment");
        this.target = packageFragment;
    }

    /**
     * Builds the target from the tag: 1 gets a BoundedCache of 500, 7 nests a tag 1 delegate (the
     * form createSink's default branch wraps), 20 gets an AudioAttributes.Builder, 27 gets a
     * ConcurrentHashMap, and any other tag, including 0, gets RowBindingBase(7).
     */
    public TaggedDelegate(int tag) {
        this.tag = tag;
        switch (tag) {
            case 1:
                this.target = new BoundedCache(500L);
                return;
            case 7:
                this.target = new TaggedDelegate(1);
                return;
            case 20:
                this.target = new AudioAttributes.Builder();
                return;
            case 27:
                this.target = new ConcurrentHashMap<>(16);
                return;
            default:
                this.target = new RowBindingBase(7);
                return;
        }
    }

    public TaggedDelegate(MediaService service, j0_2 callback) {
        this.tag = 22;
        DesugarCollections.synchronizedSet(new HashSet<>());
        // API level 29 and above gets q4.x_2; earlier levels get q4.w_2. Both receive the same
        // service and callback.
        if (Build.VERSION.SDK_INT >= 29) {
            this.target = new q4.x_2(service, callback);
        } else {
            this.target = new q4.w_2(service, callback);
        }
    }

    public TaggedDelegate(Notification notification) {
        this.tag = 5;
        // getClass() throws NullPointerException on a null notification before anything is stored.
        notification.getClass();
        this.target = notification;
    }
}
