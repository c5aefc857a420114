package unnamed;

public class Affine2 {
}
