package unnamed;

/**
 * Maps one value to a result: a Transform under the name MinLengthFilter gives it.
 */
public interface Function2 extends Transform {
    Object apply(Object value);
}
