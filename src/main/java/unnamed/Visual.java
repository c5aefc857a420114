package unnamed;

public class Visual {
}
