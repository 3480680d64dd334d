package app.keys;

import java.util.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Two keys are equal when their pool sizes match and Objects.equals accepts both executors. hashCode mixes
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
                Objects.equals(executor, other.executor);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(new Object[] { poolSize,
                executor });
    }
}
