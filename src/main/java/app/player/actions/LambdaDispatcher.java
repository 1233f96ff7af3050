/*
 * Implements one single-argument function whose behaviour is chosen by the integer kind given at
 * construction, with target holding the object that branch works on. invoke switches on kind.
 * Kinds 0 to 9 and the default branch run inline, while kinds 10 to 24 hand off to private helpers
 * that cast target to the type that kind expects. Several branches read database tables through a
 * prepared cursor, often in two passes so that related rows can be bulk-loaded between the passes;
 * others update activities, web dialog results, dependency modules or observable values. Many
 * branches return the shared ContentInfo.INSTANCE unit value; the others return lists, strings,
 * booleans, a built dialog, a resolved value or null, and any throwable from a branch leaves
 * invoke unchanged.
 */
package app.player.actions;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.EBSiApp;
import kr.co.selrifen.httpapiraw.EndOfLessEventData;
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridbase.HybridRawEvent;
import kr.co.selrifen.hybridfunction.VoiceUploadFunction;
import kr.co.selrifen.jallarel.HybridWebChromeClient;
import kr.co.selrifen.ui.camera.cropper.CropImageActivity;
import kr.co.selrifen.ui.download.util.DownloadSupporter;
import kr.co.selrifen.ui.player.service.MediaService;
import kr.co.selrifen.ui.recorder.RecordActivity;
import kr.co.selrifen.ui.recorder.RecordFileUploadActivity;

import qualifiers.Qualifier;
import app.database.query.WorkLoader;
import app.database.query.WorkSpecDetails;
import app.db.dao.LessonDao;
import app.db.dao.LessonLoader;
import app.db.entity.LessonBundle;
import app.db.entity.LessonInfo2;
import app.db.entity.SubjectBundle;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import app.download.ui.CropImageBinding;
import app.download2.DownloadFileManager;
import app.firebase.MultiHandler;
import app.jallarel.web.JallaRelHolder;
import app.net.tls.ByteArrayUtils;
import app.bridge2.PopupViewModel;
import app.pool.PoolRegistryKt;
import appcompat.dialog.EditTextDialog;
import appui.UiUtilsKt;
import scope.QualifierDefaults;
import collections.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import collections.KClass;
import collections.ResourceRef;
import db.Converters;
import network.NetworkRequest;
import storage.DatabaseHolder;
import ek.ClassNames;
import sqlite.DatabaseConnection;
import sqlite.DbCursor;
import sqlitedb.SqlDatabase;
import kotlin.jvm.functions.Function1;
import functions.Resource;
import datastore.CorruptionException;
import sessions.SessionDataHolder;
import sessions.SessionDataResult;
import provider.DefinitionFactory;
import types.TypeKey;
import types.WorkTypeConverters;
import preferences.MapKey;
import preferences.ValueMap;
import catalog.ItemCatalog;
import ui.compat.CollectionOps;
import ui.compat.MapUtils;
import ui.compat.SelfCollection;
import beans.BeanDefinition;
import events.EventPayload;
import dbutil.CursorUtil;
import core.ContentInfo;
import instance.SingleFactory;
import worker.BackoffPolicy;
import worker.NetworkType;
import worker.WorkConstraints;
import worker.WorkData;
import worker.WorkState;
import collection.ArrayMap;
import collection.LongListMap;
import items.IndexedItems;
import modules.ModuleBuilder;
import dates.DateFormatter;
import errors.ErrorMessages;

/**
 * Pairing kind with target is a caller contract. A kind whose branch casts target to another type
 * fails with ClassCastException on the first invoke, not at construction.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 24, negative ones included, falls
     * through to the default branch, which filters a ValueMap.
     */
    public final int kind;
    /**
     * The receiver for the chosen branch. Its required type depends on kind: for example, kind 0
     * expects a PlayerController, kind 7 a boxed subject id and the default branch a
     * DateFormatter.
     */
    public final Object target;

    /**
     * General constructor. Nothing is validated here, so a mismatch between kind and target only
     * surfaces when invoke casts.
     */
    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 installs a PlaybackRequestHandler, built with 2 and the RecordActivity held in
     * target, as the bi-consumer of the VoiceUploadFunction argument. Whatever that function later
     * feeds its consumer therefore reaches this activity.
     */
    private final Object bindVoiceUploadConsumer(Object o) {
        HybridFunctionViaBoth both = (VoiceUploadFunction) o;
        int initialState = RecordActivity.INITIAL_STATE;
        RecordActivity activity = (RecordActivity) target;
        // Both casts run before these null checks, so a target or argument of the wrong type
        // throws ClassCastException before any null check is reached.
        Intrinsics.checkParameterNotNull(activity, "this$0");
        Intrinsics.checkParameterNotNull(both, "fn");
        both.setBiConsumer(new PlaybackRequestHandler(2, activity));
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 11 unboxes the Integer argument and passes it to updateUploadState on the
     * RecordFileUploadActivity in target. A null argument throws NullPointerException during
     * unboxing, before the activity is touched.
     */
    private final Object handleUploadResult(Object o) {
        int value = (Integer) o;
        int initialState = RecordFileUploadActivity.INITIAL_STATE;
        RecordFileUploadActivity activity = (RecordFileUploadActivity) target;
        Intrinsics.checkParameterNotNull(activity, "this$0");
        activity.updateUploadState(value);
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 12 is a recovery handler for the session data store. Instead of propagating the
     * CorruptionException, it logs it as a warning and returns a replacement result.
     */
    private final Object logSessionCorruption(Object o) {
        CorruptionException exception = (CorruptionException) o;
        Intrinsics.checkParameterNotNull(exception, "ex");
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
        SessionDataHolder holder = (SessionDataHolder) target;
        // The replacement SessionDataResult takes its first value from the holder's generator,
        // called with null, and sets its other two fields to null.
        return new SessionDataResult(holder.generator.generate(null), null, null);
    }

    /**
     * Kind 13 registers the Context in target as a singleton definition in the module, under the
     * root qualifier. An Application is registered under the Application type and is also exposed
     * as Context, while any other Context is registered only under Context.
     */
    private final Object registerContextModule(Object o) {
        ModuleBuilder module = (ModuleBuilder) o;
        Intrinsics.checkParameterNotNull(module, "$this$module");
        Context context = (Context) target;
        boolean isApplication = context instanceof Application;
        Qualifier qualifier = QualifierDefaults.ROOT;
        if (isApplication) {
            DefinitionFactory factory = new DefinitionFactory(context, 0);
            KClass kClass;
            // The ClassReference factory is kept in kClass so that the secondary Context key below
            // is built from the same factory as the primary Application type.
            BeanDefinition definition = new BeanDefinition(qualifier, (kClass = ClassReference.FACTORY).classOf(Application.class), factory);
            SingleFactory single = new SingleFactory(definition);
            module.addFactory(single);
            // Context is added as a secondary type so that a lookup for Context resolves to the
            // same single instance as a lookup for Application.
            TypeKey key = kClass.classOf(Context.class);
            definition.secondaryTypes = CollectionOps.plus((Collection) definition.secondaryTypes, key);
            // The mapping key is the cached simple name of the secondary type, then "::", then the
            // qualifier's string form. It points at the same SingleFactory that was added above,
            // so both keys share one instance.
            String name = ClassNames.cachedSimpleName(key) + "::" + qualifier;
            Intrinsics.checkParameterNotNull(name, "mapping");
            module.mappings.put(name, single);
        } else {
            // A non-Application context gets one definition, keyed only by Context, with no
            // secondary type and no extra mapping. The DefinitionFactory also receives 1 here
            // instead of 0.
            DefinitionFactory factory = new DefinitionFactory(context, 1);
            BeanDefinition definition = new BeanDefinition(qualifier, ClassReference.FACTORY.classOf(Context.class), factory);
            module.addFactory(new SingleFactory(definition));
        }
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 14 writes a progress message into the crop activity's messageView. The integer fills
     * the %d of the fixed pattern using Locale.US digits, and a percent sign is appended, so a
     * value of 42 makes the text end in "... 42%".
     */
    private final Object showProgressText(Object o) {
        Integer value = (Integer) o;
        // getClass() on the unboxed-to-be argument throws NullPointerException for a null value
        // before anything else runs.
        value.getClass();
        int noRequestCode = CropImageActivity.NO_REQUEST_CODE;
        CropImageActivity activity = (CropImageActivity) target;
        Intrinsics.checkParameterNotNull(activity, "this$0");
        CropImageBinding binding = activity.binding;
        // When binding is null the text update is skipped, and the unit value is still returned.
        if (binding != null) {
            // Arrays.copyOf wraps the value as a one-element argument array. The percent sign is
            // appended with concat rather than written into the pattern, where it would have to be
            // escaped as %%.
            String message = String.format(Locale.US,
                    "\ubb38\uc81c\ub97c \ucc3e\uace0 \uc788\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc\ub9cc \uae30\ub2e4\ub824\uc8fc\uc138\uc694 ... %d",
                    Arrays.copyOf(new Object[]{value}, 1)).concat("%");
            binding.messageView.setText(message);
            synchronized (binding) {}
        }
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 15 builds a label from catalog.names at the given index and the name of the catalog
     * item at the same index, joined by ": ". With names[2] equal to "A" and item 2 named "B",
     * index 2 yields "A: B". An index past the end of names throws ArrayIndexOutOfBoundsException.
     */
    private final Object describeItem(Object o) {
        int index = (Integer) o;
        ItemCatalog catalog = (ItemCatalog) target;
        return catalog.names[index] + ": " + catalog.getItem(index).getName();
    }

    /**
     * Kind 16 passes the Boolean argument to l on the mediator held in target, as is, null
     * included.
     */
    private final Object forwardMediatorValue(Object o) {
        Boolean value = (Boolean) o;
        int flagNone = BaseActivity.FLAG_NONE;
        b0_2 mediator = (d0_2) target;
        Intrinsics.checkParameterNotNull(mediator, "$mediator");
        mediator.l(value);
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 17 acts only on true. It clears the busy flag of the activity's PopupViewModel, when
     * both the view model and its isBusy holder exist, and then hides the loading indicator. False
     * leaves everything unchanged.
     */
    private final Object handleBooleanAction(Object o) {
        Boolean value = (Boolean) o;
        int flagNone = BaseActivity.FLAG_NONE;
        BaseActivity activity = (BaseActivity) target;
        Intrinsics.checkParameterNotNull(activity, "this$0");
        // Unboxing in this test throws NullPointerException for a null argument.
        if (value) {
            PopupViewModel viewModel = activity.getViewModel();
            // Each null check lets the method still reach hideLoading when the view model or its
            // busy holder is missing.
            if (viewModel != null) {
                b0_2 busy = viewModel.isBusy;
                if (busy != null) {
                    busy.l(Boolean.FALSE);
                }
            }
            activity.hideLoading();
        }
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 18 serializes the EndOfLessEventData held in target to JSON and wraps it in a raw
     * hybrid event named "playerappbnrclicked". The event is built before the interface check, so
     * serialization runs even when no hybrid interface is present.
     */
    private final Object fireEndOfLessonEvent(Object o) {
        JallaRelHolder holder = (JallaRelHolder) o;
        HybridRawEvent event = new HybridRawEvent("playerappbnrclicked",
                UiUtilsKt.createJsonConfig().adapter(EndOfLessEventData.class).toJson((EndOfLessEventData) target));
        HybridInterface hybrid = holder.getHybridInterface();
        // Without a hybrid interface the event is not delivered anywhere, but logging below still
        // happens.
        if (hybrid != null) {
            hybrid.fireRawEvent(event);
        }
        // Logging goes through the shared pool handler with an empty argument array, after the
        // event has been fired.
        MultiHandler multi = PoolRegistryKt.pool;
        event.toString();
        Object[] args = new Object[0];
        multi.getClass();
        MultiHandler.logAll(args);
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 19 ignores the payload and sets the view model's isBusy to TRUE through
     * setValueIfChanged.
     */
    private final Object markDownloadAvailable(Object o) {
        EventPayload payload = (EventPayload) o;
        int initialValue = EBSiApp.INITIAL_VALUE;
        UiUtilsKt.setValueIfChanged(((PopupViewModel) target).isBusy, Boolean.TRUE);
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 20 starts downloads on the supporter only when the DownloadFileManager obtained from
     * fileManager.getValue() reports them as allowed. The passed network type is not part of that
     * decision.
     */
    private final Object checkDownloadState(Object o) {
        network.NetworkType networkType = (network.NetworkType) o;
        int downloadFlag = DownloadSupporter.DOWNLOAD_FLAG;
        DownloadSupporter supporter = (DownloadSupporter) target;
        if (((DownloadFileManager) supporter.fileManager.getValue()).isDownloadAllowed()) {
            supporter.startDownloads();
        }
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 21 formats one element when a collection is rendered as a string. A reference
     * comparison with the collection in target prints "(this Collection)" for a self-containing
     * collection instead of recursing forever. String.valueOf renders null as "null".
     */
    private final Object toStringOrCollection(Object o) {
        if (o == (SelfCollection) target) {
            return "(this Collection)";
        }
        return String.valueOf(o);
    }

    /**
     * Kind 22 uses the argument only to reject null, then returns whatever the Resource in target
     * resolves to on this call.
     */
    private final Object resolveValue(Object it) {
        Intrinsics.checkParameterNotNull(it, "it");
        return ((Resource) (ResourceRef) target).resolve();
    }

    /**
     * Kind 23 stores the given database on the holder. A null database is rejected before the
     * field is written, so this branch never sets the field to null.
     */
    private final Object setDatabase(Object o) {
        SqlDatabase database = (SqlDatabase) o;
        Intrinsics.checkParameterNotNull(database, "db");
        ((DatabaseHolder) target).database = database;
        return ContentInfo.INSTANCE;
    }

    /**
     * Kind 24 unboxes the index and returns the item at that position from the IndexedItems in
     * target. A null index throws during unboxing.
     */
    private final Object getItemAt(Object o) {
        int index = (Integer) o;
        return ((IndexedItems) target).itemAt(index);
    }

    /**
     * Dispatches on kind. Every throwable, checked or not, is caught only to be rethrown
     * unchanged, so callers see the original exception type.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            // The single unit instance is returned by the branches that have no result of their
            // own.
            ContentInfo unit = ContentInfo.INSTANCE;
            Object receiver = target;
            switch (kind) {
                // Kind 0 unboxes the Float argument and passes it to adjustSpeed on the
                // PlayerController. A null argument fails on unboxing before the controller is
                // called.
                case 0:
                    {
                        float floatValue = (Float) o;
                        PlayerController controller = (PlayerController) receiver;
                        Intrinsics.checkParameterNotNull(controller, "this$0");
                        controller.adjustSpeed(floatValue);
                        return unit;
                    }
                // Kind 1 loads every workspec row linked to a workname row named "DownloadWorker"
                // and returns one WorkSpecDetails per row, each carrying that row's names and
                // tags.
                case 1:
                    {
                        WorkLoader loader = (WorkLoader) receiver;
                        DatabaseConnection connection = (DatabaseConnection) o;
                        Intrinsics.checkParameterNotNull(connection, "_connection");
                        // The reads below use fixed column positions from this SELECT list: 0 id,
                        // 1 state, 2 output, and so on through 22 stop_reason. Any change to the
                        // list must be matched in every numeric getter call.
                        DbCursor cursor = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                        ArrayList works;
                        // The cursor is closed in finally, including when a converter, lookup or
                        // null check throws partway through the rows.
                        try {
                            cursor.bindText(1, "DownloadWorker");
                            // First pass: create one empty name list and one empty tag list per
                            // work-spec id. A repeated id keeps the lists created for its first
                            // row.
                            ArrayMap namesById = new ArrayMap(0);
                            ArrayMap tagsById = new ArrayMap(0);
                            while (cursor.step()) {
                                String id = cursor.getText(0);
                                if (!namesById.containsKey(id)) {
                                    namesById.put(id, new ArrayList<>());
                                }
                                String id2 = cursor.getText(0);
                                if (!tagsById.containsKey(id2)) {
                                    tagsById.put(id2, new ArrayList<>());
                                }
                            }
                            // reset rewinds the cursor to before the first row, so the same result
                            // rows can be read a second time after the bulk lookups.
                            cursor.reset();
                            // Names and tags are filled in place for all collected ids with one
                            // call each, rather than one query per row. This must finish before
                            // the second pass reads the lists.
                            loader.fillNames(connection, namesById);
                            loader.fillTags(connection, tagsById);
                            works = new ArrayList<>();
                            // Second pass: build one WorkSpecDetails per row. Columns are read in
                            // a different order from the constructor's parameters, so match
                            // arguments by name, not by position.
                            while (cursor.step()) {
                                String id = cursor.getText(0);
                                // State, backoff policy and network type are stored as integers
                                // and mapped back to their types by WorkTypeConverters.
                                WorkState state = WorkTypeConverters.toState((int) cursor.getLong(1));
                                byte[] outputBytes = cursor.getBlob(2);
                                WorkData defaultOutput = WorkData.EMPTY;
                                WorkData output = ByteArrayUtils.fromBytes(outputBytes);
                                int runAttemptCount = (int) cursor.getLong(3);
                                int generation = (int) cursor.getLong(4);
                                long initialDelay = cursor.getLong(14);
                                long intervalDuration = cursor.getLong(15);
                                long flexDuration = cursor.getLong(16);
                                BackoffPolicy backoffPolicy = WorkTypeConverters.toBackoffPolicy((int) cursor.getLong(17));
                                long backoffDelay = cursor.getLong(18);
                                long lastEnqueueTime = cursor.getLong(19);
                                int periodCount = (int) cursor.getLong(20);
                                long nextScheduleTimeOverride = cursor.getLong(21);
                                int stopReason = (int) cursor.getLong(22);
                                NetworkType networkType = WorkTypeConverters.toNetworkType((int) cursor.getLong(5));
                                NetworkRequest networkRequest = WorkTypeConverters.toNetworkRequest(cursor.getBlob(6));
                                // Each constraint flag is true for any nonzero stored integer, so
                                // both 1 and 2 mean the constraint is required.
                                boolean requiresCharging = (int) cursor.getLong(7) != 0;
                                boolean requiresDeviceIdle = (int) cursor.getLong(8) != 0;
                                boolean requiresBatteryNotLow = (int) cursor.getLong(9) != 0;
                                boolean requiresStorageNotLow = (int) cursor.getLong(10) != 0;
                                long triggerContentUpdateDelay = cursor.getLong(11);
                                long triggerMaxContentDelay = cursor.getLong(12);
                                LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(cursor.getBlob(13));
                                // The constraints object gathers network request and type, the
                                // four flags, both content-trigger delays and the content URI
                                // triggers.
                                WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                                // The lookup uses this row's id. The first pass gave each id an
                                // entry, and a null result is stopped by the not-null check.
                                Object namesObj = MapUtils.getValue(namesById, cursor.getText(0));
                                Intrinsics.checkValueNotNull(namesObj, "getValue(...)");
                                List names = (List) namesObj;
                                Object tagsObj = MapUtils.getValue(tagsById, cursor.getText(0));
                                Intrinsics.checkValueNotNull(tagsObj, "getValue(...)");
                                List tags = (List) tagsObj;
                                works.add(new WorkSpecDetails(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason,
                                        names, tags));
                            }
                        } finally {
                            cursor.close();
                        }
                        return works;
                    }
                // Kind 2 completes whichever JavaScript dialog the chrome client is holding. A
                // pending alert or confirm result is confirmed without a value, and a pending
                // prompt result is confirmed with the given string.
                case 2:
                    {
                        String value = (String) o;
                        int requestCode = HybridWebChromeClient.defaultRequestCode;
                        HybridWebChromeClient client = (HybridWebChromeClient) receiver;
                        Intrinsics.checkParameterNotNull(client, "this$0");
                        JsResult result = client.jsResult;
                        if (result != null) {
                            result.confirm();
                        }
                        // Each stored result is cleared right after being answered, and the
                        // context is dropped too, so a later call cannot confirm the same result a
                        // second time.
                        client.jsResult = null;
                        JsPromptResult promptResult = client.jsPromptResult;
                        if (promptResult != null) {
                            promptResult.confirm(value);
                        }
                        client.jsPromptResult = null;
                        client.context = null;
                        return unit;
                    }
                // Kind 3 sets the edit text held in target as the view of the dialog builder
                // passed in, and returns whatever build() produces.
                case 3:
                    {
                        EditTextDialog dialog = (EditTextDialog) o;
                        dialog.setView((AppCompatEditText) receiver);
                        return dialog.build();
                    }
                // Kind 4 turns the string into a VIEW intent in the DEFAULT category with a flag
                // added, and hands it to the callback in target, returning the callback's Boolean
                // answer.
                case 4:
                    {
                        String data = (String) o;
                        SubjectQueryCallback handler = (SubjectQueryCallback) receiver;
                        Intrinsics.checkParameterNotNull(data, "data");
                        boolean booleanValue;
                        try {
                            // Uri.parse takes the data string as is, and the not-null check above
                            // has already rejected null.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data));
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.addFlags(268435456);
                            booleanValue = (Boolean) handler.invoke(intent);
                        } catch (ActivityNotFoundException e) {
                            PoolRegistryKt.pool.getClass();
                            MultiHandler.logAll(new Object[0]);
                            booleanValue = false;
                        }
                        return booleanValue;
                    }
                // Kind 5 calls the static handleCommand with this service and code 2 when the
                // argument is true. False does nothing.
                case 5:
                    {
                        boolean booleanValue = (Boolean) o;
                        MediaService service = (MediaService) receiver;
                        if (booleanValue) {
                            MediaService.handleCommand(service, 2);
                        }
                        return unit;
                    }
                // Kind 6 passes the clicked View straight to the wrapped onSafeClick function and
                // returns unit, whatever that function returns.
                case 6:
                    {
                        View view = (View) o;
                        Function1 onSafeClick = (Function1) receiver;
                        Intrinsics.checkParameterNotNull(onSafeClick, "$onSafeClick");
                        Intrinsics.checkParameterNotNull(view, "it");
                        onSafeClick.invoke(view);
                        return unit;
                    }
                // Kind 7 returns the TB_LESSON rows for the subject id held in target, ordered by
                // lessonUniqueId ascending, each mapped into a LessonInfo2.
                case 7:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        Intrinsics.checkParameterNotNull(connection, "_connection");
                        DbCursor cursor = connection.prepare("SELECT * FROM TB_LESSON WHERE subjectId = ? ORDER BY lessonUniqueId ASC");
                        // Here target is the boxed subject id bound as the single query parameter,
                        // and a null target throws on intValue.
                        Integer subjectId = (Integer) receiver;
                        ArrayList lessons;
                        try {
                            cursor.bindInt(1, subjectId.intValue());
                            // Column indexes are resolved once by name, so the mapping follows the
                            // column names that SELECT * returns rather than their order.
                            int uniqueIdCol = CursorUtil.columnIndex(cursor, "lessonUniqueId");
                            int nameCol = CursorUtil.columnIndex(cursor, "lessonName");
                            int captionCol = CursorUtil.columnIndex(cursor, "captionFileName");
                            int timeCol = CursorUtil.columnIndex(cursor, "lessonTime");
                            int indexCol = CursorUtil.columnIndex(cursor, "lessonIndex");
                            int openDateCol = CursorUtil.columnIndex(cursor, "subjectOpenDate");
                            int subjectIdCol = CursorUtil.columnIndex(cursor, "subjectId");
                            int idCol = CursorUtil.columnIndex(cursor, "id");
                            int createDateCol = CursorUtil.columnIndex(cursor, "createDate");
                            lessons = new ArrayList<>();
                            while (cursor.step()) {
                                // Each row starts from a default LessonInfo2, and each mapped
                                // column then sets its field. NULL text and id columns become null
                                // fields.
                                LessonInfo2 lesson = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                                if (cursor.isNull(uniqueIdCol)) {
                                    lesson.lessonUniqueId = null;
                                } else {
                                    lesson.lessonUniqueId = cursor.getText(uniqueIdCol);
                                }
                                if (cursor.isNull(nameCol)) {
                                    lesson.lessonName = null;
                                } else {
                                    lesson.lessonName = cursor.getText(nameCol);
                                }
                                if (cursor.isNull(captionCol)) {
                                    lesson.captionFileName = null;
                                } else {
                                    lesson.captionFileName = cursor.getText(captionCol);
                                }
                                // lessonTime and lessonIndex are read without a NULL check, unlike
                                // the nullable columns around them.
                                lesson.lessonTime = cursor.getLong(timeCol);
                                lesson.lessonIndex = (int) cursor.getLong(indexCol);
                                if (cursor.isNull(openDateCol)) {
                                    lesson.subjectOpenDate = null;
                                } else {
                                    lesson.subjectOpenDate = cursor.getText(openDateCol);
                                }
                                if (cursor.isNull(subjectIdCol)) {
                                    lesson.subjectId = null;
                                } else {
                                    lesson.subjectId = (int) cursor.getLong(subjectIdCol);
                                }
                                if (cursor.isNull(idCol)) {
                                    lesson.seqNo = null;
                                } else {
                                    lesson.seqNo = (int) cursor.getLong(idCol);
                                }
                                // If Converters.toDate returns null, the whole load fails with
                                // IllegalStateException instead of returning a lesson without a
                                // creation date.
                                Date date = Converters.toDate(cursor.isNull(createDateCol) ? null : Long.valueOf(cursor.getLong(createDateCol)));
                                if (date == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                lesson.createdDate = date;
                                lessons.add(lesson);
                            }
                        } finally {
                            cursor.close();
                        }
                        return lessons;
                    }
                // Kind 8 loads every TB_LESSON row as a LessonBundle that pairs the lesson with
                // its file infos. It uses the same two passes as kind 1: collect ids, fill their
                // lists with one DAO call, then rewind and build bundles.
                case 8:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        LessonDao dao = (LessonDao) receiver;
                        Intrinsics.checkParameterNotNull(connection, "_connection");
                        DbCursor cursor = connection.prepare("SELECT * FROM TB_LESSON");
                        ArrayList bundles;
                        try {
                            int uniqueIdCol = CursorUtil.columnIndex(cursor, "lessonUniqueId");
                            int nameCol = CursorUtil.columnIndex(cursor, "lessonName");
                            int captionCol = CursorUtil.columnIndex(cursor, "captionFileName");
                            int timeCol = CursorUtil.columnIndex(cursor, "lessonTime");
                            int indexCol = CursorUtil.columnIndex(cursor, "lessonIndex");
                            int openDateCol = CursorUtil.columnIndex(cursor, "subjectOpenDate");
                            int subjectIdCol = CursorUtil.columnIndex(cursor, "subjectId");
                            int idCol = CursorUtil.columnIndex(cursor, "id");
                            int createDateCol = CursorUtil.columnIndex(cursor, "createDate");
                            // The map is keyed by the row's id column. A row whose id is NULL gets
                            // no entry in the map.
                            LongListMap lessonFiles = new LongListMap(null);
                            while (cursor.step()) {
                                Long id;
                                if (cursor.isNull(idCol)) {
                                    id = null;
                                } else {
                                    id = cursor.getLong(idCol);
                                }
                                if (id != null && !lessonFiles.containsKey(id)) {
                                    lessonFiles.put(id, new ArrayList<>());
                                }
                            }
                            cursor.reset();
                            // loadFileInfos fills the pre-created lists in place for all collected
                            // ids before the second pass reads them.
                            dao.loadFileInfos(connection, lessonFiles);
                            bundles = new ArrayList<>();
                            while (cursor.step()) {
                                LessonInfo2 lesson;
                                // A row whose nine mapped columns are all NULL yields a bundle
                                // with a null lesson rather than an empty LessonInfo2.
                                if (cursor.isNull(uniqueIdCol) && cursor.isNull(nameCol) && cursor.isNull(captionCol) && cursor.isNull(timeCol) && cursor.isNull(indexCol) && cursor.isNull(openDateCol) && cursor.isNull(subjectIdCol)
                                        && cursor.isNull(idCol) && cursor.isNull(createDateCol)) {
                                    lesson = null;
                                } else {
                                    lesson = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                                    if (cursor.isNull(uniqueIdCol)) {
                                        lesson.lessonUniqueId = null;
                                    } else {
                                        lesson.lessonUniqueId = cursor.getText(uniqueIdCol);
                                    }
                                    if (cursor.isNull(nameCol)) {
                                        lesson.lessonName = null;
                                    } else {
                                        lesson.lessonName = cursor.getText(nameCol);
                                    }
                                    if (cursor.isNull(captionCol)) {
                                        lesson.captionFileName = null;
                                    } else {
                                        lesson.captionFileName = cursor.getText(captionCol);
                                    }
                                    lesson.lessonTime = cursor.getLong(timeCol);
                                    lesson.lessonIndex = (int) cursor.getLong(indexCol);
                                    if (cursor.isNull(openDateCol)) {
                                        lesson.subjectOpenDate = null;
                                    } else {
                                        lesson.subjectOpenDate = cursor.getText(openDateCol);
                                    }
                                    if (cursor.isNull(subjectIdCol)) {
                                        lesson.subjectId = null;
                                    } else {
                                        lesson.subjectId = (int) cursor.getLong(subjectIdCol);
                                    }
                                    if (cursor.isNull(idCol)) {
                                        lesson.seqNo = null;
                                    } else {
                                        lesson.seqNo = (int) cursor.getLong(idCol);
                                    }
                                    Date date = Converters.toDate(cursor.isNull(createDateCol) ? null : Long.valueOf(cursor.getLong(createDateCol)));
                                    if (date == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                    }
                                    lesson.createdDate = date;
                                }
                                Long id;
                                if (cursor.isNull(idCol)) {
                                    id = null;
                                } else {
                                    id = cursor.getLong(idCol);
                                }
                                List files;
                                // A non-null id must have a list from the first pass, or
                                // IllegalStateException is thrown. A NULL id gets a fresh empty
                                // list, so bundle.files is never null.
                                if (id != null) {
                                    Object found = lessonFiles.get(id);
                                    if (found == null) {
                                        throw new IllegalStateException("Required value was null.");
                                    }
                                    files = (List) found;
                                } else {
                                    files = new ArrayList<>();
                                }
                                LessonBundle bundle = new LessonBundle();
                                new ArrayList<>();
                                bundle.lesson = lesson;
                                bundle.files = files;
                                bundles.add(bundle);
                            }
                        } finally {
                            cursor.close();
                        }
                        return bundles;
                    }
                // Kind 9 runs the same two-pass load over TB_SUBJECT. It produces SubjectBundle
                // objects that pair each SubjectInfo with the lesson list that loader.loadLessons
                // filled for its id.
                case 9:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        LessonLoader loader = (LessonLoader) receiver;
                        Intrinsics.checkParameterNotNull(connection, "_connection");
                        DbCursor cursor = connection.prepare("SELECT * FROM TB_SUBJECT");
                        ArrayList bundles;
                        try {
                            int userIdCol = CursorUtil.columnIndex(cursor, "userId");
                            int subjectTypeCol = CursorUtil.columnIndex(cursor, "subjectType");
                            int subjectUniqueIdCol = CursorUtil.columnIndex(cursor, "subjectUniqueId");
                            int subjectNameCol = CursorUtil.columnIndex(cursor, "subjectName");
                            int targetCodeCol = CursorUtil.columnIndex(cursor, "targetCode");
                            int learnStepCol = CursorUtil.columnIndex(cursor, "learnStep");
                            int hasCaptionYnCol = CursorUtil.columnIndex(cursor, "hasCaptionYn");
                            int orderIndexCol = CursorUtil.columnIndex(cursor, "orderIndex");
                            int subjectApplyIdCol = CursorUtil.columnIndex(cursor, "subjectApplyId");
                            int lastDownloadDateCol = CursorUtil.columnIndex(cursor, "LAST_DOWNLOAD_DATE");
                            int idCol = CursorUtil.columnIndex(cursor, "id");
                            int createDateCol = CursorUtil.columnIndex(cursor, "createDate");
                            // The map keys come from the subject's id column, and rows with a NULL
                            // id are skipped.
                            LongListMap lessonMap = new LongListMap(null);
                            while (cursor.step()) {
                                Long id;
                                if (cursor.isNull(idCol)) {
                                    id = null;
                                } else {
                                    id = cursor.getLong(idCol);
                                }
                                if (id != null && !lessonMap.containsKey(id)) {
                                    lessonMap.put(id, new ArrayList<>());
                                }
                            }
                            cursor.reset();
                            loader.loadLessons(connection, lessonMap);
                            bundles = new ArrayList<>();
                            while (cursor.step()) {
                                SubjectInfo subject;
                                // The subject is null only when all twelve mapped columns of the
                                // row are NULL. Otherwise a SubjectInfo is built, even from a
                                // mostly empty row.
                                if (cursor.isNull(userIdCol) && cursor.isNull(subjectTypeCol) && cursor.isNull(subjectUniqueIdCol) && cursor.isNull(subjectNameCol) && cursor.isNull(targetCodeCol) && cursor.isNull(learnStepCol) && cursor.isNull(hasCaptionYnCol)
                                        && cursor.isNull(orderIndexCol) && cursor.isNull(subjectApplyIdCol) && (cursor.isNull(lastDownloadDateCol) && (cursor.isNull(idCol) && cursor.isNull(createDateCol)))) {
                                    subject = null;
                                } else {
                                    String userIdValue = cursor.isNull(userIdCol) ? null : cursor.getText(userIdCol);
                                    // The subjectType text is converted by
                                    // Converters.toSubjectType, which receives null for a NULL
                                    // column.
                                    SubjectType subjectTypeValue = Converters.toSubjectType(cursor.isNull(subjectTypeCol) ? null : cursor.getText(subjectTypeCol));
                                    String subjectUniqueIdValue = cursor.isNull(subjectUniqueIdCol) ? null : cursor.getText(subjectUniqueIdCol);
                                    String subjectNameValue = cursor.isNull(subjectNameCol) ? null : cursor.getText(subjectNameCol);
                                    String targetCodeValue = cursor.isNull(targetCodeCol) ? null : cursor.getText(targetCodeCol);
                                    String learnStepValue = cursor.isNull(learnStepCol) ? null : cursor.getText(learnStepCol);
                                    // hasCaptionYn and orderIndex are read without the NULL check
                                    // that the other text columns get.
                                    String hasCaptionYnValue = cursor.getText(hasCaptionYnCol);
                                    int orderIndexValue = (int) cursor.getLong(orderIndexCol);
                                    String subjectApplyIdValue = cursor.isNull(subjectApplyIdCol) ? null : cursor.getText(subjectApplyIdCol);
                                    String lastDownloadDateValue = cursor.isNull(lastDownloadDateCol) ? null : cursor.getText(lastDownloadDateCol);
                                    subject = new SubjectInfo(userIdValue, subjectTypeValue, subjectUniqueIdValue, subjectNameValue, targetCodeValue, learnStepValue, hasCaptionYnValue, orderIndexValue, subjectApplyIdValue, lastDownloadDateValue);
                                    if (cursor.isNull(idCol)) {
                                        subject.seqNo = null;
                                    } else {
                                        subject.seqNo = (int) cursor.getLong(idCol);
                                    }
                                    // Same date rule as kinds 7 and 8: a null converted createDate
                                    // aborts the whole load with IllegalStateException.
                                    Date date = Converters.toDate(cursor.isNull(createDateCol) ? null : Long.valueOf(cursor.getLong(createDateCol)));
                                    if (date == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                    }
                                    subject.createdDate = date;
                                }
                                Long id;
                                if (cursor.isNull(idCol)) {
                                    id = null;
                                } else {
                                    id = cursor.getLong(idCol);
                                }
                                List lessonList;
                                // As in kind 8, a non-null id must find its list, and a NULL id
                                // gets a new empty list.
                                if (id != null) {
                                    Object found = lessonMap.get(id);
                                    if (found == null) {
                                        throw new IllegalStateException("Required value was null.");
                                    }
                                    lessonList = (List) found;
                                } else {
                                    lessonList = new ArrayList<>();
                                }
                                SubjectBundle bundle = new SubjectBundle();
                                new ArrayList<>();
                                bundle.subject = subject;
                                bundle.lessons = lessonList;
                                bundles.add(bundle);
                            }
                        } finally {
                            cursor.close();
                        }
                        return bundles;
                    }
                case 10:
                    return bindVoiceUploadConsumer(o);
                case 11:
                    return handleUploadResult(o);
                case 12:
                    return logSessionCorruption(o);
                case 13:
                    return registerContextModule(o);
                case 14:
                    return showProgressText(o);
                case 15:
                    return describeItem(o);
                case 16:
                    return forwardMediatorValue(o);
                case 17:
                    return handleBooleanAction(o);
                case 18:
                    return fireEndOfLessonEvent(o);
                case 19:
                    return markDownloadAvailable(o);
                case 20:
                    return checkDownloadState(o);
                case 21:
                    return toStringOrCollection(o);
                case 22:
                    return resolveValue(o);
                case 23:
                    return setDatabase(o);
                case 24:
                    return getItemAt(o);
                // Any other kind filters a ValueMap against the current time, formatted by the
                // DateFormatter in target. A Set-valued entry survives only if its set contains
                // that formatted time. The branch returns null.
                default:
                    {
                        ValueMap map = (ValueMap) o;
                        DateFormatter formatter = (DateFormatter) receiver;
                        formatter.getClass();
                        long count = 0L;
                        String now = formatter.format(System.currentTimeMillis());
                        for (Map.Entry entry : (Set<Map.Entry>) map.asMap().entrySet()) {
                            // An entry whose value is not a Set is left untouched and is not
                            // counted.
                            if (entry.getValue() instanceof Set) {
                                MapKey key = (MapKey) entry.getKey();
                                Set allowed = (Set) entry.getValue();
                                // The clock is formatted once before the loop, so every entry is
                                // compared against the same value.
                                // A match narrows the entry to an unmodifiable set holding just
                                // that formatted value. A miss removes the whole entry.
                                if (allowed.contains(now)) {
                                    Object[] items = {now};
                                    HashSet singleton = new HashSet<>(1);
                                    Object element = items[0];
                                    // requireNonNull rejects a null formatted time before it can
                                    // be stored.
                                    Objects.requireNonNull(element);
                                    if (!singleton.add(element)) {
                                        throw new IllegalArgumentException(ErrorMessages.withPrefix(element, "duplicate element: "));
                                    }
                                    map.set(key, DesugarCollections.unmodifiableSet(singleton));
                                    count += 1L;
                                    continue;
                                }
                                map.remove(key);
                            }
                        }
                        // For example, three Set entries where two contain the formatted time
                        // leave those two as one-element sets, remove the third, and store 2 under
                        // COUNT_KEY. With no matches, the key is removed rather than set to 0.
                        MapKey fallbackKey = DateFormatter.COUNT_KEY;
                        if (count == 0L) {
                            map.remove(fallbackKey);
                        } else {
                            map.set(fallbackKey, count);
                        }
                        return null;
                    }
            }
        } catch (Throwable error) {
            // rethrow never returns normally. The throw keyword only lets this catch end the
            // method, and the original throwable is what propagates.
            throw rethrow(error);
        }
    }

    /**
     * Shortcut for kind 7, with the subject id stored as target.
     */
    public LambdaDispatcher(Integer subjectId, LessonDao dao) {
        this.kind = 7;
        this.target = subjectId;
    }

    /**
     * Shortcut for kind 22. The resource is kept as target and is resolved again on each invoke.
     */
    public LambdaDispatcher(Resource resource) {
        this.kind = 22;
        this.target = (ResourceRef) resource;
    }

    /**
     * Throws the given throwable as the type T inferred at the call site. The generic cast is
     * erased, so no runtime check occurs and checked exceptions pass through without being wrapped
     * or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
