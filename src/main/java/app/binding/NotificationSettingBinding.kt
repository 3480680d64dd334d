/*
 * Binds one NotificationSettingState to a switch and a text view, and turns user toggles into an
 * event on NotificationSettingsViewModel. invalidateAll sets bit 0x4 and setViewModel ORs in 0x2.
 * executeBindings copies and clears the flags under synchronized(this) before applying state. The
 * switch's checked and enabled values and the text are refreshed whenever bit 0x1 or 0x4 is set,
 * while the check listener is attached only on a 0x4 pass.
 */
package app.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.callbacks.CheckedListener
import app.callbacks.CompoundButtonCheckAdapter
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingState
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.switchmaterial.SwitchMaterial

class NotificationSettingBinding private constructor(view: View, bindings: Array<Any?>) :
    NotificationSettingsBaseBinding(null, view, bindings[2] as SwitchMaterial, bindings[1] as TextView),
  CheckedListener {

    /**
     * Maps 3 views with no id table. Slot 0 is the root layout, slot 1 the TextView and slot 2 the
     * SwitchMaterial passed to the base class.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    var dirtyFlags: Long = -1L

    /**
     * Wraps this binding as its CheckedListener and is attached to toggleSwitch in
     * executeBindings.
     */
    val checkedChangeListener: CompoundButtonCheckAdapter

    init {
        (bindings[0] as ConstraintLayout).tag = null
        toggleSwitch.tag = null
        descriptionView.tag = null
        view.setTag(R.id.dataBinding, this)
        checkedChangeListener = CompoundButtonCheckAdapter(this)
        // Comes after checkedChangeListener is built, because the pass it schedules attaches that
        // listener.
        invalidateAll()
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

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Observes no fields, so a field change never marks this binding dirty.
        return false
    }

    override fun setViewModel(viewModel: NotificationSettingsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // Notifies property id 180, then schedules a rebind. onToggled reads viewModel directly,
        // so a toggle uses the new one even before that pass runs.
        notifyPropertyChanged(180)
        requestRebind()
    }

    /**
     * Reads the state and the viewModel at toggle time; if either is null, nothing is posted. The
     * event pairs the toggled button with the channel state.
     */
    override fun onToggled(buttonView: CompoundButton, checked: Boolean) {
        val channel: NotificationSettingState? = notificationSettings
        val viewModel: NotificationSettingsViewModel? = viewModel
        if (viewModel != null) {
            if (channel != null) viewModel.channelToggledEvent.value = OnceValue(Pair(buttonView, channel))
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val notificationSettings: NotificationSettingState? = notificationSettings
        // 0x5 is the state bit 0x1 plus the full-refresh bit 0x4. With a null state, the switch is
        // set unchecked and disabled and the text is set to null.
        val settingsChanged = dirtyFlags and 0x5L
        var isEnabled = false
        var isChecked = false
        var title: String? = null
        if (settingsChanged != 0L && notificationSettings != null) {
            isEnabled = notificationSettings.isEnabled
            isChecked = notificationSettings.isChecked
            title = notificationSettings.name
        }
        if (settingsChanged != 0L) {
            CompoundButtonBindingAdapter.setChecked(toggleSwitch, isChecked)
            toggleSwitch.isEnabled = isEnabled
            TextViewBindingAdapter.setText(descriptionView, title)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // On the first pass this runs after setChecked, so the initial checked value is
            // applied before the listener exists and does not reach onToggled.
            toggleSwitch.setOnCheckedChangeListener(checkedChangeListener)
        }
    }
}
