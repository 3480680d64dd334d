/*
 * Binds the Yapily bank selection screen: a search bar, a list of banks under a section header, a
 * progress bar and an included empty-state layout. The view model's loading, banks and isEmpty
 * LiveData are observed under local ids 0, 1 and 2, and the search view binder is observed as an
 * observable under id 3. Their changes, the two setters and invalidateAll each set their own dirty
 * bit. executeBindings recomputes only the groups whose masks match those bits, rebuilds the list
 * through a diff, then runs the included binding. The included binding is invalidated, checked for
 * pending work and given the lifecycle owner together with this one.
 */
package app.binding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chart.formatting.TextSectionHeader
import app.news.list.NewsItemDiffCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyBankSelectionAdapter
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel
import com.tormetor.android.stocks.app.search.bar.SearchBarView
import identity.Identifiable
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import androidx.recyclerview.widget.DiffUtil
import androidx.core.view.isGone

class YapilyBankSelectionBinding private constructor(
  view: View,
  bindings: Array<Any?>,
) :
  YapilyBinding3(
    null,
    view,
    bindings[2] as RecyclerView?,
    bindings[4] as YapilyBinding?,
    bindings[3] as ProgressBar?,
    bindings[1] as SearchBarView?,
  ) {
  /**
   * Dirty bits: 0x1 loading, 0x2 banks, 0x4 isEmpty, 0x8 search view binder, 0x10 included empty
   * state, 0x20 new view model, 0x40 full invalidate. The field starts at -1, and init replaces it
   * with 0x40.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, INCLUDES, null))

  init {
    this.recyclerView.setTag(null)
    val emptyState: ViewDataBinding? = this.headerView
    if (emptyState != null) {
      // Marks this binding as the container of the included layout.
      setContainedBinding(emptyState)
    }
    (bindings[0] as ConstraintLayout).setTag(null)
    this.progressBar.setTag(null)
    this.searchBar.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Accepts any variable id and treats the value as the search view binder, exactly as
   * setSearchViewModel does. A value of any other type throws on the cast.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val viewBinder = variable as SearchBarViewBinder?
    updateRegistration(3, viewBinder)
    this.mSearchViewModel = viewBinder
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(179)
    requestRebind()
    return true
  }

  override fun setSearchViewModel(searchViewModel: SearchBarViewBinder?) {
    updateRegistration(3, searchViewModel)
    this.mSearchViewModel = searchViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(179)
    requestRebind()
  }

  /**
   * The view model itself is not observed; only its LiveData fields are, and bit 0x20 makes
   * executeBindings register them again.
   */
  override fun setViewModel(viewModel: YapilyViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(180)
    requestRebind()
  }

  fun onChangeEmptyState(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
          return true
        }
      }
    }
    return false
  }

  fun onChangeModelSearch(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
          return true
        }
      }
    }
    return false
  }

  fun onChangeModelBanks(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
          return true
        }
      }
    }
    return false
  }

  fun onChangeModelEmpty(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
          return true
        }
      }
    }
    return false
  }

  /** executeBindings runs the data binding. */
  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val searchViewModel = this.mSearchViewModel
    val viewModel: YapilyViewModel? = this.mViewModel
    val searchFlags = dirtyFlags and 0x48L
    var modelLoadingValue = false
    var loadingValue = false
    var modelNotEmpty = false
    var modelBanksValue: List<*>? = null

    // 0x67 is the union of the three LiveData masks. Each mask includes 0x20 and 0x40, so a new
    // view model or a full invalidate rereads every LiveData.
    if ((dirtyFlags and 0x67L) != 0L) {
      if ((dirtyFlags and 0x61L) != 0L) {
        val modelLoading = if (viewModel != null) {
          viewModel.loading
        }
        else {
          null
        }
        updateLiveDataRegistration(0, modelLoading)

        // Example: loading true hides the list and shows the progress bar; false or null shows the
        // list and hides the bar.
        loadingValue = ViewDataBinding.safeUnbox(if (modelLoading != null) {
          modelLoading.value
        }
        else {
          null
        })

        modelLoadingValue = ViewDataBinding.safeUnbox(!loadingValue)
      }

      if ((dirtyFlags and 0x62L) != 0L) {
        val modelBanks = if (viewModel != null) {
          viewModel.banksLive
        }
        else {
          null
        }
        // A null view model drops the earlier banks observer and leaves the value null.
        updateLiveDataRegistration(1, modelBanks)

        modelBanksValue = if (modelBanks != null) {
          modelBanks.value
        }
        else {
          null
        }
      }

      if ((dirtyFlags and 0x64L) != 0L) {
        val modelEmpty = if (viewModel != null) {
          viewModel.isEmpty
        }
        else {
          null
        }
        updateLiveDataRegistration(2, modelEmpty)

        // Inverted so that the empty-state root is hidden whenever isEmpty is false or null.
        modelNotEmpty = ViewDataBinding.safeUnbox(
          !ViewDataBinding.safeUnbox(modelEmpty?.value))
      }
    }
    if ((dirtyFlags and 0x61L) != 0L) {
      this.recyclerView.isGone = loadingValue
      this.progressBar.isGone = modelLoadingValue
    }
    // Rebuilds the adapter's items as a section header followed by every bank, or as an empty list
    // when there are no banks; for example, three banks give four items. The old list is captured
    // first and the new list assigned, then the DiffUtil result is dispatched so the adapter
    // updates only the changed rows. Nothing happens if the adapter is not a
    // YapilyBankSelectionAdapter.
    if ((dirtyFlags and 0x62L) != 0L) {
      val recycler = this.recyclerView
      val yapilyBanks = modelBanksValue!!
      val adapter = recycler.adapter as? YapilyBankSelectionAdapter
      if (adapter != null) {
        val items = adapter.items
        val updatedItems = ArrayList<Identifiable>()
        if (yapilyBanks.isNotEmpty()) {
          val title = recycler.context.getString(R.string.deposit_landing_button_yapily)
          updatedItems.add(TextSectionHeader(title))
          // Unchecked cast: every bank object must implement Identifiable.
          @Suppress("UNCHECKED_CAST")
        updatedItems.addAll(yapilyBanks as List<Identifiable>)
        }
        adapter.items = updatedItems
        @Suppress("UNCHECKED_CAST")
        DiffUtil.calculateDiff(NewsItemDiffCallback(items as List<Identifiable>?, updatedItems)).dispatchUpdatesTo(adapter)
      }
    }
    if ((dirtyFlags and 0x64L) != 0L) {
      this.headerView.root.isGone = modelNotEmpty
    }
    // The search bar receives the binder on bit 0x8 or on a full invalidate.
    if (searchFlags != 0L) {
      this.searchBar.viewBinder = searchViewModel
    }

    // Runs the included empty-state binding after this one has set the included layout's root
    // visibility.
    ViewDataBinding.executeBindingsOn(headerView)
  }

  /**
   * Returns true when this binding has dirty bits or the included binding has pending work.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (headerView.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Also invalidates the included binding so that both redraw in the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L
    }
    headerView.invalidateAll()
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int,
  ): Boolean {

    // Local ids match the registrations: 0 loading, 1 banks, 2 isEmpty, 3 search view binder, 4
    // included empty state. Only field id 0 marks a change; any other field id returns false.
    when (localFieldId) {
      0 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            changed = true
          }
        }
        return changed
      }
      1 -> {
        return this.onChangeModelBanks(fieldId)
      }
      2 -> {
        return this.onChangeModelEmpty(fieldId)
      }
      3 -> {
        return this.onChangeModelSearch(fieldId)
      }
      4 -> {
        return this.onChangeEmptyState(fieldId)
      }
    }
    return false
  }

  /**
   * Passed on so that the included layout's LiveData observers follow the same lifecycle as this
   * binding's.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    headerView.setLifecycleOwner(lifecycleOwner)
  }

  companion object {
    /**
     * Sized for the five mapped bindings. The root at index 0 includes
     * layout_yapily_bank_selection_empty_state, whose binding goes to index 4 and becomes
     * headerView.
     */
    private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)

    init {
      val includes0 = arrayOf<String>(
        "layout_yapily_bank_selection_empty_state"
      )
      INCLUDES.setIncludes(0, includes0, intArrayOf(4),
          intArrayOf(R.layout.layout_yapily_bank_selection_empty_state))
    }
  }
}
