/*
 * Wraps a Leanplum Var and reads its name once, when the wrapper is constructed.
 */
package app.onboarding3

import com.leanplum.Var

data class CrmVar<T : Any?>(val lpVar: Var<T>) {
    val name: String = lpVar.name()
}
