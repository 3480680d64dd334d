/*
 * Binds a progress step item layout that has no binding expressions. The constructor finds its
 * views through viewIdMap, hands six of them to the base binding, stores itself on the root view
 * and calls invalidateAll(). The pass that follows only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

/**
 * No observed data: onFieldChange() reports no change and executeBindings() updates no view, so views keep what the layout
 * sets.
 */
public final class ProgressStepItemBinding extends OnboardingBaseBinding {

    /**
     * Maps each view id to its index in the bound views array. Index 0 is the root layout, and
     * textBarrier at index 5 is not passed on.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Only 0 or 1 after construction: invalidateAll() sets 1 and executeBindings() sets 0.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.stateIcon, 1);
        viewIdMap.put(R.id.stepNumber, 2);
        viewIdMap.put(R.id.stepTitle, 3);
        viewIdMap.put(R.id.stepDescription, 4);
        viewIdMap.put(R.id.textBarrier, 5);
        viewIdMap.put(R.id.statusIcon, 6);
        viewIdMap.put(R.id.statusDescription, 7);
    }

    public ProgressStepItemBinding(View rootView) {
        // 8 is the array size, one more than the highest mapped index 7.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, viewIdMap));
    }

    // Receives the layout's views mapped by index before handing them to the base binding
    private ProgressStepItemBinding(View rootView, Object[] boundViews) {
        super(null, rootView, (ImageView) boundViews[1], (TextView) boundViews[7], (ImageView) boundViews[6],
            (TextView) boundViews[4], (TextView) boundViews[2], (TextView) boundViews[3]);

        // Overwritten right away by invalidateAll(), which sets it to 1.
        dirtyFlags = -1;

        ((ConstraintLayout) boundViews[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Ignores both arguments and reports every variable as taken, so setting a variable
        // neither stores it nor requests a rebind.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBindings;
            if (this.dirtyFlags != 0L) {
                hasPendingBindings = true;
            } else {
                hasPendingBindings = false;
            }
            return hasPendingBindings;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings() true until the requested pass clears
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}
