/*
 * Binds a title text and three buttons (cancel, confirm, delete) to a DownloadViewModel. The view
 * model's title, cancelResource and confirmResource LiveData are observed through registration
 * slots 0, 1 and 2. Each change sets one dirty bit, and executeBindings then recomputes only the
 * views whose mask contains that bit. Each button's ClickListener calls back into onClick with an
 * id from 1 to 3, which looks up and runs the Function0 held in the matching LiveData. Without a
 * view model the listeners stay attached, but clicks do nothing and both cancel and confirm are
 * hidden.
 */
package app.download.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import titlebar.DownloadViewModel;

public final class ButtonBarBinding extends ViewDataBinding implements ClickCallback {
   public final TextView titleText;
   public final Button cancelButton;
   public final Button confirmButton;
   public final ImageButton deleteButton;
   /**
    * Dirty bits: 1 title, 2 cancelResource, 4 confirmResource, 8 view model replaced, 16 full
    * invalidate. A value of 0 means nothing is pending.
    */
   public long mDirtyFlags;
   public DownloadViewModel viewModel;
   /**
    * Listener ids match the branches of onClick: 1 is attached to cancel, 2 to confirm and 3 to
    * delete.
    */
   public final ClickListener mCallback3;
   public final ClickListener mCallback1;
   public final ClickListener mCallback2;

   public ButtonBarBinding(View view2) {
      // The 3 is the number of LiveData slots later filled by updateLiveDataRegistration.
      super((DataBindingComponent)null, view2, 3);
      // Five views are mapped by index: 0 root layout, 1 cancel, 2 confirm, 3 title and 4 delete.
      // The casts below rely on this order.
      Object[] bindings = ViewDataBinding.mapBindings(null, view2, 5, null, null);
      Button cancel = (Button)bindings[1];
      Button confirm = (Button)bindings[2];
      ImageButton delete = (ImageButton)bindings[4];
      TextView title = (TextView)bindings[3];
      this.cancelButton = cancel;
      this.confirmButton = confirm;
      this.deleteButton = delete;
      this.titleText = title;
      // -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind bit 16.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // The tags that mapBindings used to locate the views are cleared once the fields hold the
      // views.
      this.cancelButton.setTag((Object)null);
      this.confirmButton.setTag((Object)null);
      this.deleteButton.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.setRootTag(view2);
      this.mCallback3 = new ClickListener(this, 3);
      this.mCallback1 = new ClickListener(this, 1);
      this.mCallback2 = new ClickListener(this, 2);
      // Setting bit 16 means the first executeBindings attaches the click listeners and evaluates
      // all three LiveData.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero bit means executeBindings still has views to refresh.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites the flags instead of ORing them, because bit 16 alone falls inside every
         // mask (25, 26, 28 and 31).
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // 14 is the viewModel variable, the id setViewModel reports.
      if(variableId != 14) {
         return false;
      }
      this.setViewModel((DownloadViewModel)variable);
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 cancelResource, 2
      // confirmResource. Only fieldId 0 marks a bit; any other id returns false and requests
      // nothing.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId == 2) {
               MutableLiveData owner = (MutableLiveData)object;
               if(fieldId == 0) {
                  synchronized(this) {
                     this.mDirtyFlags |= 4L;
                  }

                  return true;
               }
            }

            return false;
         } else {
            MutableLiveData owner = (MutableLiveData)object;
            return this.onChangeFileSize(fieldId);
         }
      } else {
         MutableLiveData owner = (MutableLiveData)object;
         return this.onChangeFileName(fieldId);
      }
   }

   /**
    * Handles slot 1, the cancelResource LiveData, by setting bit 2, so only the cancel button's
    * visibility is recomputed.
    */
   public final boolean onChangeFileSize(int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Handles slot 0, the title LiveData, by setting bit 1, so the title text and the delete button
    * are refreshed.
    */
   public final boolean onChangeFileName(int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   /**
    * Bit 8 lies in every per-view mask, so a new view model makes executeBindings re-read and
    * re-register all three LiveData.
    */
   public final void setViewModel(DownloadViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      // Property id 14 is the same id that setVariable accepts.
      this.notifyPropertyChanged(14);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      DownloadViewModel vm;
      LiveData liveData;
      if(sourceId != 1) {
         if(sourceId != 2) {
            if(sourceId == 3) {
               vm = this.viewModel;
               if(vm != null) {
                  liveData = vm.deleteResource;
                  if(liveData != null) {
                     Function0 resource = (Function0)liveData.getValue();
                     if(resource != null) {
                        Unit content = (Unit)resource.invoke();
                        return;
                     }
                  }
               }
            }
         } else {
            vm = this.viewModel;
            if(vm != null) {
               liveData = vm.confirmResource;
               if(liveData != null) {
                  Function0 resource = (Function0)liveData.getValue();
                  if(resource != null) {
                     Unit content = (Unit)resource.invoke();
                     return;
                  }
               }
            }
         }
      } else {
         vm = this.viewModel;
         if(vm != null) {
            liveData = vm.cancelResource;
            if(liveData != null) {
               Function0 resource = (Function0)liveData.getValue();
               if(resource != null) {
                  Unit content = (Unit)resource.invoke();
                  return;
               }
            }
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and clearing the flags under the lock lets changes that arrive during this pass
      // set fresh bits for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DownloadViewModel vm = this.viewModel;
      String title = null;
      Function0 confirmValue = null;
      boolean titleEmpty;
      boolean hideCancel;
      boolean hideConfirm;
      // 31 covers bits 1 through 16. When none of them is set, the three booleans stay false and
      // no LiveData is touched.
      if((31L & dirtyFlags) != 0L) {
         if((25L & dirtyFlags) != 0L) {
            LiveData titleData;
            if(vm != null) {
               titleData = vm.title;
            } else {
               titleData = null;
            }

            // Registering slot 0 is what routes later title changes into onFieldChange. A null
            // LiveData leaves the slot with nothing to observe.
            this.updateLiveDataRegistration(0, titleData);
            if(titleData != null) {
               title = (String)titleData.getValue();
            } else {
               title = null;
            }

            // A null or empty title sets titleEmpty, which is passed to visibleIf for the delete
            // button below. For example, a view model whose title holds "" gives true.
            titleEmpty = TextUtils.isEmpty(title);
         } else {
            titleEmpty = false;
            title = null;
         }

         if((26L & dirtyFlags) != 0L) {
            LiveData cancelData;
            if(vm != null) {
               cancelData = vm.cancelResource;
            } else {
               cancelData = null;
            }

            this.updateLiveDataRegistration(1, cancelData);
            // A missing view model, LiveData or stored value hides the cancel button.
            if((cancelData != null ? (Function0)cancelData.getValue() : null) == null) {
               hideCancel = true;
            } else {
               hideCancel = false;
            }
         } else {
            hideCancel = false;
         }

         if((28L & dirtyFlags) != 0L) {
            LiveData confirmData;
            if(vm != null) {
               confirmData = vm.confirmResource;
            } else {
               confirmData = null;
            }

            this.updateLiveDataRegistration(2, confirmData);
            if(confirmData != null) {
               confirmValue = (Function0)confirmData.getValue();
            }

            // Confirm follows the same rule as cancel: when confirmResource holds no Function0,
            // the confirm button is hidden.
            hideConfirm = confirmValue == null;
         } else {
            hideConfirm = false;
         }
      } else {
         hideConfirm = false;
         hideCancel = false;
         titleEmpty = false;
      }

      // Listeners are set only on a full invalidate, because onClick reads the current view model
      // at click time and the listeners never need rebinding.
      if((16L & dirtyFlags) != 0L) {
         this.cancelButton.setOnClickListener(this.mCallback1);
         this.confirmButton.setOnClickListener(this.mCallback2);
         this.deleteButton.setOnClickListener(this.mCallback3);
      }

      if((26L & dirtyFlags) != 0L) {
         View cancel = this.cancelButton;
         Boolean hidden = hideCancel;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancel, "<this>");
         // INVISIBLE keeps the button's space in the layout, unlike GONE.
         cancel.setVisibility(hidden.equals(Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
      }

      if((dirtyFlags & 28L) != 0L) {
         View confirm = this.confirmButton;
         Boolean hidden = hideConfirm;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirm, "<this>");
         confirm.setVisibility(hidden.equals(Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
      }

      // Example: a title change alone sets bit 1. That bit matches 25 but not 26 or 28, so only
      // this block runs and both buttons keep their visibility.
      if((dirtyFlags & 25L) != 0L) {
         BindingAdapters.visibleIf(this.deleteButton, titleEmpty);
         TextViewBindingAdapter.setText(this.titleText, title);
      }

   }
}
