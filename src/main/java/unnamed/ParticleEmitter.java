package unnamed;

public class ParticleEmitter {
}
