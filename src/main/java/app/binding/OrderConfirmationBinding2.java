/*
 * Shows an order confirmation from a ConfirmationViewModel. Each string property fills a TextView,
 * the tob and execution-time views are hidden when their value is null, and the done button
 * invokes the view model's callback. setVariable registers the view model as an observable at
 * local field 0, and onFieldChange turns each property id into its own dirty bit. executeBindings
 * reads a property only when its own bit, bit 0b1 (the whole view model) or bit 0b100000000 (full
 * invalidation) is set. Flags are copied and cleared under the object lock, so changes that arrive
 * during a pass schedule another one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationViewModel;
import com.tormetor.android.stocks.features.all.order.confirmation.OrderAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderConfirmationBinding2 extends AllItemEventMapCollector4 implements ClickCallbackListener {

    public static final SparseIntArray VIEW_IDS;

    /**
     * Replaced by invalidateAll in the constructor before the first pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Attached to doneButton on a full invalidation; its clicks reach onClick.
     */
    public final ClickCallback clickListener;

    public OrderConfirmationBinding2(View view) {
        // Uses twelve slots: the root at 0, tagged bound views at 1 to 7, and views looked up by
        // id at 8 to 11.
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, VIEW_IDS));
    }

    private OrderConfirmationBinding2(View view, Object[] parentView) {
        super(null, view, (OrderAnimationView) parentView[8],
                (MaterialButton) parentView[7], (TextView) parentView[3],
                (TextView) parentView[5], (TextView) parentView[2],
                (TextView) parentView[6], (TextView) parentView[1],
                (TextView) parentView[4]);
        this.doneButton.setTag(null);
        this.executionTimeView.setTag(null);
        ((ConstraintLayout) parentView[0]).setTag(null);
        this.feeView.setTag(null);
        this.orderPlacedLabelView.setTag(null);
        this.tobView.setTag(null);
        this.productNameView.setTag(null);
        this.orderAmountView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is taken as the view model, so the value must be a
        // ConfirmationViewModel or null, or the cast throws.
        ConfirmationViewModel viewModel = (ConfirmationViewModel) variable;
        // Observes the view model at local field 0 and replaces any earlier registration, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0b1 is in every property mask, so a new view model refreshes every text and
            // visibility.
            this.dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int index) {
        Object obj = this.viewModel;
        // Both bit tests are null checks; with no view model or no callback the click is ignored.
        if ((0b1 & (obj != null ? 1 : 0)) != 0) {
            ConfirmationViewModel vm = (ConfirmationViewModel) obj;
            Function0<Unit> callback = vm.callback;
            if ((0b1 & (callback != null ? 1 : 0)) != 0) {
                callback.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means bits set during the pass are kept
            // for the next one.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmationViewModel vm = this.viewModel;
        boolean executionTimeMissing = false;
        String orderPlacedLabel = null;
        String executionTime;
        boolean tobMissing;
        String fee;
        String orderAmount;
        String productName;
        String tob;

        // The mask 0b111111111 covers all nine bits. When none of them is set, the values stay
        // null, but no setter below runs either.
        if ((bindingFlags & 0b111111111) != 0) {
            // Each property mask is bit 0b1 plus bit 0b100000000 plus that property's own bit,
            // which is 0b1000 here for the execution-time text.
            if ((bindingFlags & 0b100001001) != 0 && vm != null) {
                executionTime = (String) vm.getExecutionTime();
            } else {
                executionTime = null;
            }
            if ((bindingFlags & 0b110000001) != 0) {
                if (vm != null) {
                    tob = (String) vm.getTob();
                } else {
                    tob = null;
                }
                // A null tob, including the case with no view model, hides tobView further down.
                tobMissing = tob == null;
            } else {
                tobMissing = false;
                tob = null;
            }
            productName = (bindingFlags & 0b100000011) != 0 && vm != null
                    ? (String) vm.getProductName()
                    : null;
            orderAmount = (bindingFlags & 0b100100001) != 0 && vm != null
                    ? (String) vm.getOrderAmount()
                    : null;
            if ((bindingFlags & 0b101000001) != 0 && vm != null) {
                fee = (String) vm.getFee();
            } else {
                fee = null;
            }
            if ((bindingFlags & 0b100000101) != 0 && vm != null) {
                orderPlacedLabel = (String) vm.getOrderPlacedLabel();
            }
            // executionTimeMissing starts false and becomes true only when both the view model and
            // its execution time are non-null; it is then flipped. For example, a time of "12:30"
            // gives false and the view stays shown, while a null time or a null view model gives
            // true and the view is gone.
            if ((bindingFlags & 0b100010001) != 0) {
                if (vm != null) {
                    // The execution time is read again here because the visibility bit 0b10000 can
                    // be dirty without the text bit.
                    if ((String) vm.getExecutionTime() != null) {
                        executionTimeMissing = true;
                    }
                }
                executionTimeMissing ^= true;
            }
        } else {
            executionTimeMissing = false;
            tobMissing = false;
            executionTime = null;
            orderPlacedLabel = null;
            tob = null;
            productName = null;
            fee = null;
            orderAmount = null;
        }
        // The listener does not depend on the view model, so only a full invalidation attaches it.
        if ((bindingFlags & 0b100000000) != 0) {
            this.doneButton.setOnClickListener(this.clickListener);
        }
        if ((bindingFlags & 0b100001001) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.executionTimeView, executionTime);
        }
        if ((bindingFlags & 0b100010001) != 0) {
            ViewKt.setGone(this.executionTimeView, executionTimeMissing);
        }
        if ((bindingFlags & 0b101000001) != 0) {
            TextViewBindingAdapter.setText(this.feeView, fee);
        }
        if ((bindingFlags & 0b100000101) != 0) {
            TextViewBindingAdapter.setText(this.orderPlacedLabelView, orderPlacedLabel);
        }
        if ((bindingFlags & 0b110000001) != 0) {
            TextViewBindingAdapter.setText(this.tobView, tob);
            // setGone(true) sets GONE and false sets VISIBLE, so tobView disappears whenever the
            // tob is null.
            ViewKt.setGone(this.tobView, tobMissing);
        }
        if ((bindingFlags & 0b100000011) != 0) {
            TextViewBindingAdapter.setText(this.productNameView, productName);
        }
        if ((bindingFlags & 0b100100001) != 0) {
            TextViewBindingAdapter.setText(this.orderAmountView, orderAmount);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0b100000000 is in every mask, so this one bit refreshes all views and attaches
            // the click listener.
            this.dirtyFlags = 0b100000000;
        }
        requestRebind();
    }

    // Maps each changed view model property id to its dirty flag.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dispatch = false;
        // Only local field 0, the view model registered in setVariable, is observed; any other
        // local field returns false.
        if (localFieldId != 0) {
            return dispatch;
        }
        ConfirmationViewModel viewModel = (ConfirmationViewModel) object;
        // Field id 0 is the library's all-properties id, so only bit 0b1 is set, and that bit
        // already covers every property.
        if (fieldId == 0) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b1;
            }
            return true;
        }
        if (fieldId == 126) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b10;
            }
            return true;
        }
        if (fieldId == 117) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b100;
            }
            return true;
        }
        // Id 57 sets both execution-time bits, refreshing text and visibility together; id 58
        // below refreshes visibility only.
        if (fieldId == 57) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b11000;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b10000;
            }
            return true;
        }
        if (fieldId == 116) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b100000;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b1000000;
            }
            return true;
        }
        if (fieldId == 169) {
            synchronized(this) {
                dispatch = true;
                this.dirtyFlags |= 0b10000000;
            }
            return true;
        }
        return dispatch;
    }

    static {
        // Only the views without binding expressions are listed by id here; slots 1 to 7 are
        // filled from the tags cleared in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.animationView, 8);
        VIEW_IDS.put(R.id.guide, 9);
        VIEW_IDS.put(R.id.leftGuide, 10);
        VIEW_IDS.put(R.id.rightGuide, 11);
    }
}
