package unnamed;

public class BaseHandler {
    public final HandlerConfig config;

    public BaseHandler() {
        this(null);
    }

    public BaseHandler(HandlerConfig config) {
        this.config = config;
    }
}
