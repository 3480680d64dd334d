package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.item.CheckableItemBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one CheckableItemBindings to a single RadioButton. The text, the checked state and the
 * click listener each refresh only when their own bit is dirty, or when bit 1 or bit 16 is.
 */
public final class RadioItemBinding extends AbstractRadioSelectionBinding {

  // Bit set of pending binding updates
  public long dirtyFlags;

  public RadioItemBinding(View view) {
    super(null, view, (RadioButton) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    // invalidateAll() at the end of the constructor overwrites this with 16. That value alone still selects
    // every update in executeBindings().
    this.dirtyFlags = -1L;
    this.radioButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Every value passed here goes through setItem, so A always returns true.
   */
  @Override // androidx.databinding.ViewDataBinding
  public final boolean setVariable(int variableId, Object aVar) {
    setItem((CheckableItemBindings) aVar);
    return true;
  }

  @Override
  public final void setItem(CheckableItemBindings checkableItemBindings) {
    updateRegistration(0, checkableItemBindings);
    this.mItem = checkableItemBindings;
    // executeBindings() reads and clears dirtyFlags under the same lock, so a bit set here cannot be lost
    // between that read and the reset.
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(179);
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    long j10;
    View.OnClickListener onClickListener;
    boolean z10;
    String str;
    synchronized (this) {
      j10 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CheckableItemBindings checkableItemBindings = this.mItem;
    str = null;
    // Bit 1 (item replaced or field 0) and bit 16 (from invalidateAll()) are in every mask. 19 = 16|2|1 is the
    // text, 21 = 16|4|1 the checked state and 25 = 16|8|1 the listener. 31 is their union.
    if ((j10 & 31) != 0) {
      // A null item gives false, a null text and a null listener, so the views are written with
      // empty values rather than skipped.
      if ((j10 & 21) == 0 || checkableItemBindings == null) {
        z10 = false;
      } else {
        z10 = checkableItemBindings.isChecked();
      }
      String str2 = ((j10 & 19) == 0 || checkableItemBindings == null) ? null : checkableItemBindings.getTitle();
      onClickListener = ((j10 & 25) == 0 || checkableItemBindings == null) ? null : checkableItemBindings.getOnClick();
      str = str2;
    } else {
      onClickListener = null;
      z10 = false;
    }
    if ((19 & j10) != 0) {
      TextViewBindingAdapter.setText(this.radioButton, str);
    }
    if ((j10 & 21) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, z10);
    }
    if ((25 & j10) != 0) {
      this.radioButton.setOnClickListener(onClickListener);
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }

  /**
   * Only slot 0, the item, is observed. Field 0 sets bit 1, 166 sets 2, 26 sets 4 and 103 sets 8.
   * Any other field returns false and changes nothing.
   */
  @Override // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int i10, Object obj, int i11) {
    if (i10 != 0) {
      return false;
    }

    CheckableItemBindings checkableItemBindings = (CheckableItemBindings) obj;
    if (i11 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    } else if (i11 == 166) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    } else if (i11 == 26) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      return true;
    } else if (i11 != 103) {
      return false;
    } else {
      synchronized (this) {
        this.dirtyFlags |= 8;
      }
      return true;
    }
  }
}
