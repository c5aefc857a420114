/*
 * Interface for objects that have a single update step.
 */
package unnamed;

public interface Updatable
{
    void update();
}
