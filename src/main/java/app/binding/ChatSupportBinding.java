/*
 * Binds two strings and a click listener onto a support row with a title, subtitle, action text
 * and icon. Each setter stores its value, sets one dirty bit under the lock, notifies observers
 * and requests a rebind. executeBindings then applies only the parts whose bits are set. setTitle
 * writes the subtitle field and setSubtitle writes the title field, so text given to setTitle ends
 * up in subtitleView and text given to setSubtitle in actionView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatSupportBinding extends TextTripleBinding {
  /**
   * Maps the divider id to binding slot 5 so mapBindings places it by id; the constructor keeps no
   * reference to that slot.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
        sViewsWithIds.put(R.id.chat_support_divider, 5);
    }


  public long mDirtyFlags;
  public final ImageView imageView;

  public ChatSupportBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
  }

  private ChatSupportBinding(View view, Object[] bindings) {
    // Slot 4 becomes titleView, slot 2 subtitleView, slot 1 actionView, slot 3 imageView, and slot
    // 0 is the root ConstraintLayout.
    super((Object)null, view, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
    this.mDirtyFlags = -1;
    this.titleView.setTag((Object)null);
    this.subtitleView.setTag((Object)null);
    this.actionView.setTag((Object)null);
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    this.imageView = (ImageView) bindings[3];
    this.imageView.setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object observable) {
    return false;
  }

  public void setTitle(@Nullable String ti) {
    this.subtitle = ti;
      synchronized (this) {
	  this.mDirtyFlags |= 2L;
      }
   notifyPropertyChanged(77);
    requestRebind();
  }

  public void setSubtitle(@Nullable String sub) {
    this.title = sub;
      synchronized (this) {
	  this.mDirtyFlags |= 1L;
      }
   notifyPropertyChanged(86);
    requestRebind();
  }

  public void setOnClick(@Nullable View.OnClickListener on) {
    this.clickHandler = on;
      synchronized (this) {
	  this.mDirtyFlags |= 4L;
      }
   notifyPropertyChanged(104);
    requestRebind();
  }

  public void executeBindings() {
    long dirtyFlags;
      synchronized (this) {
	  dirtyFlags = this.mDirtyFlags;
	  this.mDirtyFlags = 0L;
      }

      String title = this.title;
      String subtitle = this.subtitle;
      View.OnClickListener clickHandler = this.clickHandler;
      // Each mask also holds bit 8 from invalidateAll. Example: after setTitle("A") dirtyFlags is
      // 2, so 2 & 10 updates subtitleView, while 2 & 9 and 2 & 12 are zero and the action text and
      // the listeners stay as they were.
      long titleChanged = dirtyFlags & 9L;
      long subtitleChanged = dirtyFlags & 10L;
      // The title text and the icon share one click handler
      if((dirtyFlags & 12L) != 0L) {
      this.titleView.setOnClickListener(clickHandler);
      this.imageView.setOnClickListener(clickHandler);
    }

    if(subtitleChanged != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }

    if(titleChanged != 0L) {
      TextViewBindingAdapter.setText(this.actionView, title);
    }

  }

  public void invalidateAll() {
      synchronized (this) {
	  // Bit 8 is in all three masks, so a full pass rebinds both texts and both click listeners.
	  this.mDirtyFlags = 8L;
      }
   requestRebind();
  }

  public boolean hasPendingBindings() {
      synchronized (this) {
	  if(this.mDirtyFlags != 0L) {
	     return true;
	  }
      }

    return false;
  }
}
