/*
 * Adds nothing to BaseStartupActivity and inherits all of its behaviour.
 */
package unnamed;

public class StartupActivity extends BaseStartupActivity {
}
