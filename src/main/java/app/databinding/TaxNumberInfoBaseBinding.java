/*
 * Abstract base that holds the description view, the toolbar and the tax-number info view model,
 * filled in by TaxNumberInfoBinding below from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


public abstract class TaxNumberInfoBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView descriptionView;
    public final Toolbar toolbar;

    public com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding mViewModel;

    public TaxNumberInfoBaseBinding(Object _bindingComponent, View _root,
        TextView descriptionView, Toolbar toolbar) {
        // Allocates one observable slot, which the subclass uses to register its view model.
        super(_bindingComponent, _root, 1);
        this.descriptionView = descriptionView;
        this.toolbar = toolbar;
    }
}
