/*
 * Binds a progress-checkpoint screen that has no bound expressions or variables. The public
 * constructor maps seven views, passes slots 1–6 to the superclass as a button, progress view, two
 * TextViews, Toolbar and ImageView, clears slot 0's tag and stores the binding on the root.
 * dirtyFlags acts as a single bit: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings just reports whether a rebind is
 * outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressCheckpointView;
import com.google.android.material.button.MaterialButton;

public final class ProgressCheckpointLayoutBinding extends OnboardingProgressBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public ProgressCheckpointLayoutBinding(final View root) {
        // mapBindings fills a seven-slot array: the six ids in sViewsWithIds land in slots 1–6,
        // and slot 0 takes the tagged ConstraintLayout.
        this(null, root, ViewDataBinding.mapBindings(null, root, 7, null, ProgressCheckpointLayoutBinding.sViewsWithIds));
    }

    // The views are mapped before the super constructor runs, as no statement may precede super().
    private ProgressCheckpointLayoutBinding(final Object extensionComponent, final View root, final Object[] array) {
        super(extensionComponent, root, (MaterialButton) array[6],
                (ProgressCheckpointView) array[5],
                (TextView) array[4],
                (TextView) array[3],
                (Toolbar) array[1],
                (ImageView) array[2]);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, replaces
        // it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so a pass only clears the flag that invalidateAll
            // set.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.toolbar, 1);
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.topIcon, 2);
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.title, 3);
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.description, 4);
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.current_progress_view, 5);
        ProgressCheckpointLayoutBinding.sViewsWithIds.put(R.id.actionButton, 6);
    }
}
