package e.d.a;

import java.util.List;

/** Stand-in for XXPermissions' callback (not served by any registry): a = granted, b = denied. */
public interface b {

    void a(List<String> granted, boolean all);

    void b(List<String> denied, boolean never);
}
