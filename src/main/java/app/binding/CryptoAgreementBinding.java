/*
 * Binds the crypto additional agreement screen to its view model. The constructor maps the views,
 * builds two click callbacks and requests a full rebind. executeBindings reads the current
 * ProptestAction from viewModel.state and checks whether it is a RiskDisclosureAction or a
 * RiskTestAction. From that it sets the button's spinner, the check box's enabled state, and which
 * of the scroll view and the progress bar is gone. A change to state reaches onFieldChange, which
 * marks bit 1, and clicks go through onClick into the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementViewModel;
import com.tormetor.android.stocks.features.all.crypto.proptest.IntroStepAction;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestAction;
import com.tormetor.android.stocks.features.all.crypto.proptest.RiskDisclosureAction;
import com.tormetor.android.stocks.features.all.crypto.proptest.RiskTestAction;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.core.view.ViewKt;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;
import app.ui.inputfilter.OnceValue;

public final class CryptoAgreementBinding extends FragmentCryptoAdditionalAgreementBinding implements ClickCallbackListener {
    /**
     * Starts with every bit set, so the first executeBindings() binds everything. Bit 1 is set by state changes
     * and bit 4 by invalidateAll().
     */
    public long mDirtyFlags = -1;

    public final ClickCallback callback1;
    public final ClickCallback callback2;

    /**
     * Extra views found by id, with the slot each takes in the ten-slot array built by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.illustration, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.client_agreement_text, 9);
    }

    public CryptoAgreementBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private CryptoAgreementBinding(View root, Object[] bindings) {
        super(null, root, (SpinnerButton) bindings[5], (CheckBox) bindings[4], (TextView) bindings[9],
                (ImageView) bindings[1], (NestedScrollView) bindings[3], (ProgressBar) bindings[2]);
        // Clears the plain tags of the mapped views; the root instead keeps this binding under the
        // keyed dataBinding tag.
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.scrollView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // callback1 is built with 2 and is later set on the button; callback2 is built with 1 and
        // is set on the image view.
        this.callback1 = new ClickCallback(2, 2, this);
        this.callback2 = new ClickCallback(1, 2, this);
        // Replaces the initial -1 with 4. Because 4 lies inside mask 7, the first executeBindings
        // still runs every branch, including listener setup.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // No variable can be set through this method; executeBindings reads this.viewModel as it
        // stands.
        return false;
    }

    @Override
    public final void onClick(int id) {
        CryptoAdditionalAgreementViewModel viewModel;
        // Id 2 submits the agreement, and id 1 posts IntroStepAction, wrapped in a OnceValue, to
        // mutableEvents. Any other id, or a null view model, does nothing.
        if (id != 1) {
            if (id == 2 && (viewModel = this.viewModel) != null) {
                viewModel.submitAgreement();
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.mutableEvents.setValue(new OnceValue(IntroStepAction.INSTANCE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean riskTestNextButtonVisible = false;
        boolean checkAgreementStepVisible = false;
        boolean checkAgreementStepGone = false;
        boolean riskTestNextButtonEnabled = false;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that lands during this
            // pass sets new bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CryptoAdditionalAgreementViewModel viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            ProptestAction action = null;
            LiveData state;
            if (viewModel != null) {
                state = viewModel.state;
            } else {
                state = null;
            }
            // State is observed as local field 0. onFieldChange() turns changes of field 0 into bit 1.
            updateLiveDataRegistration(0, state);
            if (state != null) {
                action = (ProptestAction) state.getValue();
            }
            // Example: a null action, from no view model or no state value yet, makes both checks
            // false. The button is then not loading, the check box is enabled, the scroll view
            // shows and the progress bar is gone. A RiskDisclosureAction instead hides the scroll
            // view and shows the progress bar.
            checkAgreementStepVisible = action instanceof RiskDisclosureAction;
            riskTestNextButtonVisible = action instanceof RiskTestAction;
            checkAgreementStepGone = !checkAgreementStepVisible;
            riskTestNextButtonEnabled = !riskTestNextButtonVisible;
        }
        // Click listeners are set only on the full rebind started by invalidateAll(), not on state changes.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.callback1);
            this.imageView.setOnClickListener(this.callback2);
        }
        if ((dirtyFlags & 7) != 0) {
            SpinnerButtonBindingAdapters.setLoading(this.button, riskTestNextButtonVisible);
            this.checkBox.setEnabled(riskTestNextButtonEnabled);
            ViewKt.setGone(this.scrollView, checkAgreementStepVisible);
            ViewKt.setGone(this.progressBar, checkAgreementStepGone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 4 rather than adding it, then asks for a rebind; the next pass
            // sets the listeners and reruns every state-driven update.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mask) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelState((LiveData) object, mask);
    }

    private boolean onChangeViewModelState(LiveData data, int mask) {
        // Only mask 0 counts as a change. It marks bit 1 and returns true, which makes the
        // framework schedule a rebind; any other mask is ignored.
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
