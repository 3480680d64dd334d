/*
 * Binds a DirectTransferAmountsObservable to a single clickable label: its text and background
 * come from the observable, and taps call its onAmountChanged function. setVariable and
 * onFieldChange record what changed as bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the lock, then refreshes only
 * the label properties those bits cover. Bits are 1 = observable replaced or wholly changed, 2 =
 * field 49, 4 = field 9, 8 = full pass from invalidateAll.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectTransferAmountsObservable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public final class DirectDepositBinding extends DepositDirectItemBinding implements ClickCallbackListener {

    public final ClickCallback callback;

    public long mDirtyFlags;

    public DirectDepositBinding(View view) {
        // The layout is mapped with a single binding slot, and the view at index 0 is passed to
        // the super constructor as the TextView.
        super(null, view, (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll() flags the full pass that attaches it to the label.
        this.callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Ignores variableId and casts whatever is passed, so an object of another type throws
        // ClassCastException; slot 0 is re-registered so field changes on the new observable reach
        // onFieldChange.
        DirectTransferAmountsObservable viewModel = (DirectTransferAmountsObservable) observable;
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int viewId) {
        // viewId is not consulted; a tap does nothing while no observable is set or its
        // onAmountChanged is null.
        DirectTransferAmountsObservable viewModel = this.mViewModel;
        boolean allowed = false;
        if (viewModel != null) {
            allowed = true;
        }
        if (allowed) {
            Function0 onAmountChanged = viewModel.onAmountChanged;
            boolean callback = false;
            if (onAmountChanged != null) {
                callback = true;
            }
            if (callback) {
                onAmountChanged.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long s;
        Drawable background = null;
        String text = null;
        synchronized (this) {
            s = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DirectTransferAmountsObservable viewModel = this.mViewModel;
        // Example: field 9 changes, giving s = 4; 4 & 0xd is nonzero, so the text is re-read and
        // set, while 4 & 0xb is zero, so the background is left alone.
        if ((0xfL & s) != 0L) {
            if ((s & 0xdL) != 0L) {

                if (viewModel != null) {
                    text = (String) viewModel.getText();
                }
            }
            if ((s & 0xbL) != 0L) {

                if (viewModel != null) {
                    background = (Drawable) viewModel.getBackground();
                }
            }
        }
        if ((s & 0xbL) != 0L) {
            this.label.setBackground(background);
        }
        // Bit 8 is set only by invalidateAll, so replacing the observable never re-attaches the
        // listener; onClick reads the current mViewModel at tap time instead.
        if ((s & 0x8L) != 0L) {
            this.label.setOnClickListener(this.callback);
        }
        if ((s & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int field) {
        if (fieldId != 0) return false;
        DirectTransferAmountsObservable observable = (DirectTransferAmountsObservable) obj;
        if (field != 0) {
            if (field == 49) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            if (field == 9) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
