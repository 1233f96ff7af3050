/*
 * Handles two unrelated jobs behind one Function0, chosen by which constructor built the task. The
 * pool constructor sets mode 0: the task builds a connection-acquire timeout message with dumps of
 * the writer and reader pools, and raises it. The activity constructor sets mode 1: the task tells
 * a web activity that the login has ended and asks its view model for the main popup. Both modes
 * return Unit unless mode 0 rethrows.
 */
package app.background;

import android.database.SQLException;

import app.bridge2.PopupViewModel;
import app.net.tls.ByteArrayUtils;
import appui.ToastHelper;
import basics.Unit;
import collections.Intrinsics;
import types.TabType;
import functions.Function0;
import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import okhttp3.OkHttpClient;

public final class ConnectionTimeoutTask implements Function0 {

    public final int mode;
    public final Object target;
    /**
     * In mode 0 it picks "reader" or "writer" for the message. In mode 1 it decides whether the
     * toast is shown.
     */
    public final boolean reading;

    public ConnectionTimeoutTask(ConnectionPool pool, boolean reading) {
        this.mode = 0;
        this.target = pool;
        this.reading = reading;
    }

    public ConnectionTimeoutTask(boolean reading, BaseWebActivity activity) {
        this.mode = 1;
        this.reading = reading;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ConnectionPool connectionPool = (ConnectionPool) target;
                boolean readableConnection = reading;
                connectionPool.getClass();
                // For example, reading true gives "Timed out attempting to acquire a reader
                // connection.", followed by the writer pool dump and then the reader pool dump.
                String name = readableConnection ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a ".concat(name + " connection."));
                sb.append("\n\nWriter pool:\n");
                connectionPool.writerPool.dump(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPool.readerPool.dump(sb);
                String message = sb.toString();
                try {
                    ByteArrayUtils.raise(5, message);
                    throw null;
                } catch (SQLException e) {
                    // The SQLException from raise is handled by timeoutMode: 1 rethrows it, 2
                    // prints its stack trace and returns Unit, and any other value drops it
                    // silently.
                    int timeoutMode = connectionPool.timeoutMode;
                    if (timeoutMode == 1) {
                        throw e;
                    }
                    if (timeoutMode == 2) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                OkHttpClient httpClient = BaseWebActivity.httpClient;
                BaseActivity activity = (BaseWebActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The toast appears only when reading is true. The popup request below is made
                // either way whenever a view model exists.
                if (reading) {
                    ToastHelper.show(activity.toastHelper, "로그인 상태가 해제되었습니다.", 6);
                }
                PopupViewModel viewModel = activity.getViewModel();
                if (viewModel != null) {
                    viewModel.showPopup(TabType.MAIN, true);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
