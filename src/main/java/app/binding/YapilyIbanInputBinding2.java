/*
 * Binds an IBAN input screen: the next button's enabled state follows the view model's next-button
 * LiveData. Taps on the bank FAQ text and the next button post one-shot events to the view model.
 * The LiveData is registered in slot 0 during executeBindings(), so its changes reach
 * onFieldChange and set bit 1. invalidateAll() sets bit 4, and only that bit attaches the click
 * callbacks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import app.ui.inputfilter.OnceValue;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

public final class YapilyIbanInputBinding2 extends YapilyIbanInputBinding implements ClickCallbackListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.description_text_view, 4);
        sViewsWithIds.put(R.id.iban_input_layout, 5);
        sViewsWithIds.put(R.id.iban_input, 6);
    }

    /**
     * Bit 1 marks a LiveData change and bit 4 a full rebind. It starts with all bits set until the
     * constructor's invalidateAll().
     */
    public long mDirtyFlags = -1;

    public final ClickCallback mCallback;
    public final ClickCallback mCallback2;

    public YapilyIbanInputBinding2(View root) {
        // Seven slots: tagged views fill 0 to 2 and the listed ids fill 3 to 6. Of the listed
        // ones, only the toolbar and the input layout reach the superclass.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // The mapped views are handed to the superclass, so they are mapped first.
    private YapilyIbanInputBinding2(View root, Object[] views) {
        super(null, root, (TextView) views[1], (TextInputLayout) views[5], (MaterialButton) views[2], (Toolbar) views[3]);

        // Clears the tags mapBindings used to find the FAQ text, the root and the button.
        this.bankFaq.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.nextButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Assigned before invalidateAll(), because only the full-rebind bit in executeBindings() attaches them.
        this.mCallback = new ClickCallback(1, 2, this);
        this.mCallback2 = new ClickCallback(2, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isNextButtonEnabled = false;
        final YapilyIbanInputViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> mutableLiveData = null;

            if (viewModel != null) {
                mutableLiveData = viewModel.getNextButtonEnabled();
            }

            // Registers whichever LiveData the current view model returns, so a replaced view
            // model is observed from its next pass, and null stops observation.
            updateLiveDataRegistration(0, mutableLiveData);
            // With no view model or no value yet, safeUnbox gives false and the button is
            // disabled.
            isNextButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null);
        }

        if ((0x4L & dirtyFlags) != 0) {
            this.bankFaq.setOnClickListener(this.mCallback);
            this.nextButton.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass that has any bit set, since 0x7 covers all three bits.
            this.nextButton.setEnabled(isNextButtonEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        // Only slot 0 with field 0 counts: it sets bit 1 and returns true so a rebind follows.
        return index == 0 && onChangeViewModelNextButtonEnabled((LiveData) value, field);
    }

    private boolean onChangeViewModelNextButtonEnabled(LiveData<Boolean> liveData, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onClick(int id) {
        // Id 1 is mCallback on bankFaq, id 2 mCallback2 on nextButton; each click builds a new
        // OnceValue rather than reusing one.
        if (id == 1) {
            // The view model is read at click time; without one the tap is ignored.
            YapilyIbanInputViewModel viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.get_faqEvent().setValue(new OnceValue(Unit.INSTANCE));
            }

        } else if (id == 2) {
            YapilyIbanInputViewModel viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.get_navigationEvent().setValue(new OnceValue(Unit.INSTANCE));
            }
        }
    }
}
