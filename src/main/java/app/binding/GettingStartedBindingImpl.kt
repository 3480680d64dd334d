/*
 * Binds the getting-started screen to the view model's uiState LiveData. Each pass reads the
 * current GettingStartedState, shows the progress bar only while loading, scrolls the list to the
 * last active step and hands the adapter a flat list built from the sections. The LiveData is
 * registered at local slot 0, so its changes arrive in onFieldChange, set 0x1 and cause a rebind.
 * invalidateAll sets 0x4, which also runs a one-time list configuration, and the flags are taken
 * and cleared under the object lock at the start of each pass.
 */
package app.binding

import app.adapters.BindingAdapters

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.guide.GettingStartedSection
import com.tormetor.android.stocks.features.all.guide.GettingStartedState
import com.tormetor.android.stocks.features.all.guide.GettingStartedStepsAdapter
import androidx.core.view.isGone

/**
 * Slots 1, 2 and 5 of the mapped views are the list, the progress bar and the toolbar; the toolbar
 * slot comes from sViewsWithIds.
 */
class GettingStartedBindingImpl private constructor(view: View, os: Array<Any?>) : GettingStartedBinding(null, view, os[2] as ProgressBar, os[1] as RecyclerView, os[5] as Toolbar) {
    var dirtyFlags: Long = -1

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        (os[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        this.recyclerView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 with 0x4, so the first pass does both the state binding and the
        // list configuration.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelUiStateLastActiveStep = 0
        var viewModelUiStateLoading = false
        var viewModelUiSectionsUiItems: List<*>? = null
        val viewModel = viewModel
        var androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = false
        var viewModelUiStateValue: GettingStartedState? = null

        // 0x7 includes 0x1 from a LiveData change and 0x4 from invalidateAll. With no view model
        // or no state value, the locals keep their defaults: not loading, step 0 and no sections.
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelUiStateLiveData: LiveData<*>? = if (viewModel != null) viewModel.uiState else null
            // Registers on every pass, so slot 0 follows the LiveData of whatever view model is
            // current.
            updateLiveDataRegistration(0, viewModelUiStateLiveData)
            viewModelUiStateValue = if (viewModelUiStateLiveData != null) viewModelUiStateLiveData.value as GettingStartedState? else null
            if (viewModelUiStateValue != null) {
                viewModelUiSectionsUiItems = viewModelUiStateValue.sections
                viewModelUiStateLoading = viewModelUiStateValue.loading
                viewModelUiStateLastActiveStep = viewModelUiStateValue.lastActiveStep
            }

            // The value is inverted because the progress bar is hidden when it is true: loading
            // true gives false, so the bar stays visible.
            androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = !viewModelUiStateLoading
        }
        if (dirtyFlags and 0x7L != 0L) {
            progressBar.isGone = androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading
            // Also runs when there is no state, which scrolls to position 0.
            recyclerView.scrollToPosition(viewModelUiStateLastActiveStep)
            val recyclerViewAdapter = recyclerView.adapter
            if (viewModelUiSectionsUiItems != null) {
                // A missing adapter, or one of another type, skips the item update.
                val adapter = recyclerViewAdapter as? GettingStartedStepsAdapter
                if (adapter != null) {
                    // Example: section A expanded with two items and section B collapsed with
                    // three give [A header, A item 1, A item 2, B header], which is four entries.
                    val flattenedSections = ArrayList<Any>()

                    for (section in viewModelUiSectionsUiItems as List<GettingStartedSection>) {
                        flattenedSections.add(section.header)

                        // Unwrapping the section items if it's expanded
                        if (section.header.isExpanded) {
                            flattenedSections.addAll(section.items)
                        }
                    }

                    adapter.setItems(flattenedSections)
                }
            }
        }
        // Only invalidateAll() sets 0x4, so this list configuration runs on the first pass and after a reset.
        if (dirtyFlags and 0x4L != 0L) {
            BindingAdapters.setNestedScrollingEnabled(recyclerView, false)
            recyclerView.setHasFixedSize(true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the uiState LiveData, is observed; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelUiState(observable, fieldId)
        }
        return false
    }

    private fun onChangeViewModelUiState(observable: Any?, fieldId: Int): Boolean {
        // Only field id 0 marks the state dirty and asks for a rebind; any other id returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Maps the title, subtitle and toolbar ids to slots 3 to 5 of the six mapped views.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title_text_view, 3)
            sViewsWithIds.put(R.id.subtitle_text_view, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
        }
    }
}
