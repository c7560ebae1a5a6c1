/*
 * Keeps one process-wide list of non-system installed package names and answers which of a given
 * list of packages are present. loadInstalledPackages rebuilds the list from the package manager
 * and marks it ready. Once registerReceiver has run, the broadcast receiver adds or removes names
 * as packages are installed or uninstalled. The list is shared by these paths, so the methods that
 * read or change it synchronize on the singleton.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledPackagesTracker {
    private boolean ready;
    private boolean registered;
    private List<String> installedPackages = new ArrayList<String>();
    private static InstalledPackagesTracker instance;
    /**
     * Package broadcasts carry the name as the scheme-specific part of a package: data URI, which
     * extractPackageName pulls out; intents with no action or no data are ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String packageName = extractPackageName(intent);
                if (packageName != null) addPackage(packageName);
            }
            else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String packageName = extractPackageName(intent);
                if (packageName != null) removePackage(packageName);
            }
        }

        public String extractPackageName(Intent intent) {
            String packageName = null;
            if (intent.getData() != null) {
                packageName = intent.getData().getSchemeSpecificPart();
            }
            return packageName;
        }
    };

    private InstalledPackagesTracker() {}

    public static InstalledPackagesTracker getInstance() {
        if (instance == null) instance =  new InstalledPackagesTracker();
        return instance;
    }

    /**
     * Clears and refills the list. Because isReady is also synchronized, callers see ready only
     * before or after a full rebuild, never the false state in between. Packages whose
     * ApplicationInfo has FLAG_SYSTEM set are left out.
     */
    public synchronized void loadInstalledPackages(android.content.Context ctx) {
        ready = false;
        installedPackages.clear();
        final List<PackageInfo> packageInfos = ctx.getPackageManager().getInstalledPackages(0);
        for (final PackageInfo packageInfo : packageInfos) {
            if (packageInfo != null && !isSystemPackage(packageInfo)){
                installedPackages.add(packageInfo.packageName);
            }
        }
        ready = true;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    private boolean isSystemPackage(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public synchronized boolean isInstalled(String packageName) {
        // Only the argument is trimmed, so " com.example.app " matches a stored "com.example.app";
        // a null argument throws NullPointerException.
        return installedPackages.contains(packageName.trim());
    }

    /**
     * The lock is taken once per element, so the list can change between checks; the result keeps
     * the caller's untrimmed names in input order, duplicates included.
     */
    public List<String> filterInstalled(List<String> packageNames) {
        final List<String> installed = new ArrayList<String>();
        for (String packageName : packageNames) {
            if (isInstalled(packageName)) {
                installed.add(packageName);
            }
        }
        return installed;
    }

    private synchronized void addPackage(String packageName) {
        installedPackages.add(packageName);
    }

    private synchronized void removePackage(String packageName) {
        // List.remove drops only the first matching entry.
        installedPackages.remove(packageName);
    }

    public synchronized void registerReceiver(Context ctx) {
        // The flag keeps repeated calls from registering twice; unregisterReceiver resets it so
        // registration can happen again.
        if (!registered) {
            registered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry package: data URIs, so without this data scheme the filter
            // would match none of them.
            intentFilter.addDataScheme("package");
            // Registering on the application context ties the receiver to the process rather than
            // to the caller's component.
            ctx.getApplicationContext().registerReceiver(receiver, intentFilter);
        }
    }

    public synchronized void unregisterReceiver(Context ctx) {
        // Uses the application context because that is where registerReceiver registered the
        // receiver.
        ctx.getApplicationContext().unregisterReceiver(receiver);
        registered = false;
    }
}
