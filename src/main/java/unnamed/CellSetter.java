/*
 * Single-method callback that receives a new door id and an x, y cell position.
 */
package unnamed;

public interface CellSetter {
	
	void setCell(int newDoorId, int x, int y);

}
