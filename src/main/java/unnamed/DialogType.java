package unnamed;

/**
 * Kind of options dialog; the name is the skin style name of its look.
 */
public enum DialogType {
   HELP,
   LARGE
}
