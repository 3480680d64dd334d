package app.binding;

import androidx.databinding.InverseBindingListener;

import com.tormetor.android.stocks.features.all.debug.MockDepositViewModel;

/**
 * The mock deposit form's two-way inputs: source 0 writes the typed IBAN back into the view model,
 * source 1 the typed amount.
 */
public final class TextChangeCallback implements InverseBindingListener {
    public final IbanFormBinding binding;
    public final int sourceId;

    public TextChangeCallback(IbanFormBinding binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onChange() {
        MockDepositViewModel viewModel = binding.debugViewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 0) {
            viewModel.setIban(String.valueOf(binding.ibanInput.getText()));
        } else {
            viewModel.setAmount(String.valueOf(binding.amountInput.getText()));
        }
    }
}
