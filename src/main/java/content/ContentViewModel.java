/*
 * Holds three live views of one lesson's data for a screen: its lessons, its file records and its
 * subject. Each view is a Room invalidation-tracker query keyed by lessonId, built from a store
 * reached through AppComponent. Each query is wrapped in a MediatorLiveData whose observer is a
 * ListForwarder that copies every result into the matching field. IndexRepository and AppComponent
 * come from the Koin container in the constructor. Coroutines started on this scope run on the
 * main dispatcher and end when the ViewModel is cleared.
 */
package content;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.db.dao.FileInfoDao;
import app.db.dao.LessonDao;
import app.db.dao.LessonLoader;
import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import java.util.List;

import app.database.AppComponent;
import app.database.IndexRepository;
import app.database.query.DbQueryTask2;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.JobKt;

import app.main.flow.FunctionObserverWrapper;

import app.sync.EntrySyncer;
import app.sync.RecordSyncer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;

import org.koin.android.ext.android.ComponentCallbackExtKt;


import kotlinx.coroutines.MainCoroutineDispatcher;




import kotlin.coroutines.CoroutineContext;

public final class ContentViewModel extends androidx.lifecycle.ViewModel implements CoroutineScope {
    public final IndexRepository lessonRepository;
    public final AppComponent database;
    /**
     * Raw type; ListForwarder kind 0 sets it to the List emitted by the TB_LESSON query.
     */
    public final MediatorLiveData lessons;
    public final int lessonId;
    public final MediatorLiveData<List<FileInfo>> fileInfos;
    public final MediatorLiveData<SubjectInfo> subjects;
    /**
     * Coroutines launched on this scope are children of this job, so cancelling it in onCleared
     * stops them.
     */
    public final CompletableJob scope = JobKt.Job(null);

    @Override
    public final CoroutineContext getCoroutineContext() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Adding the job to the main dispatcher makes launched work run on the UI thread and ties
        // it to this ViewModel's lifetime.
        return mainDispatcher.plus(this.scope);
    }

    @Override
    public final void onCleared() {
        this.scope.cancel(null);
    }

    public final void selectFile(final FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        // After the non-null check, the file is handed to SelectFileKt together with this
        // ViewModel.
        SelectFileKt.saveSelectedFile(this, fileInfo);
    }

    public ContentViewModel(final Application application, final int lessonId) {
        super();
        this.lessonId = lessonId;
        final Koin container = ComponentCallbackExtKt.getKoin(application);
        this.lessonRepository = (IndexRepository) container.get(Reflection.getOrCreateKotlinClass(IndexRepository.class), null, null);
        this.database = (AppComponent) ComponentCallbackExtKt.getKoin(application).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        final RecordSyncer downloadManager = this.database.getDownloadManager();
        final Integer boxedLessonId = lessonId;
        final LessonDao lessonDao = downloadManager.getLocalStore();
        // Room re-runs the DbQueryTask2 callable whenever TB_LESSON changes; false means the query
        // is not wrapped in a transaction.
        final LiveData roomLiveData = lessonDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_LESSON"}, false, new DbQueryTask2(boxedLessonId, 7));
        this.lessons = new MediatorLiveData();
        // Stays null until the first query result arrives, so observers must handle a null value.
        this.lessons.setValue(null);
        final ListForwarder lessonsForwarder = new ListForwarder(this, 0);
        this.lessons.addSource(roomLiveData, new FunctionObserverWrapper(lessonsForwarder, 5));
        final FileInfoDao fileInfoDao = this.database.getSettingsRepository().getDatabase();
        final LiveData roomLiveData2 = fileInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_FILE_INFO"}, false, new DbQueryTask2(lessonId, 4, fileInfoDao));
        this.fileInfos = new MediatorLiveData();
        this.fileInfos.setValue(null);
        final ListForwarder fileInfosForwarder = new ListForwarder(this, 1);
        this.fileInfos.addSource(roomLiveData2, new FunctionObserverWrapper(fileInfosForwarder, 5));
        final EntrySyncer syncManager = this.database.getSyncManager();
        final LessonLoader lessonLoader = syncManager.getStore();
        final String savedId = syncManager.currentAccountId();
        // The subject query also takes the current account id, read once here, so it stays bound
        // to that account for this ViewModel's life.
        final LiveData roomLiveData3 = lessonLoader.database.getInvalidationTracker().createLiveData(new String[]{"TB_SUBJECT"}, false, new DbQueryTask2(lessonId, 9, savedId));
        this.subjects = new MediatorLiveData();
        this.subjects.setValue(null);
        final ListForwarder subjectsForwarder = new ListForwarder(this, 2);
        this.subjects.addSource(roomLiveData3, new FunctionObserverWrapper(subjectsForwarder, 5));
    }
}
