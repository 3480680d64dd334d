/*
 * Binds a view to an autofill tree, fetching its AutofillManager and registering the view with
 * ViewSupport on construction.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager
import util.ViewSupport

class ViewAutofillDelegate(
    val view: View,
    val autofillTree: AutofillTree
) : AutofillTarget {
    /**
     * Runs before the init block, so a missing manager throws before the view is registered.
     */
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: throw IllegalStateException("Autofill service could not be located.")
    init {
        ViewSupport.register(view)
    }
}
