/*
 * Triangulates a polygon by ear clipping. The input is a flat x,y array, and the output lists
 * index triples that point back into that array's vertices. triangulate sets the vertex order by
 * the sign of the shoelace area and marks each vertex's convexity. It then repeatedly clips a
 * vertex whose triangle holds no other non-convex vertex, updating the two neighbours' marks,
 * until three vertices remain. The index, mark and result buffers are reused on every call.
 */
package unnamed;

public final class Triangulator {
    /**
     * Holds the caller's array as passed, not a copy.
     */
    public float[] points;
    public short[] indices;
    public int pointCount;
    public final ShortArray indexBuffer = new ShortArray();
    public final IntVector earMarks = new IntVector();
    /**
     * Returned to the caller, so a later triangulate call overwrites what an earlier call
     * returned.
     */
    public final ShortArray result = new ShortArray();

    public static int orientation(float ax, float ay, float bx, float by, float cx, float cy) {
        // Gives -1, 0 or 1, the signum cast to int. The ear test below treats values of 0 or more
        // as inside or on an edge.
        return (int) Math.signum((by - ay) * cx + MathUtil.scaleAndOffset(ay, cy, bx, (cy - by) * ax));
    }

    public final ShortArray triangulate(float[] points) {
        int n = points.length;
        this.points = points;
        // Two floats per vertex, so an odd trailing value is ignored.
        this.pointCount = n / 2;

        ShortArray indices = this.indexBuffer;
        indices.size = 0;
        indices.ensureCapacity(n / 2);
        indices.size = n / 2;
        this.indices = indices.items;

        boolean clockwise = false;
        if (n > 2) {
            int last = n - 2;
            float prevX = points[last];
            float prevY = points[last + 1];
            float area = 0.0f;
            for (int i = 0; i <= last; i += 2) {
                float curX = points[i];
                float curY = points[i + 1];
                // Shoelace sum, starting from the last vertex. For the square
                // (0,0),(1,0),(1,1),(0,1), the sum is 0+0+1+1 = 2, which is not negative, so the
                // indices are reversed to 3,2,1,0.
                area += prevX * curY - prevY * curX;
                prevX = curX;
                prevY = curY;
            }
            if (area < 0.0f) {
                clockwise = true;
            }
        }

        if (clockwise) {
            int count = indices.size;
            for (int i = 0; i < count; ++i) {
                indices.items[i] = (short)i;
            }
        } else {
            int last = indices.size - 1;
            int index = 0;
            while (true) {
                int count = indices.size;
                if (index >= count) {
                    break;
                }
                indices.items[index] = (short)(last - index);
                ++index;
            }
        }

        // Each mark is the orientation at that position in the current ring. Positions marked -1
        // are never chosen as ears while another candidate exists.
        IntVector marks = this.earMarks;
        marks.size = 0;
        marks.ensureCapacity(this.pointCount);

        for (int i = 0; i < this.pointCount; ++i) {
            marks.add(this.convexityAt(i));
        }

        ShortArray result = this.result;
        result.size = 0;
        // A polygon of k vertices yields k-2 triangles of 3 indices each; inputs with fewer than
        // three vertices reserve nothing.
        result.ensureCapacity(Math.max(0, this.pointCount - 2) * 3);

        // Each pass clips exactly one vertex, so the loop runs pointCount-3 times.
        while (this.pointCount > 3) {
            // an ear is a non-reflex vertex whose triangle contains no other non-convex vertex
            int earIndex = -1;
            search:
            for (int i = 0; i < this.pointCount; ++i) {
                if (marks.items[i] == -1) {
                    continue;
                }
                int prevIndex = (i == 0 ? this.pointCount : i) - 1;
                int nextIndex = (i + 1) % this.pointCount;
                int prevPoint = this.indices[prevIndex] * 2;
                int curPoint = this.indices[i] * 2;
                int nextPoint = this.indices[nextIndex] * 2;
                float[] pts = this.points;
                float ax = pts[prevPoint];
                float ay = pts[prevPoint + 1];
                float bx = pts[curPoint];
                float by = pts[curPoint + 1];
                float cx = pts[nextPoint];
                float cy = pts[nextPoint + 1];
                int checkIndex = (nextIndex + 1) % this.pointCount;
                // Walks every other vertex, from next+1 round to prev-1. Only vertices not marked
                // 1 are tested, and one lying inside or on the triangle sends the search to the
                // next candidate.
                while (checkIndex != prevIndex) {
                    if (marks.items[checkIndex] != 1) {
                        int p = this.indices[checkIndex] * 2;
                        float px = pts[p];
                        float py = pts[p + 1];
                        if (Triangulator.orientation(cx, cy, ax, ay, px, py) >= 0 && Triangulator.orientation(ax, ay, bx, by, px, py) >= 0 && Triangulator.orientation(bx, by, cx, cy, px, py) >= 0) continue search;
                    }
                    checkIndex = (checkIndex + 1) % this.pointCount;
                }
                earIndex = i;
                break;
            }
            // Used when no vertex passes the test. It takes the first non-reflex vertex, or vertex
            // 0 if all are reflex, so the ring still shrinks and the loop ends.
            if (earIndex == -1) {
                earIndex = 0;
                int i = 0;
                while (i < this.pointCount) {
                    if (marks.items[i] != -1) {
                        earIndex = i;
                        break;
                    }
                    ++i;
                }
            }
            // Emits the triangle from prev, ear and next, translated to original vertex numbers
            // through indices.
            result.add(this.indices[(earIndex == 0 ? this.pointCount : earIndex) - 1]);
            result.add(this.indices[earIndex]);
            result.add(this.indices[(earIndex + 1) % this.pointCount]);

            if (earIndex >= indices.size) {
                throw new IndexOutOfBoundsException("index can't be >= size: " + earIndex + " >= " + indices.size);
            }
            short removed = indices.items[earIndex];
            --indices.size;
            // Shifting the tail left keeps the remaining vertices in ring order.
            System.arraycopy(indices.items, earIndex + 1, indices.items, earIndex, indices.size - earIndex);

            if (earIndex >= marks.size) {
                throw new IndexOutOfBoundsException("index can't be >= size: " + earIndex + " >= " + marks.size);
            }
            int removedMark = marks.items[earIndex];
            --marks.size;
            if (marks.ordered) {
                System.arraycopy(marks.items, earIndex + 1, marks.items, earIndex, marks.size - earIndex);
            } else {
                marks.items[earIndex] = marks.items[marks.size];
            }

            --this.pointCount;
            // For example, with 5 vertices and ear at 4, pointCount drops to 4, prev is 3 and
            // earIndex wraps to 0. That position is the former next neighbour.
            int prevIndex = (earIndex == 0 ? this.pointCount : earIndex) - 1;
            if (earIndex == this.pointCount) {
                earIndex = 0;
            }
            // Only the two neighbours of the removed vertex can change convexity, so only their
            // marks are recomputed.
            marks.items[prevIndex] = this.convexityAt(prevIndex);
            marks.items[earIndex] = this.convexityAt(earIndex);
        }

        // The last three vertices form the final triangle. Input with fewer than three vertices
        // returns an empty result.
        if (this.pointCount == 3) {
            result.add(this.indices[0]);
            result.add(this.indices[1]);
            result.add(this.indices[2]);
        }
        return result;
    }

    public final int convexityAt(int i) {
        // Uses the current ring position with wraparound, so position 0 uses the last vertex as
        // its predecessor.
        int prevIndex = (i == 0 ? this.pointCount : i) - 1;
        int prevPoint = this.indices[prevIndex] * 2;
        int curPoint = this.indices[i] * 2;
        int nextPoint = this.indices[(i + 1) % this.pointCount] * 2;
        float[] pts = this.points;
        return Triangulator.orientation(pts[prevPoint], pts[prevPoint + 1], pts[curPoint], pts[curPoint + 1], pts[nextPoint], pts[nextPoint + 1]);
    }
}
