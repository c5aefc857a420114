/*
 * Abstract base type that adds nothing to Brush and inherits all of its behaviour.
 */
package unnamed;

public abstract class AbstractCommand extends Brush {
}
