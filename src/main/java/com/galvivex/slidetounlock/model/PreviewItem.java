package com.galvivex.slidetounlock.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for a thumbnail with a label and description; it has no logic.
 */
public final class PreviewItem {
    private Drawable thumbnail;
    private String label;
    private String description;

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

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
}
