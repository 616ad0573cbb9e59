package unnamed;

/** Stand-in for Flutter's channel reply handler. */
public interface ReplyHandler {
    void handleReply(Object reply);
}
