/*
 * Collects the download status of every file of one subject and fires it to the page as a named
 * hybrid event. invokeSuspend builds the list through subjectFiles, which resolves the saved user
 * id and the database and then runs the two queries in turn. DownloadProgressCoroutine reuses the
 * same helper. The body never suspends, so one call of invoke runs it to the end on the calling
 * thread.
 */
package app.download2;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.DBUtil;
import app.database.query.DbQueryTask;
import app.database.query.DbQueryTask2;
import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import app.jallarel.web.JallaRelHolder;
import app.login.LoginViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.DownloadMp3StatusData;
import kr.co.selrifen.hybridcustomevent.DownloadMp3StatusEvent;
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction;
import kr.co.selrifen.persistence.AppDatabase;
import kr.co.selrifen.ui.download.util.DownloadSupporter;

/**
 * Answers the page's downloadMp3Status with the "ebsidownloadmp3status" event: progress and state of
 * each MP3 file of the subject, by index id.
 */
public final class DownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DownloadSupporter supporter;
   public final DownloadMp3StatusFunction.Request request;
   public final JallaRelHolder info;

   public DownloadCoroutine(DownloadSupporter supporter, DownloadMp3StatusFunction.Request request, JallaRelHolder info, Continuation completion) {
      super(2, completion);
      this.supporter = supporter;
      this.request = request;
      this.info = info;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a fresh instance carrying the same supporter, request and holder.
      return new DownloadCoroutine(this.supporter, this.request, this.info, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DownloadCoroutine coroutine = (DownloadCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The value of invokeSuspend is ignored, and invoke answers Unit.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption value is rethrown here, before any work is done.
      ResultKt.throwOnFailure(result);
      List<DownloadMp3StatusData> downloadList = new ArrayList<>();
      for (FileInfo file : subjectFiles(this.supporter, this.request.getSubjectId())) {
         // The order index becomes its decimal text and progress is narrowed to int, so a file at
         // index 3 is reported as "3".
         downloadList.add(new DownloadMp3StatusData(String.valueOf(file.orderIndex), (int) file.progress, file.state.value));
      }
      HybridInterface hybridInterface = this.info.getHybridInterface();
      // With no hybrid interface, the list is built and then dropped, and no event fires.
      if (hybridInterface != null) {
         hybridInterface.fireNamedEvent("ebsidownloadmp3status", new DownloadMp3StatusEvent(this.request.getSubjectId(), downloadList, this.request.getTag()));
      }
      return Unit.INSTANCE;
   }

   /**
    * The files, not deleted, of the saved user's subject with this unique id, in lesson order. Runs
    * the queries blocking, on the supporter's IO dispatcher.
    */
   @SuppressWarnings("unchecked")
   public static List<FileInfo> subjectFiles(DownloadSupporter supporter, String subjectUniqueId) {
      LoginViewModel login = (LoginViewModel) supporter.getKoin().get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);
      // This id may be null when no user is saved; it is passed to the query unchanged.
      String userId = (String) login.savedIdLive.getValue();
      AppDatabase database = supporter.getAppComponentLazy().getValue().getDatabase();
      List<FileInfo> files = new ArrayList<>();
      for (SubjectInfo subject : (List<SubjectInfo>) DBUtil.performBlocking(database, true, false, new DbQueryTask(23, null, userId))) {
         // subjectUniqueId must be non-null, because equals is called on it. Each matching subject
         // adds its files after those of earlier matches, and no match gives an empty list.
         if (subjectUniqueId.equals(subject.subjectUniqueId)) {
            files.addAll((List<FileInfo>) DBUtil.performBlocking(database, true, false, new DbQueryTask2(subject.seqNo, 4)));
         }
      }
      return files;
   }
}
