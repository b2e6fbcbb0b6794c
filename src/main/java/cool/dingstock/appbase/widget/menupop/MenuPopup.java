/*
 * Builds a platform PopupMenu from its MenuItem list each time show is called, using each entry's
 * list index as the menu item id so that a tap maps back to the entry. A tap reaches both click
 * listeners, and the popup counts it as handled when either one returns true. setMenus,
 * setMenuItems and setOnItemClickListener only forward to another setter.
 */
package cool.dingstock.appbase.widget.menupop;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup menu of {@link MenuItem}s shown at an anchor view (the platform PopupMenu). A tap
 * on an entry reaches the click listener with the entry (and its index); a listener returning true
 * has handled it. Style, mode and the selected index only change how the entries look.
 */
public class MenuPopup {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(View view, MenuItem item);
    }

    public interface OnMenuClickListener {
        boolean onMenuClick(int position, MenuItem item);
    }

    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener itemClickListener;
    private OnMenuClickListener menuClickListener;
    private int style;
    private int selectedIndex = -1;
    private PopupMenu popup;

    public MenuPopup(Context context) {
        this.context = context;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setMode(int mode) {
        this.style = mode;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Copies the entries into its own list, so later changes to the caller's list do not reach the
     * popup; null leaves it empty.
     */
    public void setItems(List<MenuItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setMenus(List<MenuItem> list) {
        setItems(list);
    }

    public void setMenuItems(List<MenuItem> list) {
        setItems(list);
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setOnItemClickListener(OnMenuClickListener listener) {
        setOnMenuClickListener(listener);
    }

    public void show(View anchor) {
        // A new PopupMenu is built on each call, so dismiss only reaches the one shown last.
        popup = new PopupMenu(context, anchor);
        for (int i = 0; i < items.size(); i++) {
            // Both the id and the order are the index i, which the click handler reads back as the
            // position.
            android.view.MenuItem entry = popup.getMenu().add(0, i, i, items.get(i).getTitle());
            if (i == selectedIndex) {
                entry.setCheckable(true).setChecked(true);
            }
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            int position = menuItem.getItemId();
            // Ids that do not match a list index are reported as not handled.
            if (position < 0 || position >= items.size()) {
                return false;
            }
            MenuItem item = items.get(position);
            boolean handled = false;
            if (itemClickListener != null) {
                handled = itemClickListener.onMenuItemClick(anchor, item);
            }
            if (menuClickListener != null) {
                // The second listener is called before the OR is taken, so it still runs when the
                // first listener has already handled the tap.
                handled = menuClickListener.onMenuClick(position, item) || handled;
            }
            return handled;
        });
        popup.show();
    }

    public void dismiss() {
        // Before any show there is no popup, so this does nothing.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
