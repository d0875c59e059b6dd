/*
 * Shows a bottom dialog that lists items as text rows, with an optional title, bottom button and
 * pull-to-refresh. The constructor stores the items and listener, then setContentLayout finds the
 * views and caps the content height. It also creates a TextListAdapter over the items, configures
 * the refresh layout and hooks row and button clicks. A row tap reports the item to
 * ItemListener.onItemClick, and a bottom button tap reports the adapter's selected item to
 * onBottomClick, and either then closes the dialog. Subclasses supply each row's text through
 * bindItem.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsania.spawn.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.SimpleTextAdapter;
import app.util2.ScreenUtils;

import java.util.List;

public abstract class ListDialog<T> extends DialogController implements OnRefreshLoadMoreListener,
        AdapterView.OnItemClickListener {

    public SmartRefreshLayout refreshLayout;
    public FrameLayout        emptyLayout;
    public ListView listView;
    public Button   bottomButton;
    public TextView titleText;
    
    public TextListAdapter adapter;
    public List<T>     items;
    public ItemListener<T> listener;
    
    public ListDialog(Context context,ItemListener<T> listener) {
        // Items may start as null here and be supplied later through setItems.
        this(context, null, listener);
    }
    
    public ListDialog(Context context, List<T> items, ItemListener<T> listener) {
        super(context, R.style.spawn_dialog_style);
        this.items = items;
        this.listener = listener;
        setContentLayout(R.layout.spawn_list_dialog_layout);
    }
    
    public void setItems(List<T> items){
        this.items = items;
        // Both lists must change together, because onItemClick looks items up in this list while
        // the adapter shows its own.
        adapter.setItems(items);
    }
    
    /**
     * Read from setupListeners during the constructor, so an override cannot depend on fields the
     * subclass sets in its own constructor.
     */
    public boolean isRefreshEnabled() {
        return false;
    }
    
    public boolean isLoadMoreEnabled() {
        return false;
    }
    
    public void setTitleVisible(boolean visible) {
        titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    public void setBottomButtonVisible(boolean visible) {
        bottomButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onInitViews() {
        super.onInitViews();
        refreshLayout = dialog.findViewById(R.id.refresh_layout);
        emptyLayout = dialog.findViewById(R.id.empty_layout);
        listView = dialog.findViewById(R.id.listview);
        bottomButton = dialog.findViewById(R.id.bottom_btn);
        titleText = dialog.findViewById(R.id.title_txt);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        if (listView!=null) listView.setOnItemClickListener(this);
        if (bottomButton!=null) bottomButton.setOnClickListener(this);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // the dialog content is capped at a third of the screen height
        final int maxHeight = ScreenUtils.getScreenSize(context).y/3;
        window.findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // For example, with a y of 1920 the cap is 640. Content laid out 900 tall is set
                // to 640 and laid out again, and that next pass is not above the cap, so the
                // resizing stops.
                if (bottom-top>maxHeight){
                    ViewGroup.LayoutParams lp = v.getLayoutParams();
                    lp.height = maxHeight;
                    v.requestLayout();
                }
            }
        });
        // setup listview
        adapter = new TextListAdapter(context, items);
        listView.setAdapter(adapter);
        
        //setup refresh layout
        if (refreshLayout!=null){
            // The refresh layout is optional in the layout. When present, both gestures report to
            // this dialog and are switched on or off by the two flags.
            refreshLayout.setOnRefreshLoadMoreListener(this);
            refreshLayout.setRefreshHeader(new ClassicsHeader(context));
            refreshLayout.setRefreshFooter(new ClassicsFooter(context));
            refreshLayout.setEnableRefresh(isRefreshEnabled());
            refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.bottom_btn){
            if (listener!=null){
                listener.onBottomClick(adapter.getSelectedItem());
            }
        }
        // Any view routed here closes the dialog, whether or not it is the bottom button.
        dismiss();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (listener!=null){
            // position indexes this.items, which matches the rows only while the adapter holds the
            // same list.
            listener.onItemClick(items.get(position));
        }
        dismiss();
    }

    /**
     * Refresh layout callbacks are forwarded to the no-argument hooks, which subclasses override.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新回调
        onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多回调
        onLoadMore();
    }

    public  void  onRefresh(){

    }

    public  void  onLoadMore(){

    }

    public abstract void bindItem(TextView view,T item);

    
    public interface ItemListener<T>{
        void onItemClick(T selectedItem);
        void onBottomClick(T selectedItem);
    }
    
    /**
     * It is an inner, non-static class, so each row's text comes from the enclosing dialog's
     * bindItem.
     */
    public class TextListAdapter extends SimpleTextAdapter<T>{

        public TextListAdapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public void bindItem(TextView textView, T item) {
            ListDialog.this.bindItem(textView, item);
        }
    }

}
