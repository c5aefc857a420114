package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into objects: fromJson parses a file (through JsonValue, which hands the text to org.json) and readValue
 * turns a value into an instance of the asked type, filling an object's fields by name with readFields. A
 * type with a reader set through setReader is read by that reader instead. An object may name its
 * class under "class", either fully or by a tag added with addClassTag.
 */
public class Json {

    /** Reads one JSON value as an instance of type. */
    public interface Reader {
        Object read(Json json, JsonValue data, Class type);
    }

    public final HashMap<Class, Reader> readers = new HashMap<>();
    public final HashMap<String, Class> classTags = new HashMap<>();
    public String typeName = "class";

    public void setReader(Class type, Reader reader) {
        readers.put(type, reader);
    }

    public void addClassTag(String tag, Class type) {
        classTags.put(tag, type);
    }

    /**
     * The class a tag or name stands for: a tag added with addClassTag, a full class name, or a
     * simple name of this package; null when none is found.
     */
    public Class getClass(String tag) {
        Class type = classTags.get(tag);
        if (type != null) {
            return type;
        }
        try {
            return Class.forName(tag);
        } catch (ClassNotFoundException e) {
            // not a full name; try it as one of this package's classes
        }
        try {
            return Class.forName(Json.class.getPackage().getName() + "." + tag);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Parses the file and reads its root value as type. */
    public Object fromJson(Class type, AssetFile file) {
        try {
            return readValue(type, null, JsonValue.parse(file.readString()));
        } catch (SerializationException e) {
            throw e;
        } catch (Exception e) {
            throw new SerializationException("Error reading file: " + file, e);
        }
    }

    /**
     * Whether a key of an object that matches no field of the class is skipped; when false such a
     * key is an error.
     */
    public boolean ignoreUnknownField(String name) {
        return false;
    }

    /** Sets the fields of object from the keys of data, each read as its field's type. */
    public void readFields(Object object, JsonValue data) {
        Class type = object.getClass();
        for (JsonValue child = data.child; child != null; child = child.next) {
            if (child.name.equals(typeName)) {
                continue;
            }
            Field field = findField(type, child.name);
            if (field == null) {
                if (ignoreUnknownField(child.name)) {
                    continue;
                }
                SerializationException error = new SerializationException("Field not found: " + child.name + " (" + type.getName() + ")");
                error.addTrace(child.trace());
                throw error;
            }
            try {
                field.set(object, readValue(field.getType(), elementType(field), child));
            } catch (IllegalAccessException e) {
                throw new SerializationException("Error accessing field: " + field.getName() + " (" + type.getName() + ")", e);
            } catch (SerializationException e) {
                e.addTrace(field.getName() + " (" + type.getName() + ")");
                throw e;
            } catch (RuntimeException e) {
                SerializationException error = new SerializationException(e);
                error.addTrace(child.trace());
                error.addTrace(field.getName() + " (" + type.getName() + ")");
                throw error;
            }
        }
    }

    /**
     * Copies every field that from's class declares (and inherits) into the field of the same name
     * in to, where to has one.
     */
    public void copyFields(Object from, Object to) {
        Class toType = to.getClass();
        for (Class type = from.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!isData(field)) {
                    continue;
                }
                Field target = findField(toType, field.getName());
                if (target == null || !target.getType().isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    target.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new SerializationException("Error copying field: " + field.getName(), e);
                }
            }
        }
    }

    /**
     * Reads data as an instance of type. elementType gives the elements of a list or array when
     * type does not. A null data or a JSON null gives null.
     */
    public Object readValue(Class type, Class elementType, JsonValue data) {
        if (data == null || data.type == JsonValue.NULL) {
            return null;
        }
        if (data.type == JsonValue.OBJECT) {
            JsonValue tag = data.get(typeName);
            if (tag != null) {
                Class named = getClass(tag.asString());
                if (named == null) {
                    throw new SerializationException("Class not found: " + tag.asString());
                }
                type = named;
            }
        }
        if (type != null) {
            Reader reader = readers.get(type);
            if (reader != null) {
                return reader.read(this, data, type);
            }
        }
        if (data.type == JsonValue.ARRAY) {
            if (type != null && type.isArray()) {
                Class component = type.getComponentType();
                Object array = Array.newInstance(component, data.size);
                int i = 0;
                for (JsonValue child = data.child; child != null; child = child.next) {
                    Array.set(array, i++, readValue(component, null, child));
                }
                return array;
            }
            if (type != null && Array2.class.isAssignableFrom(type)) {
                Array2 list = new Array2();
                for (JsonValue child = data.child; child != null; child = child.next) {
                    list.add(readValue(elementType, null, child));
                }
                return list;
            }
            if (type == null || type == Object.class || List.class.isAssignableFrom(type)) {
                ArrayList list = new ArrayList();
                for (JsonValue child = data.child; child != null; child = child.next) {
                    list.add(readValue(elementType, null, child));
                }
                return list;
            }
            throw new SerializationException("Unable to convert value to required type: " + data + " (" + type.getName() + ")");
        }
        if (data.type == JsonValue.OBJECT) {
            if (type == null || type == Object.class || type == Map.class || type == HashMap.class) {
                HashMap map = new HashMap();
                for (JsonValue child = data.child; child != null; child = child.next) {
                    map.put(child.name, readValue(elementType, null, child));
                }
                return map;
            }
            Object object = newInstance(type);
            readFields(object, data);
            return object;
        }
        // A number, string or boolean.
        if (type == null || type == Object.class) {
            switch (data.type) {
                case JsonValue.STRING:
                    return data.asString();
                case JsonValue.DOUBLE:
                    return (float) data.asDouble();
                case JsonValue.LONG:
                    return (int) data.asLong();
                default:
                    return data.asBoolean();
            }
        }
        if (type == String.class || type == CharSequence.class) {
            return data.asString();
        }
        if (type == int.class || type == Integer.class) {
            return (int) data.asLong();
        }
        if (type == float.class || type == Float.class) {
            return (float) data.asDouble();
        }
        if (type == long.class || type == Long.class) {
            return data.asLong();
        }
        if (type == double.class || type == Double.class) {
            return data.asDouble();
        }
        if (type == boolean.class || type == Boolean.class) {
            return data.asBoolean();
        }
        if (type == short.class || type == Short.class) {
            return (short) data.asLong();
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) data.asLong();
        }
        if (type == char.class || type == Character.class) {
            String text = data.asString();
            return text.length() == 0 ? (char) 0 : text.charAt(0);
        }
        if (type.isEnum()) {
            String text = data.asString();
            for (Object constant : type.getEnumConstants()) {
                if (((Enum) constant).name().equals(text)) {
                    return constant;
                }
            }
            throw new SerializationException("Enum constant not found: " + text + " (" + type.getName() + ")");
        }
        throw new SerializationException("Unable to convert value to required type: " + data + " (" + type.getName() + ")");
    }

    /** Builds type through its no-argument constructor, private ones included. */
    public Object newInstance(Class type) {
        try {
            Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new SerializationException("Class cannot be created (missing no-arg constructor): " + type.getName(), e);
        } catch (Exception e) {
            throw new SerializationException("Error constructing instance of class: " + type.getName(), e);
        }
    }

    static boolean isData(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
    }

    /** The field of that name in type or a superclass, made accessible; null when none. */
    static Field findField(Class type, String name) {
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && isData(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** The element class of a generic list field such as Array2<Color>, or null. */
    static Class elementType(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
            if (arguments.length == 1 && arguments[0] instanceof Class) {
                return (Class) arguments[0];
            }
        }
        return null;
    }
}
