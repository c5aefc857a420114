package unnamed;

public class UiLayer {
}
