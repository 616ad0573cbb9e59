package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** Stand-in for Gson's allocator: creates an instance without a constructor. */
public final class x70 {
    public static final x70 a = new x70();

    public Object a(Class<?> cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
