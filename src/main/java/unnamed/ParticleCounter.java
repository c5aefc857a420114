package unnamed;

public class ParticleCounter {
}
