/*
 * Adds nothing to BaseStyle; it is an abstract BaseStyle under another type name.
 */
package unnamed;

public abstract class BaseDialog extends BaseStyle {
}
