/*
 * Binds the ETF risk test screen to EtfRiskTestViewModel. Three LiveData values are observed as
 * local fields: field 0 is actionButtonEnabled, field 1 the waiting state and field 2 the button
 * text resource. Changes to them set bits 1, 2 and 4. invalidateAll sets bit 32, which every view
 * update in executeBindings also checks. executeBindings reads only the values whose bits are set,
 * then updates the button's enabled state, spinner and text, and the image view's visibility and
 * clickability.
 */
package app.binding;

import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.viewpager.NonSwipeableViewPager;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;
import app.ui.inputfilter.OnceValue;

public final class EtfRiskTestBinding extends LayoutEtfRiskTestFragmentBinding implements ClickCallbackListener {
    /**
     * Starts with every bit set, so the first executeBindings() binds everything. Bit 1 is isOptionSelected, 2
     * is loading, 4 is nextStepButtonText, and 32 is the full rebind from invalidateAll().
     */
    public long mDirtyFlags = -1;

    public final ClickCallback callback1;
    public final ClickCallback callback2;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.step_container_parent, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public EtfRiskTestBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private EtfRiskTestBinding(View root, Object[] bindings) {
        // Slot 3, step_container_parent, is mapped but not passed on; the view pager comes from
        // slot 4.
        super(null, root, (SpinnerButton) bindings[2], (ScrollView) bindings[0], (ImageView) bindings[1],
                (NonSwipeableViewPager) bindings[4]);
        this.button.setTag(null);
        this.scrollView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // callback1 is built with 1 and ends up on the image view; callback2 is built with 2 and
        // ends up on the button.
        this.callback1 = new ClickCallback(1, 2, this);
        this.callback2 = new ClickCallback(2, 2, this);
        // Replaces the initial -1 with 32, which lies in every mask below, so the first pass binds
        // all views and sets the button listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    public final boolean onChangeViewModelStep(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelRiskTest(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int id) {
        EtfRiskTestViewModel viewModel;
        // Id 2 submits the current page. Id 1 sets a OnceValue of false on the agreement result,
        // which must be a MutableLiveData for the cast to succeed. Other ids and a null view model
        // do nothing.
        if (id != 1) {
            if (id == 2 && (viewModel = this.viewModel) != null) {
                viewModel.submitCurrentPage();
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                ((androidx.lifecycle.MutableLiveData) viewModel.getAgreementResultView()).setValue(new OnceValue(Boolean.FALSE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int stepTitle;
        boolean showPrevious;
        boolean isLoading;
        boolean enabled;
        // The flags are taken and cleared under the lock, so changes that arrive mid-pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EtfRiskTestViewModel viewModel = this.viewModel;
        // Each mask pairs a field's bit with bits 16 and 32: 49 is 1+16+32, 50 is 2+16+32, 52 is
        // 4+16+32, and 55 joins them all.
        if ((55 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData isOptionSelected;
                if (viewModel != null) {
                    isOptionSelected = viewModel.getActionButtonEnabled();
                } else {
                    isOptionSelected = null;
                }
                updateLiveDataRegistration(0, isOptionSelected);
                // safeUnbox turns a missing value into false, so a null view model or an unset
                // value leaves the button disabled.
                enabled = safeUnbox(isOptionSelected != null ? (Boolean) isOptionSelected.getValue() : null);
            } else {
                enabled = false;
            }
            if ((50 & dirtyFlags) != 0) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.getWaitingState();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(1, loading);
                isLoading = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                // Example: while waiting is true, the button shows its spinner and the image view
                // is invisible and not clickable. When it is false, the image view is visible and
                // clickable.
                showPrevious = safeUnbox(!isLoading);
            } else {
                isLoading = false;
                showPrevious = false;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData nextStepButtonText;
                if (viewModel != null) {
                    nextStepButtonText = viewModel.getActionButton();
                } else {
                    nextStepButtonText = null;
                }
                updateLiveDataRegistration(2, nextStepButtonText);
                // Read as an Integer and passed to setText(int), so the value is used as a string
                // resource id.
                stepTitle = safeUnbox(nextStepButtonText != null ? (Integer) nextStepButtonText.getValue() : null);
            } else {
                stepTitle = 0;
            }
        } else {
            isLoading = false;
            stepTitle = 0;
            enabled = false;
            showPrevious = false;
        }
        if ((49 & dirtyFlags) != 0) {
            this.button.setEnabled(enabled);
        }
        if ((50 & dirtyFlags) != 0) {
            SpinnerButtonBindingAdapters.setLoading(this.button, isLoading);
            ViewKt.setInvisible(this.imageView, isLoading);
            ViewBindingAdapter.setOnClick(this.imageView, this.callback1, showPrevious);
        }
        // The button listener is attached only on a full rebind, never on a field change.
        if ((32 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.callback2);
        }
        if ((dirtyFlags & 52) != 0) {
            this.button.setText(stepTitle);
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
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mask) {
        switch (localFieldId) {
            case 0:
                // Field 0 is handled inline, and fields 1 and 2 go to the helpers that set bits 2
                // and 4. Each case accepts only mask 0 and returns true to request a rebind.
                if (mask == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelRiskTest(mask);
            case 2:
                return onChangeViewModelStep(mask);
            default:
                return false;
        }
    }
}
