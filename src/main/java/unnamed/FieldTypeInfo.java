/*
 * Wraps a FieldAccessor and works out, once, the element class of its field's generic type. That
 * is the first type argument, or the second for ObjectMap and Map fields. A plain class argument
 * is used as is, a parameterized one by its raw type, and a generic array of a plain class as that
 * array class. Anything else, including a non-generic field, leaves elementType null.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Contains metadata about a specific Field.
 */
public final class FieldTypeInfo {

	public final FieldAccessor info;
	public final Class elementType;

	public FieldTypeInfo(FieldAccessor info)
	{
		this.info = info;

		// Maps take their element type from the value argument
		int kind = 0;
		Field field = info.field;
		if (ObjectMap.class.isAssignableFrom(field.getType()) || Map.class.isAssignableFrom(field.getType()))
			kind = 1;

		Class<?> elementTypeOut = null;
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType)
		{
			Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
			// Checks that index kind exists; e.g. Map<String, Item> has two arguments, so kind 1
			// reads Item, while a raw one-argument type for a Map field yields null.
			if (typeArguments.length - 1 >= kind)
			{
				Type ntype = typeArguments[kind];
				if (ntype instanceof Class<?>)
					elementTypeOut = (Class<?>) ntype;
				else if (ntype instanceof ParameterizedType)
					elementTypeOut = (Class<?>) ((ParameterizedType) ntype).getRawType();
				else if (ntype instanceof GenericArrayType)
				{
					Type arrayType = ((GenericArrayType) ntype).getGenericComponentType();
					if (arrayType instanceof Class<?>)
						elementTypeOut = Array.newInstance((Class<?>) arrayType, 0).getClass();
				}
			}
		}
		this.elementType = elementTypeOut;

		field.isAnnotationPresent(Deprecated.class);
	}
	
}
