/*
 * Subclass of BaseHandler that only forwards both constructors to its superclass.
 */
package unnamed;

public class BaseHandlerImpl extends BaseHandler {
    public BaseHandlerImpl() {
        super();
    }

    public BaseHandlerImpl(HandlerConfig config) {
        super(config);
    }
}
