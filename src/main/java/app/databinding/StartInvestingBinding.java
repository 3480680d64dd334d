/*
 * Binds an investing action object to a single start-investing button. The constructor builds one
 * click callback, the full-rebind pass started by invalidateAll() attaches it, and a click calls
 * the bound object's onClickAction when both exist. The bound object sits in observable slot 0. A
 * new object, or a change to its field 0, only marks bit 0x1, which requests a rebind but updates
 * no view, because the action is read at click time.
 */
package app.databinding;

import com.tormetor.android.stocks.onboarding.databinding.FragmentStartInvestingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.InvestingActionBinding;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

/**
 * Bit 0x1 is the view model, set by setVariable() and by its field 0; bit 0x2 is the full rebind. Only 0x2
 * updates any view.
 */
public final class StartInvestingBinding extends FragmentStartInvestingBinding implements BindingCallback {

    /**
     * Maps the title and description ids to slots 2 and 3 of the mapBindings array; these views
     * are found by id but never bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ClickCallback clickCallback;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.start_investing_title, 2);
        sViewsWithIds.put(R.id.start_investing_description, 3);
    }

    public StartInvestingBinding(@androidx.annotation.NonNull View root) {
        // Collects 4 views: 0 is the root LinearLayout, 1 the button, and 2 and 3 the id-mapped
        // text views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private StartInvestingBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.startInvestingButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(1, 3, this);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is ignored and any value is cast, so another type throws ClassCastException.
        // Null is accepted and leaves no object bound.
        InvestingActionBinding actionBinding = (InvestingActionBinding) observable;
        updateRegistration(0, actionBinding);
        this.viewModel = actionBinding;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Reading the object at click time lets setVariable swap it without re-attaching the
        // listener.
        InvestingActionBinding viewModel = this.viewModel;
        if (viewModel != null) {
            Function0 onStartInvestingClick = viewModel.onClickAction;
            if (onStartInvestingClick != null) {
                onStartInvestingClick.invoke();
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only slot 0 is ever registered, and only its field 0 marks the binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is attached only on the full-rebind pass from invalidateAll().
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.startInvestingButton.setOnClickListener(this.clickCallback);
        }
    }
}
