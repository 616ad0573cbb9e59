package unnamed;

/** Stand-in for Flutter's method call result: one of these answers a call. */
public interface MethodResult {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
