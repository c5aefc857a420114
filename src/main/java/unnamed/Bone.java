package unnamed;

import com.badlogic.gdx.math.Matrix4;

/** Node of a transform hierarchy with a local and a world transform. */
public final class Bone {
    public String name;
    public Bone parent;

    public final Position3 translation = new Position3();
    /**
     * Holds a quaternion (x, y, z, w); the initial (0, 0, 0, 1) means no rotation.
     */
    public final Color2 rotation = new Color2(0.0f, 0.0f, 0.0f, 1.0f);
    public final Position3 scale = new Position3(1.0f, 1.0f, 1.0f);
    public final Matrix4 localTransform = new Matrix4();
    public final Matrix4 worldTransform = new Matrix4();

    public final Array2<BoneBinding> bones = new Array2<>(2, true);
    public final Array2<Bone> children = new Array2<>(2, true);

    /** Searches the given bones first, then their descendants. */
    public static Bone findByName(final Array2<Bone> bones, final String name) {
        final int count = bones.size;
        for (int i = 0; i < count; i++) {
            final Bone curr = bones.get(i);
            if (curr.name.equals(name)) return curr;
        }
        for (int i = 0; i < count; i++) {
            final Bone bone = findByName(bones.get(i).children, name);
            if (bone != null) return bone;
        }
        return null;
    }

    public final void update() {
        final Array2<BoneBinding> bones = this.bones;
        for (final ListCursor itr = bones.iterator(); itr.hasNext(); ) {
            final TransformTable boneTransforms = ((BoneBinding) itr.next()).transforms;
        }
        final Array2<Bone> children = this.children;
        for (final ListCursor itr = children.iterator(); itr.hasNext(); ) ((Bone) itr.next()).update();
    }

    /** Builds the local matrix from translation, rotation and scale, then updates the world matrices down the tree. */
    public final void computeTransform() {
        final Position3 translation = this.translation;
        Matrix4 localTransform = this.localTransform;
        final float xx = translation.x;
        final float yy = translation.y;
        final float zz = translation.z;
        final float xx2 = rotation.red;
        final float yy2 = rotation.green;
        final float zz2 = rotation.blue;
        final float ww = rotation.alpha;
        final float xx3 = scale.x;
        final float yy3 = scale.y;
        final float zz3 = scale.z;
        // Quaternion to rotation matrix, with each column scaled by its axis. With rotation (0, 0,
        // 0, 1), xs, ys and zs are 0. The diagonal is then the scale and every other rotation
        // entry is 0.
        final float xs = xx2 * 2.0f;
        final float ys = yy2 * 2.0f;
        final float zs = zz2 * 2.0f;
        final float wx = ww * xs;
        final float wy = ww * ys;
        final float wz = ww * zs;
        final float xx4 = xs * xx2;
        final float xy = xx2 * ys;
        final float xz = xx2 * zs;
        final float yy4 = ys * yy2;
        final float yz = yy2 * zs;
        final float zz4 = zs * zz2;
        // Column-major layout: entries 12, 13 and 14 hold the translation, and the bottom row is
        // 0, 0, 0, 1.
        final float[] matrix = localTransform.val;
        matrix[0] = xx3 * (1.0f - (yy4 + zz4));
        matrix[4] = yy3 * (xy - wz);
        matrix[8] = zz3 * (xz + wy);
        matrix[12] = xx;
        matrix[1] = xx3 * (xy + wz);
        matrix[5] = yy3 * (1.0f - (zz4 + xx4));
        matrix[9] = zz3 * (yz - wx);
        matrix[13] = yy;
        matrix[2] = xx3 * (xz - wy);
        matrix[6] = yy3 * (yz + wx);
        matrix[10] = zz3 * (1.0f - (xx4 + yy4));
        matrix[14] = zz;
        matrix[3] = 0.0f;
        matrix[7] = 0.0f;
        matrix[11] = 0.0f;
        matrix[15] = 1.0f;
        final Bone parent = this.parent;
        final Matrix4 worldTransform = this.worldTransform;
        // With a parent, the world matrix comes from the parent's world matrix and this local
        // matrix; a root uses the local matrix alone.
        if (parent != null) {
            worldTransform.set(parent.worldTransform);
            Matrix4.mul(worldTransform.val, matrix);
        } else
            worldTransform.set(localTransform);
        final Array2<Bone> children = this.children;
        // Children are updated after this bone, so each one reads an already updated parent world
        // matrix.
        for (final ListCursor itr = children.iterator(); itr.hasNext(); ) ((Bone) itr.next()).computeTransform();
    }
}
