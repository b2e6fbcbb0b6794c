package cool.dingstock.appbase.listener;

/**
 * A screen with a side drawer that the pages it hosts can open or close (MonitorContentFragment's
 * menu button).
 */
public interface DrawerHost {

    /** Opens the drawer when it is closed, closes it when it is open. */
    void openOrCloseDrawer();
}
