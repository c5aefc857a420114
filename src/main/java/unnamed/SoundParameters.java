package unnamed;

/**
 * Load parameters for a sound asset. Sounds need nothing beyond what every asset's parameters
 * carry, such as the callback run once the sound is loaded.
 */
public final class SoundParameters extends ActorHandler {
}
