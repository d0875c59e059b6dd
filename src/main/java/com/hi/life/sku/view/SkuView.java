/*
 * Runs a classify-and-brand browser. A list of classifies sits beside a grid of brands for the
 * selected classify, and each classify has a fragment shown in container_layout. Request 202
 * delivers the classifies: onList builds one fragment per item, picks the classify named by the
 * intent's classify_id (or the first one), shows its fragment and asks the presenter for brands.
 * Request 204 then fills the grid with those brands. Tapping a classify repeats the brand load and
 * the fragment switch, and tapping a brand opens SkuListActivity. initData and onList rely on the
 * adapters and the classifyId that setupListeners creates.
 */
package com.hi.life.sku.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.Dict;
import com.hi.life.model.bean.PageData;
import com.hi.life.sku.SkuActivity;
import com.hi.life.sku.SkuListActivity;
import com.hi.life.sku.presenter.SkuPresenter;

import androidx.fragment.app.FragmentTransaction;

import app.sku.fragment.SkuListFragment;
import app.sku.adapter.SkuBrandListAdapter;
import app.sku.adapter.SkuClassifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkuView extends ViewImpl<SkuPresenter> {
    @BindView(R.id.back_img)
    public ImageView back_img;

    @BindView(R.id.search_txt)
    public TextView search_txt;

    @BindView(R.id.classify_listview)
    public ListView classify_listview;

    @BindView(R.id.brand_gridview)
    public GridView brand_gridview;

    /**
     * Also holds the current selection. The brand load and the brand tap both read its selected
     * item.
     */
    public SkuClassifyAdapter classifyAdapter;

    /**
     * Filled only by 204 replies, so its rows always belong to the most recently requested
     * classify.
     */
    public SkuBrandListAdapter brandAdapter;

    public String classifyId;

    /**
     * Stays in step with the classify list: selectTab(position) reads fragments.get(position), and
     * each 202 load appends one fragment per classify.
     */
    public List<SkuListFragment> fragments = new ArrayList<>();

    public SkuView(Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Both adapters start with no items, and onList fills them as the 202 and 204 replies
        // arrive.
        brandAdapter = new SkuBrandListAdapter(getContext(), null);
        brand_gridview.setAdapter(brandAdapter);

        classifyAdapter = new SkuClassifyAdapter(getContext(), null);
        classify_listview.setAdapter(classifyAdapter);

        // Null when the launching intent has no classify_id. onList then selects the first
        // classify.
        classifyId = getActivity().getIntent().getStringExtra("classify_id");
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                getActivity().finish();
                break;
            case R.id.search_txt:
                getContext().startActivity(new Intent(getContext(), SkuListActivity.class));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        classify_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reloads the brands for the tapped classify, and the 204 reply replaces the grid
                // contents.
                presenter.brandList(classifyAdapter.getItem(position).id);
                classifyAdapter.selectPosition(position);
                // position indexes fragments as well, which works because both were filled in the
                // same order from the same 202 list.
                selectTab(position);
            }
        });

        brand_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The classify id comes from the list's current selection, not from the grid, so a
                // brand tap carries whichever classify was selected last.
                Intent intent = new Intent(getContext(), SkuListActivity.class)
                        .putExtra("classify_id", classifyAdapter.getSelectedItem().id)
                        .putExtra("brand_id", brandAdapter.getItem(position).id)
                        .putExtra("title", brandAdapter.getItem(position).dictName);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // Only the classify load shows the spinner. It stays up through the brand request that
        // onList starts and is hidden when the 204 reply arrives.
        if (requestCode == 202) {
            showLoading(true);
        }
    }

    @Override
    public void onList(int requestCode, List data, PageData pageData) {
        super.onList(requestCode, data, pageData);
        if (requestCode == 202) {
            // Appends one fragment per classify in list order, so fragments index i matches data
            // index i.
            addFragments((List<Classify>) data);

            if (classifyId != null) {
                Classify classify = new Classify();
                classify.id = classifyId;
                // indexOf compares with equals, so this probe carrying only an id is found only if
                // Classify.equals matches on id. An id missing from the list selects the first.
                int selectIndex = Math.max(0, ((List<Classify>) data).indexOf(classify));
                // With data [a, b, c] and a classifyId equal to c's id, indexOf returns 2, so row
                // 2 is highlighted and tab 2 is shown.
                classifyAdapter.selectPosition(selectIndex);
                selectTab(selectIndex);
            } else {
                classifyAdapter.selectPosition(0);
                selectTab(0);
            }
            // The selection index is set before the items, and getSelectedItem on the next line
            // reads it from this new list.
            classifyAdapter.setItems((List<Classify>) data);
            // The brands shown are those of the classify just selected.
            presenter.brandList(classifyAdapter.getSelectedItem().id);
        } else if (requestCode == 204) {
            showLoading(false);
            // Replaces the grid contents with the brands of the currently selected classify.
            brandAdapter.setItems((List<Dict>) data);
        }
    }

    /**
     * Creates the fragments without adding them to the fragment manager; selectTab adds each one
     * the first time it is shown.
     */
    public final void addFragments(List<Classify> classifies) {
        for (Classify item : classifies) {
            fragments.add(SkuListFragment.newInstance(item.id));
        }
    }

    // Hides every added fragment, then shows the one for the selected classify.
    public final void selectTab(int position) {
        // Casts the host activity to SkuActivity, so this view works only inside that activity.
        FragmentTransaction transaction = ((SkuActivity) getActivity()).getSupportFragmentManager().beginTransaction();

        // Throws IndexOutOfBoundsException if position is beyond the fragments built so far.
        Fragment currentFragment = fragments.get(position);

        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Each fragment is added only once and then kept, so later selections just hide and show
        // it and its state survives the switch.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.container_layout, currentFragment);
        }
        transaction.show(currentFragment);
        // commit schedules the transaction to run later rather than running it at once.
        transaction.commit();
    }
}
