/*
 * Settings screen with a check item that turns slide answering on and off, and a text item for the
 * answer tips text that is greyed out and made unclickable while slide answering is off. Toggling
 * the check item writes the "slideanswer" preference and updates the text item's state. Tapping
 * the text item opens a dialog whose edit field starts with the saved text; its buttons go to
 * AnswerConfirmClickListener, which gets this activity and the edit field, and to
 * AnswerDismissClickListener.
 */
package com.galvivex.slidetounlock.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.widget.DialogBuilder;

/**
 * 来电接听设置类
 * Settings screen for slide answering and for the custom text stored under "answerTips".
 */
public class AnswerActivity extends BaseSettingsActivity {
    private Button backButton;
    private LinearLayout settingsContainer;
    private Drawable icon;
    //title of answerTips
    private TextView titleView;
    private ImageView arrowImage;
    View answerTipsItem;

    /**
     * Changes only the look and clickability of the answerTips item; the check item is left as it
     * is.
     */
    private void setTipsEnabled(boolean isEnabled) {
        if (isEnabled) {
            //color="@color/text_dark"
            titleView.setTextColor(getResources().getColor(R.color.text_dark));
            answerTipsItem.setClickable(true);
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            //color="@color/text_dark_disabled"
            titleView.setTextColor(getResources().getColor(R.color.text_dark_disabled));
            answerTipsItem.setClickable(false);
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // The tag is the preference key that createCheckItem put on the checkbox.
        String key = (String) buttonView.getTag();
        if (key.equals("slideanswer")) {
            // enable slide and answer.
            preferences.edit()
                    .putBoolean("slideanswer", isChecked)
                    .commit();
            setTipsEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String tag = (String) v.getTag();
        // Comparing from the literal side means a view with no tag fails the test instead of
        // throwing.
        if ("answerTips".equals(tag)) {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setTitle("请输入文字");
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_edit_text, null);
            EditText edit = (EditText) contentView.findViewById(R.id.etInput);
            // The default is used when nothing is saved yet; onCreate uses the same default for
            // the item's subtitle.
            edit.setText(preferences.getString("answerTips", "滑动接听电话"));
            dialog.setCustomView(contentView);
            dialog.setPositiveButton("确定", new AnswerConfirmClickListener(this, edit));
            dialog.setNegativeButton("取消", new AnswerDismissClickListener(this));
            dialog.create(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_answer);
        // container has to be set before addTitleBar, which adds the title bar into it.
        container = (LinearLayout) findViewById(R.id.container);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new AnswerFinishListener(this));
        settingsContainer = (LinearLayout) findViewById(R.id.container2);
        icon = getResources().getDrawable(R.drawable.profile_settings);
        addTitleBar();
        ViewGroup viewGroup = createGroupContainer();

        // Read once with a default of true, and passed as the check item's default, so the
        // checkbox and the tips item start from the same value.
        SlideConfig.slideAnswerEnabled = preferences.getBoolean("slideanswer", true);
        View toggleView = createCheckItem("slideanswer",
                "滑动接听",
                "是否使用滑动接听功能",
                SlideConfig.slideAnswerEnabled);
        // The row itself takes no taps; toggling goes through the checkbox's listener.
        toggleView.setClickable(false);
        viewGroup.addView(toggleView);

        View.inflate(this, R.layout.list_single_divider, viewGroup);
        answerTipsItem = createTextItem("answerTips", "个性闪烁文字",
                preferences.getString("answerTips", "滑动接听电话"), icon);
        titleView = (TextView) answerTipsItem.findViewById(R.id.title);
        arrowImage = (ImageView) answerTipsItem.findViewById(R.id.arrow);
        // Runs only after the item's title and arrow are looked up, because setTipsEnabled uses
        // both.
        setTipsEnabled(SlideConfig.slideAnswerEnabled);
        viewGroup.addView(answerTipsItem);
        settingsContainer.addView(viewGroup);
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
