/*
 * Zero-argument source of an untyped value.
 */
package unnamed;

public interface Supplier {

    Object get();
}
