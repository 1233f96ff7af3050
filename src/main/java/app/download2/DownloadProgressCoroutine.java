/*
 * Collects the status of each file of one subject and sends it to the page as a named hybrid
 * event. The file list comes from DownloadCoroutine.subjectFiles, so the user, the database and
 * the matching rules are the same as for the MP3 status answer; only the fields reported for each
 * file differ.
 */
package app.download2;

import java.util.ArrayList;
import java.util.List;

import app.db.entity.FileInfo;
import app.jallarel.web.JallaRelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.DownloadStatusData;
import kr.co.selrifen.hybridcustomevent.DownloadStatusEvent;
import kr.co.selrifen.hybridfunction.DownloadStatusFunction;
import kr.co.selrifen.ui.download.util.DownloadSupporter;

/**
 * Answers the page's downloadStatus with the "ebsidownloadstatus" event: quality, lesson, progress
 * and state of each file of the subject that the saved user has in the download box.
 */
public final class DownloadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DownloadSupporter supporter;
   public final DownloadStatusFunction.Request request;
   public final JallaRelHolder info;

   public DownloadProgressCoroutine(DownloadSupporter supporter, DownloadStatusFunction.Request request, JallaRelHolder info, Continuation completion) {
      super(2, completion);
      this.supporter = supporter;
      this.request = request;
      this.info = info;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A fresh instance for each start, keeping the same captured supporter, request and holder.
      return new DownloadProgressCoroutine(this.supporter, this.request, this.info, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DownloadProgressCoroutine coroutine = (DownloadProgressCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so the whole answer is sent before invoke returns Unit.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List<DownloadStatusData> downloadList = new ArrayList<>();
      for (FileInfo file : DownloadCoroutine.subjectFiles(this.supporter, this.request.getSubjectId())) {
         // Each entry carries the quality code, the lesson's unique id, progress narrowed to int
         // and the state value, in the order the list gives.
         downloadList.add(new DownloadStatusData(file.quality.code, file.lessonUniqueId, (int) file.progress, file.state.value));
      }
      HybridInterface hybridInterface = this.info.getHybridInterface();
      // When no hybrid interface is attached, the collected list is discarded and no event is
      // sent.
      if (hybridInterface != null) {
         hybridInterface.fireNamedEvent("ebsidownloadstatus", new DownloadStatusEvent(this.request.getSubjectId(), downloadList, this.request.getTag()));
      }
      return Unit.INSTANCE;
   }
}
