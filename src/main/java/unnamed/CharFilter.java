/*
 * Predicate on single characters: accept returns true for each character it lets through.
 */
package unnamed;

public interface CharFilter {

    boolean accept(char c);

}
