/*
 * Binds a SharesItemViewBinder to a row with an icon, a title and a subtitle. setVariable
 * registers the model as local field 0, onChangeViewModel maps each of its property ids to one
 * dirty bit, and executeBindings refreshes only the views whose bits are set. Bit 0x1 is the whole
 * model; 0x2, 0x4 and 0x8 are the arrow flag, the label and the value; 0x10 is a full rebind. The
 * row's click goes through onClick to the model's arrow callback.
 */
package app.binding;

import android.view.View;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.product.order.details.SharesItemViewBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderDetailsBinding extends OrderDetailsBindingBase implements ClickCallbackListener {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final ClickCallback callback;

    public OrderDetailsBinding(View root) {
        // No id table is passed, so all four slots (indexes 0 to 3) are located through the
        // layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }
    private OrderDetailsBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.ImageView) bindings[3]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2])
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        // The root layout is kept in a field because the click listener is attached to it.
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every apply mask in executeBindings(), so this refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // The variableId is ignored, and any value that is not a SharesItemViewBinder makes this
        // cast throw ClassCastException.
        SharesItemViewBinder viewModel = (SharesItemViewBinder) observable;
        // Local field 0 must match case 0 in onFieldChange().
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 179 is forwarded to callbacks observing this binding.
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SharesItemViewBinder) object, fieldId);
        }
        return false;
    }
    // Each property id of the view model marks the dirty bit of the bindings that read it.
    private boolean onChangeViewModel(SharesItemViewBinder ViewModel, int fieldId) {
        boolean handled = false;
        // Field id 0 means every property may have changed, so the model bit 0x1, which every
        // apply mask contains, is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and sets nothing.
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        String viewModelLabel;
        boolean viewModelShowArrow;
        boolean viewModelShowArrowViewModel1 = false;
        String viewModelValue;
        SharesItemViewBinder viewModel = this.viewModel;

        // 0x1f covers all five bits. With none set, the else branch leaves every value at its
        // default.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelShowArrow = (Boolean) viewModel.getShowArrow();
                } else {
                    viewModelShowArrow = false;
                }
                // Example: showArrow true gives false here, so the icon stays visible. showArrow
                // false hides the icon as invisible, so it keeps its space.
                viewModelShowArrowViewModel1 = !viewModelShowArrow;
            } else {
                viewModelShowArrow = false;
                viewModelShowArrowViewModel1 = false;
            }
            // Example: a label change sets 0x4, and 0x4 & 0x15 is nonzero, so only the title is
            // re-read and re-set while the arrow and subtitle branches are skipped.
            viewModelLabel = (dirtyFlags & 0x15L) != 0L && viewModel != null
                    ? (String) viewModel.getLabel()
                    : null;
            if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
                viewModelValue = (String) viewModel.getValue();
            } else {
                viewModelValue = null;
            }
        } else {
            viewModelShowArrow = false;
            viewModelValue = null;
            viewModelLabel = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewKt.setInvisible(this.icon, viewModelShowArrowViewModel1);
            // The callback is attached in every case, and the row's clickable state is set to
            // showArrow, so without an arrow the row does not react to clicks.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.callback, viewModelShowArrow);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelValue);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        SharesItemViewBinder viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            // The callback is read at click time. A null model or a null callback makes the click
            // do nothing, and the returned Unit is not used.
            Function0 onArrowClick = viewModel.getOnArrowClick();
            if (onArrowClick != null) {
                Unit unit = (Unit) onArrowClick.invoke();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
