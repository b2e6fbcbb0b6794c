package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners;

/**
 * Tap on a group row, by its flat position; returns whether the tap was consumed.
 */
public interface OnGroupClickListener {

    boolean onGroupClick(int flatPos);
}
