package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tormetor.android.stocks.R;

/**
 * Layout with no bound variables: it has one dirty bit and no observed fields. setVariable() returns true
 * for any variable without storing it, and onFieldChange() reports no change.
 */
public final class ConfettiAnimationBinding extends ActivityStepCompletionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, and these ids fill slots 1 to 3. This matches the four slots
        // requested below and the casts in the constructor.
        sparseIntArray.put(R.id.label, 1);
        sViewsWithIds.put(R.id.confetti_animation, 2);
        sViewsWithIds.put(R.id.check_animation, 3);
    }

    public ConfettiAnimationBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private ConfettiAnimationBinding(View view, Object[] bindings) {
        super(null, view, (LottieAnimationView) bindings[3], (LottieAnimationView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set. invalidateAll() then reduces it to bit 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to views, so a pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
