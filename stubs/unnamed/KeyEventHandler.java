package unnamed;

/** Stand-in for Flutter's key event callback. */
public interface KeyEventHandler {
    void onResponse(boolean handled);
}
