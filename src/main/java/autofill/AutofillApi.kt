/*
 * Forwards autofill calls to Android's ViewStructure and AutofillValue, one platform call per
 * function. Callers reach the platform API through a single object that adds no state or checks.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillApi {

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) =
        structure.setAutofillHints(hints)

    fun setAutofillType(structure: ViewStructure, type: Int) =
        structure.setAutofillType(type)

    fun getAutofillId(structure: ViewStructure) =
        structure.autofillId

    fun setAutofillId(structure: ViewStructure, parent: AutofillId, id: Int) =
        structure.setAutofillId(parent, id)

    fun isList(value: AutofillValue) = value.isList

    fun isDate(value: AutofillValue) = value.isDate

    fun isText(value: AutofillValue) = value.isText

    fun isToggle(value: AutofillValue) = value.isToggle

    /**
     * Android's getTextValue rejects values that are not text, so check isText first.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue
}
