package unnamed;

public class ParticleEffectData {
}
