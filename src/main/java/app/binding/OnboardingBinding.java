/*
 * Binds an onboarding layout that has no variables. The constructor maps its views into slots and
 * hands the description text, the got-it button and the toolbar to the base class fields, and a
 * rebind only clears the dirty flag. setVariable accepts any id without storing it, and
 * onFieldChange reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardingBinding extends ToolbarButtonBinding {
    /**
     * Slot 0 is the root ScrollView, and this map places the seven views that have ids in slots 1
     * to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.start_guide, 2);
        viewIdMap.put(R.id.end_guide, 3);
        viewIdMap.put(R.id.phone_animation, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.description, 6);
        viewIdMap.put(R.id.got_it_button, 7);
    }

    public OnboardingBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
    }

    private OnboardingBinding(View view, Object[] bindings) {
        // The base titleView field receives the view with the description id (slot 6), not the
        // view with the title id.
        super(null, view, (TextView) bindings[6], (MaterialButton) bindings[7], (Toolbar) bindings[1]);
        // Views without a field are only type-checked
        Guideline endGuide = (Guideline) bindings[3];
        ImageView phoneAnimation = (ImageView) bindings[4];
        Guideline startGuide = (Guideline) bindings[2];
        TextView title = (TextView) bindings[5];
        ((ScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find the binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
