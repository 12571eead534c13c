/*
 * Mutable record for one wallpaper grid cell. The code here uses type 0 for a built-in drawable
 * with its index as sign, 1 for the picker tile, and 2 for a PNG file whose full path is both path
 * and sign.
 */
package com.galvivex.slidetounlock.model;

public final class WallpaperItem {
    private int resId;
    private String path;
    private String name;
    private String sign;
    /**
     * Delete-mode mark, separate from which wallpaper is in use.
     */
    private boolean selected;
    private int type;

    public int getResId() {
        return resId;
    }
    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getPath() {
        return path;
    }
    public void setPath(String imagePath) {
        path = imagePath;
    }

    public String getName() {
        return name;
    }
    public void setName(String wallpaperName) {
        name = wallpaperName;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
