/*
 * Holds one row of the account page's menu: the type that MyFragment's click handler switches on,
 * an icon resource and a title to draw, and divider and red-dot flags for display.
 */
package com.daldetro.subtitle.module.userinfo.my;

public class MyMenuItem {

    private boolean divider;
    private boolean redDot;
    private int iconRes;
    /**
     * The types MyFragment uses are 1, 2, 4, 5 and 6.
     */
    private int type;
    private boolean enabled;
    private String title;

    public MyMenuItem() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDivider() {
        return divider;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves divider, redDot and enabled false; MyFragment sets the flags afterwards through the
     * setters.
     */
    public MyMenuItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }
}
