package cool.dingstock.appbase.helper;

/**
 * The id of the last system notice received (0 before any); posted in EventSystemNotice so the
 * message tab can show it.
 */
public final class UnreadState {

    public static int tabIndex = 0;

    private UnreadState() {
    }

    public static int getTabIndex() {
        return tabIndex;
    }
}
