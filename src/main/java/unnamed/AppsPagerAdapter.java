/*
 * Backs a four-tab pager: getCount fixes the page count at 4, getItem builds a new fragment for
 * each position 0 to 3, and getPageTitle reads the matching tab title from the stored context's
 * string resources.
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

public  class AppsPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	@SuppressLint("UseSparseArrays")
	public AppsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;

	}

	@Override
	public Fragment getItem(int pos) {
		Fragment fragment = null;
		// FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
		// position yet; a position outside 0 to 3 returns null.
		switch (pos) {
		case 0:
			fragment = new TrendingApps();
			break;
		case 1:
			fragment = new NewApps();
			break;
		case 2:
			fragment = new ToolsApps();
			break;
		case 3:
			fragment = new HotApps();
			break;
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

		// The cases must stay in the same order as getItem so each title labels its own fragment.
		switch (position) {
		case 0:
			title = context.getString(R.string.trending);
			break;
		case 1:
			title = context.getString(R.string.new_app);
			break;
		case 2:
			title = context.getString(R.string.tools);
			break;
		case 3:
			title = context.getString(R.string.hot);
			break;
		}
		return title;
	}

}
