package mime;

import java.util.Comparator;

/**
 * Orders values by their distance to a target value; equal distances fall back to natural order.
 */
public final class DistanceComparator implements Comparator<Integer> {
    /**
     * Fixed at construction; every comparison measures distance from this value.
     */
    public final int target;

    public DistanceComparator(int targetInput) {
        this.target = targetInput;
    }

    @Override
    public int compare(Integer value1, Integer value2) {

        int v1, v2, dif, c;

        v1 = value1;
        v2 = value2;
        // Ties fall back to value order: with target 10, values 8 and 12 both sit 2 away, so 8
        // sorts first.
        dif = Math.abs(v1 - target) - Math.abs(v2 - target);

        c = dif == 0 ? (int) Math.signum(v1 - v2) : (int) Math.signum(dif);

        return c;
    }
}
