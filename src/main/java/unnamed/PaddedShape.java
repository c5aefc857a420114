/*
 * Final ShapeSpec subclass that only forwards kind and code to its parent constructor.
 */
package unnamed;

public final class PaddedShape extends ShapeSpec {

    public PaddedShape(final int kind, final byte code) {
        super(kind, code);
    }

}
