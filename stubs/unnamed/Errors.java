package unnamed;

/** Stand-in for Gson's error reporting: throws the three parts joined, with the cause. */
public final class Errors {
    public static void report(String prefix, String subject, String suffix, Throwable cause) {
        throw new RuntimeException(prefix + subject + suffix, cause);
    }
}
