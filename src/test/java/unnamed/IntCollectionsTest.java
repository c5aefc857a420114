package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The int-keyed hash tables that the handlers keep their counts and ids in. */
public class IntCollectionsTest {

    @Test
    public void mapKeepsEveryKeyAcrossGrowthAndZero() {
        IntIntMap map = new IntIntMap();
        for (int key = -100; key <= 100; key++) {
            map.put(key, key * 3);
        }
        map.put(7, 1);
        assertEquals(201, map.size);
        assertEquals(1, map.getOrDefault(7, -1));
        assertEquals(0, map.getOrDefault(0, -1));
        assertEquals(-300, map.getOrDefault(-100, -1));
        assertEquals(-1, map.getOrDefault(101, -1));
    }

    @Test
    public void setRemovalKeepsLaterProbesReachable() {
        IntHashSet set = new IntHashSet();
        for (int key = 1; key <= 200; key++) {
            set.add(key * 64);
        }
        set.add(0);
        assertEquals(201, set.size);
        for (int key = 1; key <= 200; key += 2) {
            assertTrue(set.remove(key * 64));
        }
        assertFalse(set.remove(64));
        for (int key = 2; key <= 200; key += 2) {
            assertTrue(set.contains(key * 64));
        }
        assertFalse(set.contains(64));
        assertTrue(set.remove(0));
        assertFalse(set.contains(0));
        assertEquals(100, set.size);
    }
}
