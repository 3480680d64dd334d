/*
 * Binds a screen that includes the chat support layout as a nested StyledTextBinding header, plus
 * a button that calls the YapilyViewModel's onBankTransferClick. A full rebind styles the header
 * as disabled with a fixed text color, attaches the click callback and pushes the styled text. It
 * then runs the header's own pending bindings. Invalidation, pending checks and the lifecycle
 * owner are all passed down to the header so the two bindings stay in step.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel;
import com.google.android.material.button.MaterialButton;


import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

public final class YapilyBinding2 extends YapilyBinding implements ClickCallbackListener {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is a header change, bit 4 a new view model and bit 8 a full invalidation.
     * executeBindings also tests bit 2 for the text.
     */
    public long dirtyFlags;
    public final ClickCallback clickListener;

    static {
        // The include sits inside slot 0, the root, and its binding fills slot 2. The button fills
        // slot 1, and the description text view fills slot 3 through the id map.
        IncludedLayouts layouts = new IncludedLayouts(4);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"layout_chat_support"}, new int[]{2}, new int[]{R.layout.layout_chat_support});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.empty_state_description_text_view, 3);
    }

    public YapilyBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, includedLayouts, viewIdMap));
    }

    private YapilyBinding2(View view, Object[] bindings) {
        super(null, view, (StyledTextBinding) bindings[2], (MaterialButton) bindings[1]);
        this.dirtyFlags = -1L;
        // The description view is only type-checked, it gets no field
        TextView descriptionView = (TextView) bindings[3];
        ViewDataBinding headerBinding = this.header;
        // Makes this binding the header's container, so the two are linked.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void setViewModel(YapilyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // onClick reads viewModel at call time, so no view update in executeBindings depends
            // on this bit.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        YapilyViewModel yapilyViewModel = this.viewModel;
        if (yapilyViewModel != null) {
            yapilyViewModel.onBankTransferClick();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpannableStringBuilder styledText = this.text;
        // Mask 10 is bits 2 and 8. Example: after invalidateAll the flags are 8, so both the
        // one-time header setup and the text update run.
        long textFlags = 10L & flags;
        if ((flags & 8L) != 0L) {
            this.header.setTextColors(ColorStateList.valueOf(getRoot().getContext().getColor(R.color.color_background_93)));
            this.header.setEnabled(Boolean.FALSE);
            this.button.setOnClickListener(this.clickListener);
        }
        if (textFlags != 0L) {
            this.header.setStyledText(styledText);
        }
        // Runs the header's pending bindings after this binding has set the header's values.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A caller waiting for pending bindings here also waits for the header's.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Cascades the invalidation so the header also rebinds fully.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        StyledTextBinding headerBinding = (StyledTextBinding) object;
        // Only a whole-object change (fieldId 0) on slot 0 sets bit 1; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the header observes with the same lifecycle.
        this.header.setLifecycleOwner(owner);
    }
}
