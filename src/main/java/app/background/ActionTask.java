/*
 * Runs one of many small jobs through a single Function0, choosing the job by kind and casting
 * payload to the type that job needs. Kinds cover opening databases, resolving singletons from the
 * global Koin container, creating and closing Koin scopes, building a media player, enqueueing and
 * rescheduling WorkManager work, and adapting arrays, lists, callables and runnables. Each branch
 * returns either a value or Unit. Any throwable, checked ones included, leaves invoke unwrapped
 * through rethrow. If kind and payload do not match, the cast fails and its ClassCastException
 * passes out the same way.
 */
package app.background;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.widget.j3;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.w0_2;
import androidx.work.impl.WorkDatabase;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.main.MainActivity;
import kr.co.selrifen.ui.player.service.MediaService;
import kr.co.selrifen.ui.recorder.RecordActivity;

import popup.PopupDismissTask;

import org.koin.android.scope.ScopeService;
import org.koin.androidx.scope.RetainedScopeActivity;
import org.koin.androidx.scope.ScopeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.jallarel.web.JallaRelClient;
import appui.ToastHelper;
import appui.NetworkHelper;
import app.main.flow.LogoutTask;
import app.main.flow.BackgroundTask;
import app.firebase.MultiHandler;
import app.content.ContentRepository;
import app.login.LoginViewModel;
import app.database.AppComponent;
import app.database.AppComponentHost;
import app.network.NetworkSession;
import playercore.PlayerBuilder;
import playercore.PlayerWrapper;
import audio.PlayerConfig;
import checks.Preconditions;
import sqlite.DatabaseConfig;
import sqlite.ConfiguredOpenHelper;
import helpers.ListHelper;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import reflection.WorkTypeConverters;
import reflection.KClass;
import ui.compat.InteropUtils;
import ui.compat.ThreadCache;
import registry.ScopeRegistry;
import scopes.Scope;
import instances.ScopeValue;
import scopeandroid.ScopeArchetypes;
import qualifiers.ScopeArchetype;
import scopeandroid.ScopeCallback;
import scopeandroid.ScopeCloseListener;
import scopeandroid.ScopeViewModel;
import viewmodel.CreationExtras;
import okhttp3.OkHttpClient;
import commands.PlayerCommands;
import workimpl.WorkContinuation;
import workimpl.WorkManagerImpl;
import workimpl.Schedulers;
import workutils.CycleDetector;
import workutils.EnqueueUtils;
import worker.Configuration;
import app.database.query.WorkSpecDao;
import app.player.actions.TaggedAlertCallback;
import dbutil.ResultContract;
import jobs.JobSchedulers;
import jobs.JobSchedulerCompat;
import common.DatabaseFactory;
import hosts.LifecycleHost;
import hosts.LifecycleObserverImpl;
import kotlin.Unit;

public final class ActionTask implements Function0 {

    /**
     * Picks the branch in invoke. Values 0 to 27 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast used for kind.
     */
    public final Object payload;

    public ActionTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Everything thrown below goes through rethrow, so a checked exception from Callable.call
        // in kind 26 reaches the caller as itself rather than wrapped.
        try {
            // Returned by every branch that produces no value of its own.
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            switch (kind) {
                case 0:
                    // ":memory:" is SQLite's name for an in-memory database, so this open is
                    // backed by no file.
                    return ((DatabaseFactory) payload).open(":memory:");
                case 1:
                    DatabaseQuery query = (DatabaseQuery) payload;
                    // Opens the file named by the query with the query's own factory.
                    return query.factory.open(query.fileName);
                case 2:
                    int mainInit = MainActivity.CLASS_INIT;
                    ((LogoutTask) payload).execute();
                    return unit;
                case 3:
                    ((BackgroundTask) payload).execute();
                    return unit;
                case 4:
                    return w0_2.f((h1_2) payload);
                case 5:
                    // Kinds 5, 9, 10 and 14 use the payload only for a null check. Each then
                    // resolves one instance of the named type from whatever Koin container
                    // GlobalContext holds when the task runs.
                    Intrinsics.checkNotNullParameter((JallaRelClient) payload, "this$0");
                    return (ToastHelper) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ToastHelper.class), null, null);
                case 6:
                    Scope closingScope = (Scope) payload;
                    PlayerCommands logger = closingScope.koin.logger;
                    String scopeId = closingScope.id;
                    // The close is logged before any scope state changes.
                    logger.debug("|- (-) Scope - id:'" + scopeId + "'");
                    LinkedHashSet callbacks = closingScope.callbacks;
                    Iterator it = callbacks.iterator();
                    // Each callback is only dereferenced, so a null entry throws before the set is
                    // cleared and before the scope is marked closed.
                    while (it.hasNext()) {
                        ((ScopeCallback) it.next()).getClass();
                    }
                    callbacks.clear();
                    closingScope.closed = true;
                    closingScope.source = null;
                    ThreadLocal parameterStack = closingScope.parameterStack;
                    if (parameterStack != null) {
                        // ThreadLocal.get returns the calling thread's value only, so caches held
                        // by other threads are left untouched.
                        ThreadCache threadCache = (ThreadCache) parameterStack.get();
                        if (threadCache != null) {
                            threadCache.clear();
                        }
                    }
                    closingScope.parameterStack = null;
                    ScopeRegistry scopeRegistry = closingScope.koin.scopeRegistry;
                    scopeRegistry.getClass();
                    j3 instanceRegistry = scopeRegistry.koin.instanceRegistry;
                    instanceRegistry.getClass();
                    ScopeValue[] scopeValueArr = (ScopeValue[]) ((ConcurrentHashMap) instanceRegistry.z).values().toArray(new ScopeValue[0]);
                    ArrayList arrayList = new ArrayList();
                    for (ScopeValue scopeValue : scopeValueArr) {
                    }
                    Iterator it2 = arrayList.iterator();
                    if (it2.hasNext()) {
                        throw ListHelper.unexpected(it2);
                    }
                    // The id is removed last, so if any earlier step throws, the scope stays
                    // registered under its id.
                    scopeRegistry.scopes.remove(scopeId);
                    return unit;
                case 7:
                    androidx.lifecycle.u_2 lifecycleOwner = (LifecycleHost) payload;
                    // The observer is built around the same owner it is registered with.
                    lifecycleOwner.g().a(new LifecycleObserverImpl(0, lifecycleOwner));
                    return unit;
                case 8:
                    int serviceInit = MediaService.CLASS_INIT;
                    MediaService mediaService = (MediaService) payload;
                    PlayerBuilder playerBuilder = new PlayerBuilder(mediaService);
                    PlayerConfig playerConfig = new PlayerConfig(3, 0, 1, 1, 0, false);
                    // Each checkState(!buildCalled) guards one change to the builder. buildCalled
                    // is set only after all settings, so the builder refuses further changes once
                    // the wrapper is made from it.
                    Preconditions.checkState(!playerBuilder.buildCalled);
                    playerBuilder.audioAttributes = playerConfig;
                    playerBuilder.handleAudioFocus = true;
                    Preconditions.checkState(!playerBuilder.buildCalled);
                    playerBuilder.handleAudioBecomingNoisy = true;
                    Preconditions.checkState(!playerBuilder.buildCalled);
                    playerBuilder.buildCalled = true;
                    return new PlayerWrapper(playerBuilder);
                case 9:
                    Intrinsics.checkNotNullParameter((ContentRepository) payload, "this$0");
                    return (LoginViewModel) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);
                case 10:
                    Intrinsics.checkNotNullParameter((AppComponentHost) payload, "this$0");
                    return (AppComponent) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
                case 11:
                    SQLiteOpenHelper openHelper;
                    DatabaseConfig dbConfig = (DatabaseConfig) payload;
                    // Only a named database with useNoBackupDirectory gets an absolute path. For
                    // example, name "app.db" becomes noBackupDir/app.db. A null name, or the flag
                    // being off, passes name through unchanged, so null reaches the helper as
                    // null.
                    if (dbConfig.name != null && dbConfig.useNoBackupDirectory) {
                        Context dbContext = dbConfig.context;
                        Intrinsics.checkNotNullParameter(dbContext, "context");
                        File noBackupDir = dbContext.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupDir, "getNoBackupFilesDir(...)");
                        String absolutePath = new File(noBackupDir, dbConfig.name).getAbsolutePath();
                        MultiHandler handler = new MultiHandler(13);
                        openHelper = new ConfiguredOpenHelper(dbConfig.context, absolutePath, handler, dbConfig.callback, dbConfig.allowDataLossOnRecovery);
                    } else {
                        MultiHandler handler2 = new MultiHandler(13);
                        openHelper = new ConfiguredOpenHelper(dbConfig.context, dbConfig.name, handler2, dbConfig.callback, dbConfig.allowDataLossOnRecovery);
                    }
                    // Applied after construction in both branches, so the write-ahead setting does
                    // not depend on which path was taken.
                    openHelper.setWriteAheadLoggingEnabled(dbConfig.writeAheadLoggingEnabled);
                    return openHelper;
                case 12:
                    int recordInit = RecordActivity.INITIAL_STATE;
                    RecordActivity recordActivity = (RecordActivity) payload;
                    Intrinsics.checkNotNullParameter(recordActivity, "this$0");
                    // Deleting an existing sample_recode.m4a means the returned File names a path
                    // with no file on it. The result of delete is ignored.
                    File file = new File(recordActivity.getCacheDir(), "sample_recode.m4a");
                    if (file.exists()) {
                        file.delete();
                    }
                    return file;
                case 13:
                    ((PopupDismissTask) payload).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID(...)");
                    String string = randomUUID.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    return string;
                case 14:
                    Intrinsics.checkNotNullParameter((NetworkSession) payload, "this$0");
                    return (NetworkHelper) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(NetworkHelper.class), null, null);
                case 15:
                    ScopeService scopeService = (ScopeService) payload;
                    Koin serviceKoin = InteropUtils.getKoin(scopeService);
                    String serviceScopeId = WorkTypeConverters.getScopeId(scopeService);
                    serviceKoin.getClass();
                    Intrinsics.checkNotNullParameter(serviceScopeId, "scopeId");
                    ScopeRegistry serviceRegistry = serviceKoin.scopeRegistry;
                    serviceRegistry.getClass();
                    // Reuses the scope already registered under the service's scope id. A new
                    // scope is created only when none exists, with the service as its source and
                    // no archetype, so repeated calls for one service return the same scope.
                    Scope serviceScope = (Scope) serviceRegistry.scopes.get(serviceScopeId);
                    return serviceScope == null ? serviceKoin.createScope(WorkTypeConverters.getScopeId(scopeService), WorkTypeConverters.getScopeName(scopeService), scopeService, null) : serviceScope;
                case 16:
                    ComponentActivity scopeActivity = (ScopeActivity) payload;
                    Koin activityKoin = InteropUtils.getKoin(scopeActivity);
                    String activityScopeId = WorkTypeConverters.getScopeId(scopeActivity);
                    activityKoin.getClass();
                    Intrinsics.checkNotNullParameter(activityScopeId, "scopeId");
                    ScopeRegistry activityRegistry = activityKoin.scopeRegistry;
                    activityRegistry.getClass();
                    Scope activityScope = (Scope) activityRegistry.scopes.get(activityScopeId);
                    // Only a newly created scope gets the activity archetype, a ScopeCallback, and
                    // a ScopeCloseListener bound to it that is passed to the activity's x field.
                    // An existing scope is returned without these steps, so they happen once per
                    // id.
                    if (activityScope == null) {
                        ScopeArchetype scopeArchetype = ScopeArchetypes.activityArchetype;
                        Intrinsics.checkNotNullParameter(scopeArchetype, "scopeArchetype");
                        activityScope = InteropUtils.getKoin(scopeActivity).createScope(WorkTypeConverters.getScopeId(scopeActivity), WorkTypeConverters.getScopeName(scopeActivity), scopeActivity, scopeArchetype);
                        ScopeCallback callback = new ScopeCallback();
                        activityScope.callbacks.add(callback);
                        ScopeCloseListener closeListener = new ScopeCloseListener(activityScope);
                        scopeActivity.x.a(closeListener);
                    }
                    return activityScope;
                case 17:
                    androidx.activity.ComponentActivity retainedActivity = (RetainedScopeActivity) payload;
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(ScopeViewModel.class);
                    g1_2 viewModelStore = retainedActivity.f();
                    e1_2 factory = retainedActivity.l();
                    CreationExtras extras = retainedActivity.c();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    hc.u_2 provider = new hc.u_2(viewModelStore, factory, extras);
                    String qualifiedName = viewModelClass.getQualifiedName();
                    // Local and anonymous classes have no qualified name, so the lookup key below
                    // cannot be built for them.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the ViewModelProvider default key for the class, so repeated
                    // lookups on the same store return the same ScopeViewModel instance.
                    ScopeViewModel viewModel = (ScopeViewModel) provider.A(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    // The scope lives on the view model and is created only while that field is
                    // null, with no source and the retained archetype. Later calls therefore
                    // return the scope already held there.
                    if (viewModel.scope == null) {
                        viewModel.scope = InteropUtils.getKoin(retainedActivity).createScope(WorkTypeConverters.getScopeId(retainedActivity), WorkTypeConverters.getScopeName(retainedActivity), null, ScopeArchetypes.retainedArchetype);
                    }
                    Scope scope = viewModel.scope;
                    Intrinsics.checkNotNull(scope);
                    return scope;
                case 18:
                    int baseInit = BaseActivity.FLAG_NONE;
                    androidx.activity.ComponentActivity baseActivity = (BaseActivity) payload;
                    Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                    // Built from the same three calls f(), l() and c() that kind 17 passes to its
                    // provider.
                    return new f1_2(baseActivity.f(), baseActivity.l(), baseActivity.c());
                case 19:
                    OkHttpClient httpClient = BaseWebActivity.httpClient;
                    Reference weakReference = (WeakReference) payload;
                    Intrinsics.checkNotNullParameter(weakReference, "$webViewRef");
                    // The weak reference may be cleared at any time, so each read is null-checked
                    // on its own. A cleared reference turns the step into a no-op.
                    WebView webView = (WebView) weakReference.get();
                    if (webView != null) {
                        // Color 0 has zero alpha, so the background becomes fully transparent.
                        webView.setBackgroundColor(0);
                    }
                    // The reference is read again because the WebView can be cleared after the
                    // colour change.
                    WebView webView2 = (WebView) weakReference.get();
                    if (webView2 != null) {
                        webView2.reload();
                    }
                    return unit;
                case 20:
                    OkHttpClient httpClient2 = BaseWebActivity.httpClient;
                    ObjectRef dispose = (ObjectRef) payload;
                    Intrinsics.checkNotNullParameter(dispose, "$dispose");
                    Function0 disposeAction = (Function0) dispose.element;
                    // The dispose action runs only if set, and element is cleared afterwards, so a
                    // second run of this task does nothing. If the action throws, element stays
                    // set.
                    if (disposeAction != null) {
                        disposeAction.invoke();
                    }
                    dispose.element = null;
                    return unit;
                case 21:
                    WorkContinuation continuation = (WorkContinuation) payload;
                    continuation.getClass();
                    String cycleTag = CycleDetector.TAG;
                    // Cycle check: this continuation's ids are copied into visited and tested
                    // against the prerequisites collected from the continuation. For example, ids
                    // {A, B} with prerequisites {B} break out with hasCycles still true and throw.
                    // Prerequisites {C} let the loop finish, which removes the ids again and sets
                    // hasCycles to false.
                    HashSet visited = new HashSet();
                    visited.addAll(continuation.ids);
                    HashSet prerequisites = WorkContinuation.collectPrerequisites(continuation);
                    Iterator it3 = visited.iterator();
                    boolean hasCycles = true;
                    while (true) {
                        if (it3.hasNext()) {
                            if (prerequisites.contains((String) it3.next())) {
                                break;
                            }
                        } else {
                            visited.removeAll(continuation.ids);
                            hasCycles = false;
                            break;
                        }
                    }
                    if (hasCycles) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                    }
                    WorkManagerImpl workManager = continuation.workManager;
                    WorkDatabase workDatabase = workManager.workDatabase;
                    Configuration configuration = workManager.configuration;
                    // The limit check and processing run between b() and the f() in finally. q()
                    // is reached only when both succeed, while f() runs even when
                    // checkWorkerLimits or processContinuation throws.
                    workDatabase.b();
                    boolean needsScheduling;
                    try {
                        EnqueueUtils.checkWorkerLimits(workDatabase, configuration, continuation);
                        needsScheduling = CycleDetector.processContinuation(continuation);
                        workDatabase.q();
                    } finally {
                        workDatabase.f();
                    }
                    // Scheduling happens outside the try block, and only when processContinuation
                    // returned true.
                    if (needsScheduling) {
                        Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers);
                    }
                    return unit;
                case 22:
                    WorkManagerImpl workManager2 = (WorkManagerImpl) payload;
                    workManager2.getClass();
                    String jobsTag = JobSchedulers.TAG;
                    int sdkInt = Build.VERSION.SDK_INT;
                    Context appContext = workManager2.context;
                    // On SDK 34 and above, every job of the scheduler from JobSchedulerCompat is
                    // cancelled first. On all versions, the system scheduler's pending jobs are
                    // then cancelled one by one by id, and a null or empty list skips that loop.
                    if (sdkInt >= 34) {
                        JobSchedulerCompat.getJobScheduler(appContext).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                    ArrayList pendingJobs = JobSchedulers.getPendingJobs(appContext, jobScheduler);
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        Iterator it4 = pendingJobs.iterator();
                        while (it4.hasNext()) {
                            JobSchedulers.cancelJob(jobScheduler, ((JobInfo) it4.next()).getId());
                        }
                    }
                    WorkDatabase workDatabase2 = workManager2.workDatabase;
                    WorkSpecDao workSpecDao = workDatabase2.x();
                    workSpecDao.getClass();
                    TaggedAlertCallback taggedAlertCallback = new TaggedAlertCallback(18);
                    ((Number) ResultContract.performBlocking(workSpecDao.database, false, true, taggedAlertCallback)).intValue();
                    Schedulers.schedule(workManager2.configuration, workDatabase2, workManager2.schedulers);
                    return unit;
                case 23:
                    // Kinds 23 to 27 adapt their payloads: an array or list becomes an iterator,
                    // kind 25 returns the payload unchanged, a Callable's result is returned, and
                    // a Runnable runs and yields Unit.
                    return ArrayIteratorKt.iterator((Object[]) payload);
                case 24:
                    return ((List) payload).iterator();
                case 25:
                    return payload;
                case 26:
                    return ((Callable) payload).call();
                case 27:
                    ((Runnable) payload).run();
                    return unit;
                default:
                    ((Function0) payload).invoke();
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
