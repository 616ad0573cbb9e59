package unnamed;

public class HandlerConfig {
}
