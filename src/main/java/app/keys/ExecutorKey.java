package app.keys;

import com.google.android.gms.internal.mlkit_vision_barcode.g6_2;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Two keys are equal when their pool sizes match and g6_2.d accepts both executors. hashCode mixes
 * the same two fields, so equal keys hash alike.
 */
public final class ExecutorKey {

    public final int poolSize;
    public final Executor executor;

    public ExecutorKey(int poolSize, Executor executor) {
        this.poolSize = poolSize;
        this.executor = executor;
    }

    @Override public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExecutorKey)) {
            return false;
        }
        ExecutorKey other = (ExecutorKey)o;
        return poolSize == other.poolSize &&
                g6_2.d(executor, other.executor);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(new Object[] { poolSize,
                executor });
    }
}
