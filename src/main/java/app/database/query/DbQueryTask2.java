/*
 * Turns one SQLite connection into query results for an instance that pairs a fixed statement
 * selector with a fixed int argument, so the instance can be handed around wherever a one-argument
 * function of the connection is expected. invoke switches on queryType to reach one of ten
 * methods. Each method prepares its own statement, binds id at parameter index 1, resolves result
 * columns by name, maps rows into WorkSpec, FileInfo, LessonInfo2 or SubjectInfo objects, and
 * closes the statement in a finally block. Reads return a list, which may be empty, or a single
 * object or null; the two deletes return Unit.INSTANCE. Any exception leaves invoke unwrapped
 * through sneakyThrow, so callers see the original throwable type.
 */
package app.database.query;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;

import androidx.work.Data;
import constant.DownloadQuality;
import constant.DownloadState;
import androidx.work.impl.utils.NetworkRequestCompat;
import db.Converters;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.Constraints;
import androidx.work.WorkInfo;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.room.util.SQLiteStatementUtil;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import kotlin.Unit;

/**
 * Runs one of several prepared database queries, chosen by queryType, with id bound as its only argument.
 */
public final class DbQueryTask2 implements Function1 {

    /**
     * Selects the branch in invoke. The values 0 through 8 each pick one method. Every other
     * value, negative ones included, falls through to querySubjectById. The field is final and
     * assigned once in either constructor, so an instance runs the same statement every time it is
     * invoked.
     */
    public final int queryType;

    /**
     * The only value bound into every statement. It is matched against the id column in the
     * single-row lookups, against subjectId or lessonId in the list reads and the deletes, and for
     * queryType 0 it is the upper bound inside the LIMIT subquery rather than a key. It is widened
     * to long when bound, so any int, negative ones included, binds unchanged.
     */
    public final int id;

    /**
     * The parameters run id first and queryType second, the reverse of the field order. Passing
     * them swapped still compiles but selects a different statement and binds a different value,
     * so check call sites by position.
     */
    public DbQueryTask2(int id, int queryType) {
        this.queryType = queryType;
        this.id = id;
    }

    /**
     * Assigns the same two fields from the same two leading arguments as the two-argument
     * constructor.
     */
    public DbQueryTask2(int id, int queryType, Object marker) {
        this.queryType = queryType;
        this.id = id;
    }

    /**
     * Enqueued work that has not been scheduled yet, limited to the slots left by the bound maximum.
     */
    private final Object queryWorkSpecsForScheduling(final Object _connection) throws Exception {
        // The LIMIT is computed inside SQL. It takes the bound value, subtracts the count of rows
        // that already have a schedule request, have an empty content_uri_triggers value and a
        // state code outside 2, 3 and 5, and clamps the result at zero with MAX. With 20 bound and
        // 15 such rows the limit is 5, so at most the five candidates with the smallest
        // last_enqueue_time come back. With 25 such rows the limit is MAX(-5, 0) = 0 and the list
        // is empty.
        final String _sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        // prepare runs before the try block, so a failure there leaves nothing to close. Once the
        // statement exists, the finally block closes it on every path.
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            // SQLite parameter indexes start at 1, and each SQL string in this class has exactly
            // one ?, so index 1 is the only one bound.
            int _argIndex = 1;
            // Here id is a slot count, not a row key. It fills the ? inside the LIMIT subquery,
            // and it must be bound before the first step, which is when the query actually
            // executes.
            _stmt.bindLong(_argIndex, (long) id);
            // Every column index is resolved by name once, before the loop. getColumnIndexOrThrow
            // throws when a name is absent, so a renamed or dropped column fails the call before
            // any row is mapped rather than producing partial results.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
            final int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
            final int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
            final int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
            final int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
            final int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
            final int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
            final int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
            final int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
            final int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
            final int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
            final int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
            final int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
            final int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
            final int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
            final int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
            final int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
            final int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
            final int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
            final int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
            final int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
            final int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
            final int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
            final int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
            final int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
            final int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
            final int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
            final int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
            final int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
            final int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
            final int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
            // Collects the mapped rows in the order SQL returns them, which is ascending
            // last_enqueue_time.
            final ArrayList<WorkSpec> _result = new ArrayList<WorkSpec>();
            // step advances one row per call and returns false after the last one. A query that
            // matches nothing leaves the list empty; the method does not return null.
            while (_stmt.step()) {
                final String _tmpId = _stmt.getText(_columnIndexOfId);
                // The state is stored as an integer and converted back to a WorkInfo.State by
                // WorkTypeConverters, after the long is narrowed to int.
                final WorkInfo.State _tmpState = WorkTypeConverters.intToState((int) _stmt.getLong(_columnIndexOfState));
                final String _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName);
                final String _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName);
                // Input and output are stored as byte blobs and rebuilt into separate Data objects
                // for each row.
                final Data _tmpInput = Data.fromByteArray(_stmt.getBlob(_columnIndexOfInput));
                final Data _tmpOutput = Data.fromByteArray(_stmt.getBlob(_columnIndexOfOutput));
                final long _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                final long _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                final long _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                // Integer-sized counters such as run_attempt_count are read as long and narrowed
                // to int, as are period_count, generation and stop_reason below.
                final int _tmpRunAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);
                // The backoff policy goes through the same int-to-enum conversion as the state.
                final BackoffPolicy _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));
                final long _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                final long _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                final long _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                final long _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                // Boolean columns hold integers. Any non-zero value reads as true and zero reads
                // as false; the same rule applies to the four requires_* columns.
                final boolean _tmpRunInForeground = (int) _stmt.getLong(_columnIndexOfRunInForeground) != 0;
                // The out-of-quota policy is likewise stored as an int and mapped to its enum by
                // the converter.
                final OutOfQuotaPolicy _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                final int _tmpPeriodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);
                final int _tmpGeneration = (int) _stmt.getLong(_columnIndexOfGeneration);
                final long _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                final int _tmpNextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                final int _tmpStopReason = (int) _stmt.getLong(_columnIndexOfStopReason);
                // trace_tag is checked for NULL before getText, so a NULL column yields a null tag
                // rather than whatever getText returns.
                final String _tmpTraceTag = _stmt.isNull(_columnIndexOfTraceTag) ? null : _stmt.getText(_columnIndexOfTraceTag);
                final Integer _tmpBackoffOnSystemInterruptionsValue;
                if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                    _tmpBackoffOnSystemInterruptionsValue = null;
                } else {
                    _tmpBackoffOnSystemInterruptionsValue = (int) _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions);
                }
                final Boolean _tmpBackoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptionsValue != null
                        ? Boolean.valueOf(_tmpBackoffOnSystemInterruptionsValue.intValue() != 0) : null;
                // The required network type is stored as an int and mapped to NetworkType. It is
                // kept separately from the network request blob on the next line, and both are
                // passed to Constraints.
                final NetworkType _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));
                // The network request is stored as a blob and decoded by the converter into a
                // NetworkRequestCompat.
                final NetworkRequestCompat _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest));
                final boolean _tmpRequiresCharging = (int) _stmt.getLong(_columnIndexOfRequiresCharging) != 0;
                final boolean _tmpRequiresDeviceIdle = (int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle) != 0;
                final boolean _tmpRequiresBatteryNotLow = (int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow) != 0;
                final boolean _tmpRequiresStorageNotLow = (int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow) != 0;
                final long _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                final long _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                // Content URI triggers are decoded from their blob into a set. The same column's
                // byte length is what the LIMIT subquery tests against zero.
                final java.util.Set _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers));
                // Constraints takes nine positional arguments. Several adjacent ones share a type
                // (four booleans, then two longs), so the compiler cannot catch a swap. The order
                // must match the Constraints parameter list, not the column order.
                final Constraints _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                // The WorkSpec constructor is also positional, with 24 arguments. Its order must follow
                // its parameter list, not the column order of the table.
                _result.add(new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt,
                        _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag));
            }
            // Candidates come back in SQL order, with the earliest last_enqueue_time first.
            return _result;
        } finally {
            // Closing in finally releases the statement whether mapping completed or a lookup or
            // converter threw partway through the rows.
            _stmt.close();
        }
    }

    /**
     * Lists the files of subject id from TB_FILE_INFO, leaving out rows whose downloadState is the
     * text DELETE, sorted by orderIndex ascending. The filter is the only difference from
     * queryAllFilesBySubject, which shares this row mapping. The result is an ArrayList of
     * FileInfo, empty when nothing matches.
     */
    private final Object queryFilesBySubject(final Object _connection) throws Exception {
        // The exclusion is an exact text comparison, so only a stored value of exactly DELETE is
        // dropped. A row with a NULL downloadState is dropped as well, because NULL != 'DELETE'
        // evaluates to NULL rather than true in SQL.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE subjectId = ? AND downloadState != 'DELETE' ORDER BY orderIndex ASC";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            // Column indexes are resolved by name before the first step, so a missing column
            // throws before any FileInfo is created.
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
            final int _columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registryDate");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadState");
            // From here on, field names and column names diverge. startedAt comes from
            // downloadFileSize, finishedAt from originalFileSize, progress from percent, fileSize
            // from downloadTime, syncYn from externalMemorySaveYN, and seqNo from id. When
            // editing, follow the column string, not the variable name.
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
            final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            // Each step maps one row into a new FileInfo. Rows arrive in ascending orderIndex.
            while (_stmt.step()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.isNull(_columnIndexOfQuality) ? null : _stmt.getText(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                // orderIndex is read as a long and narrowed to int, so a stored value outside the
                // int range wraps instead of failing.
                _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                // downloadOrder keeps the full long width and is not narrowed.
                _tmpDownloadOrder = _stmt.getLong(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.isNull(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.getText(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.isNull(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.getText(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.isNull(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.getText(_columnIndexOfFileUniqueId);
                }
                // subjectId and lessonId are boxed Integers, so a NULL column stays null instead
                // of becoming 0.
                final Integer _tmpSubjectId;
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.isNull(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                }
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName);
                }
                // FileInfo is built from twelve positional values, several of them adjacent
                // Strings or Integers, so their order must match the constructor exactly. The
                // remaining columns are assigned to fields after construction.
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // downloadState is read with no NULL check and must convert to a non-null
                // DownloadState. If one row fails, the exception leaves the loop, the partial list
                // is discarded, and the finally block still closes the statement.
                _tmp = Converters.toDownloadState(_stmt.getText(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.state = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _item.startedAt = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt);
                _item.finishedAt = _tmpFinishedAt;
                final float _tmpProgress;
                // percent is read as a double and narrowed to float, which keeps roughly seven
                // significant digits.
                _tmpProgress = (float) (_stmt.getDouble(_columnIndexOfProgress));
                _item.progress = _tmpProgress;
                // This column may be NULL, so it is held as a boxed Long and assigned as null in
                // that case.
                final Long _tmpFileSize;
                if (_stmt.isNull(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                }
                _item.fileSize = _tmpFileSize;
                // externalMemorySaveYN is passed through setSyncYn rather than written straight to
                // a field, and it is read with no NULL check.
                _item.setSyncYn(_stmt.getText(_columnIndexOfSyncYn));
                if (_stmt.isNull(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.getText(_columnIndexOfLocalPath);
                }
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                // createDate is read as a nullable Long and handed to Converters.toDate. If that
                // yields null, the row is rejected with IllegalStateException, so every FileInfo
                // this method returns carries a createdDate.
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createdDate = _tmpCreatedDate;
                // The item is added only after every conversion above has succeeded, so the list
                // never holds a half-filled FileInfo.
                _result.add(_item);
            }
            // The list is returned even when empty; this method never returns null.
            return _result;
        } finally {
            // The statement is closed here on success and on every thrown exception alike.
            _stmt.close();
        }
    }

    /**
     * Uses the same row mapping as queryFilesBySubject but has no downloadState filter. Rows whose
     * state text is DELETE are included, still sorted by orderIndex ascending.
     */
    private final Object queryAllFilesBySubject(final Object _connection) throws Exception {
        // Every file row of the subject is read, whatever its downloadState, and each row must
        // still pass the non-null state and date checks below or the whole call throws.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE subjectId = ? ORDER BY orderIndex ASC";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            // id is matched against subjectId here, just as in the filtered subject query.
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
            final int _columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registryDate");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadState");
            // As in the filtered query, startedAt, finishedAt, progress, fileSize, syncYn and
            // seqNo read columns whose names differ from the fields they fill.
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
            final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            while (_stmt.step()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.isNull(_columnIndexOfQuality) ? null : _stmt.getText(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.getLong(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.isNull(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.getText(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.isNull(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.getText(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.isNull(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.getText(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.isNull(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                }
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // A null converted state throws and abandons the whole list, not just this row.
                _tmp = Converters.toDownloadState(_stmt.getText(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.state = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _item.startedAt = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt);
                _item.finishedAt = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.getDouble(_columnIndexOfProgress));
                _item.progress = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.isNull(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                }
                _item.fileSize = _tmpFileSize;
                _item.setSyncYn(_stmt.getText(_columnIndexOfSyncYn));
                if (_stmt.isNull(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.getText(_columnIndexOfLocalPath);
                }
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                // A row whose createDate does not convert to a Date aborts the call in the same
                // way.
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createdDate = _tmpCreatedDate;
                _result.add(_item);
            }
            // The result is empty when the subject has no file rows at all.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Collects files by lessonId instead of subjectId and applies no downloadState filter, so rows
     * with any state are returned.
     */
    private final Object queryFilesByLesson(final Object _connection) throws Exception {
        // The SQL has no ORDER BY, so the order of the returned list is whatever SQLite yields and
        // must not be relied on. Sort after the call if order matters.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE lessonId = ?";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            // id is compared with lessonId here, so the same number refers to a different entity
            // than it does in the subject queries.
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
            final int _columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registryDate");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadState");
            // These six lookups use the same column-to-field pairing as the other file mappers,
            // such as downloadFileSize for startedAt.
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
            final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final ArrayList<FileInfo> _result = new ArrayList<FileInfo>();
            while (_stmt.step()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.isNull(_columnIndexOfQuality) ? null : _stmt.getText(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.getLong(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.isNull(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.getText(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.isNull(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.getText(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.isNull(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.getText(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.isNull(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                }
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // Throws when the state text does not convert, ending the call with no list.
                _tmp = Converters.toDownloadState(_stmt.getText(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.state = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _item.startedAt = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt);
                _item.finishedAt = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.getDouble(_columnIndexOfProgress));
                _item.progress = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.isNull(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                }
                _item.fileSize = _tmpFileSize;
                _item.setSyncYn(_stmt.getText(_columnIndexOfSyncYn));
                if (_stmt.isNull(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.getText(_columnIndexOfLocalPath);
                }
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createdDate = _tmpCreatedDate;
                _result.add(_item);
            }
            // Returns every matching file, or an empty list when the lesson has none.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists the lessons of subject id from TB_LESSON as LessonInfo2 objects, sorted by
     * lessonUniqueId.
     */
    private final Object queryLessonsBySubject(final Object _connection) throws Exception {
        // lessonUniqueId is read as text. If it is stored as text, sorting compares character by
        // character, so a value of "10" sorts before "9".
        final String _sql = "SELECT * FROM TB_LESSON WHERE subjectId = ? ORDER BY lessonUniqueId ASC";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfLessonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonName");
            final int _columnIndexOfCaptionFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "captionFileName");
            final int _columnIndexOfLessonTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonTime");
            final int _columnIndexOfLessonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonIndex");
            final int _columnIndexOfSubjectOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectOpenDate");
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final ArrayList<LessonInfo2> _result = new ArrayList<LessonInfo2>();
            while (_stmt.step()) {
                // The constructor is called with fixed placeholder values. Every column this
                // method reads is then written onto the object's fields, so the placeholders only
                // survive in fields that are not assigned below.
                final LessonInfo2 _item = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                // Each nullable text column is checked with isNull first and copied as null,
                // rather than being read through getText.
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _item.lessonUniqueId = null;
                } else {
                    _item.lessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfLessonName)) {
                    _item.lessonName = null;
                } else {
                    _item.lessonName = _stmt.getText(_columnIndexOfLessonName);
                }
                if (_stmt.isNull(_columnIndexOfCaptionFileName)) {
                    _item.captionFileName = null;
                } else {
                    _item.captionFileName = _stmt.getText(_columnIndexOfCaptionFileName);
                }
                final long _tmpLessonTime;
                // lessonTime keeps its long width, while lessonIndex on the next lines is narrowed
                // to int.
                _tmpLessonTime = _stmt.getLong(_columnIndexOfLessonTime);
                _item.lessonTime = _tmpLessonTime;
                final int _tmpLessonIndex;
                _tmpLessonIndex = (int) (_stmt.getLong(_columnIndexOfLessonIndex));
                _item.lessonIndex = _tmpLessonIndex;
                if (_stmt.isNull(_columnIndexOfSubjectOpenDate)) {
                    _item.subjectOpenDate = null;
                } else {
                    _item.subjectOpenDate = _stmt.getText(_columnIndexOfSubjectOpenDate);
                }
                // subjectId is a boxed field here, so a NULL column leaves it null.
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _item.subjectId = null;
                } else {
                    _item.subjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                // seqNo is filled from the row's id column.
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                final Long _tmp;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_1;
                // As in the file mappers, a createDate that does not convert to a Date rejects the
                // row with IllegalStateException and ends the call.
                _tmp_1 = Converters.toDate(_tmp);
                final Date _tmpCreatedDate_1;
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate_1 = _tmp_1;
                }
                _item.createdDate = _tmpCreatedDate_1;
                _result.add(_item);
            }
            // The list is empty when the subject has no lessons.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Fetches at most one lesson by its id column and returns it, or null when no row matches.
     */
    private final Object queryLessonById(final Object _connection) throws Exception {
        // With LIMIT 1, step is called once rather than in a loop, because at most one row can
        // come back.
        final String _sql = "SELECT * FROM TB_LESSON WHERE id = ? LIMIT 1";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfLessonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonName");
            final int _columnIndexOfCaptionFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "captionFileName");
            final int _columnIndexOfLessonTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonTime");
            final int _columnIndexOfLessonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonIndex");
            final int _columnIndexOfSubjectOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectOpenDate");
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final LessonInfo2 _result;
            // A false first step means no lesson with that id exists, and the method returns null
            // instead of throwing.
            if (_stmt.step()) {
                // Uses the same placeholder construction and field-by-field assignment as
                // queryLessonsBySubject.
                final LessonInfo2 _item = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _item.lessonUniqueId = null;
                } else {
                    _item.lessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfLessonName)) {
                    _item.lessonName = null;
                } else {
                    _item.lessonName = _stmt.getText(_columnIndexOfLessonName);
                }
                if (_stmt.isNull(_columnIndexOfCaptionFileName)) {
                    _item.captionFileName = null;
                } else {
                    _item.captionFileName = _stmt.getText(_columnIndexOfCaptionFileName);
                }
                final long _tmpLessonTime;
                _tmpLessonTime = _stmt.getLong(_columnIndexOfLessonTime);
                _item.lessonTime = _tmpLessonTime;
                final int _tmpLessonIndex;
                _tmpLessonIndex = (int) (_stmt.getLong(_columnIndexOfLessonIndex));
                _item.lessonIndex = _tmpLessonIndex;
                if (_stmt.isNull(_columnIndexOfSubjectOpenDate)) {
                    _item.subjectOpenDate = null;
                } else {
                    _item.subjectOpenDate = _stmt.getText(_columnIndexOfSubjectOpenDate);
                }
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _item.subjectId = null;
                } else {
                    _item.subjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                final Long _tmp;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_1;
                _tmp_1 = Converters.toDate(_tmp);
                final Date _tmpCreatedDate_1;
                // A match whose createDate does not convert still throws, so null here means only
                // that no row was found.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate_1 = _tmp_1;
                }
                _item.createdDate = _tmpCreatedDate_1;
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * obj must be the connection object, since every query casts it to a_2 before use. The result
     * depends on queryType: a list (possibly empty), a single row or null, or Unit.INSTANCE for the two
     * deletes.
     */
    @Override public final Object invoke(final Object obj) {
        // The switch runs inside try, so any exception from prepare, binding, a column lookup or a
        // converter, checked or not, is caught and rethrown through sneakyThrow without wrapping.
        try {
            Object result;
            // The case numbers do not follow the order of the methods. Cases 1 and 6 are the
            // deletes; 2, 4 and 5 are the file lists; 3, 8 and the default are single-row reads; 0
            // and 7 are the remaining lists.
            switch (queryType) {
                case 0:
                    result = queryWorkSpecsForScheduling(obj);
                    break;
                case 1:
                    // Case 1 removes bookmarks, while case 6 below removes index rows. Both match
                    // on lessonId.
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
                // default covers 9 and every other value not listed, so an out-of-range queryType
                // runs the subject lookup rather than failing.
                default:
                    result = querySubjectById(obj);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw in front of the call tells the
            // compiler this branch ends here, and the caller receives the original throwable, not
            // a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Single-row form of the file mapping. It looks up TB_FILE_INFO by its id column and returns
     * one FileInfo, or null when there is no match.
     */
    private final Object queryFileById(final Object _connection) throws Exception {
        // The key is the id column, which is also the column whose value becomes seqNo on the
        // returned object.
        final String _sql = "SELECT * FROM TB_FILE_INFO WHERE id = ? LIMIT 1";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectId");
            final int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonId");
            final int _columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lessonUniqueId");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
            final int _columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
            final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadUrl");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadOrder");
            final int _columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registryDate");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
            final int _columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUniqueId");
            final int _columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadState");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileSize");
            final int _columnIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalFileSize");
            final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
            final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadTime");
            final int _columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalMemorySaveYN");
            final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final FileInfo _result;
            // A single step suffices because of LIMIT 1. A false result means no file has that id.
            if (_stmt.step()) {
                final String _tmpLessonUniqueId;
                final String _tmpFileName;
                final DownloadQuality _tmpQuality;
                final String _tmpQuality_1;
                _tmpQuality_1 = _stmt.isNull(_columnIndexOfQuality) ? null : _stmt.getText(_columnIndexOfQuality);
                _tmpQuality = Converters.toDownloadQuality(_tmpQuality_1);
                final String _tmpDownloadUrl;
                if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
                }
                final int _tmpOrderIndex;
                _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                final long _tmpDownloadOrder;
                _tmpDownloadOrder = _stmt.getLong(_columnIndexOfDownloadOrder);
                final String _tmpRegistryDate;
                if (_stmt.isNull(_columnIndexOfRegistryDate)) {
                    _tmpRegistryDate = null;
                } else {
                    _tmpRegistryDate = _stmt.getText(_columnIndexOfRegistryDate);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                }
                final String _tmpSequence;
                if (_stmt.isNull(_columnIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _stmt.getText(_columnIndexOfSequence);
                }
                final String _tmpFileUniqueId;
                if (_stmt.isNull(_columnIndexOfFileUniqueId)) {
                    _tmpFileUniqueId = null;
                } else {
                    _tmpFileUniqueId = _stmt.getText(_columnIndexOfFileUniqueId);
                }
                final Integer _tmpSubjectId;
                if (_stmt.isNull(_columnIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = (int) (_stmt.getLong(_columnIndexOfSubjectId));
                }
                final Integer _tmpLessonId;
                if (_stmt.isNull(_columnIndexOfLessonId)) {
                    _tmpLessonId = null;
                } else {
                    _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                }
                if (_stmt.isNull(_columnIndexOfLessonUniqueId)) {
                    _tmpLessonUniqueId = null;
                } else {
                    _tmpLessonUniqueId = _stmt.getText(_columnIndexOfLessonUniqueId);
                }
                if (_stmt.isNull(_columnIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName);
                }
                final FileInfo _item = new FileInfo(_tmpSubjectId, _tmpLessonId, _tmpLessonUniqueId, _tmpFileName, _tmpQuality, _tmpDownloadUrl, _tmpOrderIndex, _tmpDownloadOrder, _tmpRegistryDate, _tmpTitle, _tmpSequence, _tmpFileUniqueId);
                final DownloadState _tmpState;
                final DownloadState _tmp;
                // Even for a single lookup, a null converted state throws rather than returning a
                // FileInfo with no state.
                _tmp = Converters.toDownloadState(_stmt.getText(_columnIndexOfDownloadState));
                if (_tmp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                } else {
                    _tmpState = _tmp;
                }
                _item.state = _tmpState;
                final long _tmpStartedAt;
                _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt);
                _item.startedAt = _tmpStartedAt;
                final long _tmpFinishedAt;
                _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt);
                _item.finishedAt = _tmpFinishedAt;
                final float _tmpProgress;
                _tmpProgress = (float) (_stmt.getDouble(_columnIndexOfProgress));
                _item.progress = _tmpProgress;
                final Long _tmpFileSize;
                if (_stmt.isNull(_columnIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                }
                _item.fileSize = _tmpFileSize;
                _item.setSyncYn(_stmt.getText(_columnIndexOfSyncYn));
                if (_stmt.isNull(_columnIndexOfLocalPath)) {
                    _item.localPath = null;
                } else {
                    _item.localPath = _stmt.getText(_columnIndexOfLocalPath);
                }
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfCreatedDate);
                }
                final Date _tmp_2;
                // The createDate rule matches the list queries: a null Date throws.
                _tmp_2 = Converters.toDate(_tmp_1);
                final Date _tmpCreatedDate;
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreatedDate = _tmp_2;
                }
                _item.createdDate = _tmpCreatedDate;
                _result = _item;
            } else {
                // null is returned only when no row matched; a matching row that fails conversion
                // throws instead.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads one subject by its id column. Through the switch default, this runs for every
     * queryType outside 0 to 8.
     */
    private final Object querySubjectById(final Object _connection) throws Exception {
        // LIMIT 1 caps the read at one row, so a single step decides between a result and null.
        final String _sql = "SELECT * FROM TB_SUBJECT WHERE id = ? LIMIT 1";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            final int _columnIndexOfSubjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectType");
            final int _columnIndexOfSubjectUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectUniqueId");
            final int _columnIndexOfSubjectName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectName");
            final int _columnIndexOfTargetCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCode");
            final int _columnIndexOfLearnStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "learnStep");
            final int _columnIndexOfHasCaptionYn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasCaptionYn");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfSubjectApplyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subjectApplyId");
            final int _columnIndexOfLastDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "LAST_DOWNLOAD_DATE");
            final int _columnIndexOfSeqNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            final SubjectInfo _result;
            if (_stmt.step()) {
                final String _tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                // subjectType is converted from text, and a NULL column is passed on as null. The
                // converted value is not checked for null before it goes into the constructor.
                final SubjectType _tmpSubjectType = Converters.toSubjectType(_stmt.isNull(_columnIndexOfSubjectType) ? null : _stmt.getText(_columnIndexOfSubjectType));
                final String _tmpSubjectUniqueId = _stmt.isNull(_columnIndexOfSubjectUniqueId) ? null : _stmt.getText(_columnIndexOfSubjectUniqueId);
                final String _tmpSubjectName = _stmt.isNull(_columnIndexOfSubjectName) ? null : _stmt.getText(_columnIndexOfSubjectName);
                final String _tmpTargetCode = _stmt.isNull(_columnIndexOfTargetCode) ? null : _stmt.getText(_columnIndexOfTargetCode);
                final String _tmpLearnStep = _stmt.isNull(_columnIndexOfLearnStep) ? null : _stmt.getText(_columnIndexOfLearnStep);
                // hasCaptionYn is the only text column in this method read without a NULL check.
                final String _tmpHasCaptionYn = _stmt.getText(_columnIndexOfHasCaptionYn);
                // orderIndex is narrowed from long to int, as in the file mappers.
                final int _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
                final String _tmpSubjectApplyId = _stmt.isNull(_columnIndexOfSubjectApplyId) ? null : _stmt.getText(_columnIndexOfSubjectApplyId);
                final String _tmpLastDownloadDate = _stmt.isNull(_columnIndexOfLastDownloadDate) ? null : _stmt.getText(_columnIndexOfLastDownloadDate);
                // SubjectInfo takes ten positional values, eight of them Strings, so their order
                // must follow the constructor. seqNo and createdDate are set after construction.
                final SubjectInfo _item = new SubjectInfo(_tmpUserId, _tmpSubjectType, _tmpSubjectUniqueId, _tmpSubjectName, _tmpTargetCode, _tmpLearnStep, _tmpHasCaptionYn, _tmpOrderIndex, _tmpSubjectApplyId, _tmpLastDownloadDate);
                if (_stmt.isNull(_columnIndexOfSeqNo)) {
                    _item.seqNo = null;
                } else {
                    _item.seqNo = (int) (_stmt.getLong(_columnIndexOfSeqNo));
                }
                // The nullable Long is built inline with Long.valueOf here, but the rule is the
                // same as elsewhere: a null Date throws.
                final Date _tmpCreatedDate = Converters.toDate(_stmt.isNull(_columnIndexOfCreatedDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfCreatedDate)));
                if (_tmpCreatedDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                _item.createdDate = _tmpCreatedDate;
                _result = _item;
            } else {
                // No subject with that id yields null.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Removes every TB_INDEX row whose lessonId equals id and returns Unit.INSTANCE, which is what
     * queryType 6 yields.
     */
    private final Unit invokeDeleteIndex(final Object _connection) throws Exception {
        // A lesson with no index rows matches nothing, and the statement still completes without
        // error.
        final String _sql = "DELETE FROM TB_INDEX WHERE lessonId = ?";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            // Stepping the statement once runs the DELETE. Its return value is ignored, so the
            // result is Unit.INSTANCE whether any rows were removed or not.
            _stmt.step();
            // Unit.INSTANCE is the Kotlin unit singleton, so every delete hands back the same
            // object.
            final Unit _result = Unit.INSTANCE;
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Has the same shape as invokeDeleteIndex but targets TB_BOOKMARK, and it is reached with
     * queryType 1.
     */
    private final Unit invokeDeleteBookMark(final Object _connection) throws Exception {
        final String _sql = "DELETE FROM TB_BOOKMARK WHERE lessonId = ?";
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) id);
            // A single step executes the delete. If no bookmark has that lessonId, no rows are
            // affected and no error is raised.
            _stmt.step();
            final Unit _result = Unit.INSTANCE;
            return _result;
        } finally {
            // The statement is closed whether the delete succeeded or threw.
            _stmt.close();
        }
    }

    // Rethrows any throwable unchecked, so invoke can pass on checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never throws
        // ClassCastException. The original object propagates with its own stack trace, and at the
        // call site T is inferred as RuntimeException.
        throw (T) thrown;
    }

}
