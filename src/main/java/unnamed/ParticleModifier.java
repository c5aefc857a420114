package unnamed;

public class ParticleModifier {
}
