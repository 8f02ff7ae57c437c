/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package ttl.android.winvest.pub;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ttl.android.winvest.pub.permission.C2D_MESSAGE";
    }
}
