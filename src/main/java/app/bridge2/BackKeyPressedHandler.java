/*
 * Decides what the back key does for one hybrid web view and reports whether the press was
 * consumed. The weak reference gates everything: once its holder has been collected, the press is
 * left unhandled. An inactive holder hands the key to the page through an event. An active one
 * steps back in web history, or closes the web view when no history is left.
 */
package app.bridge2;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.text.StringsKt;
import appui.BackKeyAction;
import app.jallarel.web.JallaRelHolder;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.BackKeyPressedEvent;
import kr.co.selrifen.hybridfunction.SetBackKeyEnableFunction;

public final class BackKeyPressedHandler extends BackKeyAction {
   /**
    * Only this reference's liveness and active flag are read. The web view and pending requests
    * come from the holder field.
    */
   public final WeakReference holderRef;
   public final JallaRelHolder holder;
   public final BaseWebActivity activity;

   public BackKeyPressedHandler(WeakReference holderRef, JallaRelHolder holder, BaseWebActivity activity) {
      super();
      this.holderRef = holderRef;
      this.holder = holder;
      this.activity = activity;
   }

   @Override
   public final boolean onBackPressed() {
      JallaRelHolder current = (JallaRelHolder) this.holderRef.get();
      if (current != null) {
         boolean active = current.active;
         JallaRelHolder holder = this.holder;
         if (!active) {
            // the page handles the back key itself
            HybridInterface hybridInterface = holder.getHybridInterface();
            if (hybridInterface != null) {
               Map<String, String> pending = holder.pendingRequests;
               // The tag stored under SetBackKeyEnableFunction's class name is sent with the
               // event, so the page can match it to its earlier request. A null map yields a null
               // tag.
               hybridInterface.fireNamedEvent("ebsibackkeypressed",
                     new BackKeyPressedEvent(pending != null
                     ? pending.get(SetBackKeyEnableFunction.class.getName()) : null));
               return true;
            }
         } else {
            if (!StringsKt.isBlank("")) {
               HybridInterface hybridInterface = current.getHybridInterface();
               if (hybridInterface != null) {
                  hybridInterface.invokeJavascriptCode("");
                  return true;
               }
            }
            BaseWebActivity activity = this.activity;
            WebView webView = holder.getWebView();
            boolean handled;
            if (webView != null) {
               if (webView.canGoBack()) {
                  webView.goBack();
                  handled = true;
               } else {
                  // With no history to go back to, the web view is closed, and that call's result
                  // decides whether the press counts as handled.
                  handled = BaseWebActivity.closeWebViewWithDefaults(activity, holder, 4);
               }
            } else {
               handled = false;
            }
            if (!handled) {
               return false;
            }
         }
         // This line is also reached by an inactive holder whose hybrid interface is null, so an
         // inactive holder consumes the press in both of its paths.
         return true;
      }
      return false;
   }
}
