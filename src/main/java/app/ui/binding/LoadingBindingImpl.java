/*
 * Binds a LoadingStatusViewModel to the loading views. setVariable, or a change in an observed
 * model field, sets a bit in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits under the monitor, reads only the properties whose masks those bits hit, and updates
 * the help text, progress bar and close view. Two ClickCallback objects route clicks back into
 * onClick, which runs the model's click functions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingBindingImpl
    extends LoadingBinding implements ClickCallbackListener {

    /**
     * Maps view ids that have no binding tag to slots in the binding array, so mapBindings can
     * also find the guide, help message and timeout group.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;
    // Each bit marks one view model property that needs rebinding.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guide, 6);
        sViewsWithIds.put(R.id.help_message, 7);
        LoadingBindingImpl.sViewsWithIds.put(R.id.timeout_group, 8);
    }

    public LoadingBindingImpl(View root) {
        // Nine slots: 0 to 5 come from the layout's binding tags and 6 to 8 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private LoadingBindingImpl(View root, Object[] bindings) {
        super(
                (Object) null,
                root,
                (MaterialButton) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ProgressBar) bindings[3],
                (Group) bindings[8],
                (TextView) bindings[2]
        );
        this.button.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.closeView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.helpMessage.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is attached to iconView and id 2 to the button; onClick tells the two apart by this
        // id.
        this.mCallback1 = new ClickCallback(1, 1, this);
        this.mCallback2 = new ClickCallback(2, 1, this);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int callbackId) {
        Function0 function;
        // Id 1, from iconView, runs onSecondaryClick; id 2, from the button, runs onPrimaryClick.
        // With a null model or a null function, the click is ignored.
        if (callbackId != 1) {
            if (callbackId == 2) {
                com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel viewModel =
                        this.model;
                if (viewModel != null) {
                    function = viewModel.onPrimaryClick;
                    if (function != null) {
                        Unit unit = (Unit) function.invoke();
                    }
                }
            }
        } else {
            com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel viewModel =
                    this.model;
            if (viewModel != null) {
                function = viewModel.onSecondaryClick;
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone triggers a full rebind: each property mask (0x13, 0x15, 0x19) includes
            // it, and it also attaches the listeners.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int fieldId) {
        boolean result = false;

        // Only slot 0, the model registered by setVariable, is watched.
        if (sourceId != 0) return result;

        com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel viewModel =
                (com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel) object;
        // Field 0 means the whole object and sets bit 1. Fields 151, 88 and 139 set bits 2, 4 and
        // 8. Any other id returns false and requests no rebind.
        if (fieldId == 0) synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        else if (fieldId == 151) synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        else if (fieldId == 88) synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        else {
            if (fieldId != 139) return result;

            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel viewModel =
                (com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel) observable;
        // Moves slot 0's observation to the new model, so the old model no longer marks this
        // binding dirty. variableId itself is never checked.
        this.updateRegistration(0, viewModel);

        this.model = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags =
                    this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoadingStatusViewModel viewModel =
                this.model;
        String statusText = null;
        boolean isNotLoading = false;
        boolean isNotDone = false;
        // Bit 1 is the whole model, 2 the status, 4 loading, 8 showDone, and 16 invalidateAll. For
        // example, a change to field 88 alone gives 4, which hits only 0x15, so only the progress
        // bar is touched.
        if ((dirtyFlags & 0x1FL) != 0L) {
            if ((dirtyFlags & 0x13L) != 0L) {
                statusText =
                        viewModel != null
                                ? (String) viewModel.getStatus()
                                : null;
            }

            if ((dirtyFlags & 0x15L) != 0L) {
                // With a null model this becomes true, so the progress bar is hidden.
                isNotLoading =
                        !(viewModel != null
                                ? ((Boolean) viewModel.isLoading()).booleanValue()
                                : false);
            }

            if ((dirtyFlags & 0x19L) != 0L) {
                // Likewise, a null model gives true here and hides the close view.
                isNotDone = !(viewModel != null
                        ? ((Boolean)
                        viewModel.getShowDone()
                )
                        .booleanValue()
                        : false
                );
            }
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            this.button.setOnClickListener(this.mCallback2);
            this.iconView.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            ViewKt.setGone((View) this.closeView, isNotDone);
        }

        if ((dirtyFlags & 0x15L) != 0L) {

            // setInvisible keeps the bar's space in the layout, whereas setGone on the close view
            // removes the view from the layout.
            ViewKt.setInvisible(this.progressBar, isNotLoading);
        }

        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.helpMessage, statusText);
        }
    }
}
