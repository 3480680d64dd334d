/*
 * Binds a selection flag and two text values onto an icon-and-text view set built from one or more
 * root views. The setter stores its value, sets a dirty bit under the lock and calls
 * requestRebind. executeBindings later takes and clears the bits under the same lock and writes
 * only the views whose bits are set. invalidateAll sets bit 8, which each of the three masks in
 * executeBindings includes, so the first pass writes every bound view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class ActiveToggleBinding extends IconTextBinding {
  /**
   * Pending changes, guarded by this: setSelected sets bit 4 and invalidateAll sets bit 8 to force
   * a full pass.
   */
  public long mDirtyFlags;

  public ActiveToggleBinding(@NonNull View[] views) {
    // Three binding slots found by tag, with no id table: slot 0 becomes subtitleView, slot 1
    // iconView and slot 2 titleView.
    this(views, mapBindings(null, views, 3, null, null));
  }

  private ActiveToggleBinding(View[] views, Object[] bindings) {
    super((Object)null, views[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[0]);
    this.mDirtyFlags = -1;
    this.iconView.setTag((Object)null);
    this.titleView.setTag((Object)null);
    this.subtitleView.setTag((Object)null);
    int count = views.length;

    for(int index = 0; index < count; ++index) {
      View root = views[index];
      // Tags each root with this binding so the binding can be looked up from any of its roots.
      root.setTag(R.id.dataBinding, this);
    }

    this.invalidateAll();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object observable) {
    return false;
  }

  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
        synchronized (this) {
	     this.mDirtyFlags |= 4L;
	}
       notifyPropertyChanged(59);
       requestRebind();
  }

  public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
      }

      String title = this.title;
      CharSequence content = this.content;
      Boolean selected = this.selected;
      long titleChanged = dirtyFlags & 9L;
      long contentChanged = dirtyFlags & 10L;
      long selectedChanged = dirtyFlags & 12L;
      // The text is enabled while the toggle is not selected
      boolean enabled;
      if(selectedChanged != 0L) {
         // safeUnbox turns a null selected into false, so null and FALSE both give enabled true,
         // and TRUE gives false.
         enabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(selected)));
      } else {
         enabled = false;
      }

     if(contentChanged != 0L) {
       // The content field is written to titleView here, and the title field to subtitleView
       // further down.
       TextViewBindingAdapter.setText(this.titleView, content);
     }

     if(selectedChanged != 0L) {
      // setGone hides titleView when enabled is true: a FALSE or null selection hides it, and TRUE
      // shows it.
      ViewKt.setGone(this.titleView, enabled);
     }

     if(titleChanged != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, title);
     }
  }

    public void invalidateAll() {
        synchronized (this) {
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
