package com.galvivex.slidetounlock.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for a launcher's thumbnail, label and package name; it has no logic.
 */
public final class PreviewItem {
    private Drawable thumbnail;
    private String label;
    private String packageName;

    public Drawable getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(Drawable thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
