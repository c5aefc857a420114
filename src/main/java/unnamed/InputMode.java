package unnamed;

/**
 * What a text field takes: NUMERIC lets only digits in.
 */
public enum InputMode {
   NUMERIC
}
