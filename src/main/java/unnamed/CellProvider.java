/*
 * Gives the Style for the cell at an x, y position.
 */
package unnamed;

public interface CellProvider {
	public abstract Style cellAt(int x, int y);
	
}
