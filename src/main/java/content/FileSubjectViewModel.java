/*
 * Exposes the signed-in account's file records and subjects as LiveData. At construction it reads
 * the saved account id from the LoginViewModel held in Koin. With an id, each list is a Room
 * invalidation-tracker query for that id; with no id, each is a fixed empty list. Each source
 * feeds a MediatorLiveData through a FileSubjectForwarder that copies results into the field.
 * Coroutines on this scope run on the main dispatcher and are cancelled in onCleared.
 */
package content;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.db.dao.FileInfoDao;
import app.db.dao.LessonLoader;
import app.db.entity.SubjectInfo;
import java.util.List;

import app.database.AppComponent;
import app.database.query.DbQueryTask;

import app.login.LoginViewModel;

import app.main.flow.FunctionObserverWrapper;

import app.sync.EntrySyncer;
import app.sync.LocalDataSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;

import org.koin.android.ext.android.ComponentCallbackExtKt;


import kotlinx.coroutines.MainCoroutineDispatcher;


import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;

public class FileSubjectViewModel extends androidx.lifecycle.ViewModel implements CoroutineScope {
    public final AppComponent database;
    /**
     * Raw type; holds the List emitted by the file query, set by FileSubjectForwarder kind 0.
     */
    public final MediatorLiveData fileInfos;
    public final MediatorLiveData<List<SubjectInfo>> subjects;
    public final CompletableJob scope = JobKt.Job(null);

    @Override
    public final CoroutineContext getCoroutineContext() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        return mainDispatcher.plus(this.scope);
    }

    @Override
    public final void onCleared() {
        // Cancels the job, stopping coroutines launched on this scope.
        this.scope.cancel(null);
    }

    public FileSubjectViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        final Koin container = ComponentCallbackExtKt.getKoin(application);
        this.database = (AppComponent) container.get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        // Read once; a later change to savedIdLive does not rebuild either query for this
        // instance.
        final String savedIdValue = (String) ((LoginViewModel) container.get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null)).savedIdLive.getValue();
        final LocalDataSource settingsRepository = this.database.getSettingsRepository();
        final EmptyList emptyList = EmptyList.INSTANCE;
        final LiveData liveData;
        if (savedIdValue == null) {
            // With no account id, this source only ever holds the empty list, because nothing else
            // sets it.
            liveData = new MutableLiveData(emptyList);
        } else {
            final FileInfoDao fileInfoDao = settingsRepository.getDatabase();
            // Observes both tables, so a change to either file or subject rows re-runs the query.
            liveData = fileInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_FILE_INFO", "TB_SUBJECT"}, false, new DbQueryTask(19, fileInfoDao, savedIdValue));
        }
        this.fileInfos = new MediatorLiveData();
        // Null until the source first emits; with no account id, the empty list arrives as soon as
        // the mediator is observed.
        this.fileInfos.setValue(null);
        final FileSubjectForwarder fileInfosForwarder = new FileSubjectForwarder(this, 0);
        this.fileInfos.addSource(liveData, new FunctionObserverWrapper(fileInfosForwarder, 6));
        final EntrySyncer syncManager = this.database.getSyncManager();
        final LiveData liveData2;
        if (savedIdValue == null) {
            liveData2 = new MutableLiveData(emptyList);
        } else {
            final LessonLoader lessonLoader = syncManager.getStore();
            liveData2 = lessonLoader.database.getInvalidationTracker().createLiveData(new String[]{"TB_SUBJECT"}, false, new DbQueryTask(23, lessonLoader, savedIdValue));
        }
        this.subjects = new MediatorLiveData();
        this.subjects.setValue(null);
        final FileSubjectForwarder subjectsForwarder = new FileSubjectForwarder(this, 1);
        this.subjects.addSource(liveData2, new FunctionObserverWrapper(subjectsForwarder, 6));
    }
}
