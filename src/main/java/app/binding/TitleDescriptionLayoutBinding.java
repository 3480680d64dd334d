/*
 * Binds title and description strings onto two text views. Each setter stores its string, sets its
 * own dirty bit, notifies property observers and requests a rebind, while invalidateAll() sets bit
 * 4. executeBindings() copies and clears the flags under the lock and rewrites each text only when
 * its own bit or bit 4 is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleDescriptionLayoutBinding extends TitleDescriptionBinding {

  public long dirtyFlags;

  public TitleDescriptionLayoutBinding(View root) {
    // No id table is used, so all three slots come from views tagged in the layout, with slot 0 as
    // the ConstraintLayout root.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private TitleDescriptionLayoutBinding(View root, Object[] bindings) {
    // Slot 1 is the description and slot 2 the title, matching the base's parameter order.
    super(null, root, ((TextView) bindings[1]), ((TextView) bindings[2]));
    this.dirtyFlags = -1L;
    this.descriptionView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long outerDirtyFlagsLocal;
    synchronized (this) {
      outerDirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String descriptionLabel = this.description;
    String titleLabel = this.title;
    // bit 1: description, bit 2: title, bit 4: full rebind
    long j2 = outerDirtyFlagsLocal & 6;
    // Mask 5 is bit 1 plus bit 4. For example, after setTitle() alone the flags are 2, so only the
    // title is rewritten.
    if ((outerDirtyFlagsLocal & 5) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, descriptionLabel);
    }
    if (j2 != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleLabel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int i) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object observable) {
    return false;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(86);
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(178);
    requestRebind();
  }
}
