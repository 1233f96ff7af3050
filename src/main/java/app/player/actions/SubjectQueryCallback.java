/*
 * Packs several unrelated callbacks into one Function1 chosen by mode, with three untyped fields
 * whose meaning changes per mode. Mode 0 acts on a ResultResponse for the current media item: it
 * shows the end-of-list dialog, shows a last-video message, or plays the next item. Mode 1 checks
 * whether any activity can handle an Intent, then starts it or shows a toast. Mode 2 and every
 * other mode run a one-row query against TB_SUBJECT on the given connection and map the row to a
 * SubjectInfo, or return null.
 */
package app.player.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import api.response.ResultResponse;
import app.db.dao.LessonLoader;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import app.jallarel.web.JallaRelClient;
import app.jallarel.web.IntentStartCoroutine;
import appui.ToastHelper;
import db.Converters;
import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

import java.util.Date;

public final class SubjectQueryCallback implements kotlin.jvm.functions.Function1 {

    /**
     * Mode 0: the navigator; mode 1: the PackageManager; mode 2 and default: the userId for the
     * first placeholder.
     */
    public final Object first;
    /**
     * Mode 0: the current MediaInfo; mode 1: the Context; mode 2: subjectUniqueId; default:
     * subjectApplyId.
     */
    public final Object second;

    /**
     * Mode 0: the PlayerActivity; mode 1: the JallaRelClient that supplies the toast helper; mode
     * 2: a LessonLoader; default: subjectUniqueId for the third placeholder.
     */
    public final Object third;

    /**
     * 0 and 1 select the response and intent handlers; 2 queries by user and unique id; any other
     * value queries by user, apply id and unique id.
     */
    public final int mode;

    public SubjectQueryCallback(final Object first, final Object second, final Object third, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public SubjectQueryCallback(final Object first, final Object second, final Object third,Object fourth, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        boolean file = true;
        switch (mode) {
            case 0: {
                ResultResponse res_a = (ResultResponse)obj;
                PlayerNavigator navigator =(PlayerNavigator) this.first;
                kd.m_2.e(navigator, "this$0");
                MediaInfo currentInfo =(MediaInfo) this.second;
                PlayerActivity activity =(PlayerActivity) this.third;
                // A null or not-ok response does nothing. When ok, success shows the end-of-list
                // dialog with a DeferredAction in mode 0. Otherwise a type 2 item shows the
                // last-video message at once, and any other type looks for the next item.
                if (res_a != null && res_a.isOk()) {
                    if(res_a.success){
                        navigator.showEndOfListDialog(true, true, currentInfo.type == 2, currentInfo, new DeferredAction(activity,currentInfo,navigator,0));
                    } else if(currentInfo.type == 2) {
                        PlayerNavigator.showLastVideoMessage(activity);

                    } else {
                        PlayerController playerController = activity.playerController;
                        // Having no controller is handled the same as having no next item: both
                        // end with the last-video message.
                        MediaInfo nextInfo = playerController != null ? PlayerController.findNextItem(playerController, currentInfo, 1) : null;
                        if (nextInfo == null) {
                            PlayerNavigator.showLastVideoMessage(activity);
                        }else {
                            navigator.playMediaInfo(nextInfo);
                        }
                    }
                }

                return vc.s_2.a;
            }

            case 1: {
                PackageManager newVal =(PackageManager) this.first;
                Context context =(Context) this.second;
                Intent newIntent = (Intent) obj;
                JallaRelClient client =(JallaRelClient) this.third;
                kd.m_2.e(client, "this$0");
                kd.m_2.e(newIntent, "intent");
                try {
                    // With flags 0, queryIntentActivities lists the activities that can handle the
                    // intent. An empty list makes the result false and shows a toast instead of
                    // launching.
                    file = !newVal.queryIntentActivities(newIntent, 0).isEmpty();
                    if (file) {
                        ig.e_2 dispatcher = bg.i0_2.a;
                        // The launch is handed to IntentStartCoroutine with the intent and
                        // context; the true result reports only that a handler was found.
                        bg.z_2.q(bg.z_2.b(gg.o_2.a), null, null, new IntentStartCoroutine(newIntent, context, null), 3);
                    } else {
                        ToastHelper.show$default((ToastHelper) client.toastHelper.getValue(), "실행 할 앱이 없습니다.", 6);
                    }
                } catch (ActivityNotFoundException e) {
                    ik.a_2.a.getClass();
                    fi.e_2.e();
                    file = false;
                }

                // The result is a boxed Boolean that is true only when a matching activity was
                // found and no exception was caught.
                return Boolean.valueOf(file);
            }

            case 2: {
                g5.a_2 _connection = (g5.a_2) obj;
                LessonLoader repo = (LessonLoader)this.third;

                kd.m_2.e(repo, "this$0");
                kd.m_2.e(_connection, "_connection");
                // The query filters on userId and subjectUniqueId, and LIMIT 1 caps it at one row,
                // so duplicates of that pair still yield a single SubjectInfo.
                String sql = "SELECT * FROM TB_SUBJECT WHERE userId = ? AND subjectUniqueId = ? LIMIT 1";
                // The finally block closes this statement on every exit: a mapped row, a null
                // result, or the exception thrown for a missing createDate.
                final g5.c_2 _stmt = _connection.m0(sql);
                try {
                    // Placeholders count from 1. The first field fills the userId slot and the
                    // second fills the subjectUniqueId slot, and each has a separate branch for
                    // null.
                    final int _argIndex = 1;
                    // The fields are cast to String here, so this mode needs string fields; any
                    // other type throws ClassCastException.
                    String userId = (String)first;
                    if (userId == null) {
                        _stmt.b(_argIndex);
                    } else {
                        _stmt.O(_argIndex, userId);
                    }
                    final int _argIndex_1 = 2;
                    String subjectUniqueId = (String)second;
                    if (subjectUniqueId == null) {
                        _stmt.b(_argIndex_1);
                    } else {
                        _stmt.O(_argIndex_1, subjectUniqueId);
                    }
                    final int _columnIndexOfUserId = v5.t_2.s(_stmt, "userId");
                    final int _columnIndexOfSubjectType = v5.t_2.s(_stmt, "subjectType");
                    final int _columnIndexOfSubjectUniqueId = v5.t_2.s(_stmt, "subjectUniqueId");
                    final int _columnIndexOfSubjectName = v5.t_2.s(_stmt, "subjectName");
                    final int _columnIndexOfTargetCode = v5.t_2.s(_stmt, "targetCode");
                    final int _columnIndexOfLearnStep = v5.t_2.s(_stmt, "learnStep");
                    final int _columnIndexOfHasCaptionYn = v5.t_2.s(_stmt, "hasCaptionYn");
                    final int _columnIndexOfOrderIndex = v5.t_2.s(_stmt, "orderIndex");
                    final int _columnIndexOfSubjectApplyId = v5.t_2.s(_stmt, "subjectApplyId");
                    final int _columnIndexOfLASTDOWNLOADDATE = v5.t_2.s(_stmt, "LAST_DOWNLOAD_DATE");
                    final int _columnIndexOfId = v5.t_2.s(_stmt, "id");
                    final int _columnIndexOfCreateDate = v5.t_2.s(_stmt, "createDate");
                    final SubjectInfo _result;
                    // When b0 is false, the row branch is skipped and the method returns null, so
                    // callers must handle a missing subject.
                    if (_stmt.b0()) {
                        final String _tmpUserId;
                        if (_stmt.X(_columnIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt.m(_columnIndexOfUserId);
                        }
                        final SubjectType _tmpSubjectType;
                        // subjectType is read as text, or null, and goes through
                        // Converters.toSubjectType rather than being stored raw.
                        final String _tmp = _stmt.X(_columnIndexOfSubjectType) ? null : _stmt.m(_columnIndexOfSubjectType);

                        _tmpSubjectType = Converters.toSubjectType(_tmp);
                        final String _tmpSubjectUniqueId;
                        if (_stmt.X(_columnIndexOfSubjectUniqueId)) {
                            _tmpSubjectUniqueId = null;
                        } else {
                            _tmpSubjectUniqueId = _stmt.m(_columnIndexOfSubjectUniqueId);
                        }
                        final String _tmpSubjectName;
                        if (_stmt.X(_columnIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _stmt.m(_columnIndexOfSubjectName);
                        }
                        final String _tmpTargetCode;
                        if (_stmt.X(_columnIndexOfTargetCode)) {
                            _tmpTargetCode = null;
                        } else {
                            _tmpTargetCode = _stmt.m(_columnIndexOfTargetCode);
                        }
                        final String _tmpLearnStep;
                        if (_stmt.X(_columnIndexOfLearnStep)) {
                            _tmpLearnStep = null;
                        } else {
                            _tmpLearnStep = _stmt.m(_columnIndexOfLearnStep);
                        }
                        final String _tmpHasCaptionYn;
                        // Unlike the text columns around them, hasCaptionYn and orderIndex are
                        // read with no X check and no null branch, and orderIndex is cast to int.
                        _tmpHasCaptionYn = _stmt.m(_columnIndexOfHasCaptionYn);
                        final int _tmpOrderIndex;
                        _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                        final String _tmpSubjectApplyId;
                        if (_stmt.X(_columnIndexOfSubjectApplyId)) {
                            _tmpSubjectApplyId = null;
                        } else {
                            _tmpSubjectApplyId = _stmt.m(_columnIndexOfSubjectApplyId);
                        }
                        final String _tmpLAST_DOWNLOAD_DATE;
                        if (_stmt.X(_columnIndexOfLASTDOWNLOADDATE)) {
                            _tmpLAST_DOWNLOAD_DATE = null;
                        } else {
                            _tmpLAST_DOWNLOAD_DATE = _stmt.m(_columnIndexOfLASTDOWNLOADDATE);
                        }
                        // Ten column values go to the constructor. id and createDate are not
                        // constructor arguments, so they are assigned to fields afterwards.
                        _result = new SubjectInfo(_tmpUserId,_tmpSubjectType,_tmpSubjectUniqueId,_tmpSubjectName,_tmpTargetCode,_tmpLearnStep,_tmpHasCaptionYn,_tmpOrderIndex,_tmpSubjectApplyId,_tmpLAST_DOWNLOAD_DATE);
                        if(_stmt.X(_columnIndexOfId)){
                            _result.seqNo = null;
                        }else {
                            // The id column becomes seqNo, cast to int, and seqNo is null when X
                            // reports true for that column.
                            _result.seqNo = (int)(_stmt.M(_columnIndexOfId));
                        }

                        final Long _tmp_1 ;
                        // createDate is taken as a Long, or null when X reports true, and
                        // Converters.fromTimestamp turns it into a Date.
                        _tmp_1 = _stmt.X(_columnIndexOfCreateDate) ? null : _stmt.M(_columnIndexOfCreateDate);

                        final Date _tmpCreateDate;
                        _tmpCreateDate = Converters.fromTimestamp(_tmp_1);

                        // A null Date is rejected: the method throws IllegalStateException instead
                        // of returning a SubjectInfo without createdDate, and the statement is
                        // still closed.
                        if (_tmpCreateDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _result.createdDate = _tmpCreateDate;
                        }

                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                g5.a_2 _connection = (g5.a_2) obj;
                kd.m_2.e(_connection, "_connection");
                // The mapping is the same as mode 2 but adds a filter on subjectApplyId. Here the
                // fields fill placeholders 1 to 3 as userId, subjectApplyId and subjectUniqueId,
                // so second holds the apply id, not the unique id as in mode 2.
                String sql_1 = "SELECT * FROM TB_SUBJECT WHERE userId = ? AND subjectApplyId = ? AND subjectUniqueId = ? LIMIT 1";
                // As in mode 2, the finally block closes this statement on every exit path.
                final g5.c_2 _stmt_1= _connection.m0(sql_1);
                try {
                    final int _argIndex = 1;
                    String userId = (String)first;
                    if (userId == null) {
                        _stmt_1.b(_argIndex);
                    } else {
                        _stmt_1.O(_argIndex, userId);
                    }
                    final int _argIndex_1 = 2;
                    String applyIdVal = (String)second;
                    if (applyIdVal == null) {
                        _stmt_1.b(_argIndex_1);
                    } else {
                        _stmt_1.O(_argIndex_1, applyIdVal);
                    }
                    final int _argIndex_2= 3;
                    String uniqueIdVal = (String)third;
                    if (uniqueIdVal == null) {
                        _stmt_1.b(_argIndex_2);
                    } else {
                        _stmt_1.O(_argIndex_2, uniqueIdVal);
                    }
                    final int _columnIndexOfUserId = v5.t_2.s(_stmt_1, "userId");
                    final int _columnIndexOfSubjectType = v5.t_2.s(_stmt_1, "subjectType");
                    final int _columnIndexOfSubjectUniqueId = v5.t_2.s(_stmt_1, "subjectUniqueId");
                    final int _columnIndexOfSubjectName = v5.t_2.s(_stmt_1, "subjectName");
                    final int _columnIndexOfTargetCode = v5.t_2.s(_stmt_1, "targetCode");
                    final int _columnIndexOfLearnStep = v5.t_2.s(_stmt_1, "learnStep");
                    final int _columnIndexOfHasCaptionYn = v5.t_2.s(_stmt_1, "hasCaptionYn");
                    final int _columnIndexOfOrderIndex = v5.t_2.s(_stmt_1, "orderIndex");
                    final int _columnIndexOfSubjectApplyId = v5.t_2.s(_stmt_1, "subjectApplyId");
                    final int _columnIndexOfLASTDOWNLOADDATE = v5.t_2.s(_stmt_1, "LAST_DOWNLOAD_DATE");
                    final int _columnIndexOfId = v5.t_2.s(_stmt_1, "id");
                    final int _columnIndexOfCreateDate = v5.t_2.s(_stmt_1, "createDate");

                    final SubjectInfo _result;

                    // When no row matches, _result stays null and is returned as is.
                    if (_stmt_1.b0()) {

                        final String _tmpUserId;
                        if (_stmt_1.X(_columnIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt_1.m(_columnIndexOfUserId);
                        }
                        final SubjectType _tmpSubjectType;
                        final String _tmp = _stmt_1.X(_columnIndexOfSubjectType) ? null : _stmt_1.m(_columnIndexOfSubjectType);

                        _tmpSubjectType = Converters.toSubjectType(_tmp);
                        final String _tmpSubjectUniqueId;
                        if (_stmt_1.X(_columnIndexOfSubjectUniqueId)) {
                            _tmpSubjectUniqueId = null;
                        } else {
                            _tmpSubjectUniqueId = _stmt_1.m(_columnIndexOfSubjectUniqueId);
                        }
                        final String _tmpSubjectName;
                        if (_stmt_1.X(_columnIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _stmt_1.m(_columnIndexOfSubjectName);
                        }
                        final String _tmpTargetCode;
                        if (_stmt_1.X(_columnIndexOfTargetCode)) {
                            _tmpTargetCode = null;
                        } else {
                            _tmpTargetCode = _stmt_1.m(_columnIndexOfTargetCode);
                        }
                        final String _tmpLearnStep;
                        if (_stmt_1.X(_columnIndexOfLearnStep)) {
                            _tmpLearnStep = null;
                        } else {
                            _tmpLearnStep = _stmt_1.m(_columnIndexOfLearnStep);
                        }
                        final String _tmpHasCaptionYn;
                        // hasCaptionYn and orderIndex are again read with no X check, the same as
                        // in mode 2.
                        _tmpHasCaptionYn = _stmt_1.m(_columnIndexOfHasCaptionYn);
                        final int _tmpOrderIndex;
                        _tmpOrderIndex = (int) (_stmt_1.M(_columnIndexOfOrderIndex));
                        final String _tmpSubjectApplyId;
                        if (_stmt_1.X(_columnIndexOfSubjectApplyId)) {
                            _tmpSubjectApplyId = null;
                        } else {
                            _tmpSubjectApplyId = _stmt_1.m(_columnIndexOfSubjectApplyId);
                        }
                        final String _tmpLAST_DOWNLOAD_DATE;
                        if (_stmt_1.X(_columnIndexOfLASTDOWNLOADDATE)) {
                            _tmpLAST_DOWNLOAD_DATE = null;
                        } else {
                            _tmpLAST_DOWNLOAD_DATE = _stmt_1.m(_columnIndexOfLASTDOWNLOADDATE);
                        }
                        _result = new SubjectInfo(_tmpUserId,_tmpSubjectType,_tmpSubjectUniqueId,_tmpSubjectName,_tmpTargetCode,_tmpLearnStep,_tmpHasCaptionYn,_tmpOrderIndex,_tmpSubjectApplyId,_tmpLAST_DOWNLOAD_DATE);
                        if(_stmt_1.X(_columnIndexOfId)){
                            _result.seqNo = null;

                        }else {
                            // seqNo comes from the id column, and createdDate from createDate,
                            // both set after construction.
                            _result.seqNo = (int)(_stmt_1.M(_columnIndexOfId));

                        }
                        final Date _tmpCreateDate;
                        final Long _tmp_1;
                        _tmp_1 = _stmt_1.X(_columnIndexOfCreateDate) ? null : _stmt_1.M(_columnIndexOfCreateDate);

                        _tmpCreateDate = Converters.fromTimestamp(_tmp_1);
                        // The same rule as mode 2 applies: a missing createDate throws instead of
                        // returning a partial SubjectInfo.
                        if (_tmpCreateDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _result.createdDate = _tmpCreateDate;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt_1.close();
                }
            }
        }
    }


}
