/*
 * A LayoutElement subclass that adds no fields or behavior of its own.
 */
package unnamed;

public final class EmptyMenuStage extends LayoutElement
{
}
