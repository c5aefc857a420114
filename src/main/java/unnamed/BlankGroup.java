/*
 * A BaseScreen with no members of its own.
 */
package unnamed;

public final class BlankGroup extends BaseScreen {
}
