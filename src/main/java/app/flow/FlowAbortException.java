package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Thrown to abort a flow collection. It carries no stack trace.
 */
public final class FlowAbortException extends CancellationException {

  /**
   * Transient, so the collector is never serialised with the exception.
   */
  public final transient FlowCollector collector;

  public FlowAbortException(FlowCollector collector) {
    super("Flow was aborted, no more elements needed");
    this.collector = collector;
  }

  /**
   * The stack trace is left empty, so throwing this to stop collection stays cheap.
   */
  @Override
  public final Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
