package com.galvivex.slidetounlock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * 相机按钮选择界面
 *
 */
public final class CameraFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * One shared instance. onDestroy clears it, so the next getInstance builds a fresh fragment.
	 */
	private static CameraFragment instance = null;

	public static CameraFragment getInstance() {
		if (instance == null) {
			instance = new CameraFragment();
		}

		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.fragment_camera, container, false);

		//获取相机按钮选择状态
		SlideConfig.cameraButtonIndex = getBackgroundActivity().prefs.getInt("camerabtid", 0);
		GridView gridView = (GridView) parentView.findViewById(R.id.gv_list);
		// The adapter ticks the index just read into SlideConfig.cameraButtonIndex, which defaults to 0.
		// The click listener compares against the same field, so the tick and the "already in use"
		// check agree.
		adapter = new CameraAdapter(this, getActivity(), SlideConfig.cameraButtonIndex);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CameraItemClickListener(this));

		return parentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Package-private so CameraItemClickListener can change the selection and repaint.
	 */
	CameraAdapter adapter;
}
