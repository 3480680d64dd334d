/*
 * Abstract binding for the agreement reader screen: final action-button, RecyclerView and Toolbar
 * fields set once by the constructor, and a public SignedAgreementReaderObservable field for
 * subclasses to bind. ViewDataBinding gets one observable slot for registrations.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementReaderObservable;
import com.google.android.material.button.MaterialButton;

public abstract class SignedAgreementsReaderBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public SignedAgreementReaderObservable reader;
    public final Toolbar toolbar;

    public SignedAgreementsReaderBinding(Object obj, View view, MaterialButton materialButton, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, 1);
        this.actionButton = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
