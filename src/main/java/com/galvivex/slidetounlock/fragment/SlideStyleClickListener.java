/*
 * Handles a tap on a slide-style cell. Tapping the style already in use only shows a toast. Any
 * other tap writes the position to the slidebtid preference, copies it to
 * SlideConfig.sliderStyleIndex, and hands it to the adapter so the mark moves.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.utils.SlideConfig;

final class SlideStyleClickListener implements AdapterView.OnItemClickListener {
    final SlideStyleFragment fragment;

    SlideStyleClickListener(SlideStyleFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
	    long id) {
	this.fragment.selectedPosition = position;

	if (SlideConfig.sliderStyleIndex == this.fragment.selectedPosition) {
	    this.fragment.showToast("\u60a8\u6b63\u5728\u4f7f\u7528\u6b64\u6ed1\u52a8\u6309\u94ae");
	} else {
	    SharedPreferences.Editor editor = this.fragment
		    .getBackgroundActivity().prefs.edit();
	    editor.putInt("slidebtid", this.fragment.selectedPosition);
	    // commit writes synchronously, so the preference is saved before the in-memory index and
	    // the grid change.
	    editor.commit();

	    SlideConfig.sliderStyleIndex = this.fragment.selectedPosition;
	    this.fragment.adapter.setSelectedId(this.fragment.selectedPosition);
	    this.fragment.adapter.notifyDataSetChanged();
	}
    }
}
