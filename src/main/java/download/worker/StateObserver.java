package download.worker;

import androidx.lifecycle.Observer;
import app.download2.DownloadState;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.ui.download.worker.DownloadWorker;
import network.NetworkType;

// Marks the worker as cancelled on a stop state (0), a network the download policy forbids (1) or a
// true signal.
public final class StateObserver implements Observer {
  public final int state;
  public final DownloadWorker worker;

  public StateObserver(DownloadWorker helpContact, int data) {
    this.state = data;
    this.worker = helpContact;
  }

  @Override
  public final void onChanged(Object data) {
    // state fixes the type of data: 0 means DownloadState, 1 means NetworkType, anything else
    // means Boolean. A mismatched pairing fails the cast.
    switch (this.state) {
      case 0: {
        DownloadState code = (DownloadState) data;
        DownloadWorker worker = this.worker;
        Intrinsics.checkNotNullParameter(code, "state");
        if (code == DownloadState.STOP) {
          Timber.Forest.d("download stop", new Object[0]);
          worker.cancelled = true;
        }
        return;
      }
      case 1: {
        NetworkType type = (NetworkType) data;
        DownloadWorker state = this.worker;
        Intrinsics.checkNotNullParameter(type, "type");
        // The network type is only null-checked. The file manager's network policy alone decides
        // whether to cancel.
        if (!state.getStorageManager().isDownloadAllowed()) {
          Timber.Forest.d("download stop", new Object[0]);
          state.cancelled = true;
        }
        return;
      }
      default: {
        Boolean valid = (Boolean) data;
        DownloadWorker worker = this.worker;
        // A null Boolean throws here on unboxing.
        if (valid.booleanValue()) {
          Timber.Forest.d("download stop", new Object[0]);
          worker.cancelled = true;
        }
        return;
      }
    }
  }
}
