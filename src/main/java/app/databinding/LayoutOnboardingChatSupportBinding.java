/*
 * Binds an onboarding step screen with an included chat-support header to an
 * OnboardingInformationViewBinder view model. onFieldChange receives change events from three
 * observable slots (step progress, the header binding, the view model) and turns each one into a
 * bit in mDirtyFlags. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. A loading flag from the view model hides the content views and
 * the optional text rows and shows the progress bar instead. Clicks on the continue button, the
 * description text and the toolbar action come back through this object, which calls the view
 * model's callbacks as they are at click time.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import app.callback.ActionCallback2;
import callback.BindingCallback;
import app.callback.RunnableAction;
import app.listener.ClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutOnboardingChatSupportBinding extends OnboardingStepBinding2 implements BindingCallback, RunnableAction {
    /**
     * Describes the one included layout, which lands in binding slot 11; it is filled in by the
     * static block.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps ids of layout-only views (guidelines, button container) to binding slots 12 to 17 so
     * mapBindings can place them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 3, the same value onClick handles by running the view model's onClick;
     * attached to the continue button on a full rebind.
     */
    public final ClickCallback actionCallback;
    /**
     * Created with id 2, the value onClick maps to onTopActionButtonClick; attached to
     * descriptionText together with its clickable state.
     */
    public final ClickCallback stepCallback;
    public final ActionCallback2 clickListener;
    public final ProgressBar progressBar;
    /**
     * Pending-change bit set, read and written only under synchronized(this). Bits 0x1 to 0x8000
     * mark changed inputs, 0x10000 marks a full rebind, and bits from 0x20000 up are set only
     * inside executeBindings to record the outcome of empty checks.
     */
    public long mDirtyFlags;

    public LayoutOnboardingChatSupportBinding(final View root) {
        // mapBindings walks the inflated tree and fills an 18-slot array: tagged views and the
        // include in slots 0 to 11, and the sViewsWithIds entries in 12 to 17.
        this(root, ViewDataBinding.mapBindings(null, root, 18, INCLUDES, sViewsWithIds));
    }

    private LayoutOnboardingChatSupportBinding(final View root, final Object[] bindings) {
        // The superclass receives slots 1 to 8, 10 and 11 in the order its constructor expects;
        // slot 9, the progress bar, is kept in this class.
        super(null, root, (SignedAgreementItemBaseBinding)bindings[11], (MaterialButton)bindings[10], (TextView)bindings[8], (TextView)bindings[5], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[6], (OnboardingStepProgressView)bindings[2], (ProgressToolbar)bindings[1]);
        this.mDirtyFlags = -1L;
        // Slots 12 to 17 hold views with no bound values; they are cast here and not kept.
        final ConstraintLayout buttonContainer = (ConstraintLayout)bindings[17];
        final Guideline guidelineVertical1 = (Guideline)bindings[14];
        final Guideline guidelineVertical2 = (Guideline)bindings[15];
        final Guideline guidelineVertical3 = (Guideline)bindings[12];
        final Guideline guidelineVertical4 = (Guideline)bindings[16];
        final Guideline guidelineVertical5 = (Guideline)bindings[13];
        final ViewDataBinding header = this.header;
        // Registering the header as a contained binding ties the included layout's rebinds to this
        // binding's.
        if (header != null) {
            setContainedBinding(header);
        }
        // Clears the layout tags mapBindings used to find these views, so they do not stay on the
        // views.
        this.continueButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.stepLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.stepProgress.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        this.actionCallback = new ClickCallback(3, 3, this);
        this.stepCallback = new ClickCallback(2, 3, this);
        this.clickListener = new ActionCallback2(this);
        // Runs last, after the callbacks exist, because the first executeBindings (bit 0x10000)
        // installs actionCallback and clickListener on the views.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the observer slot: 0 is step progress, 1 is the header binding, 2
        // is the view model. Returning true makes the caller schedule a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final OnboardingInformationViewBinder onboardingInformationViewBinder = (OnboardingInformationViewBinder)o;
                return this.onChangeViewModelField(n2);
            }
            case 1: {
                final SignedAgreementItemBaseBinding signedAgreementItemBaseBinding = (SignedAgreementItemBaseBinding)o;
                return this.onChangeStepState(n2);
            }
            case 0: {
                final OnboardingProgressObservable onboardingProgressObservable = (OnboardingProgressObservable)o;
                boolean changed = false;
                // Field id 0 means the whole object changed; any other field of the progress
                // observable is ignored.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        final OnboardingInformationViewBinder viewModel = (OnboardingInformationViewBinder)observable;
        // Moves the slot-2 observer to the new view model so its later change events reach
        // onChangeViewModelField. Bit 0x4 is in every recompute mask, so every view value is
        // refreshed.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }

    /**
     * Only a whole-object change sets bit 0x2. That bit is outside the recompute mask 0x1FFFD, so
     * the header is refreshed only by executeBindingsOn at the end of executeBindings.
     */
    public final boolean onChangeStepState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2;
            return true;
        }
    }

    /**
     * Maps each view-model field id to one dirty bit whose mask in executeBindings picks what to
     * refresh. For example, id 88 sets 0x20, which recomputes loading and every visibility that
     * depends on it. Id 176 sets 0x8, which refreshes only the toolbar action.
     */
    public final boolean onChangeViewModelField(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        if (n == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        // Shares bit 0x1 with the step progress observable, so this field re-reads getStepProgress
        // and moves the slot-0 registration.
        if (n == 152) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (n == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                return true;
            }
        }
        if (n == 88) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
                return true;
            }
        }
        if (n == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
                return true;
            }
        }
        if (n == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
                return true;
            }
        }
        if (n == 173) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100;
                return true;
            }
        }
        if (n == 171) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200;
                return true;
            }
        }
        if (n == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400;
                return true;
            }
        }
        if (n == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800;
                return true;
            }
        }
        if (n == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000;
                return true;
            }
        }
        if (n == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000;
                return true;
            }
        }
        if (n == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000;
                return true;
            }
        }
        if (n == 159) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(final int n) {
        // The view model and its callback are read at click time. A null view model or a null
        // callback makes the click do nothing.
        switch (n) {
            case 3: {
                final OnboardingInformationViewBinder viewModel = this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final Function0<Unit> onClick = viewModel.getOnClick();
                    boolean b2 = false;
                    if (onClick != null) {
                        b2 = true;
                    }
                    if (b2) {
                        onClick.invoke();
                    }
                    break;
                }
                break;
            }
            case 2: {
                final OnboardingInformationViewBinder viewModel2 = this.viewModel;
                boolean b3 = false;
                if (viewModel2 != null) {
                    b3 = true;
                }
                if (b3) {
                    final Function0<Unit> onTopActionButtonClick = viewModel2.getOnTopActionButtonClick();
                    boolean b4 = false;
                    if (onTopActionButtonClick != null) {
                        b4 = true;
                    }
                    if (b4) {
                        onTopActionButtonClick.invoke();
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
        }
    }

    @Override
    public final void runCallback() {
        final OnboardingInformationViewBinder viewModel = this.viewModel;
        boolean b = false;
        if (viewModel != null) {
            b = true;
        }
        if (b) {
            final Function0<Unit> onTopRightClick = viewModel.getOnTopRightClick();
            boolean b2 = false;
            if (onTopRightClick != null) {
                b2 = true;
            }
            if (b2) {
                onTopRightClick.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Takes the pending bits and resets them in one locked step, so a change that arrives
        // while views are being updated sets fresh bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OnboardingInformationViewBinder viewModel = this.viewModel;
        OnboardingProgressObservable stepProgress = null;
        boolean stepProgressGone = false;
        String chatSupportActionButton = null;
        boolean chatSupportActionButtonEmpty = false;
        String actionButtonTitle = null;
        boolean actionButtonEnabled = false;
        String description = null;
        int icon = 0;
        String bottomDescription = null;
        boolean bottomDescriptionEmpty = false;
        String chatSupportTextMobile = null;
        boolean chatSupportTextMobileEmpty = false;
        boolean chatSupportClickable = false;
        SpannableStringBuilder supportText = null;
        String title = null;
        boolean chatSupportHidden = false;
        String topDescription = null;
        boolean topDescriptionEmpty = false;
        boolean loading = false;
        boolean notLoading = false;
        // 0x1FFFD covers every input bit except 0x2, so a header-only change skips all view-model
        // reads.
        if ((mDirtyFlags & 0x1FFFDL) != 0x0L) {
            if ((mDirtyFlags & 0x10005L) != 0x0L) {
                if (viewModel != null) {
                    stepProgress = (OnboardingProgressObservable) viewModel.getStepProgress();
                }
                // Moves the slot-0 observer to the current progress object. A null view model or
                // null progress leaves stepProgress null, and the step progress view is then
                // hidden.
                this.updateRegistration(0, stepProgress);
                stepProgressGone = stepProgress == null;
            }
            if ((mDirtyFlags & 0x10224L) != 0x0L) {
                if (viewModel != null) {
                    chatSupportActionButton = (String) viewModel.getTopActionButton();
                }
                // isEmpty treats null and "" alike. The marker bit chosen below tells the later
                // reload whether loading is still needed for descriptionTextGone.
                chatSupportActionButtonEmpty = TextUtils.isEmpty(chatSupportActionButton);
                // The upper flag bits record which side of a later conditional is needed.
                mDirtyFlags |= chatSupportActionButtonEmpty ? 262144L : 131072L;
            }
            if ((mDirtyFlags & 0x12004L) != 0x0L && viewModel != null) {
                actionButtonTitle = (String) viewModel.getActionButtonTitle();
            }
            if ((mDirtyFlags & 0x11004L) != 0x0L && viewModel != null) {
                actionButtonEnabled = ((Boolean) viewModel.getActionButtonEnabled()).booleanValue();
            }
            if ((mDirtyFlags & 0x10084L) != 0x0L && viewModel != null) {
                description = (String) viewModel.getDescription();
            }
            if ((mDirtyFlags & 0x10014L) != 0x0L) {
                // A null view model or null icon unboxes to 0.
                icon = ViewDataBinding.safeUnbox(viewModel != null
                        ? (Integer) viewModel.getIcon() : null);
            }
            if ((mDirtyFlags & 0x10824L) != 0x0L) {
                if (viewModel != null) {
                    bottomDescription = (String) viewModel.getBottomDescription();
                }
                bottomDescriptionEmpty = TextUtils.isEmpty(bottomDescription);
                mDirtyFlags |= bottomDescriptionEmpty ? 16777216L : 8388608L;
            }
            if ((mDirtyFlags & 0x1000CL) != 0x0L) {
                if (viewModel != null) {
                    chatSupportTextMobile = (String) viewModel.getTopRightButton();
                }
                chatSupportTextMobileEmpty = TextUtils.isEmpty(chatSupportTextMobile);
            }
            if ((mDirtyFlags & 0x10404L) != 0x0L && viewModel != null) {
                // The description row is clickable only when the top action text is non-empty and
                // the view model is not loading.
                chatSupportClickable = !TextUtils.isEmpty((String) viewModel.getTopActionButton()) && !viewModel.isLoading();
            }
            if ((mDirtyFlags & 0x18004L) != 0x0L && viewModel != null) {
                supportText = (SpannableStringBuilder) viewModel.getSupportText();
            }
            if ((mDirtyFlags & 0x10044L) != 0x0L && viewModel != null) {
                title = (String) viewModel.getTitle();
            }
            // A null view model counts as not visible, so the header's hidden state is true.
            if ((mDirtyFlags & 0x14024L) != 0x0L) {
                boolean chatSupportVisible;
                if (viewModel != null) {
                    chatSupportVisible = (Boolean) viewModel.isChatSupportVisible();
                }
                else {
                    chatSupportVisible = false;
                }
                chatSupportHidden = !chatSupportVisible;
                mDirtyFlags |= chatSupportHidden ? 1048576L : 524288L;
            }
            if ((mDirtyFlags & 0x10124L) != 0x0L) {
                if (viewModel != null) {
                    topDescription = (String) viewModel.getTopDescription();
                }
                topDescriptionEmpty = TextUtils.isEmpty(topDescription);
                mDirtyFlags |= topDescriptionEmpty ? 4194304L : 2097152L;
            }
            if ((mDirtyFlags & 0x10024L) != 0x0L) {
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                notLoading = !loading;
            }
        }
        // 0xAA0000 is the set of "not empty / visible" marker bits. For those rows the gone flag
        // depends on loading alone, so loading is read even when bit 0x20 is clean. Example: only
        // 0x100 is dirty and topDescription is "Hi". Bit 0x200000 is set, loading is read, and
        // actionTextGone becomes false || loading.
        if ((mDirtyFlags & 0xAA0000L) != 0x0L && viewModel != null) {
            loading = viewModel.isLoading();
        }
        // Each flag is computed only when its row's mask is dirty; otherwise it stays false and
        // its setter below is skipped. Example: an empty top action button hides descriptionText
        // whatever loading is.
        final boolean descriptionTextGone = (mDirtyFlags & 0x10224L) != 0x0L && (chatSupportActionButtonEmpty || loading);
        final boolean headerHidden = (mDirtyFlags & 0x14024L) != 0x0L && (chatSupportHidden || loading);
        final boolean actionTextGone = (mDirtyFlags & 0x10124L) != 0x0L && (topDescriptionEmpty || loading);
        final boolean titleTextGone = (mDirtyFlags & 0x10824L) != 0x0L && (bottomDescriptionEmpty || loading);
        // Bit 0x10000 is set only by invalidateAll. The tint and the click listeners are therefore
        // installed once per full rebind, not on every field change.
        if ((mDirtyFlags & 0x10000L) != 0x0L) {
            this.header.setTintList(ColorStateList.valueOf(getRoot().getContext().getColor(R.color.color_background_93)));
            this.continueButton.setOnClickListener(this.actionCallback);
            this.toolbar.setActionClickListener(this.clickListener);
        }
        if ((mDirtyFlags & 0x14024L) != 0x0L) {
            // Receives headerHidden, which is true when chat support is not visible or the screen
            // is loading.
            this.header.setChecked(headerHidden);
        }
        if ((mDirtyFlags & 0x18004L) != 0x0L) {
            this.header.setText(supportText);
        }
        if ((mDirtyFlags & 0x11004L) != 0x0L) {
            this.continueButton.setEnabled(actionButtonEnabled);
        }
        if ((mDirtyFlags & 0x12004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.continueButton, actionButtonTitle);
        }
        if ((mDirtyFlags & 0x10024L) != 0x0L) {
            ViewKt.setGone(this.continueButton, loading);
            ViewKt.setGone(this.subtitleText, loading);
            ViewKt.setGone(this.iconImage, loading);
            ViewKt.setGone(this.stepLabel, loading);
            ViewKt.setGone(this.progressBar, notLoading);
        }
        if ((mDirtyFlags & 0x10804L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, bottomDescription);
        }
        if ((mDirtyFlags & 0x10824L) != 0x0L) {
            ViewKt.setGone(this.titleText, titleTextGone);
        }
        if ((mDirtyFlags & 0x10084L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        if ((mDirtyFlags & 0x10014L) != 0x0L) {
            this.iconImage.setImageResource(icon);
        }
        if ((mDirtyFlags & 0x10044L) != 0x0L) {
            TextViewBindingAdapter.setText(this.stepLabel, title);
        }
        if ((mDirtyFlags & 0x10204L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, chatSupportActionButton);
        }
        if ((mDirtyFlags & 0x10224L) != 0x0L) {
            // setInvisible, unlike the setGone calls elsewhere, keeps the description row's space
            // in the layout while it is hidden.
            ViewKt.setInvisible(this.descriptionText, descriptionTextGone);
        }
        if ((mDirtyFlags & 0x10404L) != 0x0L) {
            // Installs stepCallback and sets whether the view is clickable, using
            // chatSupportClickable.
            ViewBindingAdapter.setOnClick(this.descriptionText, this.stepCallback, chatSupportClickable);
        }
        if ((mDirtyFlags & 0x10104L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionText, topDescription);
        }
        if ((mDirtyFlags & 0x10124L) != 0x0L) {
            ViewKt.setGone(this.actionText, actionTextGone);
        }
        if ((mDirtyFlags & 0x10005L) != 0x0L) {
            // The progress view is hidden when there is no progress object. It still receives the
            // null binder, so it drops any earlier one.
            ViewKt.setGone(this.stepProgress, stepProgressGone);
            this.stepProgress.setViewBinder(stepProgress);
        }
        if ((mDirtyFlags & 0x1000CL) != 0x0L) {
            this.toolbar.setActionTitle(chatSupportTextMobile);
            // The toolbar action is hidden when its title is null or empty.
            this.toolbar.setActionGone(chatSupportTextMobileEmpty);
        }
        // Runs the included header's own pending bindings after this binding has pushed its values
        // into it.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10000, not all bits. That is enough because every mask in
            // executeBindings includes 0x10000. For example, 0x10005 & 0x10000 is nonzero, so step
            // progress is refreshed too.
            this.mDirtyFlags = 65536L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    static {
        // Slot 11 receives the included layout. Slots 12 to 17 are assigned to the guidelines and
        // button container, matching the casts in the constructor.
        final String[] layouts = { "layout_onboarding_chat_support" };
        (INCLUDES = new IncludedLayouts(18)).setIncludes(0, layouts, new int[] { 11 }, new int[] { R.layout.layout_onboarding_chat_support });
        (sViewsWithIds = new SparseIntArray()).put(R.id.guideline_vertical_1, 12);
        LayoutOnboardingChatSupportBinding.sViewsWithIds.put(R.id.guideline_vertical_3, 13);
        LayoutOnboardingChatSupportBinding.sViewsWithIds.put(R.id.guideline1, 14);
        LayoutOnboardingChatSupportBinding.sViewsWithIds.put(R.id.guideline2, 15);
        LayoutOnboardingChatSupportBinding.sViewsWithIds.put(R.id.guideline_vertical_2, 16);
        LayoutOnboardingChatSupportBinding.sViewsWithIds.put(R.id.button_container, 17);
    }
}
