package unnamed;

public class Resources2 {
}
