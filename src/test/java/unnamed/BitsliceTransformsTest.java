/*
 * Checks two BlockTransform implementations, BitslicedPermutation and BitslicedCircuit, which work
 * on a zzbn whose public int fields each hold 32 independent one-bit lanes. check fills the fields
 * with seeded random values and transforms them. It then rebuilds each lane alone, with every
 * field all ones or all zeros, and requires the matching lane of the first result. Finally it
 * checks that a second transform call continues from the current state, like a fresh transform
 * started there, and changes it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BitsliceTransformsTest {
    /**
     * Read once and used in the same order by state() and read(), so index i always names the same
     * field.
     */
    private static final Field[] FIELDS = zzbn.class.getFields();

    @Test
    public void eachLaneRunsOnItsOwnAndASecondCallContinues() throws Exception {
        check(state -> new BitslicedPermutation(state, new ConstructionMarker()));
        check(state -> new BitslicedCircuit(state, new CipherParams()));
    }

    private static void check(Function<zzbn, BlockTransform> make) throws Exception {
        // A fixed seed gives the same start state on every run.
        Random random = new Random(1);
        int[] start = new int[FIELDS.length];
        for (int i = 0; i < start.length; i++) {
            start[i] = random.nextInt();
        }
        zzbn state = state(start);
        BlockTransform transform = make.apply(state);
        transform.transform(null, null);
        int[] first = read(state);
        // Every field of a lane's state set to that lane's bit gives every field that lane's result bit.
        for (int lane = 0; lane < 32; lane++) {
            // Runs a new transform on this single lane spread over whole words, so the check shows
            // whether other lanes affect it.
            zzbn single = state(broadcast(start, lane));
            make.apply(single).transform(null, null);
            assertArrayEquals(broadcast(first, lane), read(single));
        }
        // The same transform object is called again, now with the first result in its state.
        transform.transform(null, null);
        zzbn fresh = state(first);
        make.apply(fresh).transform(null, null);
        // It must match a fresh transform started from the first result, so the second call holds
        // no hidden step count.
        assertArrayEquals(read(fresh), read(state));
        assertFalse(Arrays.equals(first, read(state)));
    }

    private static int[] broadcast(int[] values, int lane) {
        int[] lanes = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // -(bit) turns a set bit into -1, all 32 bits set, and a clear bit into 0. For
            // example, lane 2 of 5 (binary 101) gives -1.
            lanes[i] = -((values[i] >>> lane) & 1);
        }
        return lanes;
    }

    private static zzbn state(int[] values) throws IllegalAccessException {
        zzbn state = new zzbn();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setInt(state, values[i]);
        }
        return state;
    }

    private static int[] read(zzbn state) throws IllegalAccessException {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getInt(state);
        }
        return values;
    }
}
