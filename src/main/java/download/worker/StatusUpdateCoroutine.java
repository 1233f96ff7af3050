/*
 * Suspend block that resets the worker's logger and starts the network session's HttpClientInit.
 * It resets the ClippableLayout from getLogger, gives it a freshly created job as anchor and sets
 * its index to -1. It then takes the NetworkSession from the worker's downloadApi and passes
 * Lifecycle.State.CREATED to the session's lifecycle registry through c and e. Finally it launches
 * an HttpClientInit for that session in a scope built on the IO scheduler. invoke runs the block
 * and returns Unit.
 */
package download.worker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.network.HttpClientInit;
import app.network.NetworkSession;
import appui.ClippableLayout;
import base.Unit;
import common.ViewSelectionUtil;
import concurrent.CoroutineLauncher;
import concurrent.CoroutineScope;
import concurrent.MainDispatchers;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import kr.co.selrifen.ui.download.worker.DownloadWorker;
import scheduling.IoScheduler;
import scheduling.SchedulerDispatcher;

public final class StatusUpdateCoroutine extends SuspendLambda implements Function2 {

  public final DownloadWorker worker;

  public StatusUpdateCoroutine(DownloadWorker helpContact, Continuation continuation) {
    super(2, continuation);
    this.worker = helpContact;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StatusUpdateCoroutine(this.worker, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    StatusUpdateCoroutine statusupdatecoroutine = (StatusUpdateCoroutine) create(
        (CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    statusupdatecoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed incoming result is rethrown before any state is touched.
    ViewSelectionUtil.throwOnFailure(obj);
    DownloadWorker helpcontact = this.worker;
    ClippableLayout fileLogger = helpcontact.getLogger();
    fileLogger.reset();
    fileLogger.anchor = CoroutineLauncher.createJob();
    fileLogger.index = -1;
    NetworkSession serveractivity = (NetworkSession) helpcontact.downloadApi.getValue();
    LifecycleRegistry lifecycleregistry = serveractivity.lifecycleRegistry;
    Lifecycle.State state = Lifecycle.State.CREATED;
    lifecycleregistry.c("setCurrentState");
    lifecycleregistry.e(state);
    SchedulerDispatcher dispatcher = MainDispatchers.scheduler;
    CoroutineLauncher.launch(CoroutineLauncher.scope(IoScheduler.IO), null, null,
        new HttpClientInit(serveractivity, null), 3);
    return Unit.INSTANCE;
  }
}
