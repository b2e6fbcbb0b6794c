/*
 * Draws the chart's tap marker. It expects the tapped entry's data to be a list of price beans
 * that share one date, shows them as rows in a vertical list, and places the formatted time above
 * them. The marker is positioned centred above the touched point.
 */
package cool.dingstock.price;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.entity.bean.price.PriceTrendBean;
import cool.dingstock.lib_base.util.DateUtils;
import cool.dingstock.price.adapter.item.MarkerItem;

import java.util.ArrayList;
import java.util.List;

public class RadarMarkerView extends MarkerView {

    private RecyclerView markerRecycler;
    private TextView timeText;
    private RecyclerAdapter<MarkerItem> adapter;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerRecycler = (RecyclerView)findViewById(R.id.price_view_marker_rv);
        timeText = findViewById(R.id.price_view_marker_time);
        adapter = new RecyclerAdapter<>();
        markerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        markerRecycler.setAdapter(adapter);
    }

    /**
     * Entries without list data return early and leave the previous content in place. Otherwise
     * each element becomes a row item. The first element's date, taken as seconds and multiplied
     * by 1000 in long arithmetic, becomes the time label. The super call comes last so the library
     * lays out the filled views.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Object data = e.getData();
        if(data == null){
            return;
        }

        if(!(data instanceof List)){
            return;
        }

        List list = (List)data;
        List<MarkerItem> items = new ArrayList<>();
        for(Object o : list){
            items.add(new MarkerItem((PriceTrendBean)o));
        }

        adapter.setItems(items);
        timeText.setText(DateUtils.formatTime(((PriceTrendBean)list.get(0)).getDate()*1000L));

        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker left by half its width and up by its height plus 10 pixels. For example, a
     * 200×80 view gets the offset (-100, -90).
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
