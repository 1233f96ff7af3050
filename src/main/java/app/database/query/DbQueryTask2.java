package app.database.query;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;

import app.net.tls.l;
import constant.DownloadQuality;
import constant.DownloadState;
import d6.f_2;
import db.Converters;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import g5.a_2;
import g5.c_2;
import jd.b_2;
import worker.d0_2;
import worker.e_2;
import worker.f0_2;
import worker.i_2;
import worker.y_2;
import v5.t_2;
import vc.s_2;

/**
 * Runs one of several prepared database queries, chosen by queryType, with id bound as its only argument.
 */
public final class DbQueryTask2 implements b_2 {

    public final int queryType;

    /**
     * Bound as the only argument of every query. Its meaning depends on queryType: the maximum for
     * type 0, a lessonId for types 1, 5 and 6, a subjectId for types 2, 4 and 7, and a table id
     * for the single-row lookups.
     */
    public final int id;

    /**
     * Arguments come as id then queryType. Both are int, so a call with them swapped still
     * compiles and runs the wrong query.
     */
    public DbQueryTask2(int id, int queryType) {
        this.queryType = queryType;
        this.id = id;
    }

    /**
     * marker is ignored; this builds the same task as the two-argument form.
     */
    public DbQueryTask2(int id, int queryType, Object marker) {
        this.queryType = queryType;
        this.id = id;
    }

    /**
     * Enqueued work that has not been scheduled yet, limited to the slots left by the bound maximum.
     */
    private final Object queryWorkSpecsForScheduling(final Object _connection) throws Exception {
        // The LIMIT subquery turns the bound value into a slot count. It takes the rows already
        // requested for scheduling (schedule_requested_at other than -1), skips those with content
        // URI triggers and those in states 2, 3 or 5, subtracts their number from the bound value
        // and clamps at zero. With 20 bound and 15 such rows, at most 5 rows come back. With 25
        // such rows, MAX gives 0 and the list is empty. Rows are ordered by ascending
        // last_enqueue_time, so the earliest enqueued are the ones kept.
        final String _sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            // Here id is not a row key but the maximum used in the LIMIT subquery. Placeholder
            // indices start at 1, and this statement has only one.
            _stmt.f(_argIndex, (long) id);
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by position.
            final int _columnIndexOfId = t_2.s(_stmt, "id");
            final int _columnIndexOfState = t_2.s(_stmt, "state");
            final int _columnIndexOfWorkerClassName = t_2.s(_stmt, "worker_class_name");
            final int _columnIndexOfInputMergerClassName = t_2.s(_stmt, "input_merger_class_name");
            final int _columnIndexOfInput = t_2.s(_stmt, "input");
            final int _columnIndexOfOutput = t_2.s(_stmt, "output");
            final int _columnIndexOfInitialDelay = t_2.s(_stmt, "initial_delay");
            final int _columnIndexOfIntervalDuration = t_2.s(_stmt, "interval_duration");
            final int _columnIndexOfFlexDuration = t_2.s(_stmt, "flex_duration");
            final int _columnIndexOfRunAttemptCount = t_2.s(_stmt, "run_attempt_count");
            final int _columnIndexOfBackoffPolicy = t_2.s(_stmt, "backoff_policy");
            final int _columnIndexOfBackoffDelayDuration = t_2.s(_stmt, "backoff_delay_duration");
            final int _columnIndexOfLastEnqueueTime = t_2.s(_stmt, "last_enqueue_time");
            final int _columnIndexOfMinimumRetentionDuration = t_2.s(_stmt, "minimum_retention_duration");
            final int _columnIndexOfScheduleRequestedAt = t_2.s(_stmt, "schedule_requested_at");
            final int _columnIndexOfRunInForeground = t_2.s(_stmt, "run_in_foreground");
            final int _columnIndexOfOutOfQuotaPolicy = t_2.s(_stmt, "out_of_quota_policy");
            final int _columnIndexOfPeriodCount = t_2.s(_stmt, "period_count");
            final int _columnIndexOfGeneration = t_2.s(_stmt, "generation");
            final int _columnIndexOfNextScheduleTimeOverride = t_2.s(_stmt, "next_schedule_time_override");
            final int _columnIndexOfNextScheduleTimeOverrideGeneration = t_2.s(_stmt, "next_schedule_time_override_generation");
            final int _columnIndexOfStopReason = t_2.s(_stmt, "stop_reason");
            final int _columnIndexOfTraceTag = t_2.s(_stmt, "trace_tag");
            final int _columnIndexOfBackoffOnSystemInterruptions = t_2.s(_stmt, "backoff_on_system_interruptions");
            final int _columnIndexOfRequiredNetworkType = t_2.s(_stmt, "required_network_type");
            final int _columnIndexOfRequiredNetworkRequest = t_2.s(_stmt, "required_network_request");
            final int _columnIndexOfRequiresCharging = t_2.s(_stmt, "requires_charging");
            final int _columnIndexOfRequiresDeviceIdle = t_2.s(_stmt, "requires_device_idle");
            final int _columnIndexOfRequiresBatteryNotLow = t_2.s(_stmt, "requires_battery_not_low");
            final int _columnIndexOfRequiresStorageNotLow = t_2.s(_stmt, "requires_storage_not_low");
            final int _columnIndexOfTriggerContentUpdateDelay = t_2.s(_stmt, "trigger_content_update_delay");
            final int _columnIndexOfTriggerMaxContentDelay = t_2.s(_stmt, "trigger_max_content_delay");
            final int _columnIndexOfContentUriTriggers = t_2.s(_stmt, "content_uri_triggers");
            final ArrayList<q_2> _result = new ArrayList<q_2>();
            // Each step moves to the next row. Rows are added in query order, so the list keeps
            // the ORDER BY of the SQL.
            while (_stmt.b0()) {
                final String _tmpId = _stmt.m(_columnIndexOfId);
                final f0_2 _tmpState = pd.f0_2.w((int) _stmt.M(_columnIndexOfState));
                final String _tmpWorkerClassName = _stmt.m(_columnIndexOfWorkerClassName);
                final String _tmpInputMergerClassName = _stmt.m(_columnIndexOfInputMergerClassName);
                final i_2 _tmpInput = l.s(_stmt.D(_columnIndexOfInput));
                final i_2 _tmpOutput = l.s(_stmt.D(_columnIndexOfOutput));
                final long _tmpInitialDelay = _stmt.M(_columnIndexOfInitialDelay);
                final long _tmpIntervalDuration = _stmt.M(_columnIndexOfIntervalDuration);
                final long _tmpFlexDuration = _stmt.M(_columnIndexOfFlexDuration);
                final int _tmpRunAttemptCount = (int) _stmt.M(_columnIndexOfRunAttemptCount);
                final u5.a_2 _tmpBackoffPolicy = pd.f0_2.t((int) _stmt.M(_columnIndexOfBackoffPolicy));
                final long _tmpBackoffDelayDuration = _stmt.M(_columnIndexOfBackoffDelayDuration);
                final long _tmpLastEnqueueTime = _stmt.M(_columnIndexOfLastEnqueueTime);
                final long _tmpMinimumRetentionDuration = _stmt.M(_columnIndexOfMinimumRetentionDuration);
                final long _tmpScheduleRequestedAt = _stmt.M(_columnIndexOfScheduleRequestedAt);
                final boolean _tmpRunInForeground = (int) _stmt.M(_columnIndexOfRunInForeground) != 0;
                final d0_2 _tmpOutOfQuotaPolicy = pd.f0_2.v((int) _stmt.M(_columnIndexOfOutOfQuotaPolicy));
                final int _tmpPeriodCount = (int) _stmt.M(_columnIndexOfPeriodCount);
                final int _tmpGeneration = (int) _stmt.M(_columnIndexOfGeneration);
                final long _tmpNextScheduleTimeOverride = _stmt.M(_columnIndexOfNextScheduleTimeOverride);
                final int _tmpNextScheduleTimeOverrideGeneration = (int) _stmt.M(_columnIndexOfNextScheduleTimeOverrideGeneration);
                final int _tmpStopReason = (int) _stmt.M(_columnIndexOfStopReason);
                // trace_tag is checked for NULL and kept as null, while the other text columns of
                // this row are read directly.
                final String _tmpTraceTag = _stmt.X(_columnIndexOfTraceTag) ? null : _stmt.m(_columnIndexOfTraceTag);
                final Integer _tmpBackoffOnSystemInterruptionsValue;
                // This column has three outcomes: NULL gives null, 0 gives false, and any other
                // value gives true.
                if (_stmt.X(_columnIndexOfBackoffOnSystemInterruptions)) {
                    _tmpBackoffOnSystemInterruptionsValue = null;
                } else {
                    _tmpBackoffOnSystemInterruptionsValue = (int) _stmt.M(_columnIndexOfBackoffOnSystemInterruptions);
                }
                final Boolean _tmpBackoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptionsValue != null
                        ? Boolean.valueOf(_tmpBackoffOnSystemInterruptionsValue.intValue() != 0) : null;
                final y_2 _tmpRequiredNetworkType = pd.f0_2.u((int) _stmt.M(_columnIndexOfRequiredNetworkType));
                final f_2 _tmpRequiredNetworkRequest = pd.f0_2.G(_stmt.D(_columnIndexOfRequiredNetworkRequest));
                // Any nonzero value counts as true, not only 1.
                final boolean _tmpRequiresCharging = (int) _stmt.M(_columnIndexOfRequiresCharging) != 0;
                final boolean _tmpRequiresDeviceIdle = (int) _stmt.M(_columnIndexOfRequiresDeviceIdle) != 0;
                final boolean _tmpRequiresBatteryNotLow = (int) _stmt.M(_columnIndexOfRequiresBatteryNotLow) != 0;
                final boolean _tmpRequiresStorageNotLow = (int) _stmt.M(_columnIndexOfRequiresStorageNotLow) != 0;
                final long _tmpTriggerContentUpdateDelay = _stmt.M(_columnIndexOfTriggerContentUpdateDelay);
                final long _tmpTriggerMaxContentDelay = _stmt.M(_columnIndexOfTriggerMaxContentDelay);
                final LinkedHashSet _tmpContentUriTriggers = pd.f0_2.c(_stmt.D(_columnIndexOfContentUriTriggers));
                // Nine columns are folded into one constraints object. The arguments are
                // positional, and the four booleans share a type, so swapping two of them would
                // compile and misread the row.
                final e_2 _tmpConstraints = new e_2(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                // The q_2 constructor is also positional, with 25 arguments. Its order must follow
                // its parameter list, not the column order of the table.
                _result.add(new q_2(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt,
                        _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions));
            }
            // The list is empty when no row matches or when the computed slot count is 0.
            return _result;
        } finally {
            // Closed in finally so the statement is released even when a read or a conversion
            // throws.
            _stmt.close();
        }
    }

    private final Object queryFilesBySubject(final Object _connection) throws Exception {
        // Rows whose downloadState is the text 'DELETE' are left out here, while type 2 returns
        // them too. Rows come back by ascending orderIndex.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE subjectId = ? AND downloadState != 'DELETE' ORDER BY orderIndex ASC";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            // Bound as the subjectId.
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfLessonId = t_2.s(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = t_2.s(_stmt, "fileName");
            final int _columnIndexOfQuality = t_2.s(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = t_2.s(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = t_2.s(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = t_2.s(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = t_2.s(_stmt, "registryDate");
            final int _columnIndexOfTitle = t_2.s(_stmt, "title");
            final int _columnIndexOfSequence = t_2.s(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = t_2.s(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = t_2.s(_stmt, "downloadState");
            // The local names do not match the columns they index. This one reads
            // downloadFileSize, and the next three read originalFileSize, percent and
            // downloadTime. Go by the column string when changing the reads below.
            final int _columnIndexOfStartedAt = t_2.s(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = t_2.s(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = t_2.s(_stmt, "percent");
            final int _columnIndexOfFileSize = t_2.s(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = t_2.s(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = t_2.s(_stmt, "localPath");
            // The id column is held under the SeqNo name.
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            while (_stmt.b0()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                // A NULL quality is passed to the converter as null, and its result is stored
                // without a null check, unlike downloadState below.
                _tmpQuality_1 = _stmt.X(_columnIndexOfQuality) ? null : _stmt.m(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.X(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.m(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                // The long column is cast to int, so a value outside int range wraps: 2147483648
                // becomes -2147483648.
                _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.M(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.X(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.m(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.X(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.m(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.X(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.m(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.X(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.m(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.X(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.M(_columnIndexOfLessonId));
                }
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.m(_columnIndexOfFileName);
                }
                // The constructor takes only these twelve values. The state, sizes, percent,
                // download time, sync flag, local path, id and creation date are set on fields
                // afterwards.
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // downloadState is read without a NULL check. If the converter gives null, the
                // IllegalStateException ends the whole query, so one bad row loses the result for
                // every row.
                _tmp = Converters.toDownloadState(_stmt.m(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.downloadState = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.M(_columnIndexOfStartedAt);
                _item.downloadFileSize = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.M(_columnIndexOfFinishedAt);
                _item.originalFileSize = _tmpFinishedAt;
                final float _tmpProgress;
                // The column is read as a double and narrowed to float, dropping any precision
                // float cannot hold.
                _tmpProgress = (float) (_stmt.G(_columnIndexOfProgress));
                _item.percent = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.X(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.M(_columnIndexOfFileSize);
                }
                _item.downloadTime = _tmpFileSize;
                // externalMemorySaveYN is passed to setSyncYn as read, with no NULL check.
                _item.setSyncYn(_stmt.m(_columnIndexOfSyncYn));
                if (_stmt.X(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.m(_columnIndexOfLocalPath);
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                // A NULL createDate column is passed on as null. If the conversion result is null,
                // the IllegalStateException aborts the whole list, not just this row.
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createDate = _tmpCreatedDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final Object queryAllFilesBySubject(final Object _connection) throws Exception {
        // Same row mapping as queryFilesBySubject, but without the downloadState filter, so rows
        // marked 'DELETE' are included.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE subjectId = ? ORDER BY orderIndex ASC";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfLessonId = t_2.s(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = t_2.s(_stmt, "fileName");
            final int _columnIndexOfQuality = t_2.s(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = t_2.s(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = t_2.s(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = t_2.s(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = t_2.s(_stmt, "registryDate");
            final int _columnIndexOfTitle = t_2.s(_stmt, "title");
            final int _columnIndexOfSequence = t_2.s(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = t_2.s(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = t_2.s(_stmt, "downloadState");
            final int _columnIndexOfStartedAt = t_2.s(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = t_2.s(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = t_2.s(_stmt, "percent");
            final int _columnIndexOfFileSize = t_2.s(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = t_2.s(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = t_2.s(_stmt, "localPath");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            while (_stmt.b0()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.X(_columnIndexOfQuality) ? null : _stmt.m(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.X(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.m(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.M(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.X(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.m(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.X(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.m(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.X(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.m(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.X(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.m(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.X(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.M(_columnIndexOfLessonId));
                }
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.m(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // As in queryFilesBySubject, a null converted state aborts the whole list.
                _tmp = Converters.toDownloadState(_stmt.m(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.downloadState = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.M(_columnIndexOfStartedAt);
                _item.downloadFileSize = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.M(_columnIndexOfFinishedAt);
                _item.originalFileSize = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.G(_columnIndexOfProgress));
                _item.percent = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.X(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.M(_columnIndexOfFileSize);
                }
                _item.downloadTime = _tmpFileSize;
                _item.setSyncYn(_stmt.m(_columnIndexOfSyncYn));
                if (_stmt.X(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.m(_columnIndexOfLocalPath);
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                // As in queryFilesBySubject, a null creation date aborts the whole list.
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createDate = _tmpCreatedDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final Object queryFilesByLesson(final Object _connection) throws Exception {
        // There is no ORDER BY, so the order of the returned files is not defined and should not
        // be relied on. There is also no downloadState filter here.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE lessonId = ?";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            // Bound as the lessonId.
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfLessonId = t_2.s(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = t_2.s(_stmt, "fileName");
            final int _columnIndexOfQuality = t_2.s(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = t_2.s(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = t_2.s(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = t_2.s(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = t_2.s(_stmt, "registryDate");
            final int _columnIndexOfTitle = t_2.s(_stmt, "title");
            final int _columnIndexOfSequence = t_2.s(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = t_2.s(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = t_2.s(_stmt, "downloadState");
            final int _columnIndexOfStartedAt = t_2.s(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = t_2.s(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = t_2.s(_stmt, "percent");
            final int _columnIndexOfFileSize = t_2.s(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = t_2.s(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = t_2.s(_stmt, "localPath");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            while (_stmt.b0()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.X(_columnIndexOfQuality) ? null : _stmt.m(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.X(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.m(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.M(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.X(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.m(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.X(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.m(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.X(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.m(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.X(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.m(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.X(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.M(_columnIndexOfLessonId));
                }
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.m(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // A null converted state aborts the whole list here too.
                _tmp = Converters.toDownloadState(_stmt.m(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.downloadState = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.M(_columnIndexOfStartedAt);
                _item.downloadFileSize = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.M(_columnIndexOfFinishedAt);
                _item.originalFileSize = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.G(_columnIndexOfProgress));
                _item.percent = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.X(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.M(_columnIndexOfFileSize);
                }
                _item.downloadTime = _tmpFileSize;
                _item.setSyncYn(_stmt.m(_columnIndexOfSyncYn));
                if (_stmt.X(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.m(_columnIndexOfLocalPath);
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                // A null creation date aborts the whole list here too.
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createDate = _tmpCreatedDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final Object queryLessonsBySubject(final Object _connection) throws Exception {
        // Lessons come back ordered by ascending lessonUniqueId.
        final String _sql = "SELECT * FROM TB_LESSON WHERE subjectId = ? ORDER BY lessonUniqueId ASC";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfLessonName = t_2.s(_stmt, "lessonName");
            final int _columnIndexOfCaptionFileName = t_2.s(_stmt, "captionFileName");
            final int _columnIndexOfLessonTime = t_2.s(_stmt, "lessonTime");
            final int _columnIndexOfLessonIndex = t_2.s(_stmt, "lessonIndex");
            final int _columnIndexOfSubjectOpenDate = t_2.s(_stmt, "subjectOpenDate");
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final ArrayList<LessonInfo2> _result = new ArrayList<LessonInfo2>();
            while (_stmt.b0()) {
                // Built with placeholder arguments, then filled field by field from the row below.
                final LessonInfo2 _item = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _item.lessonUniqueId = null;
                } else {
                    _item.lessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfLessonName)) {
                    _item.lessonName = null;
                } else {
                    _item.lessonName = _stmt.m(_columnIndexOfLessonName);
                }
                if (_stmt.X(_columnIndexOfCaptionFileName)) {
                    _item.captionFileName = null;
                } else {
                    _item.captionFileName = _stmt.m(_columnIndexOfCaptionFileName);
                }
                final long _tmpLessonTime;
                // lessonTime and lessonIndex are read without a NULL check, and lessonIndex is
                // narrowed to int.
                _tmpLessonTime = _stmt.M(_columnIndexOfLessonTime);
                _item.lessonTime = _tmpLessonTime;
                final int _tmpLessonIndex;
                _tmpLessonIndex = (int) (_stmt.M(_columnIndexOfLessonIndex));
                _item.lessonIndex = _tmpLessonIndex;
                if (_stmt.X(_columnIndexOfSubjectOpenDate)) {
                    _item.subjectOpenDate = null;
                } else {
                    _item.subjectOpenDate = _stmt.m(_columnIndexOfSubjectOpenDate);
                }
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _item.subjectId = null;
                } else {
                    _item.subjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_1;
                _tmp_1 = Converters.toDate(_tmp);
                final Date _tmpCreatedDate_1;
                if (_tmp_1 == null) {
                    // One row with a null creation date fails the whole list.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate_1 = _tmp_1;
                }
                _item.createDate = _tmpCreatedDate_1;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final Object queryLessonById(final Object _connection) throws Exception {
        // Matches on the table id with LIMIT 1, so at most one lesson is read.
        final String _sql = "SELECT * FROM TB_LESSON WHERE id = ? LIMIT 1";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfLessonName = t_2.s(_stmt, "lessonName");
            final int _columnIndexOfCaptionFileName = t_2.s(_stmt, "captionFileName");
            final int _columnIndexOfLessonTime = t_2.s(_stmt, "lessonTime");
            final int _columnIndexOfLessonIndex = t_2.s(_stmt, "lessonIndex");
            final int _columnIndexOfSubjectOpenDate = t_2.s(_stmt, "subjectOpenDate");
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final LessonInfo2 _result;
            // if rather than while, because only the first row is used.
            if (_stmt.b0()) {
                final LessonInfo2 _item = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _item.lessonUniqueId = null;
                } else {
                    _item.lessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfLessonName)) {
                    _item.lessonName = null;
                } else {
                    _item.lessonName = _stmt.m(_columnIndexOfLessonName);
                }
                if (_stmt.X(_columnIndexOfCaptionFileName)) {
                    _item.captionFileName = null;
                } else {
                    _item.captionFileName = _stmt.m(_columnIndexOfCaptionFileName);
                }
                final long _tmpLessonTime;
                _tmpLessonTime = _stmt.M(_columnIndexOfLessonTime);
                _item.lessonTime = _tmpLessonTime;
                final int _tmpLessonIndex;
                _tmpLessonIndex = (int) (_stmt.M(_columnIndexOfLessonIndex));
                _item.lessonIndex = _tmpLessonIndex;
                if (_stmt.X(_columnIndexOfSubjectOpenDate)) {
                    _item.subjectOpenDate = null;
                } else {
                    _item.subjectOpenDate = _stmt.m(_columnIndexOfSubjectOpenDate);
                }
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _item.subjectId = null;
                } else {
                    _item.subjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_1;
                _tmp_1 = Converters.toDate(_tmp);
                final Date _tmpCreatedDate_1;
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate_1 = _tmp_1;
                }
                _item.createDate = _tmpCreatedDate_1;
                _result = _item;
            } else {
                // No matching row gives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * obj must be the connection object, since every query casts it to a_2 before use. The result
     * depends on queryType: a list (possibly empty), a single row or null, or s_2.a for the two
     * deletes.
     */
    @Override public final Object invoke(final Object obj) {
        try {
            Object result;
            // Values 0 to 8 pick a query. Any other value, including a negative one, runs
            // querySubjectById.
            switch (queryType) {
                case 0:
                    result = queryWorkSpecsForScheduling(obj);
                    break;
                case 1:
                    result = invokeDeleteBookMark(obj);
                    break;
                case 2:
                    result = queryAllFilesBySubject(obj);
                    break;
                case 3:
                    result = queryFileById(obj);
                    break;
                case 4:
                    result = queryFilesBySubject(obj);
                    break;
                case 5:
                    result = queryFilesByLesson(obj);
                    break;
                case 6:
                    result = invokeDeleteIndex(obj);
                    break;
                case 7:
                    result = queryLessonsBySubject(obj);
                    break;
                case 8:
                    result = queryLessonById(obj);
                    break;
                default:
                    result = querySubjectById(obj);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from a query or from closing its statement leave here unwrapped.
            // Callers see the original exception type even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    private final Object queryFileById(final Object _connection) throws Exception {
        // Matches on the table id with LIMIT 1. The result is one FileInfo or null.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE id = ? LIMIT 1";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = t_2.s(_stmt, "subjectId");
            final int _columnIndexOfLessonId = t_2.s(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = t_2.s(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = t_2.s(_stmt, "fileName");
            final int _columnIndexOfQuality = t_2.s(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = t_2.s(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = t_2.s(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = t_2.s(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = t_2.s(_stmt, "registryDate");
            final int _columnIndexOfTitle = t_2.s(_stmt, "title");
            final int _columnIndexOfSequence = t_2.s(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = t_2.s(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = t_2.s(_stmt, "downloadState");
            final int _columnIndexOfStartedAt = t_2.s(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = t_2.s(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = t_2.s(_stmt, "percent");
            final int _columnIndexOfFileSize = t_2.s(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = t_2.s(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = t_2.s(_stmt, "localPath");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final FileInfo _result;
            if (_stmt.b0()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.X(_columnIndexOfQuality) ? null : _stmt.m(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.X(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.m(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.M(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.X(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.m(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.X(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.m(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.X(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.m(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.X(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.m(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.X(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.M(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.X(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.M(_columnIndexOfLessonId));
                }
                if (_stmt.X(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.m(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.X(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.m(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // A null converted state throws even for this single-row lookup. It does not
                // return null.
                _tmp = Converters.toDownloadState(_stmt.m(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.downloadState = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.M(_columnIndexOfStartedAt);
                _item.downloadFileSize = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.M(_columnIndexOfFinishedAt);
                _item.originalFileSize = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.G(_columnIndexOfProgress));
                _item.percent = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.X(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.M(_columnIndexOfFileSize);
                }
                _item.downloadTime = _tmpFileSize;
                _item.setSyncYn(_stmt.m(_columnIndexOfSyncYn));
                if (_stmt.X(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.m(_columnIndexOfLocalPath);
                }
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.X(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.M(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createDate = _tmpCreatedDate;
                _result = _item;
            } else {
                // No matching row gives null.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final Object querySubjectById(final Object _connection) throws Exception {
        // Matches on the table id with LIMIT 1. The result is one SubjectInfo or null.
        final String _sql = "SELECT * FROM TB_SUBJECT WHERE id = ? LIMIT 1";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            final int _columnIndexOfUserId = t_2.s(_stmt, "userId");
            final int _columnIndexOfSubjectType = t_2.s(_stmt, "subjectType");
            final int _columnIndexOfSubjectUniqueId = t_2.s(_stmt, "subjectUniqueId");
            final int _columnIndexOfSubjectName = t_2.s(_stmt, "subjectName");
            final int _columnIndexOfTargetCode = t_2.s(_stmt, "targetCode");
            final int _columnIndexOfLearnStep = t_2.s(_stmt, "learnStep");
            final int _columnIndexOfHasCaptionYn = t_2.s(_stmt, "hasCaptionYn");
            final int _columnIndexOfOrderIndex = t_2.s(_stmt, "orderIndex");
            final int _columnIndexOfSubjectApplyId = t_2.s(_stmt, "subjectApplyId");
            final int _columnIndexOfLastDownloadDate = t_2.s(_stmt, "LAST_DOWNLOAD_DATE");
            final int _columnIndexOfSeqNo = t_2.s(_stmt, "id");
            final int _columnIndexOfCreatedDate = t_2.s(_stmt, "createDate");
            final SubjectInfo _result;
            if (_stmt.b0()) {
                final String _tmpUserId = _stmt.X(_columnIndexOfUserId) ? null : _stmt.m(_columnIndexOfUserId);
                // A NULL subjectType is handed to the converter as null, and its result is passed
                // on unchecked.
                final SubjectType _tmpSubjectType = Converters.toSubjectType(_stmt.X(_columnIndexOfSubjectType) ? null : _stmt.m(_columnIndexOfSubjectType));
                final String _tmpSubjectUniqueId = _stmt.X(_columnIndexOfSubjectUniqueId) ? null : _stmt.m(_columnIndexOfSubjectUniqueId);
                final String _tmpSubjectName = _stmt.X(_columnIndexOfSubjectName) ? null : _stmt.m(_columnIndexOfSubjectName);
                final String _tmpTargetCode = _stmt.X(_columnIndexOfTargetCode) ? null : _stmt.m(_columnIndexOfTargetCode);
                final String _tmpLearnStep = _stmt.X(_columnIndexOfLearnStep) ? null : _stmt.m(_columnIndexOfLearnStep);
                // hasCaptionYn is read without the NULL check used on the neighbouring text
                // columns.
                final String _tmpHasCaptionYn = _stmt.m(_columnIndexOfHasCaptionYn);
                // The long column is narrowed to int, with the same wrap as elsewhere.
                final int _tmpOrderIndex = (int) (_stmt.M(_columnIndexOfOrderIndex));
                final String _tmpSubjectApplyId = _stmt.X(_columnIndexOfSubjectApplyId) ? null : _stmt.m(_columnIndexOfSubjectApplyId);
                final String _tmpLastDownloadDate = _stmt.X(_columnIndexOfLastDownloadDate) ? null : _stmt.m(_columnIndexOfLastDownloadDate);
                final SubjectInfo _item = new SubjectInfo(_tmpUserId, _tmpSubjectType, _tmpSubjectUniqueId, _tmpSubjectName, _tmpTargetCode, _tmpLearnStep, _tmpHasCaptionYn, _tmpOrderIndex, _tmpSubjectApplyId, _tmpLastDownloadDate);
                if (_stmt.X(_columnIndexOfSeqNo)) {
                    _item.id = null;
                } else {
                    _item.id = (int) (_stmt.M(_columnIndexOfSeqNo));
                }
                // A NULL column reaches Converters.toDate as null. A null result throws instead of
                // returning a subject without a date.
                final Date _tmpCreatedDate = Converters.toDate(_stmt.X(_columnIndexOfCreatedDate) ? null : Long.valueOf(_stmt.M(_columnIndexOfCreatedDate)));
                if (_tmpCreatedDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                _item.createDate = _tmpCreatedDate;
                _result = _item;
            } else {
                // No matching row gives null.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final s_2 invokeDeleteIndex(final Object _connection) throws Exception {
        // Deletes every index row for the lesson given by id. Matching no rows is not an error.
        final String _sql = "DELETE FROM TB_INDEX WHERE lessonId = ?";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            // Stepping the statement once runs the DELETE. Its return value is ignored, so the
            // result is s_2.a whether any rows were removed or not.
            _stmt.b0();
            final s_2 _result = s_2.a;
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private final s_2 invokeDeleteBookMark(final Object _connection) throws Exception {
        // Deletes every bookmark row for the lesson given by id. Matching no rows is not an error.
        final String _sql = "DELETE FROM TB_BOOKMARK WHERE lessonId = ?";
        final a_2 _connection_1 = (a_2) _connection;
        final c_2 _stmt = _connection_1.m0(_sql);
        try {
            int _argIndex = 1;
            _stmt.f(_argIndex, (long) id);
            // As in invokeDeleteIndex, one step runs the DELETE, and the result does not report
            // how many rows were removed.
            _stmt.b0();
            final s_2 _result = s_2.a;
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Rethrows any throwable unchecked, so invoke can pass on checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
