package unnamed;

public class BatchSource {
}
