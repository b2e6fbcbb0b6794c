/*
 * Shows a version string as a list footer and counts taps on it; a run of five taps opens a debug
 * route. A Handler on the main looper holds a delayed runnable that zeroes the counter. Each tap
 * cancels that runnable and posts it again, so only taps with no gap longer than five seconds add
 * up to five.
 */
package cool.dingstock.mine.adapter.foot;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.FooterItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class VersionFoot extends FooterItem<String> {

    public VersionFoot(String dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_foot_version;
    }

    @BindView(R2.id.mine_foot_version_txt)
    TextView versionTxt;

    /**
     * Taps in the current run; it lives on this item instance, so it carries over when the footer
     * is rebound.
     */
    private int clickCount;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable resetClickRunnable = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
        }
    };

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        versionTxt.setText(getData());
        // Five taps within five seconds of each other open the debug page
        versionTxt.setOnClickListener(v -> {
            // Example: taps at 0, 3, 6, 9 and 12 s bring the count to 5 and open the route. A
            // pause longer than 5 s before the fourth tap lets the reset run, and counting starts
            // again from 0.
            clickCount++;
            if (clickCount >= 5) {
                router("https://app.example/mine/debug").start();
                // The count is cleared right after routing, so the log line below prints 0 for the
                // tap that opened the page.
                clickCount = 0;
            }
            Logger.log("versionTxt click count=" +clickCount);
            // Removing before posting keeps a single pending reset, timed from the latest tap
            // rather than the first.
            handler.removeCallbacks(resetClickRunnable);
            handler.postDelayed(resetClickRunnable, 5000);
        });
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }
}
