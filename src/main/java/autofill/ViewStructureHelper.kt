/*
 * Thin wrappers over ViewStructure for adding child nodes and setting their bounds and ids, each
 * passing its arguments straight through.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {

    fun newChild(structure: ViewStructure, index: Int): ViewStructure =
        structure.newChild(index)

    /**
     * Returns the index of the first slot added; pass that index and the ones after it to
     * newChild.
     */
    fun addChildren(structure: ViewStructure, count: Int): Int =
        structure.addChildCount(count)

    fun setDimensions(structure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) =
        structure.setDimens(left, top, scrollX, scrollY, width, height)

    fun setIdentity(structure: ViewStructure, id: Int, idPackage: String?, idType: String?, idEntry: String?) =
        structure.setId(id, idPackage, idType, idEntry)
}
