package unnamed;

public class StageRenderer {
}
