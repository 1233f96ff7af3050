/*
 * Declares one callback that evaluates a script string and may throw UnsupportedEncodingException.
 */
package app.bridge;

import java.io.UnsupportedEncodingException;

public interface JsCallback {
  void evaluate(String script) throws UnsupportedEncodingException;
}
