/*
 * Binds a PinViewState, and the KeypadState it exposes, to a PIN entry screen with a toolbar, a
 * title, a subtitle, a PIN view, a keypad and a progress bar. Two observables are watched: the pin
 * model, registered in setVariable under id 0, and the keypad binder, registered under id 1 each
 * time executeBindings reads it from the model. Property changes from either become dirty bits
 * through onChangePinModel and onChangeKeypadBinder. executeBindings reads only the getters behind
 * the set bits and updates the matching views, and a title click runs the model's reset action.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.pin.PinViewState;
import com.tormetor.android.stocks.ui.numberpad.KeypadState;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.tormetor.android.stocks.ui.pin.PinView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class PinBinding extends PinKeypadBinding implements ClickCallbackListener {

    // region Constants ===============================================================================================

    private static final int INDEX_PIN_MODEL = 0;
    /**
     * The keypad binder is registered under this id in executeBindings, not in setVariable.
     */
    private static final int INDEX_KEYPAD_MODEL = 1;

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // logo and title_container have ids but no binding tags, so mapBindings places them at
        // indices 8 and 9 by this map.
        viewIndexMap.put(R.id.logo, 8);
        viewIndexMap.put(R.id.title_container, 9);
    }

    // endregion Constants ============================================================================================

    // region Members =================================================================================================

    public long dirtyFlags = -1L;

    /**
     * The progress bar is held by this class rather than passed to the base constructor with the
     * other views.
     */
    public final ProgressBar progressBar;

    public final ClickCallback callback;

    // endregion Members ==============================================================================================

    // region Constructor =============================================================================================

    public PinBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIndexMap));
    }

    // The array holds the layout's views by their binding index.
    private PinBinding(final View root, final Object[] mapBindings) {
        // Index 0 is the root, and index 6 is the progress bar assigned below.
        super(null, root, (View) mapBindings[5], (KeypadView) mapBindings[7], (PinView) mapBindings[3],
                (TextView) mapBindings[4], (TextView) mapBindings[2], (Toolbar) mapBindings[1]);

        final ImageView logo = (ImageView) mapBindings[8];
        final Flow titleContainer = (Flow) mapBindings[9];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // The final field must be assigned before its tag is cleared on the next line.
        this.progressBar = (ProgressBar) mapBindings[6];
        progressBar.setTag(null);
        this.contentView.setTag(null);
        this.keypadView.setTag(null);
        this.pinView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The only callback; onClick ignores its index.
        callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    // endregion Constructor ==========================================================================================

    // region Override methods ========================================================================================

    // Sets the pin model and schedules a rebind.
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is not checked, so an object of any other type throws ClassCastException
        // here.
        final PinViewState pinViewState = (PinViewState) observable;
        updateRegistration(0, pinViewState);
        this.pinModel = pinViewState;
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
            // Every mask in executeBindings contains 0x80, and the title click listener depends on
            // 0x80 alone, so only a full invalidate attaches it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_PIN_MODEL:
                return onChangePinModel((PinViewState) object, fieldId);
            case INDEX_KEYPAD_MODEL:
                return onChangeKeypadBinder(fieldId);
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

        boolean noLoaderVisible = false;
        PinViewState pinModel = this.pinModel;
        boolean forgotPinEnabled = false;
        KeypadState keypadBinder = null;
        boolean notDismissible = false;
        String pin = null;
        boolean isLoading = false;
        String subtitle = null;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                // True when there is no model or the model is not dismissible, which hides the
                // toolbar below.
                notDismissible = !(pinModel != null && pinModel.isDismissible());
            }
            if ((dirtyFlags & 0xc1L) != 0 && pinModel != null) {
                isLoading = pinModel.isLoading();
            }
            if ((dirtyFlags & 0x91L) != 0 && pinModel != null) {
                pin = pinModel.getPin();
            }
            if ((dirtyFlags & 0x89L) != 0 && pinModel != null) {
                subtitle = pinModel.getTitle();
            }
            if ((dirtyFlags & 0xa1L) != 0 && pinModel != null) {
                forgotPinEnabled = pinModel.getForgotPinVisible();
            }
            // 0x83 = 0x80 | 0x2 | 0x1. Bit 0x2 comes from a keypad change or from pin property 85,
            // so the binder is read again when the model, its binder property, or the binder
            // itself changes.
            if ((dirtyFlags & 0x83L) != 0) {
                if (pinModel != null) {
                    keypadBinder = pinModel.getKeypadViewBinder();
                }
                // Re-registers under id 1 so the current binder's changes reach
                // onChangeKeypadBinder. With a null model the binder stays null and the previous
                // registration is dropped.
                updateRegistration(1, keypadBinder);
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // The progress bar is gone whenever the model is not loading, including when there is
            // no model.
            noLoaderVisible = !isLoading;
            ViewKt.setGone(progressBar, noLoaderVisible);
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            // Inverted in place: when getForgotPinVisible() is false, contentView and titleView
            // become invisible but keep their layout space.
            forgotPinEnabled = !forgotPinEnabled;
            ViewKt.setInvisible(contentView, forgotPinEnabled);
            ViewKt.setInvisible(titleView, forgotPinEnabled);
        }

        if ((dirtyFlags & 0x83L) != 0) {
            keypadView.setViewBinder(keypadBinder);
        }

        if ((dirtyFlags & 0x91L) != 0) {
            pinView.setPin(pin);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Clicks on titleView reach onClick, which calls the model's getOnResetClick().
            titleView.setOnClickListener(callback);
        }

        if ((dirtyFlags & 0x89L) != 0) {
            // subtitleView shows getTitle(); property 166 sets 0x8, which refreshes only this
            // text.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        if ((dirtyFlags & 0x85L) != 0) {
            ViewKt.setGone(toolbar, notDismissible);
        }
    }
    @Override
    public final void onClick(final int handlerIndex) {
        // The field is read once, so the null check and the call use the same model. A null model
        // makes the click do nothing. handlerIndex is ignored because there is
        // only one callback.
        final PinViewState pinViewState = pinModel;
        if (pinViewState != null) pinViewState.getOnResetClick().invoke();
    }

    // endregion Override methods =====================================================================================

    public final boolean onChangeKeypadBinder(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property ids map to bits: 0 to 0x1, 46 to 0x4, 166 to 0x8, 119 to 0x10, 61 to 0x20, 88 to
     * 0x40 and 85 to 0x2. For example, 119 sets 0x10, which only mask 0x91 contains, so just the
     * PIN digits are reapplied.
     */
    private boolean onChangePinModel(PinViewState pinModel, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (propertyId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (propertyId == 166) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (propertyId == 119) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (propertyId == 61) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (propertyId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (propertyId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
