package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentsPagerAdapter extends d.l.a.l {

	public List<? extends Fragment> fragments;

    public String[] titles;

    public void setFragmentsAndTitles(List<? extends Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        // Tells the pager to refresh after both lists are replaced.
        b();
    }

	public FragmentsPagerAdapter(d.l.a.i_2 fm, List<? extends Fragment> fragments, String[] titles) {
		super(fm);
        this.fragments = fragments;
        this.titles = titles;
	}

	@Override
	public Fragment c(int position) {
		// Throws when fragments is null or the position is out of range.
		return fragments.get(position);
	}

	@Override
    public CharSequence a(int position) {

        // A missing or short titles array falls back to the default title.
        if (titles != null && titles.length > position) {
            return titles[position];
        } else {
            return super.a(position);
        }
    }

	@Override
	public int a() {
		// A null fragment list gives no pages.
		return fragments == null ? 0 : fragments.size();
	}
}
