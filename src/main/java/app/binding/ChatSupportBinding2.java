/*
 * Binds a screen that embeds an included days-left layout and otherwise only holds view
 * references. The constructor links the included binding to this one. executeBindings(),
 * hasPendingBindings() and invalidateAll() each forward to it, so scheduling this binding also
 * drives the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;


import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.databinding.FragmentTinAccountBlockedBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 1 the included days-left binding changed, 2 full rebind; executeBindings() only clears them and
 * hands work to the included binding.
 */
public final class ChatSupportBinding2 extends FragmentTinAccountBlockedBinding {
    /**
     * Seven view slots. setIncludes puts the days-left layout inside the view at slot 1 and its
     * binding at slot 2, which the constructor passes on as a TextBindingBase.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(7);

    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includeLayouts = {"layout_days_left"};

        INCLUDES.setIncludes(1, includeLayouts, new int[]{2}, new int[]{R.layout.layout_days_left});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.enter_button, 5);
        // The listed ids fill slots 3 to 6; slot 3 is not passed to the superclass.
        sViewsWithIds.put(R.id.chat_with_support_text_view, 6);
    }

    public long mDirtyFlags = -1;

    public ChatSupportBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, INCLUDES, sViewsWithIds));
    }

    // The mapped views are handed to the superclass, so they are mapped first.
    private ChatSupportBinding2(View view, Object[] views) {
        super(null, view, (TextView) views[4], (TextView) views[6], (TextBindingBase) views[2], (MaterialButton) views[5]);

        // Registers the included binding as contained in this one; this is skipped when no binding
        // was found at slot 2.
        androidx.databinding.ViewDataBinding daysBinding = this.daysCounter;
        if (daysBinding != null) {
            setContainedBinding(daysBinding);
        }
        ((NestedScrollView) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the bits without reading them; the only work left is running the included
            // binding's pending bindings.
            mDirtyFlags = 0;
        }

        executeBindingsOn(this.daysCounter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Falls through to the included binding, so pending work there keeps this binding pending
        // too.
        return this.daysCounter.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        // The included binding is reset along with this one, before requestRebind().
        this.daysCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        // Only slot 0 is handled: field 0 sets bit 1 and asks for a rebind, and any other index or
        // field returns false.
        return index == 0 && onChangeDaysLeftBinding((TextBindingBase) value, field);
    }

    private boolean onChangeDaysLeftBinding(TextBindingBase viewModel, int viewModelFieldId) {
        boolean isChanged = false;

        if (viewModelFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            isChanged = true;
        }

        return isChanged;
    }
}
