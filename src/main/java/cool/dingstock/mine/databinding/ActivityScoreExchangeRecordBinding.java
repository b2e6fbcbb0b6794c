/*
 * Binds the activity_score_exchange_record layout's SmartRefreshLayout, ConsecutiveScrollerLayout,
 * RecyclerView and title bar to typed fields. Callers get an instance from inflate, which builds
 * the tree and then calls bind, or from bind on a tree they already have. bind searches the four
 * ids in a fixed order and throws on the first one that is absent, so a binding it returns never
 * holds null.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import cool.dingstock.mine.R;

/**
 * A view binding class for the layout `R.layout.activity_score_exchange_record`.
 * <p>
 * This class allows you to access views by binding to a root view, eliminating the need
 * to call findViewById().
 */
public final class ActivityScoreExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout exchangeListIndexRefresh;

  @NonNull
  public final ConsecutiveScrollerLayout layoutContent;

  @NonNull
  public final RecyclerView mineDrawerRv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Does no checks of its own; any caller other than bind must pass non-null views itself.
   */
  public ActivityScoreExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout exchangeListIndexRefresh,
      @NonNull ConsecutiveScrollerLayout layoutContent, @NonNull RecyclerView mineDrawerRv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.exchangeListIndexRefresh = exchangeListIndexRefresh;
    this.layoutContent = layoutContent;
    this.mineDrawerRv = mineDrawerRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the parent only provides layout params; the root is attached
    // below only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_score_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view; e.g. a tree without layout_content reports that id and never searches
    // mine_drawer_rv or title_bar.
    missingId: {
      id = R.id.exchange_list_index_refresh;
      SmartRefreshLayout exchangeListIndexRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exchangeListIndexRefresh == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConsecutiveScrollerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityScoreExchangeRecordBinding((LinearLayout) rootView,
          exchangeListIndexRefresh, layoutContent, mineDrawerRv, titleBar);
    }
    // Reached only after a break; the resource name puts a readable id in the message instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
