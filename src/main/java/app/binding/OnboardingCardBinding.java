/*
 * Binds a card with a title, an agreement text and a create-account button, but has no variables
 * or expressions. executeBindings only clears the dirty flags, every field change is ignored, and
 * invalidateAll just marks one bit so that a single empty pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardingCardBinding extends ButtonTextBinding {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public OnboardingCardBinding(View view) {
        // Uses five slots: the root at 0 and the four ids from VIEW_IDS at 1 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private OnboardingCardBinding(View view, Object[] o) {
        super(null, view, (TextView) o[4], (MaterialButton) o[3],
                (TextView) o[1], (ConstraintLayout) o[0]);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value, so callers see every
        // variable as accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // The bit only makes hasPendingBindings return true until the next pass clears it;
            // nothing else reads it.
            this.dirtyFlags = 0b1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.onboarding_card_title, 1);
        VIEW_IDS.put(R.id.onboarding_card_text, 2);
        VIEW_IDS.put(R.id.onboarding_card_create_account_button, 3);
        VIEW_IDS.put(R.id.onboarding_card_agreement, 4);
    }
}
