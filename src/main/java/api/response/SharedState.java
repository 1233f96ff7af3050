/*
 * Static holder for a shared, mutable list of pending items and a cookie string that starts empty.
 */
package api.response;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedState {
  public static List pendingItems = new ArrayList<>();
  public static String cookie = "";
}
