/*
 * Binds three strings into three included two-row layouts, each a TitleDescriptionBinding. Setters
 * store a value, set a dirty bit and request a rebind. On a full pass executeBindings sets fixed
 * row titles from string resources; it writes each string as the description of one row, then runs
 * the children's pending bindings. invalidateAll, setLifecycleOwner and hasPendingBindings are
 * forwarded to all three children, so the parent and the rows rebind and observe the lifecycle
 * together.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tormetor.android.stocks.R;

public final class GenericTwoRowBinding extends ThreeItemBinding {
  /**
   * Declares three includes of the same layout under root index 0, in slots 1, 2 and 3;
   * mapBindings fills those slots with the child bindings.
   */
  public static final IncludedLayouts sIncludes;

  static {
        String[] layouts = new String[] {"layout_generic_two_row", "layout_generic_two_row", "layout_generic_two_row"};
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, layouts, new int[]{1, 2, 3}, new int[]{R.layout.layout_generic_two_row, R.layout.layout_generic_two_row, R.layout.layout_generic_two_row});
    }


  public long mDirtyFlags;

  public GenericTwoRowBinding(@NonNull View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, null));
  }

  private GenericTwoRowBinding(View view, Object[] bindings) {
    super((Object)null, view, (TitleDescriptionBinding) bindings[1], (TitleDescriptionBinding) bindings[3], (TitleDescriptionBinding) bindings[2]);
    this.mDirtyFlags = -1;
    // setContainedBinding links each child to this binding, so the child's rebinds run through
    // this binding's pass; a null slot is skipped.
    if (this.firstItem != null) {
      setContainedBinding(this.firstItem);
    }
    if (this.secondItem != null) {
      setContainedBinding(this.secondItem);
    }
    if (this.thirdItem != null) {
      setContainedBinding(this.thirdItem);
    }
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    // Local field 0 sets bit 1, and local fields 1 and 2 set bits 2 and 4. Only fieldId 0 is acted
    // on, and a true return makes ViewDataBinding request a rebind. None of bits 1, 2 or 4 is
    // tested in executeBindings, so they only make a pass pending.
    case 0:
      if(fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    case 1:
      return this.onDateChanged(fieldId);
    case 2:
      return this.onCreditorChanged(fieldId);
    default:
      return false;
    }
  }

  public boolean setVariable(int variableId, Object observable) {
    return false;
  }

  public boolean onDateChanged(int fieldId) {
    if(fieldId == 0) {
        synchronized (this) {
	   this.mDirtyFlags |= 2L;
	}
	return true;
    } else {
      return false;
    }
  }

  public boolean onCreditorChanged(int fieldId) {
    if(fieldId == 0) {
        synchronized (this) {
	   this.mDirtyFlags |= 4L;
	}
	return true;
    } else {
      return false;
    }
  }

  public void setTitle(@Nullable String ti) {
    this.title = ti;
      synchronized (this) {
	   this.mDirtyFlags |= 16L;
	}
    this.notifyPropertyChanged(9);
   requestRebind();
  }

  public void setSubtitle(@Nullable String sub) {
    this.subtitle = sub;
      synchronized (this) {
	   this.mDirtyFlags |= 32L;
	}
    this.notifyPropertyChanged(37);
    requestRebind();
  }

  public void setDescription(@Nullable String desc) {
    this.description = desc;
      synchronized (this) {
	   this.mDirtyFlags |= 8L;
	}
    this.notifyPropertyChanged(39);
    requestRebind();
  }

  public void executeBindings() {
    long dirtyFlags;
      synchronized (this) {
	  dirtyFlags = this.mDirtyFlags;
	  this.mDirtyFlags = 0L;
    }

    String subtitle = this.subtitle;
    String title = this.title;
    String description = this.description;
    // Each mask adds bit 64 to one setter's bit: 8 for description, 16 for title, 32 for subtitle.
    // Example: setSubtitle("X") leaves dirtyFlags 32, and 32 & 96 is nonzero, so only the second
    // row gets X; 32 & 64 is zero, so the titles block is skipped.
    long descriptionChanged = dirtyFlags & 72L;
    long titleChanged = dirtyFlags & 80L;
    long subtitleChanged = dirtyFlags & 96L;
    // The 0x40 bit is only set by invalidateAll, so the fixed row titles are bound once per full rebind
    if((dirtyFlags & 64L) != 0L) {
      this.firstItem.setTitle(getRoot().getResources().getString(R.string.deposit_yapily_consent_amount));
      this.secondItem.setTitle(getRoot().getResources().getString(R.string.deposit_yapily_consent_creditor));
      this.thirdItem.setTitle(getRoot().getResources().getString(R.string.deposit_yapily_consent_date));
    }

    if(titleChanged != 0L) {
      this.firstItem.setDescription(title);
    }

    if(subtitleChanged != 0L) {
      this.secondItem.setDescription(subtitle);
    }

    if(descriptionChanged != 0L) {
      this.thirdItem.setDescription(description);
    }

    // Runs after the descriptions are set, so the rows render the new text in the same pass.
    executeBindingsOn(this.firstItem);
    executeBindingsOn(this.thirdItem);
    executeBindingsOn(this.secondItem);
  }

  public void invalidateAll() {
      synchronized (this) {
	this.mDirtyFlags = 64L;
      }
    // Children are invalidated too, so a full pass also rebinds each row's own views.
    this.firstItem.invalidateAll();
    this.thirdItem.invalidateAll();
    this.secondItem.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.firstItem.setLifecycleOwner(lifecycleOwner);
    this.thirdItem.setLifecycleOwner(lifecycleOwner);
    this.secondItem.setLifecycleOwner(lifecycleOwner);
  }

  public boolean hasPendingBindings() {
      synchronized (this) {
	  if(this.mDirtyFlags != 0L) {
	     return true;
	  }
      }

    // Pending work in any child counts, because executeBindings drives the children.
    if(this.firstItem.hasPendingBindings()) {
      return true;
    }
    if(this.thirdItem.hasPendingBindings()) {
      return true;
    }
    if(this.secondItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
