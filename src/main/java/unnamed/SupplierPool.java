/*
 * An object pool whose behaviour is chosen by the constructor used. Variant 0 builds PooledItem
 * objects and records each obtained object in an Array2 so that resetTarget can free them all at
 * once; free also removes the object from that list. Variant 1 passes Integer.MAX_VALUE to the
 * base pool and creates objects with the given Supplier.
 */
package unnamed;

/**
 * Pool with two variants: 0 keeps every obtained object in an {@link Array2},
 * 1 creates its objects through a {@link Supplier}.
 */
public final class SupplierPool extends ObjectPool {

    public Object target;
    public final int variant;

    public SupplierPool() {
        super();
        variant = 0;
        target = new Array2();
    }

    public SupplierPool(Supplier supplier) {
        super(Integer.MAX_VALUE);
        variant = 1;
        target = supplier;
    }

    @Override
    public void free(Object object) {
        switch (variant) {
            case 0:
                ((Array2) target).removeValue(object, true);
                super.free(object);
                return;
            default:
                super.free(object);
                return;
        }
    }

    @Override
    public void freeAll(Array2 objects) {
        switch (variant) {
            case 0:
                throw null;
            default:
                super.freeAll(objects);
                return;
        }
    }

    @Override
    public final Object newObject() {
        switch (variant) {
            case 0:
                return new PooledItem();
            default:
                return ((Supplier) target).get();
        }
    }

    @Override
    public Object obtain() {
        switch (variant) {
            case 0:
                Object object = super.obtain();
                ((Array2) target).add(object);
                return object;
            default:
                return super.obtain();
        }
    }

    /**
     * Frees every object still recorded and then empties the list; it reads target as the Array2
     * that variant 0 stores.
     */
    public void resetTarget() {
        Array2 array = (Array2) target;
        super.freeAll(array);
        array.clear();
    }
}
