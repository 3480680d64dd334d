package reflect.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.f1_2
import kotlin.reflect.jvm.internal.impl.descriptors.j1_2

/**
 * Pseudo-visibility for members that are both protected and package-private.
 */
public object ProtectedAndPackageVisibility : j1_2(
    "protected_and_package", true
) {
    // 0 for this visibility, no result for a1_2.c, 1 for d1_2.c or e1_2.c, -1 for any other.
    override fun a(visibility: j1_2): Int? {
        if (this == visibility) return 0
        // Null means no ordering against a1_2.c, so callers must treat null separately from -1.
        if (visibility === a1_2.c) return null
        // Checked after a1_2.c, so a1_2.c yields null even if it also matched here.
        return if (visibility === d1_2.c || visibility === e1_2.c) 1 else -1
    }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun c(): j1_2 {
        return f1_2.c
    }
}
