/*
 * Abstract data binding for a card layout with a title, a body text, a material button and their
 * container, plus a LoginObservable view model variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.common.LoginObservable;
import com.google.android.material.button.MaterialButton;

public abstract class CommonButtonBinding extends ViewDataBinding {
    public static final int FLAG_ID = 0;
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView body;
    public LoginObservable viewModel;

    /**
     * The base constructor is given one observed field slot. The views arrive as title, button,
     * container, body, which is not the field order.
     */
    public CommonButtonBinding(Object _bindingComponent, View _root, TextView title2, MaterialButton button2, ConstraintLayout container2, TextView body) {
        super(_bindingComponent, _root, 1);
        this.title = title2;
        this.button = button2;
        this.container = container2;
        this.body = body;
    }

    /**
     * Binds an inflated fragment_welcome_card view with no binding component; the cast fails if
     * that layout's binding is another class.
     */
    public static CommonButtonBinding bind(View view) {
        return (CommonButtonBinding) ViewDataBinding.bind(null, view, R.layout.fragment_welcome_card);
    }
}
