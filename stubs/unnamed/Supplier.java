package unnamed;

/** Stand-in for Gson's object constructor. */
public interface Supplier {
    Object create();
}
