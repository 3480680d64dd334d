/*
 * Binds a row's title, subtitle, description, checked state and click listener onto views
 * collected by mapBindings. Each typed setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then copies the bits, clears them, and pushes only the
 * changed values to the views. The bits are 0x1 title, 0x2 checked, 0x4 subtitle, 0x8 description,
 * 0x10 click listener and 0x20 full rebind, and every mask in executeBindings includes 0x20, so
 * invalidateAll() refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class DividerRowBinding extends ItemDetailBindingBase {

    /**
     * Maps the divider's view id to slot 5 of the mapBindings array; slots 0 to 4 are filled from
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with
     * 0x20. Each read and write of it holds this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider, 5);
    }

    public DividerRowBinding(@androidx.annotation.NonNull View root) {
        // Collects 6 views: index 0 is the root ConstraintLayout, 1 to 3 are the title, subtitle
        // and description text views, 4 is the image and 5 is the divider.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private DividerRowBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[4],
              (TextView) bindings[1], (TextView) bindings[2],
              (TextView) bindings[3]);
        // Clears the tags mapBindings used to locate these views, then tags the root with this
        // binding so the binding can be looked up from the view.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable through the generic setter, so values can only arrive through the typed
     * setters in this class.
     */
    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void setChecked(@androidx.annotation.Nullable final Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This class never calls updateRegistration, so no field change is ever reported as
        // handled.
        return false;
    }

    @Override
    public final void setTitleText(@androidx.annotation.Nullable final String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String titleText = this.titleText;
        final Boolean checked = this.checked;
        final String subtitleText = this.subtitleText;
        final String descriptionText = this.descriptionText;
        final View.OnClickListener clickListener = this.clickListener;
        boolean enabled = false;
        // Each mask pairs one value's own bit with 0x20. For example, after setChecked() alone
        // dirtyFlags is 0x2, so only checkedChanged is true and only the image and description are
        // touched.
        final boolean titleChanged = (dirtyFlags & 0x21L) != 0L;
        final boolean checkedChanged = (dirtyFlags & 0x22L) != 0x0L;
        final boolean subtitleChanged = (dirtyFlags & 0x24L) != 0x0L;
        final boolean descriptionChanged = (dirtyFlags & 0x28L) != 0x0L;
        final boolean clickListenerChanged = (dirtyFlags & 0x30L) != 0x0L;
        if (checkedChanged) {
            // safeUnbox turns a null Boolean into false. So checked = true gives enabled = false,
            // which shows the image and disables the description, while checked = false or null
            // hides the image and enables the description.
            enabled = !androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if (checkedChanged) {
            ViewKt.setGone(this.imageView, enabled);
            this.descriptionTextView.setEnabled(enabled);
        }
        if (clickListenerChanged) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (titleChanged) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        if (subtitleChanged) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitleText);
        }
        if (descriptionChanged) {
            TextViewBindingAdapter.setText(this.descriptionTextView, descriptionText);
        }
    }

    @Override
    public final void setClickListener(@androidx.annotation.Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        this.requestRebind();
    }

    @Override
    public final void setDescriptionText(@androidx.annotation.Nullable final String descriptionText) {
        this.descriptionText = descriptionText;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        this.requestRebind();
    }

    @Override
    public final void setSubtitleText(@androidx.annotation.Nullable final String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        this.requestRebind();
    }
}
