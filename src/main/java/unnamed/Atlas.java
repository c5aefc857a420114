package unnamed;

public class Atlas {
}
