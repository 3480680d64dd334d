/*
 * Binds three plain values, an enabled flag, a styled text and a color list, to a container layout
 * and its label. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings() then applies only the values whose bit, or the full-rebind bit, is set. No
 * fields are observed, so onFieldChange() never marks anything.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

/**
 * Dirty bits: 0x1 enabled, 0x2 styledText, 0x4 textColors, 0x8 full rebind set by invalidateAll().
 */
public final class StyledTextBinding2 extends StyledTextBinding
{
    public final ConstraintLayout container;
    public long mDirtyFlags;
    
    public StyledTextBinding2(final View root) {
        // The count of 2 covers the container at index 0 and the label at index 1.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    
    // Receives the views mapped once from the layout.
    private StyledTextBinding2(final View root, final Object[] bindings) {
        super(null, root, (TextView)bindings[1]);
        // invalidateAll() at the end of the constructor replaces this with 0x8.
        this.mDirtyFlags = -1L;
        (this.container = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.label.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // Values arrive only through the three typed setters below.
        return false;
    }
    
    @Override
    public final void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }
    
    @Override
    public final void setStyledText(final SpannableStringBuilder styledText) {
        this.styledText = styledText;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(159);
        this.requestRebind();
    }
    
    @Override
    public final void setTextColors(final ColorStateList textColors) {
        this.textColors = textColors;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(165);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        final SpannableStringBuilder styledText = this.styledText;
        final ColorStateList textColors = this.textColors;
        final long enabledDirty = mDirtyFlags & 0x9L;
        boolean isEnabled;
        if (enabledDirty != 0x0L) {
            // safeUnbox turns a null Boolean into false, so a missing value counts as not enabled.
            isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        else {
            isEnabled = false;
        }
        // Background tint lists need API 21.
        if ((mDirtyFlags & 0xCL) != 0x0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            this.container.setBackgroundTintList(textColors);
        }
        if (enabledDirty != 0x0L) {
            // Example: setEnabled(true) sets 0x1 and makes the container GONE; false or null shows
            // it.
            ViewKt.setGone(this.container, isEnabled);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            // Mask 0xA makes this run after setStyledText() or a full rebind.
            TextViewBindingAdapter.setText(this.label, styledText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x8 is in all three masks, so every value is applied again
            // on the next pass.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
