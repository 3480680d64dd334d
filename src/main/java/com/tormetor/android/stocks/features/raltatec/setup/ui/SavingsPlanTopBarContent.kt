/*
 * Stores every argument of one SavingsPlanTopBar call so the bar can be composed again with the
 * same inputs. Invoke forwards them in declaration order with the new composer.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.ComposeFlags

/** Calls [SavingsPlanTopBar] again with updated changed flags. */
internal class SavingsPlanTopBarContent(
    private val title: String, 
    private val collapsed: Boolean, 
    private val editing: Boolean, 
    private val showDelete: Boolean, 
    private val onEditClick: () -> Unit, 
    private val onDeleteClick: () -> Unit, 
    private val onBackClick: () -> Unit, 
    private val onQuitClick: () -> Unit, 
    private val modifier: Modifier, 
    private val changed: Int, 
    private val default: Int, 
) : (Composer, Int) -> Unit {
    override fun invoke(value: Composer, parent: Int) { 
        // Only changed is altered: its lowest bit is set first, so 4 becomes 5, then it goes
        // through ComposeFlags.updateChangedFlags. Default goes through unchanged, and the parent
        // Int is unused.
        SavingsPlanTopBar(
                title, 
                collapsed, 
                editing, 
                showDelete, 
                onEditClick, 
                onDeleteClick, 
                onBackClick, 
                onQuitClick, 
                modifier, 
                value, 
                ComposeFlags.updateChangedFlags(changed or 1), 
                default, 
        );
    }
}
