/*
 * Single-method callback that receives a g1_2 result through onResult.
 */
package app.media2;

import app.media2.g1_2;

public interface ResultListener {
    void onResult(g1_2 info);
}
