/*
 * Supplies four fixed pages to a ViewPager. getItem creates a new fragment for positions 0 to 3,
 * and getPageTitle returns a string resource for the same positions, so getCount, getItem and
 * getPageTitle must be changed together. Any other position gives null from both methods.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import melretix.screenmirroring.R;

import melretix.screenmirroring.fragment.HotApps;
import melretix.screenmirroring.fragment.NewApps;
import melretix.screenmirroring.fragment.ToolsApps;
import melretix.screenmirroring.fragment.TrendingApps;

public class AppStorePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    @SuppressLint("UseSparseArrays")
    public AppStorePagerAdapter(final Context context, final FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, so each page is normally created once.
        Fragment fragment = null;
        switch (position) {
            case 0: fragment = new TrendingApps(); break;
            case 1: fragment = new NewApps(); break;
            case 2: fragment = new ToolsApps(); break;
            case 3: fragment = new HotApps(); break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            // Titles are read from the context on every call, so they follow the current locale.
            case 0: title = context.getString(R.string.step3); break;
            case 1: title = context.getString(R.string.mobvista_reward_clickable_cta_btntext); break;
            case 2: title = context.getString(R.string.step2); break;
            case 3: title = context.getString(R.string.interstitial_full_screen); break;
        }
        return title;
    }
}
