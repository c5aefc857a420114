/*
 * Abstract subtype of ActorHandler that adds no members of its own.
 */
package unnamed;

public abstract class AbstractOverlay extends ActorHandler {
}
