package unnamed;

public class Array3 {
}
