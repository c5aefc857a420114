package unnamed;

public final class ConfigBundle2 {

    public Brush iconSmall;
    public ListPair header;
    public Brush iconLarge;
    public Brush iconHover;
    public Brush iconDisabled;
    public PlayerRecord options;
    public ViewModelPair body;
}
