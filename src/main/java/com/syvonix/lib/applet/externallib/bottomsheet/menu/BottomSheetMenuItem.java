/*
 * One row of a BottomSheet: an android.view.MenuItem with an id, a title and an optional icon.
 * Sub-menus and action views are not supported (those calls return null / do nothing).
 */
package com.syvonix.lib.applet.externallib.bottomsheet.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Most MenuItem setters here store their value in a field and return this so calls can chain.
 * Changing a value later does not redraw anything or notify anyone; readers see the new value only
 * when they next call the getter.
 */
public class BottomSheetMenuItem implements MenuItem {

    /**
     * Used only to resolve the resource-id overloads of setTitle and setIcon.
     */
    private final Context context;
    /**
     * Fixed at construction; getOrder reports it too.
     */
    private final int id;
    private CharSequence title;
    private CharSequence titleCondensed;
    private Drawable icon;
    private Intent intent;
    private char numericShortcut;
    private char alphabeticShortcut;
    private boolean checkable;
    private boolean checked;
    /**
     * Items start visible and enabled; checkable and checked start false and both shortcuts start
     * as the zero char.
     */
    private boolean visible = true;
    private boolean enabled = true;
    /**
     * Stored only; nothing in this class invokes the listener.
     */
    private OnMenuItemClickListener clickListener;

    public BottomSheetMenuItem(Context context, int id, CharSequence title, Drawable icon) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override public int getItemId() { return id; }
    /**
     * Every item reports group 0, so group-based calls treat all rows as one group.
     */
    @Override public int getGroupId() { return 0; }
    /**
     * Order equals the id, so sorting by order sorts by id; items with ids 3, 1, 2 come out as 1,
     * 2, 3.
     */
    @Override public int getOrder() { return id; }

    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    /**
     * The string is resolved once and stored, so the title keeps the text of the Context at call
     * time.
     */
    @Override public MenuItem setTitle(int title) { this.title = context.getString(title); return this; }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { this.titleCondensed = title; return this; }
    /**
     * Falls back to the full title while no condensed title is set; setting it back to null
     * restores the fallback.
     */
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }

    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    /**
     * ContextCompat resolves the drawable with this Context's theme; an unknown id throws
     * Resources.NotFoundException.
     */
    @Override public MenuItem setIcon(int iconRes) { this.icon = ContextCompat.getDrawable(context, iconRes); return this; }
    @Override public Drawable getIcon() { return icon; }

    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }

    /**
     * Sets both shortcuts in one call, the same as calling the two single setters.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) {
        numericShortcut = numericChar;
        alphabeticShortcut = alphaChar;
        return this;
    }
    @Override public MenuItem setNumericShortcut(char numericChar) { numericShortcut = numericChar; return this; }
    @Override public char getNumericShortcut() { return numericShortcut; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { alphabeticShortcut = alphaChar; return this; }
    @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }

    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean checked) { this.checked = checked; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }

    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }

    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    /**
     * Not a MenuItem method; it is the only way to read back what setOnMenuItemClickListener
     * stored.
     */
    public OnMenuItemClickListener getOnMenuItemClickListener() { return clickListener; }

    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    /**
     * Both report false, meaning no expand or collapse happened.
     */
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
