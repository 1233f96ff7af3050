/*
 * Declares one callback that receives a Bundle to write state into when state is saved.
 */
package app.callback;

import android.os.Bundle;

public interface StateSaver {
  void onSaveState(Bundle outState);
}
