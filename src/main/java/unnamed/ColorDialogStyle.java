package unnamed;

public class ColorDialogStyle {
}
