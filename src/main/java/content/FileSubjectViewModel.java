package content;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherProvider;
import coroutines.Job;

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

import collections.Intrinsics;
import collections.Reflection;
import collections.ReflectionFactory;

import com.google.android.gms.internal.measurement.i5_2;

import app.gesture.DependencyContainer;

import dispatchers.CoroutineDispatcher;
import dispatchers.MainDispatcher;

import ui.compat.EmptyList;

import kotlin.coroutines.CoroutineContext;

/**
 * Exposes file infos and subjects for the saved id. The saved id is taken from LoginViewModel
 * once, at construction.
 */
public class FileSubjectViewModel extends androidx.lifecycle.ViewModel implements CoroutineScope {
    public final AppComponent database;
    public final MediatorLiveData fileInfos;
    public final MediatorLiveData<List<SubjectInfo>> subjects;
    public final Job scope = CoroutineLauncher.createJob();

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = DispatcherProvider.DEFAULT;
        MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
        return com.bumptech.glide.e_2.v(mainDispatcher, this.scope);
    }

    @Override
    public final void c() {
        this.scope.g(null);
    }

    public FileSubjectViewModel(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        super();
        final DependencyContainer container = i5_2.o(application);
        final ReflectionFactory factory = Reflection.factory;
        this.database = (AppComponent) container.get(factory.b(AppComponent.class));
        // A null saved id leaves both streams fixed. Later changes to the saved id do not rebuild
        // them.
        final String savedIdValue = (String) ((LoginViewModel) i5_2.o(application).get(factory.b(LoginViewModel.class))).savedId.d();
        final LocalDataSource settingsRepository = this.database.getSettingsRepository();
        final EmptyList emptyList = EmptyList.INSTANCE;
        final LiveData liveData;
        // With no saved id there is no database query. The source is a constant empty list, so
        // observers still receive a non-null list.
        if (savedIdValue == null) {
            liveData = new MutableLiveData(emptyList);
        } else {
            final FileInfoDao fileInfoDao = settingsRepository.getDatabase();
            // Both tables are watched, so a change to either TB_FILE_INFO or TB_SUBJECT reruns
            // this query.
            liveData = fileInfoDao.database.getInvalidationTracker().createLiveData(new String[]{"TB_FILE_INFO", "TB_SUBJECT"}, new DbQueryTask(19, fileInfoDao, savedIdValue));
        }
        this.fileInfos = new MediatorLiveData();
        this.fileInfos.l(null);
        // Kind 0 targets fileInfos. The field is assigned before addSource.
        final FileSubjectForwarder fileInfosForwarder = new FileSubjectForwarder(this, 0);
        this.fileInfos.addSource(liveData, new FunctionObserverWrapper(fileInfosForwarder, 6));
        final EntrySyncer syncManager = this.database.getSyncManager();
        final LiveData liveData2;
        // The same null rule as above gives an empty subjects list.
        if (savedIdValue == null) {
            liveData2 = new MutableLiveData(emptyList);
        } else {
            final LessonLoader lessonLoader = syncManager.getStore();
            // Only TB_SUBJECT is watched here.
            liveData2 = lessonLoader.database.getInvalidationTracker().createLiveData(new String[]{"TB_SUBJECT"}, new DbQueryTask(23, lessonLoader, savedIdValue));
        }
        this.subjects = new MediatorLiveData();
        this.subjects.l(null);
        // Kind 1 targets subjects.
        final FileSubjectForwarder subjectsForwarder = new FileSubjectForwarder(this, 1);
        this.subjects.addSource(liveData2, new FunctionObserverWrapper(subjectsForwarder, 6));
    }
}
