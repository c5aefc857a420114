package unnamed;

/**
 * The model of a menu, told which entry was selected.
 */
public interface MenuModel {
    void select(int index);
}
