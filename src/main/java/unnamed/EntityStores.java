/*
 * Holds a two-slot short buffer and four separate Array2 containers, all created empty by the
 * constructor and held in final fields.
 */
package unnamed;

public final class EntityStores {
    public final short[] shortBuffer;
    public final Array2 mapOne;
    public final Array2 mapTwo;
    public final Array2 mapThree;
    public final Array2 mapFour;

    public EntityStores() {
        super();
        shortBuffer = new short[2];
        mapOne = new Array2();
        mapTwo = new Array2();
        mapThree = new Array2();
        mapFour = new Array2();
    }
}
