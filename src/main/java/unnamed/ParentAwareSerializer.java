/*
 * Reads JSON into objects whose values may name resources in a Skin. A "parent" entry copies the
 * fields of the named resource into the object before its own fields are read. The resource is
 * looked up under the object's class, then under each superclass until Object is reached. Values
 * whose type is 3 are resolved by name through the Skin unless the target type is a CharSequence.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ParentAwareSerializer extends Json {

    public final Skin skin;

    public ParentAwareSerializer(Skin skin) {
        this.skin = skin;
    }

    @Override
    public boolean ignoreUnknownField(String name) {
        // Only the "parent" key is reported here, because readFields resolves it itself.
        return name.equals("parent");
    }

    @Override
    public void readFields(Object object, JsonValue data) {
        // Fields copied from the parent are set first, then super.readFields applies the object's
        // own fields afterwards.
        if (data.get("parent") != null) {
            String parentName = (String) readValue(String.class, null, data.get("parent"));
            Class parentType = object.getClass();
            // A GameException2 from skin.get moves the lookup one class up. For C extends B
            // extends A, the lookup tries C, then B, then A. Reaching Object throws a
            // SerializationException carrying the trace of data's first child.
            while (true) {
                try {
                    Object parent = skin.get(parentType, parentName);
                    copyFields(parent, object);
                    break;
                } catch (GameException2 ignored) {
                    // try the resource registered for the superclass
                    parentType = parentType.getSuperclass();
                    if (parentType == Object.class) {
                        SerializationException error = new SerializationException("Unable to find parent resource with name: " + parentName);
                        error.addTrace(data.child.trace());
                        throw error;
                    }
                }
            }
        }
        super.readFields(object, data);
    }

    @Override
    public Object readValue(Class type, Class elementType, JsonValue data) {
        // A type-3 value bound for a non-text type is taken as a resource name. Text types still
        // read it as an ordinary string.
        if (data != null && data.type == 3 && !CharSequence.class.isAssignableFrom(type)) {
            return skin.get(type, data.asString());
        }
        return super.readValue(type, elementType, data);
    }
}
