package unnamed;

public enum NumericExpression {
}
// SKELETON
