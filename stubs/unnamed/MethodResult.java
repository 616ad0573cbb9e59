package unnamed;

/** Stand-in for Flutter's method call result. */
public interface MethodResult {
}
