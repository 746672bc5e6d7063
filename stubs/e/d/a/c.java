/** Stand-in for XXPermissions' permission groups (not served by any registry): a = storage. */
package e.d.a;

import android.Manifest;

public final class c {

    public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
