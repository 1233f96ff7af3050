/*
 * Extends eg.g_2 with share, which takes a context, a capacity and a dg.a_2 argument and returns
 * another eg.g_2.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

public interface FlowSharer extends eg.g_2 {

  eg.g_2 share(CoroutineContext context, int capacity, dg.a_2 whenBlocked);
}
