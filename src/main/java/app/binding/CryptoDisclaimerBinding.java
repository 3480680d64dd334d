/*
 * Abstract data-binding base for a layout that holds one crypto disclaimer view. The subclass
 * supplies the view, and this binding tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.widget.compose.CryptoDisclaimerView;

public abstract class CryptoDisclaimerBinding extends ViewDataBinding {
  public static final int ZERO;

  public final CryptoDisclaimerView disclaimerView;

  static {
    ZERO = 0;
  }

  public CryptoDisclaimerBinding(Object _bindingComponent, View _root,
      CryptoDisclaimerView disclaimerView) {
    super(_bindingComponent, _root, 0);
    this.disclaimerView = disclaimerView;
  }
}
