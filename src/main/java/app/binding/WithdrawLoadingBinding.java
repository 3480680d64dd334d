/*
 * Binds a withdraw-loading model to a title, a message, an action button and a progress bar.
 * setVariable stores and observes the model. onChangeViewModel turns its property changes into
 * dirty bits, some of which set several bits at once. executeBindings reads the model's state and
 * description only for the set bits, picks the message resource and the visibility of each view
 * from the state, and applies them. The action button's click comes back through onClick to the
 * model's onAction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.NoWhenBranchMatchedException;

public final class WithdrawLoadingBinding extends WithdrawLoadingBaseBinding implements ClickCallbackListener {

    // region Constants ===============================================================================================

    private static final int INDEX_LOADING_MODEL = 0;

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The layout with this id has no binding tag, so mapBindings places it at index 5 by this
        // map.
        viewIndexMap.put(R.id.withdraw_loading_layout, 5);
    }

    // endregion Constants ============================================================================================

    // region Members =================================================================================================

    public long dirtyFlags = -1L;

    public final ClickCallback callback;

    // endregion Members ==============================================================================================

    // region Constructor =============================================================================================

    public WithdrawLoadingBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIndexMap));
    }

    // The array holds the layout's views by their binding index.
    private WithdrawLoadingBinding(final View root, final Object[] mapBindings) {
        // Index 0 is the root ScrollView, which is only cleared below.
        super(null, root, (MaterialButton) mapBindings[3], (TextView) mapBindings[2],
                (ProgressBar) mapBindings[4], (TextView) mapBindings[1]);

        final ConstraintLayout withdrawLoadingLayout = (ConstraintLayout) mapBindings[5];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        ((ScrollView)mapBindings[0]).setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The only callback; onClick ignores its index.
        callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    // endregion Constructor ==========================================================================================

    // region Override methods ========================================================================================

    // Sets the loading model and schedules a rebind.
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // The model type has the same simple name as this class, so it is written with its full
        // package name; a value of any other type throws ClassCastException.
        final com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding viewState = (com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding) observable;
        updateRegistration(0, viewState);
        loadingModel = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x40, and the action listener depends on 0x40
            // alone, so only a full invalidate attaches it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case INDEX_LOADING_MODEL:
                return onChangeViewModel((com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean invisible2 = false;
        com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding loadingModel = this.loadingModel;
        int messageTextRes = 0;
        String title = null;
        boolean invisible3 = false;

        if ((dirtyFlags & 0x7fL) != 0) {
            // LOADING and ERROR both select the in-progress message, and SUCCESS selects the
            // finished title. Any other state throws NoWhenBranchMatchedException.
            if ((dirtyFlags & 0x43L) != 0L && loadingModel != null) {
                switch (loadingModel.getState()) {
                    case LOADING:
                    case ERROR:
                        messageTextRes = R.string.withdraw_loading_in_progress;
                        break;
                    case SUCCESS:
                        messageTextRes = R.string.withdraw_loading_finished_title;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                // The progress bar is gone unless the state is LOADING or ERROR, and invisible3
                // below is the same test without the negation. So while loading or failed, the
                // progress shows and the button and title are gone; on SUCCESS it is the reverse.
                invisible2 = !(loadingModel != null
                        && (loadingModel.getState() == WithdrawLoadingFragment.State.LOADING
                        || loadingModel.getState() == WithdrawLoadingFragment.State.ERROR));
            }
            if ((dirtyFlags & 0x61L) != 0L && loadingModel != null) {
                // The state is read here but its value is not used.
                loadingModel.getState();
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                // With a null model this is false, so the action button and title stay visible.
                invisible3 = loadingModel != null
                        && (loadingModel.getState() == WithdrawLoadingFragment.State.LOADING
                        || loadingModel.getState() == WithdrawLoadingFragment.State.ERROR);
            }
            if ((dirtyFlags & 0x45L) != 0L && loadingModel != null) {
                // The description goes into titleView, and property 43 (bit 0x4) refreshes only
                // this text.
                title = (String) loadingModel.getDescriptionText();
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            ViewKt.setGone(this.actionButton, invisible3);
            ViewKt.setGone(this.titleView, invisible3);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewKt.setGone(this.progressBar, invisible2);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.messageView.setText(messageTextRes);
        }
    }

    @Override
    public final void onClick(final int handlerIndex) {
        final com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding withdrawLoadingModel = this.loadingModel;
        if (withdrawLoadingModel != null) {
            // No model or no onAction makes the click do nothing.
            if (withdrawLoadingModel.onAction != null) withdrawLoadingModel.onAction.invoke();
        }
    }

    // endregion Override methods ======================================================================================

    // region Private methods =========================================================================================

    private boolean onChangeViewModel(final com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding loadingModel, final int propertyId) {
        // Property 150 sets 0x1a = 0x10 | 0x8 | 0x2, which reaches masks 0x51, 0x49 and 0x43, so
        // it refreshes the progress bar, the button and title visibility, and the message
        // together. Property 88 sets 0x18, which updates both visibilities but not the message,
        // and 151 sets 0x2, which updates the message only.
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (propertyId == 150) {
            synchronized (this) {
                dirtyFlags |= 0x1aL;
            }
            return true;
        } else if (propertyId == 151) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (propertyId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (propertyId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x18L;
            }
            return true;
        }
        return false;
    }

    // endregion Private methods ======================================================================================
}
