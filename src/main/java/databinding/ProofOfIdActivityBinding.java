/*
 * Holds the proof-of-ID screen's views and keeps them in step with a ProofOfIdViewModel through a
 * dirty-bit mask. setVariable and onFieldChange only set bits in mDirtyFlags, and setVariable also
 * asks for a rebind. executeBindings later takes the mask and clears it under the lock, then
 * pushes into the views only the values whose bits are set. The view model is watched as local
 * field 2 and its step-progress object as local field 0, which is registered again whenever it may
 * have changed. Clicks on the two text links come back through onClick to the view model's
 * actions.
 */
package databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.BR;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdViewModel;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import app.databinding.LoadAgreementError;
import app.databinding.SignedAgreementItemBaseBinding;
import app.listener.ClickCallback;
import callback.BindingCallback;
import kotlin.jvm.functions.Function0;

/**
 * Binds activity_proof_of_id to a ProofOfIdViewModel: title, description, security-info link,
 * step progress and, in the included chat-support row, the support text; while loading the
 * progress bar shows in place of the content and footer. Dirty bits: 0x1 step progress, 0x2 view
 * model, 0x4 title, 0x8 description, 0x10 security-info link, 0x20 support text, 0x40 loading,
 * 0x80 step-progress field, 0x100 full rebind.
 */
public final class ProofOfIdActivityBinding extends LoadAgreementError implements BindingCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    // 1 opens the security info, 2 the finish-later sheet.
    public final ClickCallback securityInfoCallback;
    public final ClickCallback finishLaterCallback;
    public long mDirtyFlags;

    static {
        // Slot 8 of the root (slot 0) is the included chat-support row.
        final String[] layouts = { "layout_onboarding_chat_support" };
        (INCLUDES = new IncludedLayouts(13)).setIncludes(0, layouts, new int[] { 8 }, new int[] { R.layout.layout_onboarding_chat_support });
        // Maps the views that have an id but no binding expression to slots 9–12, so mapBindings
        // puts them into the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.icon_image, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.footer_layout, 12);
    }

    public ProofOfIdActivityBinding(final View root) {
        // mapBindings walks the root view and fills 13 slots: tagged views by their tag index, the
        // included row through INCLUDES and the id-only views through sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 13, INCLUDES, sViewsWithIds));
    }

    private ProofOfIdActivityBinding(final View root, final Object[] bindings) {
        // The slot numbers must match the layout: 0–7 are the tagged views, 8 is the included row
        // and 9–12 are the id-only views.
        super(null, root, (SignedAgreementItemBaseBinding) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[10], (OnboardingStepProgressView) bindings[1], (TextView) bindings[5], (RecyclerView) bindings[11], (ConstraintLayout) bindings[12], (TextView) bindings[6], (TextView) bindings[7], (ProgressToolbar) bindings[9]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.includedLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings read frees each view's tag once its slot is resolved.
        this.stepProgress.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Code that holds only the root view can find this binding through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        this.securityInfoCallback = new ClickCallback(1, 3, this);
        this.finishLaterCallback = new ClickCallback(2, 3, this);
        // Marks everything dirty and asks for the first rebind. The click callbacks must exist
        // before this, because a full rebind attaches them.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        final ProofOfIdViewModel viewModel = (ProofOfIdViewModel) observable;
        // Registering at local field 2 sends the view model's property changes to onFieldChange
        // with localFieldId 2. The object must be a ProofOfIdViewModel or null, or the cast
        // throws.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        long bit = 0L;
        // Only a whole-object change of the progress object counts. On the view model, each listed
        // property sets its own bit, and any other change returns false without dirtying anything.
        if (localFieldId == 0 && fieldId == BR._all) {
            bit = 0x1L;
        } else if (localFieldId == 2) {
            switch (fieldId) {
                case BR._all: bit = 0x2L; break;
                case BR.title: bit = 0x4L; break;
                case BR.description: bit = 0x8L; break;
                case 131: bit = 0x10L; break;
                case BR.supportText: bit = 0x20L; break;
                case BR.loading: bit = 0x40L; break;
                case BR.stepProgress: bit = 0x80L; break;
            }
        }
        if (bit == 0L) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        final ProofOfIdViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Source id 1 runs the security-info action, and any other id runs finish-later. If the
        // action is null, nothing happens.
        final Function0 action = sourceId == 1 ? viewModel.getOnSecurityInfoClick() : viewModel.getOnFinishLaterClick();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swapping the mask to zero under the lock keeps any bit set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProofOfIdViewModel viewModel = this.viewModel;
        OnboardingProgressObservable progress = null;
        // 0x183 covers the full, view-model, step-progress-field and progress-object bits. The
        // progress object is read again and registered as local field 0, which replaces the watch
        // on the previous one. For example, a new stepProgress (0x80) triggers only this step and
        // the redraw of the progress view.
        if ((dirtyFlags & 0x183L) != 0L) {
            if (viewModel != null) {
                progress = viewModel.getStepProgress();
            }
            this.updateRegistration(0, progress);
        }
        // Read on every pass but used only under 0x142. With no view model it counts as not
        // loading, so the content shows.
        final boolean loading = viewModel != null && viewModel.isLoading();
        // The click listeners are attached only on a full rebind, such as the one after
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.primaryText.setOnClickListener(this.securityInfoCallback);
            this.secondaryText.setOnClickListener(this.finishLaterCallback);
        }
        // Each text is set when its own bit, the view-model bit or the full bit is dirty, for
        // example 0x106 for the title. A null view model sets null.
        if ((dirtyFlags & 0x106L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getTitle() : null);
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModel != null ? viewModel.getDescription() : null);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, viewModel != null ? viewModel.getSecurityInfoLink() : null);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            final SpannableStringBuilder supportText = viewModel != null ? viewModel.getSupportText() : null;
            this.includedLayout.setText(supportText);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            ViewKt.setGone(this.contentLayout, loading);
            ViewKt.setGone(this.footerLayout, loading);
            ViewKt.setGone(this.progressBar, !loading);
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            // With no progress object the step view is gone. The binder still receives the object,
            // or null.
            ViewKt.setGone(this.stepProgress, progress == null);
            this.stepProgress.setViewBinder(progress);
        }
        // The included row's pending changes, such as the support text set above, run in this same
        // pass.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included row also counts, because executeBindings runs it too.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing it is enough, because every mask in
            // executeBindings includes the full bit.
            this.mDirtyFlags = 0x100L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
