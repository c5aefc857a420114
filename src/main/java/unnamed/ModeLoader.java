package unnamed;

public class ModeLoader {
}
