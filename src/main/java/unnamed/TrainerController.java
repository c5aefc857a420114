package unnamed;

public final class TrainerController {
}
// SKELETON
