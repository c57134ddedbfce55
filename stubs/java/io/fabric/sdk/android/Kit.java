// Stand-in for Fabric's io.fabric.sdk.android.Kit: what Fabric registers.
package io.fabric.sdk.android;

/**
 * Empty, unlike Fabric's generic Kit.
 */
public abstract class Kit {
}
