package unnamed;

public class ScaleTier {
}
