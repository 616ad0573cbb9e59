package unnamed;

/** Stand-in for Flutter's method call handler. */
public interface e6 {
    void onMethodCall(et call, MethodResult result);
}
