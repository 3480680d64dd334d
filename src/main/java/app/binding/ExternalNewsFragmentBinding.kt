/*
 * Binds the external news screen to a view model. Four observed LiveData values (empty state,
 * header, item list and loading) drive the header texts, the list, the progress bar and an
 * included empty-screen layout. Each LiveData is registered under its own local slot, and a change
 * comes back through onFieldChange, which sets that slot's dirty bit and returns true. The next
 * executeBindings rereads only the groups whose masks match, then runs the included binding.
 * invalidateAll sets 0x20, which every mask here includes, and invalidates the included binding
 * too, so a full pass refreshes both.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import news.external.ExternalNewsSubscriber
import app.news.list.ImageUiModel
import identity.Identifiable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters
import androidx.core.view.isGone
import com.google.android.material.appbar.AppBarLayout
import ui.header.HeaderState

/**
 * Slot 10 holds the included empty-screen binding that sits inside the view at slot 1, slots 11 to
 * 14 are found by id, and the remaining slots are the tagged views cast here and in init.
 */
class ExternalNewsFragmentBinding private constructor(
    viewRoot: View,
    bindings: Array<Any?>,
) : ExternalNewsBinding(
    null, viewRoot,
    bindings[11] as AppBarLayout,
    bindings[8] as TextView,
    bindings[7] as TextView,
    bindings[5] as TextView,
    bindings[9] as ProgressBar,
    bindings[2] as RecyclerView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[13] as Toolbar,
    bindings[14] as View,
) {

    constructor(viewRoot: View) : this(viewRoot, ViewDataBinding.mapBindings(null, viewRoot, 15, sIncludes, sViewsWithIds))

    private var _dirtyFlags: Long
    /**
     * Child binding for layout_empty_screen; invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it so it stays in step with this screen.
     */
    private val emptyScreenBinding: NewsEmptyScreenBinding

    init {
        _dirtyFlags = -1
        titleView.tag = null
        authorView.tag = null
        sourceView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as CoordinatorLayout).tag = null
        emptyScreenBinding = bindings[10] as NewsEmptyScreenBinding
        setContainedBinding(emptyScreenBinding)
        progressBar.tag = null
        newsList.tag = null
        emptyView.tag = null
        errorView.tag = null
        footerView.tag = null
        viewRoot.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        return false
    }

    /**
     * Reached for local slot 1; only a fieldId of 0 marks the header group dirty, and any other id
     * is reported as unhandled.
     */
    fun onChangeDetails(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeItems(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }

        val vm = viewModel
        var items: List<Identifiable>? = null
        var isLoading = false
        var details: HeaderState? = null
        var title: BoxedString? = null
        var author: BoxedString? = null
        var source: BoxedString? = null
        var emptyText: BoxedString? = null
        var isTitleMissing = false
        var isAuthorMissing = false
        var isSourceMissing = false
        var isEmptyTextMissing = false
        var showEmptyText = false
        // Each group below is read when its own bit, 0x10 or the invalidateAll bit 0x20 is set; a
        // skipped group keeps its default, but the matching write further down uses the same mask,
        // so a default is never written.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val _emptyState = vm?.emptyState
                // Registering under slot 0 makes later emptyState changes arrive in onFieldChange
                // as local id 0, which sets bit 0x1; safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, _emptyState)
                showEmptyText = ViewDataBinding.safeUnbox(_emptyState?.value)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val _details = vm?.titleState
                updateLiveDataRegistration(1, _details)
                details = _details?.value
                // With no header state all four values stay null, so the title, author, source,
                // empty, error and footer views are all hidden.
                if (details != null) {
                    author = details.subtitle
                    source = details.date
                    title = details.title
                    emptyText = details.caption
                }
                isAuthorMissing = author == null
                isSourceMissing = source == null
                isTitleMissing = title == null
                isEmptyTextMissing = emptyText == null
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val _items = vm?.newsState
                updateLiveDataRegistration(2, _items)
                items = _items?.value
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val _loading = vm?.loadingState
                updateLiveDataRegistration(3, _loading)
                // The value is negated: loading true gives false here and keeps the progress bar
                // visible, while false or null gives true and hides it.
                isLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(_loading?.value))
            }
        }

        // Each header text is hidden when its value is missing.
        if ((dirtyFlags and 0x32L) != 0L) {
            BoxedStringBindingAdapters.setText(this.titleView, title)
            this.titleView.isGone = isTitleMissing
            BoxedStringBindingAdapters.setText(this.authorView, author)
            this.authorView.isGone = isAuthorMissing
            BoxedStringBindingAdapters.setText(this.sourceView, source)
            this.sourceView.isGone = isSourceMissing
            BoxedStringBindingAdapters.setText(this.emptyView, emptyText)
            this.emptyView.isGone = isEmptyTextMissing
            // The error and footer views reuse the title and subtitle values and their missing
            // flags.
            BoxedStringBindingAdapters.setText(this.errorView, title)
            this.errorView.isGone = isTitleMissing
            BoxedStringBindingAdapters.setText(this.footerView, author)
            this.footerView.isGone = isAuthorMissing
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // The included layout gets the same view model whenever bit 0x10 or 0x20 is set.
            this.emptyScreenBinding.setViewModel(vm)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            this.progressBar.isGone = isLoading
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // A null list leaves the adapter's current items in place, and an adapter that is not
            // an ExternalNewsSubscriber receives nothing.
            if (items != null) {
                val adapter = newsList.adapter
                val listAdapter: ImageUiModel? = if (adapter is ExternalNewsSubscriber) adapter else null
                listAdapter?.submitItems(items)
            }
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // Runs only on a full invalidation, since no other path sets 0x20.
            BindingAdapters.setNestedScrollingEnabled(newsList, false)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // A true empty state hides the list; false or null shows it.
            this.newsList.isGone = showEmptyText
        }
        // Runs the included binding's own pending work on every pass, even when none of this
        // binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyScreenBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (emptyScreenBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 replaces any pending bits, which is enough because every mask
            // includes 0x20.
            _dirtyFlags = 0x20L
        }
        emptyScreenBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local ids match the slots passed to updateLiveDataRegistration: 0 empty state, 1
            // header, 2 items, 3 loading.
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return this.onChangeDetails(fieldId)
            2 -> return this.onChangeItems(fieldId)
            3 -> return this.onChangeLoading(fieldId)
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on so the included binding is tied to the same lifecycle.
        this.emptyScreenBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The include sits inside the view at slot 1 and its binding fills slot 10.
            sIncludes.setIncludes(1, arrayOf("layout_empty_screen"), intArrayOf(10), intArrayOf(R.layout.layout_empty_screen))
            sViewsWithIds.put(R.id.appbar, 11)
            sViewsWithIds.put(R.id.collapsibleToolbar, 12)
            sViewsWithIds.put(R.id.toolbar, 13)
            sViewsWithIds.put(R.id.toolbar_shadow, 14)
        }
    }
}
