package unnamed;

public class MainViewport {
}
