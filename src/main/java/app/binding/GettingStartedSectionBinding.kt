/*
 * Binds one section header of the getting-started guide to a ConstraintLayout row, and turns
 * clicks on that row into expand or collapse updates of the view model's UI state.
 * setSectionHeader stores the header and sets dirty bit 0x1, while invalidateAll sets bit 0x4.
 * executeBindings later takes both bits and refreshes the icon, the check mark, the badge text,
 * the divider and the title. A click reaches onClick through itemClickListener and rewrites the
 * section list in the view model's state flow and saved state. This row redraws only when a header
 * is passed in again through setSectionHeader.
 */
package app.binding

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.listener.ClickCallback
import app.callbacks.ClickCallbackListener
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.guide.GettingStartedSection
import com.tormetor.android.stocks.features.all.guide.GettingStartedSectionHeader
import com.tormetor.android.stocks.features.all.guide.setDimmed
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

class GettingStartedSectionBinding private constructor(
  view: View,
  bindings: Array<Any?>,
) :
  GettingStartedBinding3(
    null,
    view,
    bindings[4] as ImageView?,
    bindings[2] as AppCompatCheckedTextView?,
    bindings[3] as View?,
    bindings[1] as TextView?,
  ), ClickCallbackListener {
  /**
   * Pending-change bits: 0x1 means a new header and 0x4 means a full invalidate. The field starts
   * as -1 (every bit set) and invalidateAll in init replaces it with 0x4. It is guarded by
   * synchronized(this), so a setter and executeBindings never read and clear it at the same
   * moment.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val rootLayout: ConstraintLayout

  @JvmField
  val itemClickListener: ClickCallback

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

  /**
   * mapBindings uses the layout tags only to find each view, so each tag is cleared once its view
   * is assigned. The root is tagged with this binding so the binding can be found from the view.
   */
  init {
    this.icon.setTag(null)
    this.checkedText.setTag(null)
    this.divider.setTag(null)
    this.rootLayout = bindings[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.titleView.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // Clicks on rootLayout come back to onClick below.
    itemClickListener = ClickCallback(1, 2, this)
    // Requests the first binding pass. Because bit 0x4 is set, that pass also attaches the click
    // listener.
    invalidateAll()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    return false
  }

  /**
   * There is no equality check, so passing the same header again still marks it dirty and forces a
   * rebind.
   */
  override fun setSectionHeader(header: GettingStartedSectionHeader?) {
    this.mSectionHeader = header
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(80)
    requestRebind()
  }

  /**
   * Toggles the clicked section. Nothing happens when no view model is set or when the header is
   * disabled. When a view model is present, a header must have been set, because it is read with
   * !!. Only the section whose header id matches the clicked header is replaced. If no id matches,
   * indexOfFirst gives -1 and every section is kept, but the list is still saved and emitted.
   */
  override fun onClick(sourceId: Int) {
    val header = mSectionHeader
    val handler: GettingStartedViewModel? = mViewModel

    if (handler != null) {
      val data = header!!
      if (data.isEnabled) {
        val flow = handler.uiStateFlow
        val value = flow.value
        val oldSections = value.sections
        // Example: sections A, B and C, with B clicked while collapsed and holding no items.
        // toggledIndex is 1, B's items come from initialSections[1] and its header is rebuilt with
        // isExpanded true. A and C pass through as the same objects.
        val newSections = oldSections.mapIndexed { index, section ->
          val toggledIndex = oldSections.indexOfFirst { oldSection ->
            oldSection.header.id == data.id
          }

          if (index == toggledIndex) {
            // The expanded flag comes from the clicked header, not from the section in the flow,
            // so the two must agree for the toggle to go the right way.
            val expanded = data.isExpanded
            // Collapsing clears the items. Expanding reuses the section's own items if it still
            // has any; otherwise it restores them from initialSections at the same index, so both
            // lists must line up by position.
            val items = if (expanded) {
              emptyList()
            } else if (section.items.isNotEmpty()) {
              section.items
            } else {
              value.initialSections[index].items
            }
            val oldHeader = section.header
            GettingStartedSection(
              GettingStartedSectionHeader(
                oldHeader.title,
                oldHeader.uncompletedSteps,
                !expanded,
                oldHeader.isEnabled,
                oldHeader.id),
              items)
          }
          else {
            section
          }
        }

        // Writes the toggled list to saved state under TOGGLED_SECTIONS, then emits a copy of the
        // current UI state in which only sections is replaced.
        handler.savedState.set("TOGGLED_SECTIONS", newSections)
        flow.value = flow.value.copy(sections = newSections)
      }
    }
  }

  /** executeBindings runs the data binding. */
  override fun executeBindings() {
    // Takes and clears the dirty bits under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass.
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val modelSection = mSectionHeader
    // 0x5 covers both a new header and a full invalidate; either one recomputes every value
    // derived from the header.
    val headerFlags = dirtyFlags and 0x5L
    var badgeText: String? = null
    var booleanIsEnabledFalse = 0
    var sectionIsEnabledInt: Int
    var modelSectionIsUncompletedSteps: Boolean
    var intExpanded: Int
    var titleViewResourcesGetStringModelSectionTitle: String?

    if (headerFlags != 0L) {
      val contextResources: Resources? = root.context.resources
      val sectionUncompletedSteps: Int
      val modelSectionExpanded: Boolean
      val sectionTitle: Int

      if (modelSection != null) {
        sectionUncompletedSteps = modelSection.uncompletedSteps
        sectionIsEnabledInt = if (modelSection.isEnabled) 1 else 0
        modelSectionExpanded = modelSection.isExpanded
        sectionTitle = modelSection.title
      } else {
        sectionUncompletedSteps = 0
        sectionIsEnabledInt = 0
        modelSectionExpanded = false
        sectionTitle = 0
      }
      if (headerFlags != 0L) {
        dirtyFlags = dirtyFlags or (if (modelSectionExpanded) 0x10L else 0x8L)
      }
      // The check mark is on when no steps remain. booleanIsEnabledFalse is 1 for a disabled
      // section, and the icon turns 180 degrees when expanded. Example: enabled, 3 steps left and
      // collapsed gives unchecked, not dimmed, rotation 0.
      modelSectionIsUncompletedSteps = (sectionUncompletedSteps == 0)
      booleanIsEnabledFalse = sectionIsEnabledInt xor 1
      intExpanded = if (modelSectionExpanded) 180 else 0
      titleViewResourcesGetStringModelSectionTitle = if (contextResources != null) {
        contextResources.getString(sectionTitle)
      } else {
        null
      }
    } else {
      titleViewResourcesGetStringModelSectionTitle = null
      modelSectionIsUncompletedSteps = false
      intExpanded = 0
      sectionIsEnabledInt = 0
    }
    if ((dirtyFlags and 0x5L) != 0L) {
      this.icon.setDimmed(booleanIsEnabledFalse != 0)
      this.checkedText.setDimmed(booleanIsEnabledFalse != 0)
      checkedText.isChecked = modelSectionIsUncompletedSteps
      checkedText.isEnabled = sectionIsEnabledInt != 0
      val badge: TextView = this.checkedText
      val item = modelSection!!
      // The badge shows the remaining step count only for an enabled section with at least one
      // step left; otherwise its text is set to null. Example: enabled with 2 left shows 2, while
      // enabled with 0 left, or disabled, shows nothing.
      if (item.isEnabled) {
        val uncompletedSteps = item.uncompletedSteps
        if (uncompletedSteps > 0) {
          badgeText = uncompletedSteps.toString()
        }
      }
      badge.text = badgeText
      this.divider.setDimmed(booleanIsEnabledFalse != 0)
      TextViewBindingAdapter.setText(titleView, titleViewResourcesGetStringModelSectionTitle)
      this.titleView.setDimmed(booleanIsEnabledFalse != 0)
      // View rotation exists from API 11, so builds below that skip turning the icon.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        icon.rotation = intExpanded.toFloat()
      }
    }
    // The click listener depends on no data, so it is set only on a full invalidate (bit 0x4), not
    // on every header change.
    if ((dirtyFlags and 0x4L) != 0L) {
      rootLayout.setOnClickListener(itemClickListener)
    }
  }

  /**
   * Returns true while any dirty bit is set, including the initial -1.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Replaces the pending bits with 0x4 instead of adding to them; 0x4 selects every block in
   * executeBindings.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int,
  ): Boolean {

    return false
  }
}
