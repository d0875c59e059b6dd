/*
 * Fragment pager adapter over a replaceable fragment list, with optional tab titles matched to
 * pages by index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

	public List<? extends Fragment> fragments;

    public String[] titles;

    public void setFragmentsAndTitles(List<? extends Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

	public FragmentsPagerAdapter(androidx.fragment.app.FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
		super(fm);
        this.fragments = fragments;
        this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
    public CharSequence getPageTitle(int position) {

        // Titles may be null or shorter than the fragment list; e.g. three fragments with two
        // titles give the third page the superclass title instead.
        if (titles != null && titles.length > position) {
            return titles[position];
        } else {
            return super.getPageTitle(position);
        }
    }

	@Override
	public int getCount() {
		// A null list counts as zero pages, so no page index is ever valid for getItem in that
		// state.
		return fragments == null ? 0 : fragments.size();
	}
}
