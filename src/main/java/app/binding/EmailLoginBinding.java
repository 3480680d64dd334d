/*
 * Binds a LoginFormBinding to an error-aware edit text and a spinner button: the edit text gets
 * the form's view binder, the button's enabled and loading states follow the form, and taps call
 * the form's onRetry. Changes to the form (slot 0) and to the binder it exposes (slot 1) set bits
 * in mDirtyFlags. executeBindings takes and clears them and updates only the matching views. Bits
 * are 1 = form replaced or wholly changed, 2 = field 56 or a whole-object change of the binder, 4
 * = field 143, 8 = field 22, 16 = full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.login.LoginFormBinding;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

import kotlin.jvm.functions.Function0;

public final class EmailLoginBinding extends LoginBinding implements ClickCallbackListener {

    public final ClickCallback callback;

    public long mDirtyFlags;

    public EmailLoginBinding(View view) {
        // Five views are mapped: index 0 is cast to ScrollView, 1 and 2 are the edit text and
        // button, and 3 and 4 are the title and subtitle found through sViewsWithIds, which are
        // not kept.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, EmailLoginBinding.sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the super constructor.
    private EmailLoginBinding(View view, Object[] p) {
        super(null, view, (ErrorEditText) p[1], (SpinnerButton) p[2]);
        this.mDirtyFlags = -1L;
        this.editText.setTag(null);
        this.spinnerButton.setTag(null);
        ((ScrollView) p[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll() flags the full pass that attaches it to the button.
        this.callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        LoginFormBinding viewModel = (LoginFormBinding) observable;
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    /**
     * Handles changes of the object registered in slot 1; only field 0, a change of the whole
     * object, is acted on, and it shares bit 2 with field 56 so the binder is re-read and
     * re-applied.
     */
    public final boolean onFieldChanged(int field) {
        if (field != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void onClick(int viewId) {
        // viewId is ignored; nothing happens while no form is set or its onRetry is null.
        LoginFormBinding viewModel = this.mViewModel;
        boolean allowed = false;
        if (viewModel != null) {
            allowed = true;
        }
        if (allowed) {
            Function0 onRetry = viewModel.onRetry;
            boolean attempt = false;
            if (onRetry != null) {
                attempt = true;
            }
            if (attempt) {
                onRetry.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long s;
        boolean next = false;
        EditTextBinding binder = null;
        synchronized (this) {
            s = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginFormBinding viewModel = this.mViewModel;

        boolean showNext = false;
        // Example: field 22 changes, so s = 8; 8 & 0x19 is nonzero and the loading state is
        // refreshed, while 8 & 0x13 and 8 & 0x15 are zero, leaving the binder and enabled state as
        // they were.
        if ((0x1fL & s) != 0L) {
            if ((s & 0x13L) != 0L) {

                if (viewModel != null) {
                    binder = viewModel.getErrorEditTextViewBinder();
                }
                // Called with slot 1 each time the binder is re-read, even when it is null; onFieldChange()
                // routes fieldId 1 to onFieldChanged.
                updateRegistration(1, binder);
            }
            if ((s & 0x15L) != 0L) {

                if (viewModel != null) {
                    showNext = viewModel.getShowNext();
                }
            }
            if ((s & 0x19L) != 0L) {
                boolean loading = false;
                if (viewModel != null) {
                    loading = viewModel.isButtonLoading();
                }
                // With no form set, loading stays false, so the button shows as not loading;
                // likewise showNext stays false and disables the button.
                next = loading;
            }
        }
        if ((s & 0x13L) != 0L) {
            this.editText.setViewBinder(binder);
        }
        if ((s & 0x15L) != 0L) {
            this.spinnerButton.setEnabled(showNext);
        }
        // Bit 16 comes only from invalidateAll, so replacing the form does not re-attach the
        // listener; onClick reads the current mViewModel when tapped.
        if ((s & 0x10L) != 0L) {
            this.spinnerButton.setOnClickListener(this.callback);
        }
        if ((s & 0x19L) != 0L) {
            SpinnerButtonBindingAdapters.setLoading(this.spinnerButton, next);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int field) {
        // Slot 1 goes to onFieldChanged; any slot other than 0 or 1 is reported as unhandled.
        if (fieldId != 0) {
            if (fieldId != 1) return false;
            EditTextBinding binding = (EditTextBinding) obj;
            return onFieldChanged(field);
        }
        LoginFormBinding observable = (LoginFormBinding) obj;
        if (field != 0) {
            if (field == 56) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            if (field == 143) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            if (field == 22) {
                synchronized (this) {
                    mDirtyFlags |= 8L;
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

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_title_text_view, 3);
        sViewsWithIds.put(R.id.email_subtitle_text_view, 4);
    }
}
