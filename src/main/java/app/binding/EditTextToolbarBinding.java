package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.debug.MockDepositViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract base holding the text input and toolbar. debugViewModel is a plain public field with
 * no setter in this class.
 */
public abstract class EditTextToolbarBinding extends ViewDataBinding {
  
  @NonNull
	public final TextInputEditText textInput;
	@NonNull
	public final Toolbar toolbar;
	public MockDepositViewModel debugViewModel;
	
	public EditTextToolbarBinding(Object bindingComponent, View root, TextInputEditText textInputEditText, Toolbar toolbar) {
		super(bindingComponent, root, 1);
		this.textInput = textInputEditText;
		this.toolbar = toolbar;
	}

}
