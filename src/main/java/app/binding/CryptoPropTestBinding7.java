package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class CryptoPropTestBinding7 extends w_2 {
   public static final int VARIANT_INDEX = 0;

   @NonNull
   public final MaterialButton submitButton;

   /**
    * Plain field with no setter here, so assigning it schedules no rebind.
    */
   public CryptoPropTestViewModel viewModel;

	public CryptoPropTestBinding7(Object obj, @NonNull View view, @NonNull MaterialButton materialButton) {
      super(0, view, obj);
      this.submitButton = materialButton;
   }
}
