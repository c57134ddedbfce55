package unnamed;

/**
 * Reports caught exceptions to Crashlytics.
 */
public final class CrashReporter {
    public static void logException(Throwable throwable) {
        aer.logException(throwable);
    }
}
