// Stand-in for Fabric's io.fabric.sdk.android.Kit: what Fabric (clb) registers.
package unnamed;

public abstract class clh {
}
