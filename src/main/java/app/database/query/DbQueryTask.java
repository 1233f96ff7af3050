/*
 * Runs one of a fixed set of SQL queries or string checks, chosen by the integer kind stored at
 * construction, with the stored string value as the single argument. Each call to invoke switches
 * on kind. Kinds 0 to 23 take an open SQLiteConnection, prepare one statement, bind value as
 * parameter 1, read the rows and close the statement whether the read returns or throws. Kinds 19,
 * 20, 22 and 23 pass the connection to private loaders that turn file, played-lesson and subject
 * rows into entity objects. Kind 24 tests a holder's name against value, and any other kind,
 * negative ones included, merges a string piece with value. Instances hold only the two final
 * fields, so one object can be invoked repeatedly with the same result shape.
 */
package app.database.query;

import java.util.ArrayList;
import java.util.Date;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import db.Converters;
import app.db.entity.BookmarkInfo;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.LessonPlayedInfo;
import app.db.entity.RecordBase;
import app.db.entity.SubjectInfo;
import okhttp3.OkHttpClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.BaseWebActivity;
import constant.DownloadState;
import app.jallarel.web.JallaRelHolder;

/**
 * Runs one of several database queries, chosen by {@code kind}, with {@code value} as its argument.
 */
public final class DbQueryTask implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 23 run SQL against a connection, 24 compares a holder
     * name, and every other value, negative ones included, falls to the string-merge default.
     */
    public final int kind;
    /**
     * The single argument for whichever branch kind picks: the bound ? parameter for the SQL
     * kinds, the expected name for kind 24, and the leading text for the default merge.
     */
    public final String value;

    /**
     * The string comes first and the kind second here, the reverse of the other constructor, so
     * swapping the two calls changes which argument lands in which field.
     */
    public DbQueryTask(String str, int i2) {
        this.kind = i2;
        this.value = str;
    }

    /**
     * Sets the same two fields as the two-argument constructor, but takes kind first and value
     * last.
     */
    public DbQueryTask(int i2, Object obj, String str) {
        this.kind = i2;
        this.value = str;
    }

    /**
     * obj is a SQLiteConnection for kinds 0 to 23, a JallaRelHolder for 24, and a String for
     * any other kind; a mismatch fails with ClassCastException. The result type depends on the
     * kind: Boolean, List, Long, Unit, Integer, WorkSpec, WorkInfo.State or a model row. Several
     * kinds may return null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The kind is read into a local once, and the switch below picks exactly one branch per
        // call; no branch falls through to the next, because each one returns or throws.
        int i2 = this.kind;
        switch (i2) {
            case 0:
                SQLiteConnection $this$transaction = (SQLiteConnection) obj;
                // Rejects a null connection before prepare is reached, so a null argument fails
                // here with a message naming the parameter rather than later inside the driver.
                Intrinsics.checkNotNullParameter($this$transaction, "_connection");
                // An aggregate with no GROUP BY always produces exactly one row, so step succeeds
                // once and column 0 holds 1 or 0 from the comparison; the step() check only guards
                // an unexpected empty result.
                SQLiteStatement stmt = $this$transaction.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    stmt.bindText(1, this.value);
                    // Example: three dependency rows whose prerequisite_id equals value give
                    // COUNT(*) = 3, the comparison 3>0 yields 1, and the method returns true; with
                    // no matching rows it yields 0 and returns false.
                    return stmt.step() && ((int) stmt.getLong(0)) != 0;
                } finally {
                    stmt.close();
                }
            case 1:
                SQLiteConnection $this$transaction2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction2, "_connection");
                // Collects the work_spec_id of every dependency row that lists value as its
                // prerequisite; no match gives an empty list, never null.
                SQLiteStatement stmt2 = $this$transaction2.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    stmt2.bindText(1, this.value);
                    ArrayList result = new ArrayList();
                    while (stmt2.step()) {
                        result.add(stmt2.getText(0));
                    }
                    return result;
                } finally {
                    stmt2.close();
                }
            case 2:
                SQLiteConnection $this$transaction3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction3, "_connection");
                // Counts this work spec's prerequisites whose workspec state is anything other
                // than 2, and answers true only when that count is zero. Example: prerequisites A
                // in state 2 and B in state 0 leave B counted, COUNT(*)=0 is false, and the call
                // returns false. A work spec with no dependency rows at all counts zero and
                // returns true.
                SQLiteStatement stmt3 = $this$transaction3.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    stmt3.bindText(1, this.value);
                    return stmt3.step() && ((int) stmt3.getLong(0)) != 0;
                } finally {
                    stmt3.close();
                }
            case 3:
                SQLiteConnection $this$transaction4 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction4, "_connection");
                SQLiteStatement stmt4 = $this$transaction4.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    stmt4.bindText(1, this.value);
                    // Three outcomes: no row for the key gives null, a row whose long_value is
                    // NULL also gives null, and otherwise the boxed long. The statement is closed
                    // here before returning, and the catch below closes it and rethrows on
                    // failure, matching the finally blocks used elsewhere.
                    Long valueOf = !stmt4.step() ? null : stmt4.isNull(0) ? null : Long.valueOf(stmt4.getLong(0));
                    stmt4.close();
                    return valueOf;
                } catch (Throwable th) {
                    stmt4.close();
                    throw th;
                }
            case 4:
                SQLiteConnection $this$transaction5 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction5, "_connection");
                // Deletes every SystemIdInfo row for the work spec id; the result is Unit whether
                // zero or several rows went, so callers cannot learn the count from this kind.
                SQLiteStatement stmt5 = $this$transaction5.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    stmt5.bindText(1, this.value);
                    stmt5.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt5.close();
                }
            case 5:
                SQLiteConnection $this$transaction6 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction6, "_connection");
                // Returns every name row linked to the work spec id as a list of strings, empty
                // when the spec has none.
                SQLiteStatement stmt6 = $this$transaction6.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                try {
                    stmt6.bindText(1, this.value);
                    ArrayList result2 = new ArrayList();
                    while (stmt6.step()) {
                        result2.add(stmt6.getText(0));
                    }
                    return result2;
                } finally {
                    stmt6.close();
                }
            case 6:
                SQLiteConnection $this$transaction7 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction7, "_connection");
                // Removes progress rows for the work spec id and returns Unit regardless of how
                // many rows matched.
                SQLiteStatement stmt7 = $this$transaction7.prepare("DELETE from WorkProgress where work_spec_id=?");
                try {
                    stmt7.bindText(1, this.value);
                    stmt7.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt7.close();
                }
            case 7:
                SQLiteConnection $this$transaction8 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction8, "_connection");
                // Looks up every column by name with getColumnIndexOrThrow before stepping, so the
                // mapping does not depend on the table's column order, and a missing column throws
                // before any row is read.
                SQLiteStatement stmt8 = $this$transaction8.prepare("SELECT * FROM workspec WHERE id=?");
                try {
                    stmt8.bindText(1, this.value);
                    int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "id");
                    int columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "state");
                    int columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "worker_class_name");
                    int columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "input_merger_class_name");
                    int columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "input");
                    int columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "output");
                    int columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "initial_delay");
                    int columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "interval_duration");
                    int columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "flex_duration");
                    int columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "run_attempt_count");
                    int columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "backoff_policy");
                    int columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "backoff_delay_duration");
                    int columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "last_enqueue_time");
                    int columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "minimum_retention_duration");
                    int columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "schedule_requested_at");
                    int columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "run_in_foreground");
                    int columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "out_of_quota_policy");
                    int columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "period_count");
                    int columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "generation");
                    int columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "next_schedule_time_override");
                    int columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "next_schedule_time_override_generation");
                    int columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "stop_reason");
                    int columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "trace_tag");
                    int columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "backoff_on_system_interruptions");
                    int columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "required_network_type");
                    int columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "required_network_request");
                    int columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "requires_charging");
                    int columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "requires_device_idle");
                    int columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "requires_battery_not_low");
                    int columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "requires_storage_not_low");
                    int columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "trigger_content_update_delay");
                    int columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "trigger_max_content_delay");
                    int columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "content_uri_triggers");
                    // Stays null when step finds no row, so an unknown id comes back as null
                    // rather than an exception.
                    WorkSpec result3 = null;
                    if (stmt8.step()) {
                        String tmpId = stmt8.getText(columnIndexOfId);
                        // State, backoff policy, out-of-quota policy and network type are stored
                        // as integers and are turned back into enums through WorkTypeConverters.
                        WorkInfo.State tmpState = WorkTypeConverters.intToState(((int) stmt8.getLong(columnIndexOfState)));
                        String tmpWorkerClassName = stmt8.getText(columnIndexOfWorkerClassName);
                        String tmpInputMergerClassName = stmt8.getText(columnIndexOfInputMergerClassName);
                        byte[] tmp = stmt8.getBlob(columnIndexOfInput);
                        // Input and output are stored as blobs and rebuilt into Data objects with
                        // Data.fromByteArray.
                        Data tmpInput = Data.fromByteArray(tmp);
                        Data tmpOutput = Data.fromByteArray(stmt8.getBlob(columnIndexOfOutput));
                        long tmpInitialDelay = stmt8.getLong(columnIndexOfInitialDelay);
                        long tmpIntervalDuration = stmt8.getLong(columnIndexOfIntervalDuration);
                        long tmpFlexDuration = stmt8.getLong(columnIndexOfFlexDuration);
                        int tmpRunAttemptCount = (int) stmt8.getLong(columnIndexOfRunAttemptCount);
                        BackoffPolicy tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(((int) stmt8.getLong(columnIndexOfBackoffPolicy)));
                        long tmpBackoffDelayDuration = stmt8.getLong(columnIndexOfBackoffDelayDuration);
                        long tmpLastEnqueueTime = stmt8.getLong(columnIndexOfLastEnqueueTime);
                        long tmpMinimumRetentionDuration = stmt8.getLong(columnIndexOfMinimumRetentionDuration);
                        long tmpScheduleRequestedAt = stmt8.getLong(columnIndexOfScheduleRequestedAt);
                        boolean tmpRunInForeground = ((int) stmt8.getLong(columnIndexOfRunInForeground)) != 0;
                        OutOfQuotaPolicy tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(((int) stmt8.getLong(columnIndexOfOutOfQuotaPolicy)));
                        int tmpPeriodCount = (int) stmt8.getLong(columnIndexOfPeriodCount);
                        int tmpGeneration = (int) stmt8.getLong(columnIndexOfGeneration);
                        long tmpNextScheduleTimeOverride = stmt8.getLong(columnIndexOfNextScheduleTimeOverride);
                        int tmpNextScheduleTimeOverrideGeneration = (int) stmt8.getLong(columnIndexOfNextScheduleTimeOverrideGeneration);
                        int tmpStopReason = (int) stmt8.getLong(columnIndexOfStopReason);
                        // trace_tag is the only text column here tested for NULL first; the other
                        // text columns are read with getText directly.
                        String tmpTraceTag = stmt8.isNull(columnIndexOfTraceTag) ? null : stmt8.getText(columnIndexOfTraceTag);
                        // Keeps three states instead of two: a NULL column gives a null Boolean, 0
                        // gives FALSE, and any other integer gives TRUE; for example a stored 1
                        // becomes TRUE.
                        Integer tmp3 = stmt8.isNull(columnIndexOfBackoffOnSystemInterruptions) ? null : Integer.valueOf((int) stmt8.getLong(columnIndexOfBackoffOnSystemInterruptions));
                        Boolean tmpBackoffOnSystemInterruptions = tmp3 == null ? null : Boolean.valueOf(tmp3.intValue() != 0);
                        NetworkType tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(((int) stmt8.getLong(columnIndexOfRequiredNetworkType)));
                        // The required network request is rebuilt from its blob through a
                        // converter separate from the required network type column read just
                        // above.
                        NetworkRequestCompat tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(stmt8.getBlob(columnIndexOfRequiredNetworkRequest));
                        boolean tmpRequiresCharging = ((int) stmt8.getLong(columnIndexOfRequiresCharging)) != 0;
                        boolean tmpRequiresDeviceIdle = ((int) stmt8.getLong(columnIndexOfRequiresDeviceIdle)) != 0;
                        boolean tmpRequiresBatteryNotLow = ((int) stmt8.getLong(columnIndexOfRequiresBatteryNotLow)) != 0;
                        boolean tmpRequiresStorageNotLow = ((int) stmt8.getLong(columnIndexOfRequiresStorageNotLow)) != 0;
                        long tmpTriggerContentUpdateDelay = stmt8.getLong(columnIndexOfTriggerContentUpdateDelay);
                        long tmpTriggerMaxContentDelay = stmt8.getLong(columnIndexOfTriggerMaxContentDelay);
                        byte[] tmp4 = stmt8.getBlob(columnIndexOfContentUriTriggers);
                        // The eight required_* and trigger columns plus the decoded content URI
                        // triggers become one Constraints object, which is passed in the WorkSpec
                        // argument list right after the flex duration; changing either constructor
                        // call means keeping this positional order in step with the class.
                        result3 = new WorkSpec(tmpId, tmpState, tmpWorkerClassName, tmpInputMergerClassName, tmpInput, tmpOutput, tmpInitialDelay, tmpIntervalDuration, tmpFlexDuration, new Constraints(tmpRequiredNetworkRequest, tmpRequiredNetworkType, tmpRequiresCharging, tmpRequiresDeviceIdle, tmpRequiresBatteryNotLow, tmpRequiresStorageNotLow, tmpTriggerContentUpdateDelay, tmpTriggerMaxContentDelay, WorkTypeConverters.byteArrayToSetOfTriggers(tmp4)), tmpRunAttemptCount, tmpBackoffPolicy, tmpBackoffDelayDuration, tmpLastEnqueueTime, tmpMinimumRetentionDuration, tmpScheduleRequestedAt, tmpRunInForeground, tmpOutOfQuotaPolicy, tmpPeriodCount, tmpGeneration, tmpNextScheduleTimeOverride, tmpNextScheduleTimeOverrideGeneration, tmpStopReason, tmpTraceTag);
                    }
                    return result3;
                } finally {
                    stmt8.close();
                }
            case 8:
                SQLiteConnection $this$transaction9 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction9, "_connection");
                // Reads only the state column for the given id.
                SQLiteStatement stmt9 = $this$transaction9.prepare("SELECT state FROM workspec WHERE id=?");
                try {
                    stmt9.bindText(1, this.value);
                    WorkInfo.State result4 = null;
                    if (stmt9.step()) {
                        // Returns null both when no row matches and when the state column is NULL;
                        // only a non-null integer is converted to a WorkInfo.State.
                        Integer tmp5 = stmt9.isNull(0) ? null : Integer.valueOf((int) stmt9.getLong(0));
                        if (tmp5 != null) {
                            result4 = WorkTypeConverters.intToState(tmp5.intValue());
                        }
                    }
                    return result4;
                } finally {
                    stmt9.close();
                }
            case 9:
                SQLiteConnection $this$transaction10 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction10, "_connection");
                // Lists ids of work specs attached to the given name whose state is not 2, 3 or 5;
                // the subquery finds every spec id under the name and the outer filter drops those
                // states.
                SQLiteStatement stmt10 = $this$transaction10.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    stmt10.bindText(1, this.value);
                    ArrayList ids = new ArrayList();
                    while (stmt10.step()) {
                        ids.add(stmt10.getText(0));
                    }
                    return ids;
                } finally {
                    stmt10.close();
                }
            case 10:
                SQLiteConnection $this$transaction11 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction11, "_connection");
                // SQL evaluates every SET expression against the row as it was before the update,
                // so the CASE sees the old state even though state=5 is also assigned. Example: a
                // row in state 1 gets stop_reason 1, and a row in state 0 gets stop_reason -256;
                // both end in state 5.
                SQLiteStatement stmt11 = $this$transaction11.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                try {
                    stmt11.bindText(1, this.value);
                    stmt11.step();
                    // Returns the changed-row count reported by the connection after the update;
                    // for an id that matches no row, nothing is updated.
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows($this$transaction11));
                } finally {
                    stmt11.close();
                }
            case 11:
                SQLiteConnection $this$transaction12 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction12, "_connection");
                // Resets the attempt counter for one work spec and returns the changed-row count
                // the connection reports, the same way the update above does.
                SQLiteStatement stmt12 = $this$transaction12.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    stmt12.bindText(1, this.value);
                    stmt12.step();
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows($this$transaction12));
                } finally {
                    stmt12.close();
                }
            case 12:
                SQLiteConnection $this$transaction13 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction13, "_connection");
                // Increments period_count in place inside SQL, so the new value is never read
                // back; the result is Unit, with no row count.
                SQLiteStatement stmt13 = $this$transaction13.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                try {
                    stmt13.bindText(1, this.value);
                    stmt13.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt13.close();
                }
            case 13:
                SQLiteConnection $this$transaction14 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction14, "_connection");
                // Decodes the output blob of every prerequisite of the given work spec into a Data
                // object. There is no ORDER BY, so the list order is whatever SQLite produces, and
                // a spec with no prerequisites yields an empty list.
                SQLiteStatement stmt14 = $this$transaction14.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                try {
                    stmt14.bindText(1, this.value);
                    ArrayList result5 = new ArrayList();
                    while (stmt14.step()) {
                        byte[] tmp6 = stmt14.getBlob(0);
                        result5.add(Data.fromByteArray(tmp6));
                    }
                    return result5;
                } finally {
                    stmt14.close();
                }
            case 14:
                SQLiteConnection $this$transaction15 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction15, "_connection");
                // The increment runs inside SQL as run_attempt_count+1, so the old value never
                // reaches Java; the result is the changed-row count, not the new attempt number.
                SQLiteStatement stmt15 = $this$transaction15.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                try {
                    stmt15.bindText(1, this.value);
                    stmt15.step();
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows($this$transaction15));
                } finally {
                    stmt15.close();
                }
            case 15:
                SQLiteConnection $this$transaction16 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction16, "_connection");
                // Deletes the workspec row with this id and returns Unit, whether or not a row
                // existed.
                SQLiteStatement stmt16 = $this$transaction16.prepare("DELETE FROM workspec WHERE id=?");
                try {
                    stmt16.bindText(1, this.value);
                    stmt16.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt16.close();
                }
            case 16:
                SQLiteConnection $this$transaction17 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction17, "_connection");
                // Pairs each work spec id under the given name with its decoded state; unlike kind
                // 9, no state is filtered out.
                SQLiteStatement stmt17 = $this$transaction17.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    stmt17.bindText(1, this.value);
                    ArrayList infos = new ArrayList();
                    while (stmt17.step()) {
                        infos.add(new WorkSpec.IdAndState(stmt17.getText(0), WorkTypeConverters.intToState(((int) stmt17.getLong(1)))));
                    }
                    return infos;
                } finally {
                    stmt17.close();
                }
            case 17:
                SQLiteConnection $this$transaction18 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction18, "_connection");
                // DISTINCT drops repeated tags, so a tag stored twice for the same work spec
                // appears once in the list.
                SQLiteStatement stmt18 = $this$transaction18.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                try {
                    stmt18.bindText(1, this.value);
                    ArrayList result6 = new ArrayList();
                    while (stmt18.step()) {
                        result6.add(stmt18.getText(0));
                    }
                    return result6;
                } finally {
                    stmt18.close();
                }
            case 18:
                SQLiteConnection $this$transaction19 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction19, "_connection");
                // Builds one BookmarkInfo per row with the given lesson unique id; nullable
                // columns become null boxed values instead of 0 or empty strings.
                SQLiteStatement stmt19 = $this$transaction19.prepare("SELECT * FROM TB_BOOKMARK WHERE lessonUniqueId = ?");
                try {
                    stmt19.bindText(1, this.value);
                    int columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "userId");
                    int columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "lessonId");
                    int columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "lessonUniqueId");
                    int columnIndexOfBookmarkTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "bookmarkTime");
                    int columnIndexOfBookmarkText = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "bookmarkText");
                    int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "id");
                    int columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "createDate");
                    ArrayList result7 = new ArrayList();
                    while (stmt19.step()) {
                        String tmpUserId = stmt19.isNull(columnIndexOfUserId) ? null : stmt19.getText(columnIndexOfUserId);
                        // Integer columns are read as long and cast to int, which keeps only the
                        // low 32 bits, so a stored value above Integer.MAX_VALUE comes back
                        // wrapped.
                        Integer tmpLessonId = stmt19.isNull(columnIndexOfLessonId) ? null : Integer.valueOf((int) stmt19.getLong(columnIndexOfLessonId));
                        String tmpLessonUniqueId = stmt19.isNull(columnIndexOfLessonUniqueId) ? null : stmt19.getText(columnIndexOfLessonUniqueId);
                        Integer tmpBookmarkTime = stmt19.isNull(columnIndexOfBookmarkTime) ? null : Integer.valueOf((int) stmt19.getLong(columnIndexOfBookmarkTime));
                        String tmpBookmarkText = stmt19.isNull(columnIndexOfBookmarkText) ? null : stmt19.getText(columnIndexOfBookmarkText);
                        RecordBase _item = new BookmarkInfo(tmpUserId, tmpLessonId, tmpLessonUniqueId, tmpBookmarkTime, tmpBookmarkText);
                        // The id column fills seqNo after construction, since the constructor
                        // takes only the five bookmark fields.
                        _item.seqNo = stmt19.isNull(columnIndexOfId) ? null : Integer.valueOf((int) stmt19.getLong(columnIndexOfId));
                        Date q = Converters.toDate(stmt19.isNull(columnIndexOfCreateDate) ? null : Long.valueOf(stmt19.getLong(columnIndexOfCreateDate)));
                        // A null date from the converter aborts the whole query with
                        // IllegalStateException rather than adding a row without a date; any rows
                        // already collected are discarded and the finally block still closes the
                        // statement.
                        if (q == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        _item.createdDate = q;
                        result7.add(_item);
                    }
                    return result7;
                } finally {
                    stmt19.close();
                }
            case 19:
                // Lists the user's unfinished file rows through the helper below; value is bound
                // as the user id.
                return loadUnfinishedFiles(obj);
            case 20:
                // Runs the same file query as kind 19, but the helper first rejects a null value.
                return loadUnfinishedFilesByUser(obj);
            case 21:
                SQLiteConnection $this$transaction20 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter($this$transaction20, "_connection");
                // LIMIT 1 means at most one lesson row is mapped even if several share the unique
                // id.
                SQLiteStatement stmt20 = $this$transaction20.prepare("SELECT * FROM TB_LESSON WHERE lessonUniqueId = ? LIMIT 1");
                try {
                    // A null value is bound as SQL NULL; since lessonUniqueId = NULL is never true
                    // in SQL, that case matches no row and the branch returns null.
                    if (this.value == null) {
                        stmt20.bindNull(1);
                    } else {
                        stmt20.bindText(1, this.value);
                    }
                    int columnIndexOfLessonUniqueId2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "lessonUniqueId");
                    int columnIndexOfLessonName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "lessonName");
                    int columnIndexOfCaptionFileName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "captionFileName");
                    int columnIndexOfLessonTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "lessonTime");
                    int columnIndexOfLessonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "lessonIndex");
                    int columnIndexOfSubjectOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "subjectOpenDate");
                    int columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "subjectId");
                    int columnIndexOfId2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "id");
                    int columnIndexOfCreateDate2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt20, "createDate");
                    LessonInfo2 it2;
                    if (stmt20.step()) {
                        // The object is built with placeholder arguments, and every mapped column
                        // is then assigned onto its fields one by one.
                        it2 = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                        it2.lessonUniqueId = stmt20.isNull(columnIndexOfLessonUniqueId2) ? null : stmt20.getText(columnIndexOfLessonUniqueId2);
                        it2.lessonName = stmt20.isNull(columnIndexOfLessonName) ? null : stmt20.getText(columnIndexOfLessonName);
                        it2.captionFileName = stmt20.isNull(columnIndexOfCaptionFileName) ? null : stmt20.getText(columnIndexOfCaptionFileName);
                        // lessonTime and lessonIndex are read without a NULL check, so a NULL
                        // there comes back as whatever getLong yields for NULL instead of as null.
                        it2.lessonTime = stmt20.getLong(columnIndexOfLessonTime);
                        it2.lessonIndex = (int) stmt20.getLong(columnIndexOfLessonIndex);
                        it2.subjectOpenDate = stmt20.isNull(columnIndexOfSubjectOpenDate) ? null : stmt20.getText(columnIndexOfSubjectOpenDate);
                        it2.subjectId = stmt20.isNull(columnIndexOfSubjectId) ? null : Integer.valueOf((int) stmt20.getLong(columnIndexOfSubjectId));
                        it2.seqNo = stmt20.isNull(columnIndexOfId2) ? null : Integer.valueOf((int) stmt20.getLong(columnIndexOfId2));
                        Date q2 = Converters.toDate(!stmt20.isNull(columnIndexOfCreateDate2) ? Long.valueOf(stmt20.getLong(columnIndexOfCreateDate2)) : null);
                        // As with bookmarks, a null creation date stops the query with
                        // IllegalStateException; the catch below closes the statement before
                        // rethrowing.
                        if (q2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        it2.createdDate = q2;
                    } else {
                        // No matching row yields null rather than an exception.
                        it2 = null;
                    }
                    stmt20.close();
                    return it2;
                } catch (Throwable th2) {
                    stmt20.close();
                    throw th2;
                }
            case 22:
                return loadPlayedLessons(obj);
            case 23:
                return loadSubjects(obj);
            case 24:
                // Casting to the holder type fails with ClassCastException if this kind receives
                // anything else.
                JallaRelHolder it3 = (JallaRelHolder) obj;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(this.value, "$name");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Uses Kotlin's null-aware equality on the name, so the predicate returns true
                // only when the holder's name matches value exactly, case included.
                return Boolean.valueOf(Intrinsics.areEqual(it3.name, this.value));
            default:
                // Blank pieces keep the longer of the two strings; other pieces are appended.
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Example with value "ab": a piece of three spaces is blank and longer, so it is
                // returned as is; a single space is shorter, so "ab" is returned; the piece "c"
                // gives "abc". When a blank piece has the same length as value, the piece wins
                // because the test is strictly less-than.
                return kotlin.text.StringsKt.isBlank(it4) ? it4.length() < this.value.length() ? this.value : it4 : this.value + it4;
        }
    }

    /**
     * Joins each file row to its subject and keeps files whose subject belongs to the user and
     * whose downloadState is not 'SUCCESS', ordered by downloadOrder and then id. A NULL
     * downloadState makes the != comparison NULL in SQL, so such rows are left out rather than
     * counted as unfinished.
     */
    private final Object loadUnfinishedFiles(Object obj) {
        String userId = this.value;
        SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT TB_FILE_INFO.* FROM TB_FILE_INFO INNER JOIN TB_SUBJECT ON TB_FILE_INFO.subjectId = TB_SUBJECT.id WHERE TB_SUBJECT.userId = ? AND downloadState != 'SUCCESS' ORDER BY downloadOrder, id");
        try {
            // The user id is bound as parameter 1 unchanged; unlike the next helper, no null check
            // happens first.
            stmt.bindText(1, userId);
            int columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectId");
            int columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonId");
            int columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonUniqueId");
            int columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fileName");
            int columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quality");
            int columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadUrl");
            int columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "orderIndex");
            int columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadOrder");
            int columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "registryDate");
            int columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
            int columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sequence");
            int columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fileUniqueId");
            int columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadState");
            int columnIndexOfDownloadFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadFileSize");
            int columnIndexOfOriginalFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "originalFileSize");
            int columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percent");
            int columnIndexOfDownloadTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadTime");
            int columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "externalMemorySaveYN");
            int columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "localPath");
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createDate");
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                // Twelve columns go into the constructor in its positional order, and the rest are
                // assigned below; reordering the constructor's parameters would silently pair
                // columns with the wrong fields.
                FileInfo _item = new FileInfo(stmt.isNull(columnIndexOfSubjectId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfSubjectId)), stmt.isNull(columnIndexOfLessonId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfLessonId)), stmt.isNull(columnIndexOfLessonUniqueId) ? null : stmt.getText(columnIndexOfLessonUniqueId), stmt.isNull(columnIndexOfFileName) ? null : stmt.getText(columnIndexOfFileName), Converters.toDownloadQuality(stmt.isNull(columnIndexOfQuality) ? null : stmt.getText(columnIndexOfQuality)), stmt.isNull(columnIndexOfDownloadUrl) ? null : stmt.getText(columnIndexOfDownloadUrl), (int) stmt.getLong(columnIndexOfOrderIndex), stmt.getLong(columnIndexOfDownloadOrder), stmt.isNull(columnIndexOfRegistryDate) ? null : stmt.getText(columnIndexOfRegistryDate), stmt.isNull(columnIndexOfTitle) ? null : stmt.getText(columnIndexOfTitle), stmt.isNull(columnIndexOfSequence) ? null : stmt.getText(columnIndexOfSequence), stmt.isNull(columnIndexOfFileUniqueId) ? null : stmt.getText(columnIndexOfFileUniqueId));
                // The stored state text must convert to a non-null DownloadState; otherwise the
                // loop throws IllegalStateException and no partial list is returned.
                DownloadState s = Converters.toDownloadState(stmt.getText(columnIndexOfDownloadState));
                if (s != null) {
                    _item.state = s;
                    // The column-to-field pairing in these assignments is what callers receive,
                    // and loadUnfinishedFilesByUser repeats it line for line, so a change to one
                    // mapping should be made in both.
                    _item.startedAt = stmt.getLong(columnIndexOfDownloadFileSize);
                    _item.finishedAt = stmt.getLong(columnIndexOfOriginalFileSize);
                    _item.progress = (float) stmt.getDouble(columnIndexOfPercent);
                    _item.fileSize = stmt.isNull(columnIndexOfDownloadTime) ? null : Long.valueOf(stmt.getLong(columnIndexOfDownloadTime));
                    // The externalMemorySaveYN text goes through the setter instead of a direct
                    // field write, and it is read without a NULL check.
                    _item.setSyncYn(stmt.getText(columnIndexOfSyncYn));
                    _item.localPath = stmt.isNull(columnIndexOfLocalPath) ? null : stmt.getText(columnIndexOfLocalPath);
                    _item.seqNo = stmt.isNull(columnIndexOfId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfId));
                    Date q = Converters.toDate(stmt.isNull(columnIndexOfCreateDate) ? null : Long.valueOf(stmt.getLong(columnIndexOfCreateDate)));
                    // The row is added only after both converters succeed, so each element in the
                    // result has a state and a creation date.
                    if (q != null) {
                        _item.createdDate = q;
                        result.add(_item);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                }
            }
            // On success the statement is closed before returning; the catch below closes it and
            // rethrows, so an exception from prepare-time column lookups or row mapping still
            // releases it.
            stmt.close();
            return result;
        } catch (Throwable th) {
            stmt.close();
            throw th;
        }
    }

    /**
     * Repeats the query and row mapping of loadUnfinishedFiles, but rejects a null value before
     * any statement is prepared, so nothing needs closing in that case.
     */
    private final Object loadUnfinishedFilesByUser(Object obj) {
        Intrinsics.checkNotNullParameter(this.value, "$userId");
        SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT TB_FILE_INFO.* FROM TB_FILE_INFO INNER JOIN TB_SUBJECT ON TB_FILE_INFO.subjectId = TB_SUBJECT.id WHERE TB_SUBJECT.userId = ? AND downloadState != 'SUCCESS' ORDER BY downloadOrder, id");
        try {
            stmt.bindText(1, this.value);
            int columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectId");
            int columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonId");
            int columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonUniqueId");
            int columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fileName");
            int columnIndexOfQuality = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "quality");
            int columnIndexOfDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadUrl");
            int columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "orderIndex");
            int columnIndexOfDownloadOrder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadOrder");
            int columnIndexOfRegistryDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "registryDate");
            int columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
            int columnIndexOfSequence = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sequence");
            int columnIndexOfFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fileUniqueId");
            int columnIndexOfDownloadState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadState");
            int columnIndexOfDownloadFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadFileSize");
            int columnIndexOfOriginalFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "originalFileSize");
            int columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percent");
            int columnIndexOfDownloadTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "downloadTime");
            int columnIndexOfSyncYn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "externalMemorySaveYN");
            int columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "localPath");
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createDate");
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                FileInfo _item = new FileInfo(stmt.isNull(columnIndexOfSubjectId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfSubjectId)), stmt.isNull(columnIndexOfLessonId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfLessonId)), stmt.isNull(columnIndexOfLessonUniqueId) ? null : stmt.getText(columnIndexOfLessonUniqueId), stmt.isNull(columnIndexOfFileName) ? null : stmt.getText(columnIndexOfFileName), Converters.toDownloadQuality(stmt.isNull(columnIndexOfQuality) ? null : stmt.getText(columnIndexOfQuality)), stmt.isNull(columnIndexOfDownloadUrl) ? null : stmt.getText(columnIndexOfDownloadUrl), (int) stmt.getLong(columnIndexOfOrderIndex), stmt.getLong(columnIndexOfDownloadOrder), stmt.isNull(columnIndexOfRegistryDate) ? null : stmt.getText(columnIndexOfRegistryDate), stmt.isNull(columnIndexOfTitle) ? null : stmt.getText(columnIndexOfTitle), stmt.isNull(columnIndexOfSequence) ? null : stmt.getText(columnIndexOfSequence), stmt.isNull(columnIndexOfFileUniqueId) ? null : stmt.getText(columnIndexOfFileUniqueId));
                DownloadState s = Converters.toDownloadState(stmt.getText(columnIndexOfDownloadState));
                if (s != null) {
                    _item.state = s;
                    _item.startedAt = stmt.getLong(columnIndexOfDownloadFileSize);
                    _item.finishedAt = stmt.getLong(columnIndexOfOriginalFileSize);
                    _item.progress = (float) stmt.getDouble(columnIndexOfPercent);
                    _item.fileSize = stmt.isNull(columnIndexOfDownloadTime) ? null : Long.valueOf(stmt.getLong(columnIndexOfDownloadTime));
                    _item.setSyncYn(stmt.getText(columnIndexOfSyncYn));
                    _item.localPath = stmt.isNull(columnIndexOfLocalPath) ? null : stmt.getText(columnIndexOfLocalPath);
                    _item.seqNo = stmt.isNull(columnIndexOfId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfId));
                    Date q = Converters.toDate(stmt.isNull(columnIndexOfCreateDate) ? null : Long.valueOf(stmt.getLong(columnIndexOfCreateDate)));
                    if (q != null) {
                        _item.createdDate = q;
                        result.add(_item);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                }
            }
            stmt.close();
            return result;
        } catch (Throwable th) {
            stmt.close();
            throw th;
        }
    }

    /**
     * Reads every played-lesson row for the user. A null value is bound as SQL NULL, and because
     * userId = NULL never matches, that case returns an empty list.
     */
    private final Object loadPlayedLessons(Object obj) {
        SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM TB_LESSON_PLAYED_INFO WHERE userId = ?");
        try {
            if (this.value == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, this.value);
            }
            int columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int columnIndexOfLastPlayedTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lastPlayedTime");
            int columnIndexOfPlayingTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "playingTime");
            int columnIndexOfSubjectApplyId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectApplyId");
            int columnIndexOfLessonUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonUniqueId");
            int columnIndexOfSubjectId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectId");
            int columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int columnIndexOfPlayedMedGbn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "playedMedGbn");
            int columnIndexOfPlayContGbn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "playContGbn");
            int columnIndexOfSyncSuccessYn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "syncSuccessYn");
            int columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonId");
            int columnIndexOfPlayTypeGbn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "playTypeGbn");
            int columnIndexOfPreviewCatCd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "previewCatCd");
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createDate");
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                // Fourteen columns map positionally onto the constructor; lastPlayedTime is read
                // as a plain long, and the subject id and play type are read with getText without
                // a NULL check.
                RecordBase _item = new LessonPlayedInfo(stmt.isNull(columnIndexOfUserId) ? null : stmt.getText(columnIndexOfUserId), stmt.getLong(columnIndexOfLastPlayedTime), stmt.isNull(columnIndexOfPlayingTime) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfPlayingTime)), stmt.isNull(columnIndexOfSubjectApplyId) ? null : stmt.getText(columnIndexOfSubjectApplyId), stmt.isNull(columnIndexOfLessonUniqueId) ? null : stmt.getText(columnIndexOfLessonUniqueId), stmt.getText(columnIndexOfSubjectId), stmt.isNull(columnIndexOfStartTime) ? null : stmt.getText(columnIndexOfStartTime), stmt.isNull(columnIndexOfEndTime) ? null : stmt.getText(columnIndexOfEndTime), stmt.isNull(columnIndexOfPlayedMedGbn) ? null : stmt.getText(columnIndexOfPlayedMedGbn), stmt.isNull(columnIndexOfPlayContGbn) ? null : stmt.getText(columnIndexOfPlayContGbn), stmt.isNull(columnIndexOfSyncSuccessYn) ? null : stmt.getText(columnIndexOfSyncSuccessYn), stmt.isNull(columnIndexOfLessonId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfLessonId)), stmt.getText(columnIndexOfPlayTypeGbn), stmt.isNull(columnIndexOfPreviewCatCd) ? null : stmt.getText(columnIndexOfPreviewCatCd));
                // seqNo and createdDate are inherited from RecordBase and are filled after
                // construction, as in the other loaders.
                _item.seqNo = stmt.isNull(columnIndexOfId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfId));
                Date q = Converters.toDate(stmt.isNull(columnIndexOfCreateDate) ? null : Long.valueOf(stmt.getLong(columnIndexOfCreateDate)));
                // A null creation date aborts with IllegalStateException; rows mapped before it
                // are discarded.
                if (q != null) {
                    _item.createdDate = q;
                    result.add(_item);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            stmt.close();
            return result;
        } catch (Throwable th) {
            stmt.close();
            throw th;
        }
    }

    private final Object loadSubjects(Object obj) {
        // GROUP BY subjectUniqueId collapses rows that share a unique id into one result row, and
        // SQLite takes the other bare columns from a row of that group, so two stored copies of
        // one subject come back as a single SubjectInfo. Results sort by orderIndex ascending,
        // with newer createDate first among equal indexes.
        SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM TB_SUBJECT WHERE userId = ? GROUP BY subjectUniqueId ORDER BY orderIndex ASC, createDate DESC");
        // prepare runs before the try block, so if it throws there is no statement to close;
        // everything after it is inside the try.
        String userId = this.value;
        try {
            stmt.bindText(1, userId);
            int columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int columnIndexOfSubjectType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectType");
            int columnIndexOfSubjectUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectUniqueId");
            int columnIndexOfSubjectName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectName");
            int columnIndexOfTargetCode = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "targetCode");
            int columnIndexOfLearnStep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "learnStep");
            int columnIndexOfHasCaptionYn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hasCaptionYn");
            int columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "orderIndex");
            int columnIndexOfSubjectApplyId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectApplyId");
            int columnIndexOfLastDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "LAST_DOWNLOAD_DATE");
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createDate");
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                // hasCaptionYn is read without a NULL check, and the subject type text goes
                // through a converter before reaching the constructor.
                RecordBase _item = new SubjectInfo(stmt.isNull(columnIndexOfUserId) ? null : stmt.getText(columnIndexOfUserId), Converters.toSubjectType(stmt.isNull(columnIndexOfSubjectType) ? null : stmt.getText(columnIndexOfSubjectType)), stmt.isNull(columnIndexOfSubjectUniqueId) ? null : stmt.getText(columnIndexOfSubjectUniqueId), stmt.isNull(columnIndexOfSubjectName) ? null : stmt.getText(columnIndexOfSubjectName), stmt.isNull(columnIndexOfTargetCode) ? null : stmt.getText(columnIndexOfTargetCode), stmt.isNull(columnIndexOfLearnStep) ? null : stmt.getText(columnIndexOfLearnStep), stmt.getText(columnIndexOfHasCaptionYn), (int) stmt.getLong(columnIndexOfOrderIndex), stmt.isNull(columnIndexOfSubjectApplyId) ? null : stmt.getText(columnIndexOfSubjectApplyId), stmt.isNull(columnIndexOfLastDownloadDate) ? null : stmt.getText(columnIndexOfLastDownloadDate));
                _item.seqNo = stmt.isNull(columnIndexOfId) ? null : Integer.valueOf((int) stmt.getLong(columnIndexOfId));
                Date q = Converters.toDate(stmt.isNull(columnIndexOfCreateDate) ? null : Long.valueOf(stmt.getLong(columnIndexOfCreateDate)));
                // As in the other loaders, a row whose creation date converts to null stops the
                // query with IllegalStateException instead of being skipped.
                if (q != null) {
                    _item.createdDate = q;
                    result.add(_item);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            stmt.close();
            return result;
        } catch (Throwable th) {
            stmt.close();
            throw th;
        }
    }
}
