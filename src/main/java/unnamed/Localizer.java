package unnamed;

public class Localizer {
}
// SKELETON
