package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of installed non-system package names, filled by loadInstalledPackages and
 * updated by package add and remove broadcasts.
 */
public class InstalledPackagesTracker {
    private boolean ready;
    private boolean registered;
    private List<String> installedPackages = new ArrayList<String>();
    private static InstalledPackagesTracker instance;
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String pName = extractPackageName(intent);
                if (pName != null) addPackage(pName);
            }
            else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String pName = extractPackageName(intent);
                if (pName != null) removePackage(pName);
            }
        }

        public String extractPackageName(Intent intent) {
            String pName = null;
            if (intent.getData() != null) {
                // Package broadcasts carry a "package:" URI, so the scheme-specific part is the
                // bare name, e.g. "package:com.example.app" gives "com.example.app".
                pName = intent.getData().getSchemeSpecificPart();
            }
            return pName;
        }
    };

    private InstalledPackagesTracker() {}

    public static InstalledPackagesTracker getInstance() {
        if (instance == null) instance =  new InstalledPackagesTracker();
        return instance;
    }

    public synchronized void loadInstalledPackages(android.content.Context ctx) {
        // ready stays false while the list is rebuilt, so isReady reports true only after a full
        // scan.
        ready = false;
        installedPackages.clear();
        final List<PackageInfo> packageInfos = ctx.getPackageManager().getInstalledPackages(0);
        for (final PackageInfo pi : packageInfos) {
            // Packages flagged FLAG_SYSTEM are left out, so isInstalled is false for them.
            if (pi != null && !isSystemPackage(pi)){
                installedPackages.add(pi.packageName);
            }
        }
        ready = true;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Only the query is trimmed, not the stored names; a null argument throws.
     */
    public synchronized boolean isInstalled(String pckg) {
        return installedPackages.contains(pckg.trim());
    }

    /**
     * Keeps input order and duplicates and returns a new list.
     */
    public List<String> filterInstalled(List<String> lst) {
        final List<String> rv = new ArrayList<String>();
        for (String p : lst) {
            if (isInstalled(p)) {
                rv.add(p);
            }
        }
        return rv;
    }

    private synchronized void addPackage(String pName) {
        // Duplicates are allowed, so a second add stores another copy and a remove drops only one.
        installedPackages.add(pName);
    }

    private synchronized void removePackage(String pName) {
        installedPackages.remove(pName);
    }

    public synchronized void registerReceiver2(Context ctx) {
        // The flag keeps repeated calls from registering twice; unregisterReceiver2 resets it so
        // registration can happen again.
        if (!registered) {
            registered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            // The data scheme is needed for the filter to match package broadcasts, whose data is
            // a package: URI.
            intentFilter.addDataScheme("package");
            ctx.getApplicationContext().registerReceiver(receiver, intentFilter);
        }
    }

    public synchronized void unregisterReceiver2(Context ctx) {
        ctx.getApplicationContext().unregisterReceiver(receiver);
        registered = false;
    }
}
