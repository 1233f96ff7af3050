package content;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherProvider;
import coroutines.Job;

import app.db.dao.FileInfoDao;
import app.db.dao.LessonDao;
import app.db.dao.LessonLoader;
import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import java.util.List;

import app.database.AppComponent;
import app.database.IndexRepository;
import app.database.query.DbQueryTask2;
import app.database.query.SubjectQueryTask;

import app.player.actions.LambdaDispatcher;

import app.main.flow.FunctionObserverWrapper;

import app.sync.EntrySyncer;
import app.sync.RecordSyncer;

import collections.Intrinsics;
import collections.Reflection;
import collections.ReflectionFactory;

import com.google.android.gms.internal.measurement.i5_2;

import app.gesture.DependencyContainer;

import dispatchers.CoroutineDispatcher;
import dispatchers.MainDispatcher;

import room.RoomLiveData;

import kotlin.coroutines.CoroutineContext;

/**
 * Exposes lessons, file infos and subjects for one lesson. Each comes from a Room query that
 * reruns when its table changes.
 */
public final class ContentViewModel extends androidx.lifecycle.ViewModel implements CoroutineScope {
    public final IndexRepository lessonRepository;
    public final AppComponent database;
    public final MediatorLiveData lessons;
    public final int lessonId;
    public final MediatorLiveData<List<FileInfo>> fileInfos;
    public final MediatorLiveData<SubjectInfo> subjects;
    public final Job scope = CoroutineLauncher.createJob();

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = DispatcherProvider.DEFAULT;
        MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
        // Coroutines launched here run on the main dispatcher under the scope job.
        return com.bumptech.glide.e_2.v(mainDispatcher, this.scope);
    }

    @Override
    public final void c() {
        this.scope.g(null);
    }

    public final void selectFile(final FileInfo fileInfo) {
        // A null fileInfo fails here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        CoroutineLauncher.launch$default(this, null, null, new ContentViewModel$selectFile$1(this, fileInfo, null), 3);
    }

    public ContentViewModel(final Application application, final int lessonId) {
        super();
        // lessonId must be assigned first, because the three queries below are built from it.
        this.lessonId = lessonId;
        final DependencyContainer container = i5_2.o(application);
        final ReflectionFactory factory = Reflection.factory;
        this.lessonRepository = (IndexRepository) container.get(factory.b(IndexRepository.class));
        this.database = (AppComponent) i5_2.o(application).get(factory.b(AppComponent.class));
        final RecordSyncer downloadManager = this.database.getDownloadManager();
        final Integer boxedLessonId = lessonId;
        final LessonDao lessonDao = downloadManager.getLocalStore();
        // Reruns when TB_LESSON changes.
        final RoomLiveData roomLiveData = lessonDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_LESSON"}, new LambdaDispatcher(boxedLessonId, lessonDao));
        this.lessons = new MediatorLiveData();
        this.lessons.l(null);
        // Kind 0 sends results to lessons. That field is set before addSource, so the forwarder
        // never sees it null.
        final ListForwarder lessonsForwarder = new ListForwarder(this, 0);
        this.lessons.addSource(roomLiveData, new FunctionObserverWrapper(lessonsForwarder, 5));
        final FileInfoDao fileInfoDao = this.database.getSettingsRepository().getDatabase();
        // Reruns when TB_FILE_INFO changes. Kind 1 below targets fileInfos.
        final RoomLiveData roomLiveData2 = fileInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_FILE_INFO"}, new DbQueryTask2(lessonId, 4, fileInfoDao));
        this.fileInfos = new MediatorLiveData();
        this.fileInfos.l(null);
        final ListForwarder fileInfosForwarder = new ListForwarder(this, 1);
        this.fileInfos.addSource(roomLiveData2, new FunctionObserverWrapper(fileInfosForwarder, 5));
        final EntrySyncer syncManager = this.database.getSyncManager();
        final LessonLoader lessonLoader = syncManager.getStore();
        // The saved id is read once, here. A later change to it does not rebuild the subjects
        // query.
        final String savedId = syncManager.getSavedId();
        final RoomLiveData roomLiveData3 = lessonLoader.database.getInvalidationTracker().createLiveData(new String[]{"TB_SUBJECT"}, new SubjectQueryTask(savedId, lessonId, lessonLoader));
        this.subjects = new MediatorLiveData();
        this.subjects.l(null);
        // Any kind other than 0 or 1 sends a SubjectInfo to subjects.
        final ListForwarder subjectsForwarder = new ListForwarder(this, 2);
        this.subjects.addSource(roomLiveData3, new FunctionObserverWrapper(subjectsForwarder, 5));
    }
}
