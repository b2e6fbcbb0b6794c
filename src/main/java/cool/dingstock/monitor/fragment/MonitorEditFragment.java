/*
 * Lets the user edit channel subscriptions through a vertical list of areas and a three-column
 * grid holding the channels of the selected area. Clicking an area reloads the grid from
 * MonitorEditPresenter.getMonitorsByArea. Clicking a channel toggles its selected flag, or removes
 * it when the area is "subscribed", and enables the save button. Save then calls the presenter
 * once an area is selected. In "subscribed", each monitor gets its own section, and its header is
 * kept in headMap so that an emptied section can get its header back.
 */
package cool.dingstock.monitor.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dalrora.appbase.entity.bean.config.ChannelBean;
import cool.dalrora.appbase.entity.bean.config.MonitorBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.monitor.presenter.MonitorEditPresenter;
import cool.dingstock.monitor.adapter.head.MonitorChannelHead;
import cool.dingstock.monitor.adapter.item.MonitorAreaItem;
import cool.dingstock.monitor.adapter.item.MonitorChannelItem;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorEditFragment extends DCFragment {
  @BindView(R2.id.monitor_edit_titleBar)
  TitleBar titleBar;
  @BindView(R2.id.monitor_edit_channel_rv)
  RecyclerView channelRv;
  @BindView(R2.id.monitor_edit_area_rv)
  RecyclerView areaRv;
  private RecyclerAdapter<RecyclerItem> channelAdapter;
  private RecyclerAdapter<MonitorAreaItem> areaAdapter;
  /**
   * Maps a section number to its header. It is filled only for the subscribed area and cleared on
   * every channel reload.
   */
  private Map<Integer, HeaderItem> headMap;

  @Override protected BasePresenter2 createPresenter() { return newPresenter(); }

  @Override protected int getLayoutId() { return R.layout.monitor_fragment_edit; }

  protected MonitorEditPresenter newPresenter() { return new MonitorEditPresenter(this); }

  @Override
  protected void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
    // headMap must exist before loadData, because building the channel grid from the loaded data
    // writes into it.
    headMap = new HashMap<>();
    updateTitleBar();
    initRecyclerViews();

    loadData();
  }

  /**
   * A logged-in user sees the delete icon. When a user exists, the save text starts disabled and
   * is enabled only by a channel click that passes its guards.
   */
  private void updateTitleBar() {
    if (UserManager.getInstance().isLogin()) {
      titleBar.setLeftIconVisibility(true);
      titleBar.setLeftIcon(R.string.icon_del);
    } else {
      titleBar.setLeftIconVisibility(false);
    }
    if (UserManager.getInstance().getUser() == null) {
      titleBar.setRightText("");
    } else {
      titleBar.setRightText(R.string.common_save);
      titleBar.setRightEnable(false);
    }
  }

  private void initRecyclerViews() {
    channelAdapter = new RecyclerAdapter<>();
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    channelRv.setLayoutManager(layoutManager);
    channelRv.setAdapter(channelAdapter);

    areaAdapter = new RecyclerAdapter<>();
    areaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    areaRv.setAdapter(areaAdapter);
  }

  @Override protected void initListeners() {
    setRetryListener(v -> {
      loadData();
      ((MonitorEditPresenter) getPresenter()).loadAreas();
    });
    // Marks only the clicked row as selected and loads channels for its area id, which is the
    // first value of the pair built in showAreas.
    areaAdapter.setOnItemClickListener((item, section, position) -> {
      final List<MonitorAreaItem> list = areaAdapter.getItems();
      if (ListUtils.isEmpty(list)) {
        return;
      }
      for (MonitorAreaItem monitorAreaItem : list) {
        if (list.indexOf(monitorAreaItem) == position) {
          monitorAreaItem.setSelected(true);
          loadChannels(monitorAreaItem.getData().first);
        } else {
          monitorAreaItem.setSelected(false);
        }
      }
    });

    // Save is ignored until the presenter reports a selected area.
    titleBar.setRightOnClickListener(clickView -> {
      if (TextUtils.isEmpty(((MonitorEditPresenter) getPresenter()).getSelectedArea())) {
        return;
      }
      ((MonitorEditPresenter) getPresenter()).save();
    });

    channelAdapter.setOnItemClickListener((item, section, position) -> {
      if (item == null) { return; }

      // 类型 10 为频道条目
      if (item.getItemType() != 10) { return; }
      String areaId = ((MonitorEditPresenter) getPresenter()).getSelectedArea();
      if (TextUtils.isEmpty(areaId)) {
        return;
      }

      ChannelBean channel = ((MonitorChannelItem) item).getChannel();
      if (channel == null) {
        return;
      }

      // Without a user nothing changes, and the save button stays disabled.
      if (getUser() == null) { return; }

      titleBar.setRightEnable(true);

      // In the subscribed area a click means unsubscribing, so the row leaves the grid and the
      // event is tracked with true.
      if (areaId.equals("subscribed")) {
        removeChannelItem(section, position);
        Tracker.trackChannelSubscribe(channel.getId(),channel.getName(),areaId, true);
      } else {
        // 分区受限时弹窗提醒
        if (((MonitorEditPresenter) getPresenter()).isRestricted(channel)) {
          // For a restricted channel only the dialog is shown, and the flag is not toggled here.
          // The positive button hands the case to confirmRestrict.
          createDialog()
                  .setTitle(R.string.monitor_restrict_title)
                  .setNegativeButton(R.string.common_cancel, null)
                  .setPositiveButton(R.string.monitor_restrict_positive, (dialog, which) -> {
                    dismissDialog();
                    ((MonitorEditPresenter) getPresenter()).confirmRestrict();
                  })
                  .show();

        } else {
          restoreChannelItem(section, position);
          // The flag is read after the toggle, so a channel that was unselected becomes selected
          // and is reported with false.
          Tracker.trackChannelSubscribe(channel.getId(),channel.getName(),areaId, !channel.isSelected());
        }
      }
    });
  }

  /**
   * Flips the selected flag and redraws just that row; a row that is not a channel is left alone.
   */
  public void restoreChannelItem(int section, int position) {
    RecyclerItem channelItem = toggleChannelItem(section, position);
    if (channelItem != null) {
      channelAdapter.refreshSectionItem(section, channelItem);
    }
  }

  /**
   * Flips the flag, then removes the row. If its section becomes empty, the stored header is set
   * again so the section keeps its title. If no rows remain at all, the empty state is shown.
   */
  public void removeChannelItem(int section, int position) {
    toggleChannelItem(section, position);
    channelAdapter.removeSectionItem(section, position);

    if (channelAdapter.getSectionItems(section).size() == 0) {
      channelAdapter.setSectionHeader(section, headMap.get(section));
    }

    if (channelAdapter.getAllItems().size() == 0) {
      showEmptyState();
    }
  }

  /**
   * Returns null and changes nothing when the position holds no item or the item is not a channel
   * row.
   */
  private RecyclerItem toggleChannelItem(int section, int position) {
    RecyclerItem item = channelAdapter.getSectionItem(section, position);
    if (item != null && item.getItemType() == 10) {
      MonitorChannelItem channelItem = (MonitorChannelItem) item;
      boolean selected = channelItem.getChannel().isSelected();
      channelItem.getChannel().setSelected(!selected);
      return channelItem;
    }
    return null;
  }

  /**
   * Builds one area row per monitor with a non-empty id, selects the monitor at index 0, and then
   * loads its channels. If that first monitor has an empty id, it is skipped, no row is selected,
   * and channels are requested for an empty id.
   */
  public void showAreas(List<MonitorBean> list) {
    if (ListUtils.isEmpty(list)) {
      showEmptyState();
      return;
    }

    List<MonitorAreaItem> areaList = new ArrayList<>();
    String firstAreaId = "";
    for (MonitorBean item : list) {
      String areaId = item.getId();
      if (TextUtils.isEmpty(areaId)) {
        continue;
      }

      MonitorAreaItem areaItem = new MonitorAreaItem(Pair.create(areaId, item.getName()));
      if (list.indexOf(item) == 0) {
        firstAreaId = item.getId();
        areaItem.setSelected(true);
      } else {
        areaItem.setSelected(false);
      }
      areaList.add(areaItem);
    }
    areaAdapter.setItems(areaList);

    loadChannels(firstAreaId);
  }

  /**
   * With no monitors, the empty state is shown and the previous grid is not cleared. Otherwise the
   * grid and headMap are cleared first. The subscribed area gets one section per monitor, numbered
   * by its list position. Any other area shows only the first monitor's channels under the fixed
   * section 100, with no header.
   */
  private void loadChannels(String areaId) {
    List<MonitorBean> list = ((MonitorEditPresenter) getPresenter()).getMonitorsByArea(areaId);
    if (ListUtils.isEmpty(list)) {
      showEmptyState();
      return;
    }
    MonitorBean areaData = list.get(0);

    channelAdapter.clearAll();
    headMap.clear();
    if (areaId.equals("subscribed")) {
      for (MonitorBean item : list) {
        int section = list.indexOf(item);
        MonitorChannelHead header = new MonitorChannelHead(Pair.create(item.getName(), item.getIconUrl()));
        channelAdapter.setSectionHeader(section, header);
        headMap.put(section, header);
        addChannelItems(true, section, item);
      }
    } else {
      addChannelItems(false, -1, areaData);
    }
  }

  private void addChannelItems(boolean insert, int section, MonitorBean item) {
    List<RecyclerItem> channelItems = new ArrayList<>();
    for (ChannelBean channel : item.getChannels()) {
      MonitorChannelItem channelItem = new MonitorChannelItem(channel);
      // insert is true only for the subscribed area, so only those rows have selection suppression
      // turned on.
      channelItem.setSuppressSelection(insert);
      channelItems.add(channelItem);
    }
    if (!insert) {
      channelAdapter.addSectionItems(100, channelItems);
    } else {
      channelAdapter.addSectionItems(section, channelItems);
    }
  }

  /**
   * The subscribed area shows an explanatory empty message, while any other area just resets the
   * adapter.
   */
  private void showEmptyState() {
    if ("subscribed".equals(((MonitorEditPresenter) getPresenter()).getSelectedArea())) {
      channelAdapter.showEmpty(getString(R.string.monitor_subscribe_empty));
    } else {
      channelAdapter.reset();
    }
  }
}
