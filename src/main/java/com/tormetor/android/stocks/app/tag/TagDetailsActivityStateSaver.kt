/*
 * Saves TagDetailsActivity's two @State fields into a Bundle under fixed keys and restores them,
 * using the state library's InjectionHelper. Save and restore must use the same key strings.
 */
package com.tormetor.android.stocks.app.tag

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.tormetor.android.stocks.domain.model.search.CheckableBasicTag
import display.DisplayMode

open class `TagDetailsActivity$$StateSaver`<T : TagDetailsActivity> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "CheckedItem", target.checkedItem)
        HELPER.putSerializable(state, "DisplayMode", target.displayMode)
    }

    override fun restore(target: T, state: Bundle) {
        target.checkedItem = HELPER.getParcelable(state, "CheckedItem") as CheckableBasicTag?
        target.displayMode = HELPER.getSerializable(state, "DisplayMode") as DisplayMode
    }

    companion object {
        private val HELPER: InjectionHelper =
            InjectionHelper("com.tormetor.android.stocks.app.tag.TagDetailsActivity\$\$StateSaver",
            HashMap<String, Bundler<*>>())
    }
}
