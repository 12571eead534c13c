/*
 * Handles a tap on a clock-colour cell. A tap on the colour already in use only shows a toast. Any
 * other tap saves the position under timecolorsid, updates SlideConfig.clockColorIndex, and passes
 * it to the adapter, whose refresh moves the mark.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.utils.SlideConfig;

final class TimeColorClickListener implements AdapterView.OnItemClickListener {
    final TimeColorFragment fragment;

    TimeColorClickListener(TimeColorFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
	    int position, long id) {
	this.fragment.selectedPosition = position;

	if (SlideConfig.clockColorIndex == this.fragment.selectedPosition) {
	    // On this path nothing is stored and the grid is not redrawn.
	    this.fragment.showToast("\u60a8\u6b63\u5728\u4f7f\u7528\u6b64\u65f6\u95f4\u989c\u8272");
	} else {
	    SharedPreferences.Editor editor = this.fragment
		    .getBackgroundActivity().prefs.edit();
	    editor.putInt("timecolorsid", this.fragment.selectedPosition);
	    // Stored before SlideConfig.clockColorIndex changes, so preferences and memory agree after the
	    // click.
	    editor.commit();

	    SlideConfig.clockColorIndex = this.fragment.selectedPosition;
	    this.fragment.adapter.setSelectedId(this.fragment.selectedPosition);
	    // The adapter already holds the new id, so this redraw moves the mark to the tapped cell.
	    this.fragment.adapter.notifyDataSetChanged();
	}

    }
}
