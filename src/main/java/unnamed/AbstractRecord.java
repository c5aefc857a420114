/*
 * Abstract Handle implementation with no members, serving only as a shared base type.
 */
package unnamed;

public abstract class AbstractRecord implements Handle {
}
