package unnamed;

import java.util.HashMap;

/**
 * A cache shared by a parcel reader and the readers it forks, keyed by class name: the keys,
 * values and entries that parcelized objects look up by reflection.
 */
public final class ParcelCache extends HashMap<String, Object> {
}
