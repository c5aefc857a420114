package unnamed;

public class Regions {
}
