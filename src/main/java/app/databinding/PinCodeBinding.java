/*
 * Keeps the pin entry screen in step with a PinCodeViewState. setVariable() stores the state and
 * watches it in slot 0, and the keypad state it exposes is watched in slot 1. Changes on either
 * come back through onFieldChange() as dirty bits. requestRebind() later runs executeBindings(),
 * which swaps the bits for zero under the lock and pushes into the views only the values whose
 * masks those bits hit. A click on the help view goes through pinCallback to onClick(), which runs
 * the state's action callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeViewState;
import com.tormetor.android.stocks.ui.numberpad.KeypadState;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.tormetor.android.stocks.ui.pin.PinView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listener.ClickCallback;

/**
 * Binds PinCodeViewState to the pin screen. Dirty bits: 1 view model, 2 keypad state, 4 title, 8
 * subtitle, 16 pin, 32 showError, 64 loading, 128 set only by invalidateAll() so the first pass covers
 * everything.
 */
public final class PinCodeBinding extends PinCodeBaseBinding implements BindingCallback {

    /**
     * Gives mapBindings() array indices 8 to 10 for these view ids; the constructor reads indices
     * 0 to 8 and passes only the toolbar on from this range.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Pending bits as listed on the class; the constructor's first write is the only access
     * outside synchronized(this).
     */
    public long dirtyFlags;

    public final ProgressBar progressBar;

    public final ClickCallback pinCallback;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.title_container, 9);
        viewIdMap.put(R.id.pin_container, 10);
    }

    public PinCodeBinding(View rootView) {
        // 11 is the size of the bound views array, one more than the highest index 10 in
        // viewIdMap.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 11, null, viewIdMap));
    }

    // Receives the layout's views mapped by index before handing them to the base binding
    private PinCodeBinding(View rootView, Object[] boundViews) {
        super(null, rootView, (TextView) boundViews[2], (TextView) boundViews[4], (KeypadView) boundViews[7],
            (PinView) boundViews[3], (TextView) boundViews[5], (TextView) boundViews[1], (Toolbar) boundViews[8]);

        // Every bit is set, but invalidateAll() below replaces the value with 128, which still falls inside
        // every mask in executeBindings().
        dirtyFlags = -1; // Initializes dirty flag

        ((ConstraintLayout) boundViews[0]).setTag(null);

        progressBar = (ProgressBar) boundViews[6];
        progressBar.setTag(null);

        subtitleView.setTag(null);
        errorView.setTag(null);
        keypadView.setTag(null);
        pinView.setTag(null);
        helpView.setTag(null);
        titleView.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, the key
        // DataBindingUtil.getBinding() reads to find it from the view.
        rootView.setTag(R.id.dataBinding, this);

        // Passes this binding, whose onClick() runs the view model's action; executeBindings()
        // attaches the callback to the help view only on an invalidateAll() pass.
        pinCallback = new ClickCallback(1, 3, this);

        // Requests the first pass, which runs even before a view model is set: with a null view
        // model the progress bar and subtitle become gone, the error and help views invisible, and
        // pin, title and keypad state are all null.
        invalidateAll();
    }

    /**
     * Ignores variableId and casts any value, so a value that is not a PinCodeViewState throws
     * ClassCastException; null unregisters slot 0 and leaves viewModel null.
     */
    @Override
    public final boolean setVariable(int variableId, Object observable) {
        PinCodeViewState state = (PinCodeViewState) observable;

        // Slot 0 pairs with the case in onFieldChange() that casts to PinCodeViewState.
        updateRegistration(0, state);

        viewModel = state;
        synchronized (this) {
            // Bit 1 is in every mask in executeBindings(), so a new view model refreshes every bound view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);

        // requestRebind() schedules executeBindings() rather than running it, so several changes
        // before the pass merge into one set of OR-ed bits.
        requestRebind();

        return true;
    }

    /**
     * Handles the keypad state registered in slot 1. Only field id 0, a change of the whole
     * object, sets bit 2, so executeBindings() hands the keypad state to the keypad view again.
     * Any other field returns false, so no rebind is requested.
     */
    public final boolean onChangeKeypadState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * callbackNumber is ignored. A click does nothing when no view model is set or its action is
     * null, and the action's Unit result is discarded.
     */
    @Override
    public final void onClick(int callbackNumber) {
        PinCodeViewState viewModel = this.viewModel;

        if (viewModel != null) {
            Function0 onClick = viewModel.getOnActionClick();

            if (onClick != null) {
                Unit ignored = (Unit) onClick.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;

        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PinCodeViewState viewModel = this.viewModel;
        boolean notLoading;
        String pin;
        boolean noError;
        String title;
        KeypadState currentState;
        boolean subtitleMissing;

        // Each bit of the dirty flags marks a view model property that changed
        if ((flags & 255L) != 0L) {
            // Each mask is bit 128 plus bit 1 plus one property bit, e.g. 193 = 128 + 64 + 1 for
            // loading. When only a pin change has arrived, flags is 16, so only mask 145 matches
            // and only pinView.setPin() runs below.
            if ((flags & 193L) != 0L) {
                // True when there is no view model or it is not loading, which hides the progress
                // bar.
                notLoading = !(viewModel != null
                    ? viewModel.isLoading()
                    : false);
            } else {
                notLoading = false;
            }

            if ((flags & 145L) != 0L && (viewModel != null)) {
                pin = viewModel.getPin();
            } else {
                pin = null;
            }

            if ((flags & 161L) != 0L) {
                // True with no view model or no error; below, it hides both the error view and the
                // help view together.
                noError = !(viewModel != null
                    ? viewModel.getShowError()
                    : false);
            } else {
                noError = false;
            }

            if ((flags & 133L) != 0L && (viewModel != null)) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }

            if ((flags & 131L) != 0L) {
                if (viewModel != null) {
                    currentState =
                        viewModel.getKeypadViewBinder();
                } else {
                    currentState = null;
                }
                // Slot 1 pairs with the KeypadState case in onFieldChange(); null is passed when there is no
                // view model.
                updateRegistration(1, currentState);
            } else {
                currentState = null;
            }

            // The subtitle view is hidden when there is no view model or its subtitle is null.
            subtitleMissing = (flags & 137L) != 0L
                && (viewModel != null
                    ? viewModel.getSubtitle()
                    : null) == null;
        } else {
            // None of these defaults reach a view, because every apply block below checks a mask
            // that lies inside 255.
            pin = null;
            title = null;
            currentState = null;
            subtitleMissing = false;
            notLoading = false;
            noError = false;
        }

        if ((flags & 193L) != 0L) {
            // setGone(view, true) makes the view GONE, so it takes no space; false makes it
            // VISIBLE.
            ViewKt.setGone(this.progressBar, notLoading);
        }

        if ((flags & 137L) != 0L) {
            ViewKt.setGone(this.subtitleView, subtitleMissing);
        }

        if ((flags & 161L) != 0L) {
            // setInvisible keeps the space of the error and help views, so showing an error does
            // not move the views around them.
            ViewKt.setInvisible(this.errorView, noError);
            ViewKt.setInvisible(this.helpView, noError);
        }

        if ((flags & 131L) != 0L) {
            // Receives null when there is no view model, the same value just unregistered from
            // slot 1.
            this.keypadView.setViewBinder(currentState);
        }

        if ((flags & 145L) != 0L) {
            this.pinView.setPin(pin);
        }

        // Bit 128 is set only by invalidateAll(), so the listener is attached per invalidateAll() call, not on property
        // changes.
        if ((flags & 128L) != 0L) {
            this.helpView.setOnClickListener(this.pinCallback);
        }

        if ((flags & 133L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * True from any reported change or invalidateAll() until executeBindings() clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBindings;
            if (this.dirtyFlags != 0L) {
                hasPendingBindings = true;
            } else {
                hasPendingBindings = false;
            }
            return hasPendingBindings;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending property bits instead of OR-ing them, which loses nothing: a
            // pass with 128 recomputes every view and also reattaches the help view listener.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration(); the returned value tells
     * ViewDataBinding whether to request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;

        switch (localFieldId) {
            case 0:
                PinCodeViewState viewState = (PinCodeViewState) obj;

                // Field id 0 marks the whole state as changed and sets bit 1, which lies in every
                // mask. Each other listed id sets one property bit, e.g. 88 sets bit 64 for
                // loading. An id not listed leaves the flags untouched and returns false.
                if ((fieldId == 0)) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    changed = true;
                } else if ((fieldId == 166)) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    changed = true;
                } else if ((fieldId == 158)) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    changed = true;
                } else if ((fieldId == 119)) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    changed = true;
                } else if ((fieldId == 140)) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    changed = true;
                } else if ((fieldId == 88)) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    changed = true;
                } else if ((fieldId == 85)) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    changed = true;
                }
                break;
            // Slot 1 holds the keypad state that executeBindings() registers.
            case 1:
                KeypadState state = (KeypadState) obj;

                return onChangeKeypadState(fieldId);
        }
        return changed;
    }

}
