/*
 * Pairs two Array2 instances, left and right, each made new by the constructor.
 */
package unnamed;

public final class ArrayPair {
    public final Array2 left;
    public final Array2 right;

    public ArrayPair() {
        this.left = new Array2<>();
        this.right = new Array2<>();
    }
}
