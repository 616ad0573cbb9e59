package unnamed;

/** Stand-in for Flutter's method call handler. */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
