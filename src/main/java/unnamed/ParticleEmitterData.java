package unnamed;

public class ParticleEmitterData {
}
