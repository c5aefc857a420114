/*
 * Three layers, each with a fixed priority; declaration order differs from priority order.
 */
package unnamed;

public enum RenderLayer
{
    BACKGROUND(3),
    OVERLAY(12),
    FOREGROUND(11);

    public final int priority;

    private RenderLayer(int priority)
    {
        this.priority = priority;
    }
}
