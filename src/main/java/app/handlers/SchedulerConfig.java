/*
 * Holds a clock and a per-priority config map, and computes a retry delay that grows with each
 * attempt.
 */
package app.handlers;

import app.time.Clock;
import app.time.DefaultClock;

import com.google.android.datatransport.Priority;

import java.util.Map;

public final class SchedulerConfig {
  public final Clock clock;
  public final Map values;

  public SchedulerConfig(Clock clock, Map values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  /**
   * Takes the larger of the backoff and the time left until time, capped at maxDelay. For attempt
   * 1, retries is 0 and the log of 0 is negative infinity, so the factor is 1 and the backoff
   * equals baseDelay.
   */
  public final long nextDelay(Priority priority, long time, int attempt) {
    long untilTime = time - clock.getTime();
    PriorityConfig config = (PriorityConfig) values.get(priority);
    long baseDelay = config.baseDelay;
    int retries = attempt - 1;
    // With baseDelay 1000 and attempt 2, the factor is log 10000 over log 1000, about 1.33, so the
    // backoff is about 3 × 1000 × 1.33 ≈ 4000.
    long max = (long) (Math.pow(3.0d, ((double) retries)) * ((double) baseDelay) * Math.max(1.0d, Math.log(10000.0d) / Math.log(((baseDelay > 1 ? baseDelay : 2) * ((long) retries)))));
    return Math.min(Math.max(max, untilTime), config.maxDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig other = (SchedulerConfig) o;
      return clock.equals(other.clock) && values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
