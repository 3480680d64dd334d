/*
 * Abstract binding that holds the submit button of a crypto test screen and a public view model
 * field for subclasses to read and write.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class CryptoPropTestBinding7 extends ViewDataBinding {
   public static final int VARIANT_INDEX = 0;

   @NonNull
   public final MaterialButton submitButton;

   public CryptoPropTestViewModel viewModel;

	public CryptoPropTestBinding7(Object obj, @NonNull View view, @NonNull MaterialButton materialButton) {
      // Registers no local observable fields with ViewDataBinding.
      super(obj, view, 0);
      this.submitButton = materialButton;
   }
}
