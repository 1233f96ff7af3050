/*
 * Binding with no variables or expressions. setVariable rejects every id, nothing is observed, and
 * executeBindings only clears the dirty flags. The views come straight from the constructor
 * arguments instead of from mapped bindings.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alrelix.android.ebs.R;

import androidx.databinding.DataBindingComponent;
import v.IgnoreTouchFrameLayout;
import v.IgnoreTouchLinearLayout;

public final class WebViewHelperBinding extends WebViewHelperBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so no rebind is pending until invalidateAll sets bit 1.
    */
   public long mDirtyFlags;

   static {
      // Layout ids paired with binding indexes 1 to 3.
      sViewsWithIds.put(R.id.webview_helper_layout, 1);
      sViewsWithIds.put(R.id.webview_helper_loading, 2);
      sViewsWithIds.put(R.id.webview_helper_error, 3);
   }

   public WebViewHelperBinding(DataBindingComponent component, View root, IgnoreTouchLinearLayout helperLayout, FrameLayout helperFrame, IgnoreTouchFrameLayout touchFrame) {
      super(component, root, helperLayout, helperFrame, touchFrame);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 requests a single pass, and that pass only resets the flags.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // With nothing to update, clearing the flags is the whole pass, and hasPendingBindings
         // returns false afterwards.
         this.mDirtyFlags = 0L;
      }

   }
}
