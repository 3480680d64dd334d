/*
 * Declares the views of a layout with a toolbar, step progress, title and subtitle texts, an icon,
 * a list, an included nested binding and a footer, plus an optional ProofOfIdViewModel. The class
 * is abstract and has no binding logic of its own, so a concrete subclass does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdViewModel;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;

public abstract class LoadAgreementError extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * The binding of an included layout, kept as its own binding object rather than as a plain
     * view.
     */
    @NonNull
    public final SignedAgreementItemBaseBinding includedLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final OnboardingStepProgressView stepProgress;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressToolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    @Nullable
    public ProofOfIdViewModel viewModel;

    public LoadAgreementError(Object bindingComponent, View root, SignedAgreementItemBaseBinding includedLayout, ConstraintLayout contentLayout, TextView titleText, ImageView iconImage, OnboardingStepProgressView stepProgress, TextView subtitleText, RecyclerView recyclerView, ConstraintLayout footerLayout, TextView primaryText, TextView secondaryText, ProgressToolbar toolbar) {
        // Passes three as the number of local field ids available for observed objects.
        super(bindingComponent, root, 3);
        // Only stores the references handed in; no view lookup or null check happens here.
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.stepProgress = stepProgress;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.toolbar = toolbar;
    }
}
