/** Stand-in for XXPermissions' callback (not served by any registry): a = granted, b = denied. */
package e.d.a;

import java.util.List;

public interface b {

    void a(List<String> granted, boolean all);

    void b(List<String> denied, boolean never);
}
