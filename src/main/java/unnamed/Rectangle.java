package unnamed;

public class Rectangle {
}
