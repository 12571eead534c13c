/*
 * Settings screen for the lock-screen camera button. A check item for "photo" turns the button on
 * and off, and a second group offers two ways to open the camera: double click or sliding up. The
 * two option rows are switch rows whose own checkboxes take no taps; clicks on the rows go to
 * CameraDoubleOrSlideSwitchListener, which is given this activity. While "photo" is off, the
 * option rows are unclickable, their titles greyed and their checkboxes hidden.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;

public class CameraSettingsActivity extends BaseSettingsActivity {
    private LinearLayout settingsContainer;
    CheckBox doubleClickCheck;
    CheckBox upSlideCheck;

    // this layout contail double click or slide on the layout.
    private View doubleClickItem;
    private TextView doubleClickTitle;
    private View upSlideItem;
    private TextView upSlideTitle;

    private Button backButton;
    /**
     * Read from "doubleOrSlide" with a default of true; true picks double click and false picks
     * sliding up.
     */
    private boolean useDoubleClick;

    private void setOptionsEnabled(boolean isEnabled) {
        if (isEnabled) {
            // 如果启动快捷相机
            doubleClickCheck.setVisibility(View.VISIBLE);
            upSlideCheck.setVisibility(View.VISIBLE);
            doubleClickItem.setClickable(true);
            upSlideItem.setClickable(true);
            doubleClickTitle.setTextColor(getResources().getColor(R.color.text_dark));
            upSlideTitle.setTextColor(getResources().getColor(R.color.text_dark));
        } else {
            // INVISIBLE rather than GONE, so hiding the checkboxes does not shift the rows'
            // layout.
            doubleClickCheck.setVisibility(View.INVISIBLE);
            upSlideCheck.setVisibility(View.INVISIBLE);
            doubleClickItem.setClickable(false);
            upSlideItem.setClickable(false);
            doubleClickTitle.setTextColor(getResources().getColor(R.color.text_dark_disabled));
            upSlideTitle.setTextColor(getResources().getColor(R.color.text_dark_disabled));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        String key = (String) buttonView.getTag();
        // The doubleClick and upSlide checkboxes also report here through createSwitchItem, but
        // only the photo key is acted on.
        if (key.equals("photo")) {
            // enable photo
            preferences.edit().putBoolean("photo", isChecked)
                    .commit();
            setOptionsEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button is handled here; option rows have their own listener, and other
        // clicks match no case.
        switch (v.getId()) {
            case R.id.btnBack: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_camera);
        container = (LinearLayout) findViewById(R.id.container);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        settingsContainer = (LinearLayout) findViewById(R.id.container2);
        addTitleBar();
        ViewGroup viewGroup = createGroupContainer();
        // Read once with a default of true and passed as the check item's default, so the checkbox
        // and setOptionsEnabled start from the same value.
        SlideConfig.cameraButtonEnabled = preferences.getBoolean("photo", true);
        View photoView = createCheckItem("photo",
                "快捷相机按钮",
                "锁屏时的快捷相机按钮开关",
                SlideConfig.cameraButtonEnabled);
        photoView.setClickable(false);
        viewGroup.addView(photoView);
        settingsContainer.addView(viewGroup);

        addSpacer(settingsContainer);

        ViewGroup openModeGroup = createGroupContainer();
        // 在此处选择打开照相的方式
        useDoubleClick = preferences
                .getBoolean("doubleOrSlide", true);
        // createSwitchItem reads a saved "doubleClick" value first, so useDoubleClick only sets
        // the checkbox when that key is not stored.
        doubleClickItem = createSwitchItem("doubleClick", "双击打开方式",
                "锁屏时双击快捷相机按钮打开相机", useDoubleClick);
        doubleClickCheck = (CheckBox) doubleClickItem.findViewById(R.id.toggle);
        doubleClickTitle = (TextView) doubleClickItem.findViewById(R.id.title);
        doubleClickCheck.setClickable(false);
        // Replaces the listener that createSwitchItem set on the row, so row taps no longer reach
        // onClick.
        doubleClickItem.setOnClickListener(new CameraDoubleOrSlideSwitchListener(this));
        openModeGroup.addView(doubleClickItem);

        View.inflate(this, R.layout.list_single_divider, openModeGroup);
        upSlideItem = createSwitchItem("upSlide", "向上滑动打开方式",
                "完美的iPhone向上滑动打开相机", !useDoubleClick);
        upSlideCheck = (CheckBox) upSlideItem.findViewById(R.id.toggle);
        upSlideTitle = (TextView) upSlideItem.findViewById(R.id.title);
        upSlideCheck.setClickable(false);
        upSlideItem.setOnClickListener(new CameraDoubleOrSlideSwitchListener(this));
        // Runs only after both option rows and their views are looked up, because
        // setOptionsEnabled touches all of them.
        setOptionsEnabled(SlideConfig.cameraButtonEnabled);
        openModeGroup.addView(upSlideItem);
        settingsContainer.addView(openModeGroup);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
