package unnamed;

/** Stand-in for Flutter's method call: the method's name and its arguments. */
public final class MethodCall {
    public String method;
    public Object arguments;
}
