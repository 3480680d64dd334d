/*
 * Binds a screen whose texts come from the etfs_info string resources. On a full invalidation it
 * writes four fixed strings into two included TextPairBinding rows and attaches the click listener
 * to actionButton. Whenever bit 0b100 or 0b1000 is dirty, it hides actionButton unless the view
 * model reports getBuyEtfsFirstTime as true. Dirty bits are collected under the object lock by
 * invalidateAll and the change callbacks, then taken and cleared in one step by executeBindings,
 * which also runs the two included bindings. A button click with a view model present clears the
 * first-time user flag and posts a one-shot EtfAboutDefault event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import app.ui.inputfilter.OnceValue;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.etf.about.AboutEtfViewModel;
import com.tormetor.android.stocks.features.all.etf.about.EtfAboutDefault;
import com.tormetor.android.stocks.user.core.UserSessionStorage;
import prefs.UserFlag;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

public final class EtfAboutBinding extends AboutEtfBinding implements ClickCallbackListener {

    /**
     * Tells mapBindings that the view in slot 1 holds two included row layouts at slots 3 and 4,
     * so those slots come back as TextPairBinding objects instead of plain views.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps layout view ids to their slot numbers in the array returned by mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0b1000
     * before any binding pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Attached to actionButton during a full invalidation; its clicks arrive in onClick.
     */
    public final ClickCallback clickListener;

    public EtfAboutBinding(View view) {
        // The slot count 11 must match the count given to IncludedLayouts in the static block,
        // since slots up to 10 are used.
        this(view, ViewDataBinding.mapBindings(null, view, 11, INCLUDES, VIEW_IDS));
    }

    private EtfAboutBinding(View view, Object[] os) {
        // Slots follow INCLUDES and VIEW_IDS: 4 and 3 are the included rows, 1 the container, 2
        // the button, 5 the toolbar, and 8 and 10 text views.
        super(null, view, (TextPairBinding) os[4],
                (TextPairBinding) os[3], (TextView) os[8], (ConstraintLayout) os[1],
                (MaterialButton) os[2], (TextView) os[10], (Toolbar) os[5]);
        TextPairBinding primary = this.primaryView;
        // Registering the included rows as children ties their lifecycle owner and pending state
        // to this binding; an empty slot is skipped.
        if (primary != null) {
            setContainedBinding(primary);
        }
        TextPairBinding secondary = this.secondaryView;
        if (secondary != null) {
            setContainedBinding(secondary);
        }
        // Clears the tags that mapBindings used to locate the bound views.
        this.containerLayout.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickCallback(1, 2, this);
        // Marks the static part dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; returning false reports every variable id as unknown.
        return false;
    }

    /**
     * Reached from onFieldChange for local field id 1. Only field id 0 marks bit 0b10, and
     * returning true lets the library schedule a rebind.
     */
    public final boolean onChangeViewModelFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0b10;
        }
        return true;
    }

    @Override
    public final void onClick(int index) {
        Object obj2 = this.viewModel;
        // The bit test is only a null check, so a click does nothing while no view model is set.
        if ((0b1 & (obj2 != null ? 1 : 0)) != 0) {
            // Clears the BUY_ETFS_FIRST_TIME user flag first, then posts an EtfAboutDefault event
            // wrapped in OnceValue to the view model's mutable events.
            AboutEtfViewModel aboutEtfViewModel = (AboutEtfViewModel) obj2;
            ((UserSessionStorage) aboutEtfViewModel.getUserRepository()).setFlag(UserFlag.BUY_ETFS_FIRST_TIME.INSTANCE, false);
            aboutEtfViewModel.getMutableEvents().setValue(new OnceValue(EtfAboutDefault.INSTANCE));
        }
    }

    @Override
    public final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutEtfViewModel aboutEtfViewModel = this.viewModel;
        // The mask 0b1100 joins bit 0b100 with the full-invalidation bit 0b1000. After
        // invalidateAll the flags are 0b1000, so this value is nonzero and visibility is computed
        // on the first pass.
        long viewModelFlags = bindingFlags & 0b1100;
        boolean notBuyEtfsFirstTime = false;
        if (viewModelFlags != 0) {
            if (aboutEtfViewModel != null) {
                notBuyEtfsFirstTime = aboutEtfViewModel.getBuyEtfsFirstTime();
            }
            // Inverts the flag. getBuyEtfsFirstTime true gives false and keeps the button shown;
            // false, or no view model at all, gives true and the button is gone.
            notBuyEtfsFirstTime = true ^ notBuyEtfsFirstTime;
        }
        // The texts and the listener do not depend on the view model, so they are set only on a
        // full invalidation.
        if ((bindingFlags & 0b1000) != 0) {
            // Each row gets the header string through setSecondText and the description string
            // through setFirstText.
            this.primaryView.setSecondText(getRoot().getResources().getString(R.string.etfs_info_cost_header));
            this.primaryView.setFirstText(getRoot().getResources().getString(R.string.etfs_info_cost_description));
            this.secondaryView.setSecondText(getRoot().getResources().getString(R.string.etfs_info_diversification_header));
            this.secondaryView.setFirstText(getRoot().getResources().getString(R.string.etfs_info_diversification_description));
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if (viewModelFlags != 0) {
            // setGone(true) sets the visibility to GONE and removes the button from the layout;
            // false makes it VISIBLE.
            ViewKt.setGone(this.actionButton, notBuyEtfsFirstTime);
        }
        // The included rows run their own pending bindings after this pass has set their texts.
        executeBindingsOn(this.secondaryView);
        executeBindingsOn(this.primaryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means either this binding's own bits or either included row still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondaryView.hasPendingBindings()) {
            return true;
        }
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0b1000 alone already drives every step of
            // executeBindings.
            this.dirtyFlags = 0b1000;
        }
        // The included rows are invalidated too, so their content is redone in the same pass.
        this.secondaryView.invalidateAll();
        this.primaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dispatch = false;
        // Local field 0 sets bit 0b1 for field id 0, local field 1 goes to onChangeViewModelFlag,
        // and any other local field is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            TextPairBinding secondBinding = (TextPairBinding) object;
            return onChangeViewModelFlag(fieldId);
        }
        TextPairBinding binding = (TextPairBinding) object;
        if (fieldId != 0) {
            return dispatch;
        }
        synchronized (this) {
            dispatch = true;
            this.dirtyFlags |= 1;
        }
        return dispatch;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed to both included rows, so any LiveData they observe follows the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryView.setLifecycleOwner(lifecycleOwner);
        this.primaryView.setLifecycleOwner(lifecycleOwner);
    }

    static {
        String[] names = {"layout_titled_text_row", "layout_titled_text_row"};
        INCLUDES = new IncludedLayouts(11);
        // Slot 1 is the parent view; slots 3 and 4 both inflate layout_titled_text_row.
        INCLUDES.setIncludes(1, names, new int[]{3, 4}, new int[]{R.layout.layout_titled_text_row, R.layout.layout_titled_text_row});

        VIEW_IDS = new SparseIntArray();
        // Slots 5 to 10 are looked up by id; the toolbar (5), feedback text (8) and read-more text
        // (10) are the ones handed to the constructor.
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.title, 6);
        VIEW_IDS.put(R.id.what_is_etf, 7);
        VIEW_IDS.put(R.id.feedback_text, 8);
        VIEW_IDS.put(R.id.bottom_container, 9);
        VIEW_IDS.put(R.id.read_more_etfs_text_view, 10);
    }
}
