package unnamed;

public class BoneBinding {
}
