/*
 * Shared base for the picker fragments: it holds the grid position last clicked, shows a long
 * toast only while attached to an activity, and casts the host activity to BackgroundActivity.
 */
package com.galvivex.slidetounlock.fragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.galvivex.slidetounlock.ui.BackgroundActivity;

public class BaseFragment extends Fragment {
	protected int selectedPosition = 0;

	public BaseFragment() {
	}

	public static void prepare() {
	}

	protected final void showToast(String message) {
		if ((message == null) || (getActivity() == null))
			return;
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}

	protected final BackgroundActivity getBackgroundActivity() {
		return (BackgroundActivity) getActivity();
	}
}
