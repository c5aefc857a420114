package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * One value of a parsed JSON document, linked into a tree: an object or array holds its children
 * as a list starting at child, each child points at the next one and at its parent. type is the value's
 * type: OBJECT, ARRAY, STRING, DOUBLE, LONG, BOOLEAN or NULL. The text is parsed by org.json;
 * an object keeps its keys in the order the file gives them.
 */
public final class JsonValue {
    public static final int OBJECT = 1;
    public static final int ARRAY = 2;
    public static final int STRING = 3;
    public static final int DOUBLE = 4;
    public static final int LONG = 5;
    public static final int BOOLEAN = 6;
    public static final int NULL = 7;

    public int type;
    /** The key of this value in its parent object, or null. */
    public String name;
    public String stringValue;
    public double doubleValue;
    public long longValue;
    /** The first child of an object or array. */
    public JsonValue child;
    public JsonValue next;
    public JsonValue parent;
    public int size;

    public JsonValue(int type) {
        this.type = type;
    }

    /** Parses a whole JSON text; a syntax error becomes SerializationException. */
    public static JsonValue parse(String json) {
        try {
            return build(new JSONTokener(json).nextValue(), null);
        } catch (JSONException e) {
            throw new SerializationException("Error parsing JSON: " + e.getMessage(), e);
        }
    }

    static JsonValue build(Object value, String name) throws JSONException {
        JsonValue result;
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            result = new JsonValue(OBJECT);
            JsonValue last = null;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JsonValue child = build(object.get(key), key);
                last = result.append(child, last);
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            result = new JsonValue(ARRAY);
            JsonValue last = null;
            for (int i = 0, n = array.length(); i < n; i++) {
                last = result.append(build(array.get(i), null), last);
            }
        } else if (value == null || value == JSONObject.NULL) {
            result = new JsonValue(NULL);
        } else if (value instanceof Boolean) {
            result = new JsonValue(BOOLEAN);
            result.longValue = ((Boolean) value) ? 1 : 0;
        } else if (value instanceof Integer || value instanceof Long) {
            result = new JsonValue(LONG);
            result.longValue = ((Number) value).longValue();
            result.doubleValue = result.longValue;
        } else if (value instanceof Number) {
            result = new JsonValue(DOUBLE);
            result.doubleValue = ((Number) value).doubleValue();
            result.longValue = (long) result.doubleValue;
        } else {
            result = new JsonValue(STRING);
            result.stringValue = value.toString();
        }
        result.name = name;
        return result;
    }

    private JsonValue append(JsonValue child, JsonValue last) {
        child.parent = this;
        if (last == null) {
            this.child = child;
        } else {
            last.next = child;
        }
        this.size++;
        return child;
    }

    /** The child with that key, or null. */
    public JsonValue get(String name) {
        for (JsonValue child = this.child; child != null; child = child.next) {
            if (child.name != null && child.name.equals(name)) {
                return child;
            }
        }
        return null;
    }

    public boolean isArray() {
        return this.type == ARRAY;
    }

    /** The value as text; null for NULL, and an object or array has none. */
    public String asString() {
        switch (this.type) {
            case STRING:
                return this.stringValue;
            case DOUBLE:
                return this.stringValue != null ? this.stringValue : Double.toString(this.doubleValue);
            case LONG:
                return this.stringValue != null ? this.stringValue : Long.toString(this.longValue);
            case BOOLEAN:
                return this.longValue != 0 ? "true" : "false";
            case NULL:
                return null;
            default:
                throw new IllegalStateException("Value cannot be converted to string: " + this.type);
        }
    }

    public double asDouble() {
        switch (this.type) {
            case STRING:
                return Double.parseDouble(this.stringValue);
            case DOUBLE:
                return this.doubleValue;
            case LONG:
                return this.longValue;
            case BOOLEAN:
                return this.longValue != 0 ? 1 : 0;
            default:
                throw new IllegalStateException("Value cannot be converted to double: " + this.type);
        }
    }

    public long asLong() {
        switch (this.type) {
            case STRING:
                return Long.parseLong(this.stringValue);
            case DOUBLE:
                return (long) this.doubleValue;
            case LONG:
                return this.longValue;
            case BOOLEAN:
                return this.longValue != 0 ? 1 : 0;
            default:
                throw new IllegalStateException("Value cannot be converted to long: " + this.type);
        }
    }

    public boolean asBoolean() {
        switch (this.type) {
            case STRING:
                return this.stringValue.equalsIgnoreCase("true");
            case DOUBLE:
                return this.doubleValue != 0;
            case LONG:
            case BOOLEAN:
                return this.longValue != 0;
            default:
                throw new IllegalStateException("Value cannot be converted to boolean: " + this.type);
        }
    }

    /**
     * Where this value sits in the document, e.g. ".LabelStyle.default.font" or ".items[2]"; the
     * root gives "{}" or "[]" by its type.
     */
    public String trace() {
        if (this.parent == null) {
            if (this.type == ARRAY) return "[]";
            if (this.type == OBJECT) return "{}";
            return "";
        }
        String step;
        if (this.parent.type == ARRAY) {
            step = "[]";
            int index = 0;
            for (JsonValue child = this.parent.child; child != null; child = child.next, index++) {
                if (child == this) {
                    step = "[" + index + "]";
                    break;
                }
            }
        } else if (this.name.indexOf('.') != -1) {
            step = ".\"" + this.name.replace("\"", "\\\"") + "\"";
        } else {
            step = "." + this.name;
        }
        return this.parent.trace() + step;
    }

    @Override
    public String toString() {
        return (this.name == null ? "" : this.name + ": ") + (this.type == OBJECT ? "{...}" : this.type == ARRAY ? "[...]" : asString());
    }
}
