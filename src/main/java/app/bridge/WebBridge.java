/*
 * Holds a label and two activity references as final fields. The constructor also builds a j_2
 * from a third activity but keeps no reference to it.
 */
package app.bridge;

import d8.j_2;

import kr.co.selrifen.BaseWebActivity;

public final class WebBridge {
  public final String label;
  public final BaseWebActivity primaryActivity;
  public final BaseWebActivity webActivity;

  public WebBridge(BaseWebActivity primaryAct, BaseWebActivity webAct, String label, BaseWebActivity uiAct) {
    this.label = label;
    this.webActivity = webAct;
    this.primaryActivity = primaryAct;
    new j_2(uiAct);
  }
}
