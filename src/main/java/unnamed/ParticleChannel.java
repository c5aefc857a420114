package unnamed;

public class ParticleChannel {
}
