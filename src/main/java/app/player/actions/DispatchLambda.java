/*
 * Bundles many one-argument callbacks into one Function1 whose invoke picks a body by caseId and
 * reinterprets the two captured objects for that body. Depending on the case, the argument is a
 * server reply, an SQLiteConnection, a PopupWindow, a list index, an Intent, a Boolean or a
 * web-view holder. The captured objects become the owning activity, popup, DAO, query object, weak
 * reference or callback. Most cases return Unit; cases 6, 12, 13, 14 and 16 return a query result
 * or a count, and any throwable from a body reaches the caller unchanged through rethrowUnchecked.
 */
package app.player.actions;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import api.response.ResultResponse;
import kr.co.selrifen.httpapi.SubjectApplyBinder.SubjectApplyResponse;
import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import app.db.dao.BookmarkDao2;
import app.db.dao.FileInfoDao;
import app.db.dao.LastPlayedInfoDao;
import app.db.dao.LessonDao;
import app.db.dao.LessonLoader;
import app.db.dao.SubjectDao;
import app.db.entity.FileSelection;
import app.db.entity.LastPlayedInfo;
import app.db.entity.LessonInfo2;
import app.download.ui.WebViewHelperBaseBinding;
import okhttp3.OkHttpClient;
import app.jallarel.web.JallaRelHolder;
import app.login.LoginViewModel;
import app.player.popup.BookmarkPopup;
import app.player.popup.ContentListPopup;
import app.player.popup.EndOfEventPopup;
import app.player.popup.IndexListPopup;
import app.player.popup.LessonEndPopup;
import app.player.popup.Mp3ListPopup;

import callbacks.MessageCallback;
import db.Converters;
import errors.ErrorSink;
import errors.ErrorSource;
import media.IndexInfo2;
import media.MediaInfo;
import types.TabType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridbase.HybridRawEvent;
import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Several single-argument lambdas merged into one class; caseId selects the body to run.
 */
public final class DispatchLambda implements Function1 {
    /**
     * First captured object; its meaning depends on caseId, for example the PlayerActivity in
     * cases 0 and 1, the DAO in 11, 12, 15 and 17, a popup or handler in 19 to 24, and a weak
     * helper reference in 27. Every body casts it without checking first, so a wrong pairing fails
     * with ClassCastException only when invoke runs.
     */
    public final Object captured;
    /**
     * Second captured object, also reinterpreted per case: the result callback in case 0, the DAO
     * in 13 and 14, the connection in 18, the target string or reference in 26 to 28. It is cast
     * in the same unchecked way as captured.
     */
    public final Object extra;
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own bodies, and any other value,
     * negative ones included, runs the default web-view event branch.
     */
    public final int caseId;

    /**
     * Stores the three values as given, with no validation; a mismatch between caseId and the
     * captured types only shows up later as a cast failure inside invoke.
     */
    public DispatchLambda(Object captured, Object extra, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.extra = extra;
    }

    /**
     * Case 22: resolves the tapped index to an IndexInfo2 in popup.items and reads its position.
     * When a repeat range is active, it only forwards positions inside that range. Accepted
     * selections go to the handler together with the index, and the popup is then closed; rejected
     * ones leave the popup open.
     */
    private final Object onRepeatRangeSelected(Object arg) {
        Integer index = (Integer) arg;
        int idx = index;
        IndexListPopup popup = (IndexListPopup) captured;
        // Fails with a named NullPointerException-style error before any lookup if the popup was
        // not captured.
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Object handler = extra;
        IndexSelectHandler fn = (IndexSelectHandler) handler;
        // The index comes straight from the list adapter, so an index past the end of popup.items
        // fails here before any range check.
        IndexInfo2 selected2 = (IndexInfo2) popup.items.get(idx);
        long selected = selected2.position;
        // A negative selectedStart means no range is set, so every position passes; any value of
        // zero or more turns the range check on.
        boolean rangeOn = popup.selectedStart >= 0L;
        // Bounds are inclusive: with start 10000 and end 20000, a position of 20000 is accepted,
        // while 9999 or 25000 shows the toast and keeps the popup open.
        if (rangeOn && (selected < popup.selectedStart || popup.selectedEnd < selected)) {
            // The Korean toast says seeking is only possible inside the repeat section; duration 0
            // is Toast.LENGTH_SHORT.
            Toast.makeText(popup.activity, "구간반복 구간에서만 탐색이 가능합니다.", 0).show();
        } else {
            // The handler gets both the list index and the resolved position, so callers do not
            // have to look the item up again.
            fn.invoke(index, selected);
            popup.dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 25: turns a failure into a sink notification. The argument is cast to Throwable, so an
     * argument of any other type fails here. The sink is then called with a null value rather than
     * with the throwable.
     */
    private final Object onError(Object arg) {
        Throwable t = (Throwable) arg;
        ErrorSource acceptor = (ErrorSource) extra;
        // Calling getClass on extra throws NullPointerException when no ErrorSource was captured,
        // so the callback fails before the sink is notified.
        acceptor.getClass();
        ErrorSink sink = (ErrorSink) captured;
        sink.accept(null);
        return Unit.INSTANCE;
    }

    /**
     * Case 26: configures an Intent in place. It copies the captured Uri with buildUpon, which
     * keeps the path, query and fragment, and replaces only the scheme with the extra string after
     * it passes through yf.s_2.X. The result becomes the intent data. Two categories are then
     * added; implicit intent resolution only matches activities whose filters declare every
     * category the intent carries.
     */
    private final Object applySchemeIntent(Object arg) {
        Intent intent = (Intent) arg;
        int caller = BaseActivity.FLAG_NONE;
        Uri parsed = (Uri) captured;
        // The intent itself must be non-null; the Uri and scheme are not checked, and a null
        // scheme string is passed on to yf.s_2.X as is.
        Intrinsics.checkNotNullParameter(intent, "it");
        Object scheme = extra;
        String mangled = yf.s_2.X((String) scheme, '_', '-');
        Uri uri = parsed.buildUpon().scheme(mangled).build();
        intent.setData(uri);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addCategory("com.alrelix.android.ebs.CATEGORY_INTERNAL_SCHEME");
        return Unit.INSTANCE;
    }

    /**
     * Case 27: shows or hides web content held through two weak references, so a destroyed helper
     * or WebView is silently skipped rather than kept alive. The container visibility and the
     * WebView background are updated independently; if the helper is gone, the WebView still
     * changes, and the reverse also holds.
     */
    private final Object applyWebViewVisibility(Object arg) {
        boolean show = (Boolean) arg;
        OkHttpClient logger = BaseWebActivity.httpClient;
        Reference handle = (WeakReference) captured;
        Intrinsics.checkNotNullParameter(handle, "$helperRef");
        Reference webHandle = (WeakReference) extra;
        Intrinsics.checkNotNullParameter(webHandle, "$webViewRef");

        WebViewHelperBaseBinding helper = (WebViewHelperBaseBinding) handle.get();
        boolean hidden = !show;
        // The double negation cancels out, so visible always equals show: show true gives hidden
        // false, and false XOR true is true.
        boolean visible = hidden ^ true;
        if (helper != null) {
            View container = helper.layoutContainer;
            if (container != null) {
                // GONE rather than INVISIBLE, so a hidden container also gives up its layout
                // space.
                int visibility = visible ? View.VISIBLE : View.GONE;
                container.setVisibility(visibility);
            }
        }

        // If the WebView has been collected, the method ends here after the container step has
        // already run.
        WebView view = (WebView) webHandle.get();
        int white = Color.WHITE;
        if (view == null) {
            return Unit.INSTANCE;
        }
        // The background is opaque white while content is shown and transparent otherwise, so
        // whatever lies behind the WebView shows through when it is hidden.
        int bg = visible ? white : Color.TRANSPARENT;
        view.setBackgroundColor(bg);
        return Unit.INSTANCE;
    }

    /**
     * Called once per JallaRelHolder while searching for the one whose name equals the
     * captured parent name. The result goes back through the shared ObjectRef, not through the
     * return value.
     */
    private final Object findMatchingWebView(Object arg) {
        JallaRelHolder other = (JallaRelHolder) arg;
        OkHttpClient logger = BaseWebActivity.httpClient;
        String parentName = (String) captured;
        Intrinsics.checkNotNullParameter(parentName, "$parent");
        Ref.ObjectRef result = (Ref.ObjectRef) extra;
        Intrinsics.checkNotNullParameter(result, "$capture");
        Intrinsics.checkNotNullParameter(other, "webViewInfo");

        CharSequence otherName = other.name;
        // String.equals returns true only for another String with the same characters, so a holder
        // whose name is some other CharSequence type never matches, and a null name is simply
        // false.
        boolean sameName = parentName.equals(otherName);
        if (sameName) {
            // Later matches overwrite earlier ones, so if several holders share the name, the last
            // one visited is what the caller reads from the ref. A holder that does not match
            // leaves the ref untouched.
            result.element = other;
        }
        return Unit.INSTANCE;
    }

    /**
     * Single entry point for all cases. The argument is reinterpreted per branch, and cases 22 and
     * 25 to 28 delegate to the private helpers above. Branches that produce data return it
     * directly; the others return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg) {
        Object response = arg;
        // The try spans every branch, so checked exceptions from database calls or callbacks leave
        // through rethrowUnchecked with their original type instead of being wrapped.
        try {
            Unit unit = Unit.INSTANCE;
            Object owner = extra;
            Object callback = captured;
            switch (caseId) {
                // Case 0: handles the reply to a subject apply request on the player screen. A
                // null reply is ignored and a failed one opens the offline dialog. A normal reply
                // that is neither loading nor blocked passes its status to the result callback
                // only when isOk holds. A loading or blocked reply either forces a logout or shows
                // the service-unavailable screen.
                case 0: {
                    SubjectApplyResponse result = (SubjectApplyResponse) response;
                    boolean paused = PlayerActivity.isResumed;
                    PlayerActivity activity = (PlayerActivity) callback;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Function1 onResult = (Function1) owner;
                    if (result == null) {
                        return unit;
                    }
                    boolean error = result.failed;
                    if (error) {
                        activity.showOfflineDialog();
                        return unit;
                    }
                    boolean loading = result.loading;
                    boolean blocked = result.blocked;
                    // Only replies flagged neither loading nor blocked reach the success path; a
                    // reply with either flag set goes on to the session check below even if isOk
                    // would be true.
                    if (!(loading || blocked)) {
                        boolean ok = result.isOk();
                        if (!ok) {
                            return unit;
                        }
                        boolean newSession = true;
                        // The closed flag is set before the callback runs, so code inside onResult
                        // already sees the player marked as closed.
                        activity.isPlayerClosed = newSession;
                        String status = result.applyStatus;
                        // applyStatus must be present on an OK reply; a null value throws here and
                        // onResult is not called.
                        Intrinsics.checkNotNull(status);
                        onResult.invoke(status);
                        return unit;
                    }
                    // Only result code "10" can lead to a forced logout. Any other code, including
                    // a null one, goes straight to the service-unavailable screen.
                    boolean sessionError = Intrinsics.areEqual(result.resultCode, "10");
                    boolean activeUser = false;
                    boolean recoverable = false;
                    if (sessionError) {
                        // A forced logout also needs the session store's live value to be exactly
                        // Boolean.TRUE. A missing store, a null LiveData or any other value leaves
                        // activeUser false.
                        LoginViewModel session = activity.getSessionStore();
                        if (session != null) {
                            LiveData live = session.userIdLive;
                            if (live != null) {
                                Object current = live.getValue();
                                boolean isActive = Intrinsics.areEqual(current, Boolean.TRUE);
                                activeUser = isActive;
                            }
                        } else {
                            // With no session store, activeUser takes recoverable, which is still
                            // false at this point, so the logout path is not taken.
                            activeUser = recoverable;
                        }
                        recoverable = activeUser;
                    }
                    // Example: loading false, blocked true, code "10", live value TRUE. Playback
                    // pauses, the activity is marked released and a locked FORCE_LOGOUT popup
                    // opens. With the same reply but a live value of FALSE, the
                    // service-unavailable screen appears instead.
                    if (recoverable) {
                        PlayerController controller = activity.playerController;
                        if (controller != null) {
                            // Playback is paused before the popup so media does not keep running
                            // behind a dialog the user cannot dismiss.
                            controller.pausePlayback();
                        }
                        boolean released = true;
                        activity.isReleased = released;
                        PopupViewModel viewModel = activity.getViewModel();
                        if (viewModel != null) {
                            TabType tab = TabType.FORCE_LOGOUT;
                            boolean locked = true;
                            // The login URL is built with defaults and passed with the locked flag
                            // set to true; the numeric argument is passed through unchanged to
                            // LoginUrls.
                            String urls = LoginUrls.buildLoginUrlDefaults(null, null, 7);
                            viewModel.showPopup(tab, locked, urls);
                        }
                        return unit;
                    }
                    // Fallback for every loading or blocked reply that did not qualify for a
                    // forced logout.
                    PlayerActivity.showServiceUnavailable(activity, null, 3);
                    return unit;
                }
                // Case 1: handles the eligibility reply before opening a problem-solving page. A
                // null reply or one that is not OK does nothing. A successful reply opens the
                // captured media's URL. Otherwise a dialog explains that all lectures must be
                // completed before problems can be tried.
                case 1: {
                    ResultResponse result = (ResultResponse) response;
                    PlayerActivity activity = (PlayerActivity) callback;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    MediaInfo media = (MediaInfo) owner;
                    if (result == null) {
                        return unit;
                    }
                    boolean ok = result.isOk();
                    if (!ok) {
                        return unit;
                    }
                    boolean cleared = result.success;
                    // success is checked only after isOk, so an OK reply with success false is the
                    // "not yet eligible" case rather than an error.
                    if (cleared) {
                        boolean hidden = PlayerActivity.isResumed;
                        String url = media.mediaUrl;
                        activity.openUrl2(url);
                        return unit;
                    }
                    String message = "문제 풀기를 위한 강의를 모두 학습 완료 하셔야 풀어보기가 가능합니다.";
                    int red = 25;
                    // The numeric value is passed unchanged to MessageCallback; the dialog factory
                    // may return null, and then nothing is shown.
                    MessageCallback action = new MessageCallback(red);
                    PlayerDialog dialog = PlayerActivity.createDefaultDialog(activity, message, action, 2);
                    if (dialog == null) {
                        return unit;
                    }
                    dialog.show();
                    return unit;
                }
                // Cases 2, 3, 4, 5, 7 and 9 share one shape. The connection is checked non-null,
                // then passed with the captured row object to the b.v member of the captured query
                // object. Neither captured object is null-checked, and the case returns Unit
                // whatever that call produces.
                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.d_2 query = (c6.d_2) callback;
                    c6.a_2 row = (c6.a_2) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.f_2 query = (c6.f_2) callback;
                    c6.e_2 row = (c6.e_2) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.j_2 query = (c6.j_2) callback;
                    c6.h_2 row = (c6.h_2) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.m_2 query = (c6.m_2) callback;
                    c6.l row = (c6.l) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                // Case 6: runs an UPDATE on the state of one workspec row inside the given
                // connection. The state is converted to a number by pd.f0_2.E, and the id is bound
                // as text. After the step, the int from u5.h0_2.m on the same connection is boxed
                // and returned. SQLite bind indices start at 1, so the state is placeholder 1 and
                // the id is placeholder 2.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    u5.f0_2 newState = (u5.f0_2) callback;
                    String workId = (String) owner;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement stmt = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        long stateValue = (long) pd.f0_2.E(newState);
                        stmt.bindLong(1, stateValue);
                        stmt.bindText(2, workId);
                        stmt.step();
                        int updated = u5.h0_2.m(connection);
                        return Integer.valueOf(updated);
                    } finally {
                        stmt.close();
                    }
                }
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.v_2 query = (c6.v_2) callback;
                    c6.q_2 row = (c6.q_2) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                // Case 8: writes the payload into the output column of one workspec row. The
                // payload is serialized to bytes by bj.l.G and bound as a blob in placeholder 1,
                // with the id in placeholder 2. Returns Unit and closes the statement in finally.
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    u5.i_2 payload = (u5.i_2) callback;
                    String id = (String) owner;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement stmt = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        u5.i_2 empty = u5.i_2.b;
                        int key = 1;
                        byte[] bytes = bj.l.G(payload);
                        stmt.bindBlob(key, bytes);
                        stmt.bindText(2, id);
                        stmt.step();
                        return unit;
                    } finally {
                        stmt.close();
                    }
                }
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    c6.x_2 query = (c6.x_2) callback;
                    c6.w_2 row = (c6.w_2) owner;
                    query.b.v(connection, row);
                    return unit;
                }
                // Case 10: used as a completion hook. The throwable argument is only cast and
                // never inspected, and the captured target is removed from holder.z's pending
                // callbacks whatever the outcome.
                case 10: {
                    Throwable error = (Throwable) response;
                    cg.d_2 holder = (cg.d_2) callback;
                    Object target = owner;
                    holder.z.removeCallbacks((a6.f_2) target);
                    return unit;
                }
                // Case 11: deletes the captured list of rows through the FileInfoDao delete
                // adapter on the given connection. The list itself is not null-checked here,
                // unlike in case 17.
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    FileInfoDao dao = (FileInfoDao) callback;
                    Intrinsics.checkNotNullParameter(dao, "this$0");
                    ArrayList items = (ArrayList) owner;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    dao.deleteAdapter.o(connection, items);
                    return unit;
                }
                // Case 12: inserts the captured list through the BookmarkDao2 insert adapter and
                // returns that adapter's result unchanged, so callers receive whatever the adapter
                // produces for the batch.
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    BookmarkDao2 dao = (BookmarkDao2) callback;
                    Intrinsics.checkNotNullParameter(dao, "this$0");
                    List items = (List) owner;
                    Intrinsics.checkNotNullParameter(items, "$t");
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    return dao.insertAdapter.x(connection, items);
                }
                // Case 13: loads at most one LastPlayedInfo for a lessonUniqueId and returns null
                // when no row matches. Each column name is passed to v5.t_2.s before stepping, and
                // the returned int is used as that column's index in the getters below.
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    String lessonId = (String) callback;
                    Intrinsics.checkNotNullParameter(lessonId, "$lessonUniqueId");
                    LastPlayedInfoDao dao = (LastPlayedInfoDao) owner;
                    Intrinsics.checkNotNullParameter(dao, "this$0");
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    String sql = "SELECT * FROM TB_LAST_PLAYED_INFO WHERE lessonUniqueId = ? LIMIT 1";
                    SQLiteStatement stmt = connection.prepare(sql);
                    try {
                        stmt.bindText(1, lessonId);
                        String col0 = "lastPlayedTime";
                        int lastPlayed_lastPlayedTime = v5.t_2.s(stmt, col0);
                        String col1 = "lessonUniqueId";
                        int lastPlayed_lessonUniqueId = v5.t_2.s(stmt, col1);
                        String col2 = "playedMedGbn";
                        int lastPlayed_playedMedGbn = v5.t_2.s(stmt, col2);
                        String col3 = "playContGbn";
                        int lastPlayed_playContGbn = v5.t_2.s(stmt, col3);
                        String col4 = "lessonId";
                        int lastPlayed_lessonId = v5.t_2.s(stmt, col4);
                        String col5 = "id";
                        int lastPlayed_id = v5.t_2.s(stmt, col5);
                        String col6 = "createDate";
                        int lastPlayed_createdDate = v5.t_2.s(stmt, col6);
                        boolean hasRow = stmt.step();
                        LastPlayedInfo _result;
                        // A false step means the query found no row, and the method returns null
                        // rather than an empty entity.
                        if (hasRow) {
                            // lastPlayedTime is read without a null check; the remaining text
                            // columns keep SQL NULL as Java null.
                            long tmp_lastPlayedTime = stmt.getLong(lastPlayed_lastPlayedTime);
                            String tmp_lessonUniqueId;
                            if (stmt.isNull(lastPlayed_lessonUniqueId)) {
                                tmp_lessonUniqueId = null;
                            } else {
                                tmp_lessonUniqueId = stmt.getText(lastPlayed_lessonUniqueId);
                            }
                            String tmp_playedMedGbn;
                            if (stmt.isNull(lastPlayed_playedMedGbn)) {
                                tmp_playedMedGbn = null;
                            } else {
                                tmp_playedMedGbn = stmt.getText(lastPlayed_playedMedGbn);
                            }
                            String tmp_playContGbn;
                            if (stmt.isNull(lastPlayed_playContGbn)) {
                                tmp_playContGbn = null;
                            } else {
                                tmp_playContGbn = stmt.getText(lastPlayed_playContGbn);
                            }
                            Integer tmp_lessonId;
                            if (stmt.isNull(lastPlayed_lessonId)) {
                                tmp_lessonId = null;
                            } else {
                                long value = stmt.getLong(lastPlayed_lessonId);
                                // The cast keeps only the low 32 bits, so a stored value of
                                // 2147483648 would come back as -2147483648. seqNo below is
                                // narrowed the same way.
                                tmp_lessonId = (int) value;
                            }
                            LastPlayedInfo entity = new LastPlayedInfo(tmp_lastPlayedTime, tmp_lessonUniqueId, tmp_playedMedGbn, tmp_playContGbn, tmp_lessonId);
                            if (stmt.isNull(lastPlayed_id)) {
                                Integer num = null;
                                entity.seqNo = num;
                            } else {
                                long rawId = stmt.getLong(lastPlayed_id);
                                Integer parsed = (int) rawId;
                                entity.seqNo = parsed;
                            }
                            Long dbTime = null;
                            if (!stmt.isNull(lastPlayed_createdDate)) {
                                dbTime = Long.valueOf(stmt.getLong(lastPlayed_createdDate));
                            }
                            // A null Date from the converter aborts the read with
                            // IllegalStateException, so this case never returns an entity without
                            // createdDate.
                            Date createdDate = Converters.fromTimestamp(dbTime);
                            if (createdDate == null) {
                                String err = "Expected NON-NULL 'java.util.Date', but it was NULL.";
                                throw new IllegalStateException(err);
                            }
                            entity.createdDate = createdDate;
                            _result = entity;
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        stmt.close();
                    }
                }
                // Case 14: lists every lesson of a subject, ordered by lessonIndex, each wrapped
                // in a FileSelection with related lists. It works in two passes over the same
                // statement. The first pass registers each row's id in four maps, the DAO loaders
                // fill those maps, and the second pass builds lessons and attaches the lists found
                // under the same id.
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    LessonDao dao = (LessonDao) owner;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    String sql = "SELECT * FROM TB_LESSON WHERE subjectId = ? ORDER BY lessonIndex ASC";
                    SQLiteStatement stmt = connection.prepare(sql);
                    try {
                        Integer subjectId = (Integer) callback;
                        // Binding NULL makes the condition "subjectId = NULL", which SQL never
                        // treats as true, so a null subject yields an empty list rather than all
                        // lessons.
                        if (subjectId == null) {
                            stmt.bindNull(1);
                        } else {
                            int i = subjectId.intValue();
                            stmt.bindLong(1, (long) i);
                        }
                        String col0 = "lessonUniqueId";
                        int _cursorIndexOfLessonUniqueId = v5.t_2.s(stmt, col0);
                        String col1 = "lessonName";
                        int _cursorIndexOfLessonName = v5.t_2.s(stmt, col1);
                        String col2 = "captionFileName";
                        int _cursorIndexOfCaptionFileName = v5.t_2.s(stmt, col2);
                        String col3 = "lessonTime";
                        int _cursorIndexOfLessonTime = v5.t_2.s(stmt, col3);
                        String col4 = "lessonIndex";
                        int _cursorIndexOfLessonIndex = v5.t_2.s(stmt, col4);
                        String col5 = "subjectOpenDate";
                        int _cursorIndexOfSubjectOpenDate = v5.t_2.s(stmt, col5);
                        String col6 = "subjectId";
                        int _cursorIndexOfSubjectId = v5.t_2.s(stmt, col6);
                        String col7 = "id";
                        int _cursorIndexOfId = v5.t_2.s(stmt, col7);
                        String col8 = "createDate";
                        int _cursorIndexOfCreatedDate = v5.t_2.s(stmt, col8);
                        y.i_2 fileInfosMap = new y.i_2(null);
                        y.i_2 extraFilesMap = new y.i_2(null);
                        y.i_2 indexesMap = new y.i_2(null);
                        y.i_2 bookmarksMap = new y.i_2(null);
                        // First pass: for every row with a non-null id, each map whose e call
                        // reports false for that id gets a fresh ArrayList stored through j. Rows
                        // with a null id register nothing.
                        while (stmt.step()) {
                            Long tmpKey;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey = null;
                            } else {
                                tmpKey = stmt.getLong(_cursorIndexOfId);
                            }
                            if (tmpKey != null && !fileInfosMap.e(tmpKey)) {
                                ArrayList arrayList = new ArrayList();
                                fileInfosMap.j(tmpKey, arrayList);
                            }
                            Long tmpKey2;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey2 = null;
                            } else {
                                tmpKey2 = stmt.getLong(_cursorIndexOfId);
                            }
                            if (tmpKey2 != null && !extraFilesMap.e(tmpKey2)) {
                                ArrayList arrayList2 = new ArrayList();
                                extraFilesMap.j(tmpKey2, arrayList2);
                            }
                            Long tmpKey3;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey3 = null;
                            } else {
                                tmpKey3 = stmt.getLong(_cursorIndexOfId);
                            }
                            if (tmpKey3 != null && !indexesMap.e(tmpKey3)) {
                                ArrayList arrayList3 = new ArrayList();
                                indexesMap.j(tmpKey3, arrayList3);
                            }
                            Long tmpKey4;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey4 = null;
                            } else {
                                tmpKey4 = stmt.getLong(_cursorIndexOfId);
                            }
                            if (tmpKey4 != null && !bookmarksMap.e(tmpKey4)) {
                                ArrayList arrayList4 = new ArrayList();
                                bookmarksMap.j(tmpKey4, arrayList4);
                            }
                        }
                        // Rewinds the statement so the second loop can read the same rows again
                        // after the loaders have filled the maps; without the reset, the second
                        // loop would find the cursor already exhausted.
                        stmt.reset();
                        // All four loaders run on the same connection between the passes, so the
                        // lists handed out in the second pass are the ones these loaders fill.
                        dao.loadFileInfos(connection, fileInfosMap);
                        dao.loadLastPlayedInfos(connection, extraFilesMap);
                        dao.loadIndexes(connection, indexesMap);
                        dao.loadBookmarks(connection, bookmarksMap);
                        ArrayList _result = new ArrayList();
                        while (stmt.step()) {
                            LessonInfo2 lesson;
                            // A row whose nine columns are all NULL yields a null lesson, but a
                            // FileSelection is still added for it, so the result size always
                            // equals the row count.
                            if (stmt.isNull(_cursorIndexOfLessonUniqueId) && stmt.isNull(_cursorIndexOfLessonName) && stmt.isNull(_cursorIndexOfCaptionFileName) && stmt.isNull(_cursorIndexOfLessonTime) && stmt.isNull(_cursorIndexOfLessonIndex) && stmt.isNull(_cursorIndexOfSubjectOpenDate) && stmt.isNull(_cursorIndexOfSubjectId) && stmt.isNull(_cursorIndexOfId) && stmt.isNull(_cursorIndexOfCreatedDate)) {
                                lesson = null;
                            } else {
                                lesson = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                                if (stmt.isNull(_cursorIndexOfLessonUniqueId)) {
                                    lesson.lessonUniqueId = null;
                                } else {
                                    lesson.lessonUniqueId = stmt.getText(_cursorIndexOfLessonUniqueId);
                                }
                                if (stmt.isNull(_cursorIndexOfLessonName)) {
                                    lesson.lessonName = null;
                                } else {
                                    lesson.lessonName = stmt.getText(_cursorIndexOfLessonName);
                                }
                                if (stmt.isNull(_cursorIndexOfCaptionFileName)) {
                                    lesson.captionFileName = null;
                                } else {
                                    lesson.captionFileName = stmt.getText(_cursorIndexOfCaptionFileName);
                                }
                                // lessonTime and lessonIndex are read without null checks, and
                                // lessonIndex and the other integer columns are narrowed to int as
                                // in case 13.
                                long value = stmt.getLong(_cursorIndexOfLessonTime);
                                lesson.lessonTime = value;
                                long value2 = stmt.getLong(_cursorIndexOfLessonIndex);
                                lesson.lessonIndex = (int) value2;
                                if (stmt.isNull(_cursorIndexOfSubjectOpenDate)) {
                                    lesson.subjectOpenDate = null;
                                } else {
                                    lesson.subjectOpenDate = stmt.getText(_cursorIndexOfSubjectOpenDate);
                                }
                                if (stmt.isNull(_cursorIndexOfSubjectId)) {
                                    lesson.subjectId = null;
                                } else {
                                    long value3 = stmt.getLong(_cursorIndexOfSubjectId);
                                    lesson.subjectId = (int) value3;
                                }
                                if (stmt.isNull(_cursorIndexOfId)) {
                                    lesson.seqNo = null;
                                } else {
                                    long value4 = stmt.getLong(_cursorIndexOfId);
                                    lesson.seqNo = (int) value4;
                                }
                                Long dbTime2 = null;
                                if (!stmt.isNull(_cursorIndexOfCreatedDate)) {
                                    dbTime2 = Long.valueOf(stmt.getLong(_cursorIndexOfCreatedDate));
                                }
                                Date createdDate2 = Converters.fromTimestamp(dbTime2);
                                if (createdDate2 == null) {
                                    String err2 = "Expected NON-NULL 'java.util.Date', but it was NULL.";
                                    throw new IllegalStateException(err2);
                                }
                                lesson.createdDate = createdDate2;
                            }
                            Long tmpKey6;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey6 = null;
                            } else {
                                tmpKey6 = stmt.getLong(_cursorIndexOfId);
                            }
                            List _collectionFileInfos;
                            // A non-null id must have a list registered in the first pass; a
                            // missing entry throws "Required value was null." A null id gets a new
                            // empty list instead. The three blocks below follow the same rule for
                            // their maps.
                            if (tmpKey6 != null) {
                                List list = (List) fileInfosMap.f(tmpKey6);
                                if (list == null) {
                                    String err3 = "Required value was null.";
                                    throw new IllegalStateException(err3);
                                }
                                _collectionFileInfos = list;
                            } else {
                                ArrayList arrayList5 = new ArrayList();
                                _collectionFileInfos = arrayList5;
                            }
                            Long tmpKey7;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey7 = null;
                            } else {
                                tmpKey7 = stmt.getLong(_cursorIndexOfId);
                            }
                            List _collectionExtraFiles;
                            if (tmpKey7 != null) {
                                List list2 = (List) extraFilesMap.f(tmpKey7);
                                if (list2 != null) {
                                    _collectionExtraFiles = list2;
                                } else {
                                    String err4 = "Required value was null.";
                                    throw new IllegalStateException(err4);
                                }
                            } else {
                                ArrayList arrayList6 = new ArrayList();
                                _collectionExtraFiles = arrayList6;
                            }
                            Long tmpKey8;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey8 = null;
                            } else {
                                tmpKey8 = stmt.getLong(_cursorIndexOfId);
                            }
                            List _collectionPendingFiles;
                            if (tmpKey8 != null) {
                                List list3 = (List) indexesMap.f(tmpKey8);
                                if (list3 != null) {
                                    _collectionPendingFiles = list3;
                                } else {
                                    String err5 = "Required value was null.";
                                    throw new IllegalStateException(err5);
                                }
                            } else {
                                ArrayList arrayList7 = new ArrayList();
                                _collectionPendingFiles = arrayList7;
                            }
                            Long tmpKey9;
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpKey9 = null;
                            } else {
                                tmpKey9 = stmt.getLong(_cursorIndexOfId);
                            }
                            List _collectionBookmarks;
                            if (tmpKey9 != null) {
                                List list4 = (List) bookmarksMap.f(tmpKey9);
                                if (list4 == null) {
                                    String err6 = "Required value was null.";
                                    throw new IllegalStateException(err6);
                                }
                                _collectionBookmarks = list4;
                            } else {
                                ArrayList arrayList8 = new ArrayList();
                                _collectionBookmarks = arrayList8;
                            }
                            FileSelection record = new FileSelection();
                            record.lesson = lesson;
                            record.files = _collectionFileInfos;
                            record.extraFiles = _collectionExtraFiles;
                            record.pendingFiles = _collectionPendingFiles;
                            // Records are appended in cursor order, so lessons with indexes 3, 1,
                            // 2 come back as 1, 2, 3.
                            _result.add(record);
                        }
                        return _result;
                    } finally {
                        stmt.close();
                    }
                }
                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    LessonDao dao = (LessonDao) callback;
                    Intrinsics.checkNotNullParameter(dao, "this$0");
                    ArrayList items = (ArrayList) owner;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    dao.deleteAdapter.o(connection, items);
                    return unit;
                }
                // Case 16: fetches the lesson matching both a unique id and a subject id. It
                // returns null when nothing matches, and also when either key is null, since a
                // comparison with NULL never matches. Only the first row is read if several match.
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    String uniqueId = (String) callback;
                    String sql = "SELECT * FROM TB_LESSON WHERE lessonUniqueId = ? AND subjectId = ?";
                    SQLiteStatement stmt = connection.prepare(sql);
                    try {
                        if (uniqueId == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, uniqueId);
                        }
                        Integer subjectId = (Integer) owner;
                        if (subjectId == null) {
                            stmt.bindNull(2);
                        } else {
                            int i = subjectId.intValue();
                            stmt.bindLong(2, (long) i);
                        }
                        String col0 = "lessonUniqueId";
                        int _cursorIndexOfLessonUniqueId = v5.t_2.s(stmt, col0);
                        String col1 = "lessonName";
                        int _cursorIndexOfLessonName = v5.t_2.s(stmt, col1);
                        String col2 = "captionFileName";
                        int _cursorIndexOfCaptionFileName = v5.t_2.s(stmt, col2);
                        String col3 = "lessonTime";
                        int _cursorIndexOfLessonTime = v5.t_2.s(stmt, col3);
                        String col4 = "lessonIndex";
                        int _cursorIndexOfLessonIndex = v5.t_2.s(stmt, col4);
                        String col5 = "subjectOpenDate";
                        int _cursorIndexOfSubjectOpenDate = v5.t_2.s(stmt, col5);
                        String col6 = "subjectId";
                        int _cursorIndexOfSubjectId = v5.t_2.s(stmt, col6);
                        String col7 = "id";
                        int _cursorIndexOfId = v5.t_2.s(stmt, col7);
                        String col8 = "createDate";
                        int _cursorIndexOfCreatedDate = v5.t_2.s(stmt, col8);
                        LessonInfo2 _result;
                        if (stmt.step()) {
                            // Fields are filled one by one from the row, with the same null
                            // handling and int narrowing as in case 14.
                            LessonInfo2 tmpEntity = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);

                            if (stmt.isNull(_cursorIndexOfLessonUniqueId)) {
                                tmpEntity.lessonUniqueId = null;
                            } else {
                                tmpEntity.lessonUniqueId = stmt.getText(_cursorIndexOfLessonUniqueId);
                            }
                            if (stmt.isNull(_cursorIndexOfLessonName)) {
                                tmpEntity.lessonName = null;
                            } else {
                                tmpEntity.lessonName = stmt.getText(_cursorIndexOfLessonName);
                            }
                            if (stmt.isNull(_cursorIndexOfCaptionFileName)) {
                                tmpEntity.captionFileName = null;
                            } else {
                                tmpEntity.captionFileName = stmt.getText(_cursorIndexOfCaptionFileName);
                            }
                            {
                                long value = stmt.getLong(_cursorIndexOfLessonTime);
                                tmpEntity.lessonTime = value;
                            }
                            {
                                long value2 = stmt.getLong(_cursorIndexOfLessonIndex);
                                tmpEntity.lessonIndex = (int) value2;
                            }
                            if (stmt.isNull(_cursorIndexOfSubjectOpenDate)) {
                                tmpEntity.subjectOpenDate = null;
                            } else {
                                tmpEntity.subjectOpenDate = stmt.getText(_cursorIndexOfSubjectOpenDate);
                            }
                            if (stmt.isNull(_cursorIndexOfSubjectId)) {
                                tmpEntity.subjectId = null;
                            } else {
                                long value3 = stmt.getLong(_cursorIndexOfSubjectId);
                                tmpEntity.subjectId = (int) value3;
                            }
                            if (stmt.isNull(_cursorIndexOfId)) {
                                tmpEntity.seqNo = null;
                            } else {
                                long value4 = stmt.getLong(_cursorIndexOfId);
                                tmpEntity.seqNo = (int) value4;
                            }
                            Long dbTime3 = null;
                            if (!stmt.isNull(_cursorIndexOfCreatedDate)) {
                                dbTime3 = Long.valueOf(stmt.getLong(_cursorIndexOfCreatedDate));
                            }
                            Date createdDate3 = Converters.fromTimestamp(dbTime3);
                            // As in case 13, a row whose createDate does not convert to a Date
                            // throws instead of returning a partial entity.
                            if (createdDate3 == null) {
                                String err = "Expected NON-NULL 'java.util.Date', but it was NULL.";
                                throw new IllegalStateException(err);
                            } else {
                                tmpEntity.createdDate = createdDate3;
                                _result = tmpEntity;
                            }
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        stmt.close();
                    }

                }
                // Case 17: deletes the captured list through the SubjectDao delete adapter. Unlike
                // cases 11 and 15, it first checks that the list is non-null.
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) response;
                    SubjectDao dao = (SubjectDao) callback;
                    Intrinsics.checkNotNullParameter(dao, "this$0");
                    List items = (List) owner;
                    Intrinsics.checkNotNullParameter(items, "$t");
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    dao.deleteAdapter.o(connection, items);
                    return unit;
                }
                // Case 18: here the argument is the map to fill and the connection comes from the
                // captured extra, so the loader can be called with a map supplied later on the
                // connection captured earlier.
                case 18: {
                    y.i_2 tmpMap = (y.i_2) response;
                    LessonLoader loader = (LessonLoader) callback;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    SQLiteConnection connection = (SQLiteConnection) owner;
                    Intrinsics.checkNotNullParameter(connection, "$_connection");
                    Intrinsics.checkNotNullParameter(tmpMap, "_tmpMap");
                    loader.loadLessons(connection, tmpMap);
                    return unit;
                }
                case 19: {
                    // Case 19: forwards the window together with the popup's pendingSelection. The
                    // field is read when the callback fires, not when this object was built, so
                    // the latest selection is passed.
                    PopupWindow pw = (PopupWindow) response;
                    PopupSelectionCallback callback2 = (PopupSelectionCallback) callback;
                    BookmarkPopup popup = (BookmarkPopup) owner;
                    Intrinsics.checkNotNullParameter(pw, "it");
                    callback2.invoke(pw, popup.pendingSelection);
                    return unit;
                }
                // Case 20: gives the chosen item to the handler and then dismisses the popup. The
                // handler runs while the popup is still showing.
                case 20: {
                    int idx = (Integer) response;
                    MediaSelectHandler handler = (MediaSelectHandler) callback;
                    ContentListPopup popup = (ContentListPopup) owner;
                    Intrinsics.checkNotNullParameter(popup, "this$0");
                    handler.invoke(popup.items.get(idx));
                    popup.dismiss();
                    return unit;
                }
                case 21: {
                    // Case 21: cancels the countdown before forwarding the window, so the timer
                    // can no longer fire after the apply callback has handled it. A popup without
                    // a timer is forwarded directly.
                    PopupWindow window = (PopupWindow) response;
                    EndOfEventPopup popup = (EndOfEventPopup) callback;
                    PopupApplyCallback callback2 = (PopupApplyCallback) owner;
                    Intrinsics.checkNotNullParameter(window, "it");
                    CountDownTimer timer = popup.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    callback2.invoke(window);
                    return unit;
                }
                case 22:
                    return this.onRepeatRangeSelected(arg);
                case 23: {
                    // Case 23: same order as case 21, but for the lesson-end popup's own timer
                    // field.
                    PopupWindow window = (PopupWindow) response;
                    LessonEndPopup popup = (LessonEndPopup) callback;
                    PopupApplyCallback callback2 = (PopupApplyCallback) owner;
                    Intrinsics.checkNotNullParameter(window, "it");
                    CountDownTimer timer = popup.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    callback2.invoke(window);
                    return unit;
                }
                case 24: {
                    // Case 24: same flow as case 20, with the Mp3 list popup's items.
                    int idx = (Integer) response;
                    MediaSelectHandler handler = (MediaSelectHandler) callback;
                    Mp3ListPopup popup = (Mp3ListPopup) owner;
                    Intrinsics.checkNotNullParameter(popup, "this$0");
                    handler.invoke(popup.items.get(idx));
                    popup.dismiss();
                    return unit;
                }
                case 25:
                    return this.onError(arg);
                case 26:
                    return this.applySchemeIntent(arg);
                case 27:
                    return this.applyWebViewVisibility(arg);
                case 28:
                    return this.findMatchingWebView(arg);
                // Reached for every caseId other than 0 to 28. The argument is one web-view holder
                // from an iteration over all holders, and the captured holder is the one that
                // raised the event.
                default: {
                    JallaRelHolder incoming = (JallaRelHolder) response;
                    OkHttpClient logger = BaseWebActivity.httpClient;
                    JallaRelHolder self = (JallaRelHolder) callback;
                    Intrinsics.checkNotNullParameter(self, "$info");
                    HybridRawEvent rawEvent = (HybridRawEvent) owner;
                    Intrinsics.checkNotNullParameter(rawEvent, "$event");
                    Intrinsics.checkNotNullParameter(incoming, "webViewInfo");

                    // Forward the event to every web view other than the sender itself.
                    boolean different = self != incoming;
                    // Identity comparison, so a different holder object is notified even if it
                    // shares the sender's name; holders without a hybrid interface are skipped.
                    if (different) {
                        HybridInterface iface = incoming.getHybridInterface();
                        if (iface != null) {
                            iface.fireRawEvent(rawEvent);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable t11) {
            // rethrowUnchecked never returns normally; the throw keyword only satisfies the
            // compiler, and the original throwable is what actually propagates.
            throw rethrowUnchecked(t11);
        }
    }

    /**
     * Builds a case 16 query directly from its two keys. The DAO argument is not stored, since
     * case 16 reads only the unique id and the subject id.
     */
    public DispatchLambda(String uniqueId, Integer subjectId, LessonDao dao) {
        this.caseId = 16;
        this.captured = uniqueId;
        this.extra = subjectId;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked after type
        // erasure, so a checked exception passes through as itself without being wrapped.
        throw (T) th;
    }
}
