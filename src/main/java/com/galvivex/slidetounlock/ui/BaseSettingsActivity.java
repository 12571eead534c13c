/*
 * Builds the rows of the settings screens from layout files: a group container, an icon row, a
 * title-and-text row, checkbox and switch rows, and a spacer. Icon and text rows carry their
 * preference key as the row's tag and send clicks to this activity's onClick. Checkbox and switch
 * rows put the key on the checkbox instead and send changes to onCheckedChanged, so subclasses
 * tell rows apart by reading the tag. Checkbox state is read from the default shared preferences,
 * and the caller's value is used only as the fallback.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;

public class BaseSettingsActivity extends BaseActivity {
    /**
     * Inflated without a parent, so the caller adds the returned group wherever it is needed.
     */
    protected final ViewGroup createGroupContainer() {
        return (ViewGroup) ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_settings_group, null, false);
    }

    protected final View createIconItem(final String key, final Drawable iconDrawable,
                                        final String label, final Drawable arrowDrawable) {
        final View itemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_settings, null, false);
        final ImageView iconImage = (ImageView) itemView.findViewById(R.id.img_icon);
        // A null drawable hides its view with GONE so it takes no space; the arrow below follows
        // the same rule.
        if (iconDrawable == null) {
            iconImage.setVisibility(View.GONE);
        } else {
            iconImage.setImageDrawable(iconDrawable);
        }
        final TextView titleView = (TextView) itemView.findViewById(R.id.title);
        titleView.setText(label);
        final ImageView arrowImage = (ImageView) itemView.findViewById(R.id.arrow);
        if (arrowDrawable == null) {
            arrowImage.setVisibility(View.GONE);
        } else {
            arrowImage.setImageDrawable(arrowDrawable);
        }
        itemView.setTag(key);
        itemView.setOnClickListener(this);
        return itemView;
    }

    protected final View createTextItem(final String key, final String label,
                                        final String value, final Drawable arrowDrawable) {
        final View itemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_text, null, false);
        final ImageView iconImage = (ImageView) itemView.findViewById(R.id.img_icon);
        // Text rows never show the icon.
        iconImage.setVisibility(View.GONE);
        final TextView titleView = (TextView) itemView.findViewById(R.id.title);
        titleView.setText(label);
        final TextView subTitleView = (TextView) itemView.findViewById(R.id.description);
        // The value goes into the description view under the label.
        subTitleView.setText(value);
        final ImageView arrowImage = (ImageView) itemView.findViewById(R.id.arrow);
        if (arrowDrawable == null) {
            arrowImage.setVisibility(View.GONE);
        } else {
            arrowImage.setImageDrawable(arrowDrawable);
        }
        itemView.setTag(key);
        itemView.setOnClickListener(this);
        return itemView;
    }

    /**
     * A saved value for key wins over isChecked, which only applies when nothing is stored; unlike
     * the icon and text rows, the row view itself gets no click listener.
     */
    protected final View createCheckItem(final String key, final String label, final String description, final boolean isChecked) {
        final View itemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_toggled, null, false);
        final ImageView iconImage = (ImageView) itemView.findViewById(R.id.img_icon);
        iconImage.setVisibility(View.GONE);
        final TextView titleView = (TextView) itemView.findViewById(R.id.title);
        titleView.setText(label);
        final TextView descView = (TextView) itemView.findViewById(R.id.description);
        descView.setText(description);
        final CheckBox checkbox = (CheckBox) itemView.findViewById(R.id.toggle);
        checkbox.setTag(key);
        checkbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(this).getBoolean(key, isChecked));
        checkbox.setOnCheckedChangeListener(this);
        return itemView;
    }

    /**
     * Same as createCheckItem except that it inflates list_item_switch; the toggle view is still
     * cast to CheckBox.
     */
    protected final View createSwitchItem(final String key, final String label, final String description, final boolean isChecked) {
        final View itemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_switch, null, false);
        final ImageView iconImage = (ImageView) itemView.findViewById(R.id.img_icon);
        iconImage.setVisibility(View.GONE);
        final TextView titleView = (TextView) itemView.findViewById(R.id.title);
        titleView.setText(label);
        final TextView descView = (TextView) itemView.findViewById(R.id.description);
        descView.setText(description);
        final CheckBox checkbox = (CheckBox) itemView.findViewById(R.id.toggle);
        checkbox.setTag(key);
        checkbox.setChecked(PreferenceManager
                .getDefaultSharedPreferences(this).getBoolean(key, isChecked));
        checkbox.setOnCheckedChangeListener(this);
        return itemView;
    }

    protected final void addSpacer(final LinearLayout container) {
        final View view = new View(this);
        view.setBackgroundColor(Color.TRANSPARENT);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(10F * getResources().getDisplayMetrics().density));
        container.addView(view, layoutParams);
    }
}
