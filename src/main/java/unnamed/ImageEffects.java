package unnamed;

public class ImageEffects {
}
