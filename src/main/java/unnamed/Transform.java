/*
 * Untyped one-argument mapping from an input object to a result.
 */
package unnamed;

public interface Transform {

    Object apply(Object in);

}
