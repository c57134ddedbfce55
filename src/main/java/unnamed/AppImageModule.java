package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from acu.
 */
public final class AppImageModule extends acu {
}
