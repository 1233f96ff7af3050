/*
 * Wraps one HTTP exchange of a call around an ExchangeCodec. Response headers and bodies are read
 * through the codec, and each IOException raised there goes to trackFailure before being rethrown.
 * trackFailure marks the exchange closed and tells the event listener. Then, while holding the
 * connection's lock, it updates the connection's refused-stream and route-failure counts and its
 * noNewExchanges flag. callDone hands completion of either side back to the RealCall through
 * messageDone, first recording any failure it is given. The call, eventListener and codec fields
 * are typed Object and cast to RealCall, CallEventListener and ExchangeCodec at each use, so they
 * must hold those types.
 */
package api.response;

import app.http.Response;
import app.http.SimpleResponseBody;
import bytestream.BodySource;
import bytestream.RealBufferedSource;
import collections.Intrinsics;
import http2.ConnectionException;
import http2.StreamResetException;
import httpcodec.ExchangeCodec;
import httpconnection.CallEventListener;
import httpconnection.RealCall;
import httpconnection.RealConnection;
import httpconnection.TrackedSource;
import java.io.IOException;

/** One request/response exchange of a call; failures are recorded on the call's connection. */
public final class CallExchange {
  public Object extra;
  
  /**
   * Must be a RealCall: callDone, trackFailure and both catch blocks cast it.
   */
  public Object call;
  public Object eventListener;
  public boolean closed;

  /**
   * Must be an ExchangeCodec, which reads headers and bodies and supplies the connection whose
   * counters trackFailure updates.
   */
  public Object codec;

  /** Reports that the request and/or response side is done and lets the call finish the message. */
  public IOException callDone(
      boolean responseDone,
      boolean requestDone,
      IOException e) {
    // The failure reaches the connection before the call is told the message is done.
    if (e != null) {
      trackFailure(e);
    }
    RealCall call = (RealCall)this.call;
    if (requestDone) {
      if (e != null) {
        Intrinsics.checkNotNullParameter(call, "call");
      } else  {
        Intrinsics.checkNotNullParameter(call, "call");
      }
    }
    if (responseDone) {
      if (e != null) {
        Intrinsics.checkNotNullParameter(call, "call");
      }
      else{
        Intrinsics.checkNotNullParameter(call, "call");
      }
    }
    // messageDone takes requestDone before responseDone, the reverse of this method's parameter
    // order.
    return call.messageDone(this, requestDone, responseDone, e);
  }

  /** Opens the body of {@code response} through a source whose reads are tracked by this exchange. */
  public SimpleResponseBody openResponseBody(Response response) throws IOException {
    ExchangeCodec codec = (ExchangeCodec)this.codec;
    try {
      String contentType = Response.header("Content-Type", response);
      long contentLength = codec.reportedContentLength(response);
      BodySource rawSource = codec.openResponseBodySource(response);
      // The raw source is wrapped together with this exchange and the reported length, then
      // buffered for the response body.
      TrackedSource source = new TrackedSource(this, rawSource, contentLength);
      return new SimpleResponseBody(contentType, contentLength, new RealBufferedSource(source), 1);
    } catch (IOException e) {
      Intrinsics.checkNotNullParameter((RealCall) call, "call");
      // Records the failure on the connection, then rethrows the same exception to the caller.
      trackFailure(e);
      throw e;
    }
  }


  public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
    ExchangeCodec codec = (ExchangeCodec)this.codec;
    try {
      Response.Builder result = codec.readResponseHeaders(expectContinue);
      // A null builder is returned as is, with no exchange attached.
      if (result != null) {
        result.exchange = this;
      }
      return result;
    } catch (IOException e) {
      Intrinsics.checkNotNullParameter((RealCall) call, "call");
      trackFailure(e);
      throw e;
    }
  }

  public void trackFailure(IOException e) {
    // closed becomes true on every tracked failure, including those the branches below leave the
    // connection untouched for.
    closed = true;
    ((CallEventListener)eventListener).failed(e);
    ExchangeCodec codec = (ExchangeCodec)this.codec;
    RealConnection connection = codec.connection();

    RealCall call = (RealCall)this.call;
    // The connection's counters and flag are changed only while holding its lock here.
    synchronized (connection) {
      Intrinsics.checkNotNullParameter(call, "call");
      // Stream resets are judged by their code alone; the successCount check further down does not
      // apply to them.
      if (e instanceof StreamResetException) {
        int errorCode = ((StreamResetException)e).errorCode;
        if(errorCode == 8){
          connection.refusedStreamCount++;
          // error code 8 retires the connection only from its second occurrence on
          if (connection.refusedStreamCount > 1) {
            connection.noNewExchanges = true;
            connection.routeFailureCount++;
          }
        } else if(errorCode == 9) {
          // error code 9 does not count against the connection when the call was canceled
          if (!call.canceled) {
            connection.noNewExchanges = true;
            connection.routeFailureCount++;
          }
        } else{
          // Any other reset code retires the connection and counts one route failure.
          connection.noNewExchanges = true;
          connection.routeFailureCount++;
        }

      } else if (connection.http2Connection == null || e instanceof ConnectionException) {
          connection.noNewExchanges = true;
          // Only a connection that never succeeded reports its route as failed. For example,
          // successCount 0 calls connectFailed and adds a route failure, while successCount 3 only
          // sets noNewExchanges.
          if (connection.successCount == 0) {
            RealConnection.connectFailed(
                call.client, connection.route,
                e);
            connection.routeFailureCount++;
          }
      }
    }
  }

}
