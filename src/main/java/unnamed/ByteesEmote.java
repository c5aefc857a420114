package unnamed;

public final class ByteesEmote {
}
// SKELETON
