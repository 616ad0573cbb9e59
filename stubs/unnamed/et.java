package unnamed;

/** Stand-in for Flutter's method call: a is the method's name, b its arguments. */
public final class et {
    public String a;
    public Object b;
}
