package reflect.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.f1_2
import kotlin.reflect.jvm.internal.impl.descriptors.j1_2

/**
 * Package-private visibility in the Java sense.
 */
public object PackageVisibility : j1_2(
    "package", false
) {
    // 0 for this visibility, 1 for d1_2.c or e1_2.c, -1 for any other.
    override fun a(visibility: j1_2): Int? {
        if (this === visibility) return 0
        // Identity comparison: only these exact instances rank 1; any other object gives -1.
        return if (visibility === d1_2.c || visibility === e1_2.c) 1 else -1
    }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun c(): j1_2 {
        return f1_2.c
    }
}
