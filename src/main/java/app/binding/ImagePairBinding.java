/*
 * Binds a layout spanning several root views to an icon, a title and a subtitle, copying
 * primaryText into the title and secondaryText into the subtitle. The texts are plain fields with
 * no change tracking: in this class only invalidateAll marks the binding dirty, and a rebind then
 * writes both texts. setVariable accepts nothing and onFieldChange reports no change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImagePairBinding extends ImageTextBinding {

    public long dirtyFlags = -1;

    public ImagePairBinding(View[] views) {
        // Three slots across the given views: 0 the subtitle, 1 the icon, 2 the title.
        this(views, mapBindings(null, views, 3, null, null));
    }

    private ImagePairBinding(View[] views, Object[] bindings) {
        super(null, views[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[0]);
        ((ImageView) this.iconView).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Every root view is tagged with this binding, so it can be found from any of them.
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String secondary = (String) this.secondaryText;
        String primary = (String) this.primaryText;
        // Masks 6 and 5 both include bit 4, the value invalidateAll sets, so a full rebind updates
        // both texts.
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, primary);
        }
        if ((5 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
