/*
 * Binds the signed-agreements list to a SignedAgreementsListObservable, filling three included
 * document rows, an action button, a footer and a divider. setVariable registers the view model in
 * observable slot 2, and its property changes come back through onFieldChange to
 * onChangeViewModel, which ORs bits into mDirtyFlags. executeBindings snapshots and clears those
 * flags, reads only the view-model values whose masks match, writes them to the views and rows,
 * then runs the rows' own bindings. Clicks flow the other way: four ClickCallbacks reach onClick,
 * which calls Function0 callbacks on the view model. Outside the constructor, mDirtyFlags is
 * changed only inside synchronized(this).
 */
package app.databinding;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListObservable;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SignedAgreementsFragmentBinding extends SignedAgreementsBaseBinding implements BindingCallback {
    /**
     * Sized for the 13 slots that mapBindings fills; the static block registers the three rows
     * included inside slot 1.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    public final ClickCallback mCallback14;
    public final ClickCallback mCallback16;
    public final ClickCallback mCallback17;
    public final ClickCallback mCallback7;
    public long mDirtyFlags;

    public SignedAgreementsFragmentBinding(final View root) {
        // Slots: 0 and 1 are ConstraintLayouts, 2 the description, 3 the button, 4 the divider, 5
        // the footer, 6–8 the included rows, and 9 and 10 the toolbar and scroll view placed
        // through sViewsWithIds.
        this(null, root, ViewDataBinding.mapBindings(null, root, 13, SignedAgreementsFragmentBinding.includedLayouts, SignedAgreementsFragmentBinding.sViewsWithIds));
    }

    // The views are mapped before the super constructor runs, as no statement may precede super().
    private SignedAgreementsFragmentBinding(final Object extensionComponent, final View root, final Object[] array) {
        super(extensionComponent, root, (MaterialButton) array[3],
                (TextView) array[2],
                (ItemDetailBindingBase) array[6],
                (ItemDetailBindingBase) array[7],
                (View) array[4],
                (TextView) array[5],
                (ItemDetailBindingBase) array[8],
                (NestedScrollView) array[10],
                (ProgressToolbar) array[9]);
        // -1 keeps every bit set until invalidateAll, at the end of the constructor, replaces it
        // with 0x1000.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag((Object) null);
        this.descriptionTextView.setTag((Object) null);
        final ViewDataBinding firstTypeRow = this.firstTypeRow;
        if (firstTypeRow != null) {
            // Linking each row to this parent sends the row's rebind requests through this
            // binding.
            setContainedBinding(firstTypeRow);
        }
        final ViewDataBinding secondTypeRow = this.secondTypeRow;
        if (secondTypeRow != null) {
            setContainedBinding(secondTypeRow);
        }
        this.dividerView.setTag((Object) null);
        this.footerText.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        ((ConstraintLayout) array[1]).setTag((Object) null);
        final ViewDataBinding thirdTypeRow = this.thirdTypeRow;
        if (thirdTypeRow != null) {
            setContainedBinding(thirdTypeRow);
        }
        root.setTag(R.id.dataBinding, (Object) this);
        // The callbacks are created with ids 1–4, the same values onClick switches on:
        // executeBindings gives id 1 to the first row, 2 to the second, 3 to the third and 4 to
        // the action button.
        this.mCallback16 = new ClickCallback(3, 3, this);
        this.mCallback7 = new ClickCallback(1, 3, this);
        this.mCallback17 = new ClickCallback(4, 3, this);
        this.mCallback14 = new ClickCallback(2, 3, this);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int n) {
        // Dispatch reads the view model and its Function0 at click time, so replacing a callback
        // needs no rebind; a null view model or callback makes the click a no-op, and ids other
        // than 1–4 are ignored.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    // Id 4 comes from the action button.
                    if (n == 4) {
                        final SignedAgreementsListObservable viewModel = this.viewModel;
                        if (viewModel != null) {
                            final Function0 callback = viewModel.buxTermsCallback;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }
                }
                else {
                    // Id 3 comes from the third row.
                    final SignedAgreementsListObservable viewModel = this.viewModel;
                    if (viewModel != null) {
                        final Function0 callback = viewModel.clearanceBankVisibleCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
            }
            else {
                // Id 2 comes from the second row.
                final SignedAgreementsListObservable viewModel = this.viewModel;
                if (viewModel != null) {
                    final Function0 callback = viewModel.preContractualCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        }
        else {
            // Id 1 comes from the first row.
            final SignedAgreementsListObservable viewModel = this.viewModel;
            if (viewModel != null) {
                final Function0 callback = viewModel.clearanceBankCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null view model every local keeps its default. Nothing counts as accepted, so
        // every row shows the read-and-accept text and the button is disabled, while the second
        // and third rows, the divider and the footer are hidden.
        final SignedAgreementsListObservable viewModel = this.viewModel;
        boolean buxTermsAccepted = false;
        String buxTermsText = null;
        boolean isClearanceBankTermsAccepted = false;
        String clearanceBankText = null;
        boolean preContractualChecked = false;
        String preContractualText = null;
        boolean invisibleGeneral = false;
        boolean invisibleClearance = false;
        boolean hidePreContractualDocument = false;
        boolean allAccepted = false;
        boolean notAllAccepted = false;
        SpannableStringBuilder generalBankingText = null;
        // 0x1ff4 is the union of every mask below, so all reads are skipped when only bits 0x1,
        // 0x2 or 0x8 are set. Each inner block pairs one view-model bit with 0x4 (view model
        // replaced) and 0x1000 (invalidateAll); for example 0x1014 covers the first document's
        // accepted state.
        if ((dirtyFlags & 0x1ff4L) != 0x0L) {
            if ((dirtyFlags & 0x1014L) != 0x0L) {
                if (viewModel != null) {
                    final KProperty property = SignedAgreementsListObservable.properties[0];
                    buxTermsAccepted = (Boolean) viewModel.getBuxTermsAccepted();
                }
                final boolean b4 = !buxTermsAccepted;
                if ((dirtyFlags & 0x1014L) != 0x0L) {
                    long n;
                    if (b4) {
                        n = 65536L;
                    }
                    else {
                        n = 32768L;
                    }
                    dirtyFlags |= n;
                }
                String s;
                // An unaccepted document shows the read-and-accept button text and an accepted one
                // the accepted label; the second and third documents repeat this choice below.
                if (b4) {
                    s = getRoot().getResources().getString(R.string.onboarding_signed_agreements_list_read_and_accept_button);
                }
                else {
                    s = getRoot().getResources().getString(R.string.onboarding_signed_agreements_list_accepted_label);
                }
                buxTermsText = s;
            }
            if ((dirtyFlags & 0x1404L) != 0x0L && viewModel != null) {
                generalBankingText = (SpannableStringBuilder) viewModel.getGeneralBankingConditionsText();
            }
            if ((dirtyFlags & 0x1804L) != 0x0L) {
                boolean b5 = false;
                if (viewModel != null) {
                    b5 = ((Boolean) viewModel.getGeneralBankingConditionsVisible()).booleanValue();
                }
                invisibleGeneral = !b5;
            }
            if ((dirtyFlags & 0x1044L) != 0x0L) {
                boolean b3 = false;
                if (viewModel != null) {
                    final KProperty property = SignedAgreementsListObservable.properties[3];
                    b3 = (Boolean) viewModel.getClearanceBankVisible();
                }
                invisibleClearance = !b3;
            }
            if ((dirtyFlags & 0x1024L) != 0x0L) {
                if (viewModel != null) {
                    final KProperty property = SignedAgreementsListObservable.properties[1];
                    isClearanceBankTermsAccepted = (Boolean) viewModel.getClearanceBankAccepted();
                }
                final boolean b6 = !isClearanceBankTermsAccepted;
                if ((dirtyFlags & 0x1024L) != 0x0L) {
                    long n2;
                    if (b6) {
                        n2 = 16384L;
                    }
                    else {
                        n2 = 8192L;
                    }
                    dirtyFlags |= n2;
                }
                String s2;
                if (b6) {
                    s2 = getRoot().getResources().getString(R.string.onboarding_signed_agreements_list_read_and_accept_button);
                }
                else {
                    s2 = getRoot().getResources().getString(R.string.onboarding_signed_agreements_list_accepted_label);
                }
                clearanceBankText = s2;
            }
            if ((dirtyFlags & 0x1084L) != 0x0L) {
                boolean b2 = false;
                if (viewModel != null) {
                    b2 = viewModel.getPreContractualInformationVisible();
                }
                hidePreContractualDocument = !b2;
            }
            if ((dirtyFlags & 0x1204L) != 0x0L) {
                if (viewModel != null) {
                    final KProperty[] properties = SignedAgreementsListObservable.properties;
                    // The action is enabled only once all three documents are accepted.
                    allAccepted = (Boolean) viewModel.getBuxTermsAccepted()
                            && (Boolean) viewModel.getClearanceBankAccepted()
                            && (Boolean) viewModel.getPreContractualInformationAccepted();
                }
                // The inverse drives the description text, which stays gone until every document
                // is accepted. For example, first and second accepted but third not gives
                // allAccepted false, a disabled button and a hidden description.
                notAllAccepted = !allAccepted;
            }
            if ((dirtyFlags & 0x1104L) != 0x0L) {
                if (viewModel != null) {
                    final KProperty property = SignedAgreementsListObservable.properties[2];
                    preContractualChecked = (Boolean) viewModel.getPreContractualInformationAccepted();
                }
                final boolean b7 = !preContractualChecked;
                if ((dirtyFlags & 0x1104L) != 0x0L) {
                    long n3;
                    if (b7) {
                        n3 = 262144L;
                    }
                    else {
                        n3 = 131072L;
                    }
                    dirtyFlags |= n3;
                }
                Resources resources;
                int id;
                if (b7) {
                    resources = getRoot().getResources();
                    id = R.string.onboarding_signed_agreements_list_read_and_accept_button;
                }
                else {
                    resources = getRoot().getResources();
                    id = R.string.onboarding_signed_agreements_list_accepted_label;
                }
                preContractualText = resources.getString(id);
            }
        }
        if ((dirtyFlags & 0x1204L) != 0x0L) {
            this.actionButton.setEnabled(allAccepted);
            ViewKt.setGone((View) this.descriptionTextView, notAllAccepted);
        }
        // Only invalidateAll sets 0x1000, so click listeners, row numbers and subtitles are
        // written once per full refresh and not on each property change.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mCallback17);
            this.firstTypeRow.setClickListener(this.mCallback7);
            // Row numbers are literal prefixes, while the subtitles are string resources looked up
            // through the root view's Resources.
            this.firstTypeRow.setTitleText("1. ");
            this.firstTypeRow.setSubtitleText(getRoot().getResources().getString(R.string.onboarding_signed_agreements_type_bux_client));
            this.secondTypeRow.setClickListener(this.mCallback14);
            this.secondTypeRow.setTitleText("2. ");
            this.secondTypeRow.setSubtitleText(getRoot().getResources().getString(R.string.onboarding_signed_agreements_type_aacb_client));
            this.thirdTypeRow.setClickListener(this.mCallback16);
            this.thirdTypeRow.setTitleText("3. ");
            this.thirdTypeRow.setSubtitleText(getRoot().getResources().getString(R.string.onboarding_signed_agreements_type_pre_contractual));
        }
        if ((dirtyFlags & 0x1014L) != 0x0L) {
            this.firstTypeRow.setChecked(buxTermsAccepted);
            this.firstTypeRow.setDescriptionText(buxTermsText);
        }
        if ((dirtyFlags & 0x1024L) != 0x0L) {
            this.secondTypeRow.setChecked(isClearanceBankTermsAccepted);
            this.secondTypeRow.setDescriptionText(clearanceBankText);
        }
        if ((dirtyFlags & 0x1044L) != 0x0L) {
            // Only the second row's visibility follows a flag; the first row is never hidden here.
            ViewKt.setGone(this.secondTypeRow.getRoot(), invisibleClearance);
        }
        if ((dirtyFlags & 0x1084L) != 0x0L) {
            // The divider and the third row share one flag, so they appear and disappear together.
            ViewKt.setGone(this.dividerView, hidePreContractualDocument);
            ViewKt.setGone(this.thirdTypeRow.getRoot(), hidePreContractualDocument);
        }
        if ((dirtyFlags & 0x1404L) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerText, generalBankingText);
        }
        if ((dirtyFlags & 0x1804L) != 0x0L) {
            ViewKt.setGone(this.footerText, invisibleGeneral);
        }
        if ((dirtyFlags & 0x1104L) != 0x0L) {
            this.thirdTypeRow.setChecked(preContractualChecked);
            this.thirdTypeRow.setDescriptionText(preContractualText);
        }
        // The rows' own pending values, including those just set above, are applied in this same
        // pass.
        executeBindingsOn(this.firstTypeRow);
        executeBindingsOn(this.secondTypeRow);
        executeBindingsOn(this.thirdTypeRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding or any of the three rows has unapplied
            // changes; the binding's own flags are checked first, under the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstTypeRow.hasPendingBindings()) {
            return true;
        }
        if (this.secondTypeRow.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTypeRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x1000 is in every mask, so the next pass recomputes
            // everything, and the rows are invalidated too so their own bindings rerun.
            this.mDirtyFlags = 4096L;
        }
        this.firstTypeRow.invalidateAll();
        this.secondTypeRow.invalidateAll();
        this.thirdTypeRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observable slot and n2 the property id, where 0 means the whole object changed.
        // Slot 2 is the view model; slots 1 and 3 mark bits 0x2 and 0x8, and slot 0 marks 0x1.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeFirstRowState(n2);
            }
            case 2: {
                return this.onChangeViewModel(n2);
            }
            case 1: {
                return this.onChangeSecondRowState(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is not checked: any value is cast to SignedAgreementsListObservable, so
        // another type throws ClassCastException. Registering in slot 2 replaces any earlier
        // registration, and null only unregisters.
        final SignedAgreementsListObservable viewModel = (SignedAgreementsListObservable) observable;
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }

    static {
        // The three rows use the same layout and are included inside slot 1's layout at slots 6, 7
        // and 8. The id map then puts the toolbar and scroll view in slots 9 and 10, plus two more
        // ids in 11 and 12.
        final String[] layouts = { "signed_agreements_document_list_row", "signed_agreements_document_list_row", "signed_agreements_document_list_row" };
        includedLayouts.setIncludes(1, layouts, new int[] { 6, 7, 8 }, new int[] { R.layout.signed_agreements_document_list_row, R.layout.signed_agreements_document_list_row, R.layout.signed_agreements_document_list_row });
        sViewsWithIds = new SparseIntArray();
        SignedAgreementsFragmentBinding.sViewsWithIds.put(R.id.toolbar, 9);
        SignedAgreementsFragmentBinding.sViewsWithIds.put(R.id.scroll_view, 10);
        SignedAgreementsFragmentBinding.sViewsWithIds.put(R.id.description_text_view, 11);
        SignedAgreementsFragmentBinding.sViewsWithIds.put(R.id.flow, 12);
    }

    public final boolean onChangeFirstRowState(final int n) {
        // Only a whole-object change (property id 0) in slot 3 counts; any other property id
        // returns false, so the change is not acted on.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSecondRowState(final int n) {
        // Slot 1 works the same way, with bit 0x2.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(final int n) {
        // Maps each view-model property id to the bits of the values it affects: 0 (everything)
        // sets 0x4, 24 sets 0x210, 29 sets 0x220, 124 sets 0x300, 2 sets 0x200, 30 sets 0x40, 125
        // sets 0x80, 66 sets 0x400 and 67 sets 0x800. Ids 24, 29, 124 and 2 all include 0x200, so
        // each also recomputes the all-accepted state; for example, id 29 sets 0x220, which passes
        // both the 0x1024 and 0x1204 masks. Any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 0x210L;
                return true;
            }
        }
        if (n == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x220L;
                return true;
            }
        }
        if (n == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 125) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 124) {
            synchronized (this) {
                this.mDirtyFlags |= 0x300L;
                return true;
            }
        }
        if (n == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
}
