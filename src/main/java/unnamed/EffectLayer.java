package unnamed;

public class EffectLayer {
}
