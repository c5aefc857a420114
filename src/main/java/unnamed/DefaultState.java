/*
 * A ResettableState with nothing added; it keeps that class's references, flags and reset.
 */
package unnamed;

public class DefaultState extends ResettableState {
}
