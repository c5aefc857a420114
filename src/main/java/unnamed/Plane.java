/*
 * Plane stored as a unit normal plus a distance; a point q lies on it when normal·q + distance =
 * 0.
 */
package unnamed;

import java.io.Serializable;

public final class Plane implements Serializable {

	public final Position3 normal = new Position3();
	public float distance = 0;

	public Plane(Position3 normal) {
		// Copies and normalizes the given normal, and distance 0 puts the plane through the
		// origin.
		this.normal.set(normal);
		this.normal.normalize();
		distance = 0;
	}

	public void setFromPoints(Position3 p1, Position3 p2, Position3 p3) {
		normal.set(p1);
		normal.setUnsafeInPlace(normal.x - p2.x, normal.y - p2.y, normal.z - p2.z);
		final float edgeX = p2.x - p3.x;
		final float edgeY = p2.y - p3.y;
		final float edgeZ = p2.z - p3.z;
		// Cross product of (p1 - p2) and (p2 - p3)
		normal.setUnsafeInPlace(
			normal.y * edgeZ - normal.z * edgeY,
			normal.z * edgeX - edgeZ * normal.x,
			normal.x * edgeY - normal.y * edgeX
		);
		// The cross-product arguments were all computed from the old components. For example, the
		// points (0,0,0), (1,0,0) and (1,1,0) give the normal (0,0,1) and distance 0.
		normal.normalize(); // Reset normal to unit scale
		distance = -(p1.x * normal.x + p1.y * normal.y + p1.z * normal.z);
	}

	@Override
	public String toString() {
		return normal.toString() + ", " + distance;
	}
}
