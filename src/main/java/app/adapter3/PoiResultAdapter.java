/*
 * Lists place search results with title and snippet, coloring the row at the base adapter's
 * selected position differently from the rest.
 */
package app.adapter3;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.hi.life.R;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

public class PoiResultAdapter extends BaseRecyclerAdapter<PoiItem> {

    public PoiResultAdapter(Context context) {
        super(context, null, R.layout.item_poi_result_list);
    }

    @Override
    public void convert(CommonViewHolder holder, PoiItem poi, int position) {
        holder.setText(R.id.title_txt,poi.getTitle());
        holder.setText(R.id.detail_txt,poi.getSnippet());
        // Both texts switch together to the light app color on the selected row; every other row
        // resets both colors so a reused row loses a stale highlight.
        if(position==getSelectedPosition()){
            holder.setTextColor(R.id.title_txt,context.getResources().getColor(R.color.app_light_color));
            holder.setTextColor(R.id.detail_txt,context.getResources().getColor(R.color.app_light_color));
        }else{
            holder.setTextColor(R.id.title_txt,context.getResources().getColor(R.color.item_title_color));
            holder.setTextColor(R.id.detail_txt,context.getResources().getColor(R.color.content_6_color));
        }
    }

}
