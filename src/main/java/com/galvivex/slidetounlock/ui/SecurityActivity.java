/*
 * Settings screen that switches between no-password and password unlock and shows the options that
 * depend on that choice. onCreate builds the rows from stored preferences, and the click and check
 * handlers write each choice straight back with commit. Choosing password unlock applies it at
 * once when a password is already stored. Otherwise it first asks for one through
 * ChangePasswordActivity, and onActivityResult completes the switch on RESULT_OK. The
 * modify-password and only-password rows are active only in password mode. enablePasswordUnlock
 * and the noPsw branch of onClick set the same widgets in opposite directions, so onCreate must
 * assign those widget fields before any click arrives.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.widget.DialogBuilder;

public class SecurityActivity extends BaseSettingsActivity {
    private ImageView noPswIcon;
    private ImageView pswIcon;
    private Drawable modifyIcon, uncheckedIcon, checkedIcon;
    /**
     * Read once in onCreate with a default of true, so a fresh install starts in no-password mode;
     * later clicks change the preference and the widgets but do not update this field.
     */
    private boolean noPasswordSelected;
    private LinearLayout settingsContainer;
    private TextView modifyPswText, onlyPswText;
    private ImageView modifyPswArrow;
    private View modifyPswView, onlyPswView;
    private Button actionButton;
    private CheckBox onlyPswCheckBox;

    /**
     * Writes false to "passwordunlock", the key this class reads as the no-password flag, then
     * checks the password radio and re-enables the modify and only-password rows. It is reached
     * both after a successful first password setup and directly from onClick when a password is
     * already stored.
     */
    private void enablePasswordUnlock() {
        preferences.edit().putBoolean("passwordunlock", false).commit();

        noPswIcon.setImageDrawable(uncheckedIcon);
        pswIcon.setImageDrawable(checkedIcon);

        modifyPswView.setClickable(true);
        modifyPswText.setTextColor(getResources().getColor(R.color.textPrimary));
        modifyPswArrow.setVisibility(View.VISIBLE);

        onlyPswView.setClickable(true);
        onlyPswText.setTextColor(getResources().getColor(R.color.textPrimary));
        onlyPswCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Opens ChangePasswordActivity with request code 2. Password unlock turns on only when that
     * activity returns RESULT_OK, as handled in onActivityResult.
     */
    class SetPasswordClickListener implements
            DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(SecurityActivity.this,
                    ChangePasswordActivity.class);
            Bundle bundle = new Bundle();
            // The "operation type" extra separates this first setup from the "change password"
            // launch made by the modifyPsw branch of onClick.
            bundle.putString("operation type", "first setting");
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the first-password setup started for a result, is acted on; any
        // other code falls to default and changes nothing.
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    // A cancelled or failed password setup leaves the no-password state as it was.
                    case RESULT_OK:
                        enablePasswordUnlock();
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tags "onlyPsw" and "forceUnlock" are also the preference keys they write; a check
        // box with any other tag is ignored.
        if (buttonView.getTag().equals("onlyPsw")) {
            preferences.edit().putBoolean("onlyPsw", isChecked).commit();
        } else if (buttonView.getTag().equals("forceUnlock")) {
            preferences.edit().putBoolean("forceUnlock", isChecked).commit();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        String tag = (String) view.getTag();

        // The password screen is started without a result request, so returning from it never
        // changes the radios or the stored mode.
        if ("modifyPsw".equals(tag)) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            bundle.putString("operation type", "change password");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (tag.equals("noPsw")) {
            // Storing true under "passwordunlock" selects no-password mode, which is the reverse
            // of what enablePasswordUnlock writes; the widget changes below likewise undo that
            // method's.
            preferences.edit().putBoolean("passwordunlock", true).commit();

            noPswIcon.setImageDrawable(checkedIcon);
            pswIcon.setImageDrawable(uncheckedIcon);

            modifyPswView.setClickable(false);
            modifyPswText.setTextColor(getResources().getColor(R.color.textDisable));
            modifyPswArrow.setVisibility(View.INVISIBLE);

            onlyPswView.setClickable(false);
            onlyPswText.setTextColor(getResources().getColor(R.color.textDisable));
            onlyPswCheckBox.setVisibility(View.INVISIBLE);

        } else if (tag.equals("psw")) {
            // An absent password reads as the empty default, so length 0 means none is stored and
            // the switch waits for the dialog's set-password path; a stored value such as "1234"
            // has length 4 and switches at once.
            if (preferences.getString("password", "").length() <= 0) {
                DialogBuilder dialog = new DialogBuilder(this);
                dialog.setTitle("注意!");
                dialog.setMessage("您还没有设置密码!\n必须设置密码后才能使用!");
                dialog.setPositiveButton("设置密码", new SecuritySetPasswordClickListener(this));
                dialog.setNegativeButton("取消", new SecurityDismissClickListener(this));
                dialog.create(true);
            } else {
                enablePasswordUnlock();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        container = (LinearLayout) findViewById(R.id.settings_container);
        settingsContainer = (LinearLayout) findViewById(R.id.settings_children_container);

        modifyIcon = getResources().getDrawable(R.drawable.settings_shouldnot_dim);
        uncheckedIcon = getResources().getDrawable(R.drawable.settings_radio_none);
        checkedIcon = getResources().getDrawable(R.drawable.settings_radio_all);

        actionButton = (Button) findViewById(R.id.settings_action_button);
        actionButton.setOnClickListener(new SecurityFinishClickListener(this));

        ViewGroup group = createGroupContainer();

        // Both radios and both dependent rows below are drawn from this single value, so they
        // start out consistent with each other.
        noPasswordSelected = preferences.getBoolean("passwordunlock", true);
        View view = createIconItem("noPsw", null, "无密码", noPasswordSelected ? checkedIcon : uncheckedIcon);
        // In these radio rows the R.id.arrow slot holds the radio icon; keeping a reference lets
        // later clicks swap the checked and unchecked drawables.
        noPswIcon = (ImageView) view.findViewById(R.id.arrow);
        group.addView(view);

        View.inflate(this, R.layout.divider, group);

        view = createIconItem("psw", null, "密码解锁", !noPasswordSelected ? checkedIcon : uncheckedIcon);
        pswIcon = (ImageView) view.findViewById(R.id.arrow);
        group.addView(view);

        settingsContainer.addView(group);
        addSpacer(settingsContainer);

        group = createGroupContainer();
        modifyPswView = createIconItem("modifyPsw", null, "修改数字密码", modifyIcon);
        modifyPswText = (TextView) modifyPswView.findViewById(R.id.title);
        // On this row the arrow slot holds the modify arrow, not a radio icon.
        modifyPswArrow = (ImageView) modifyPswView.findViewById(R.id.arrow);

        // Same enable and disable rule that onClick and enablePasswordUnlock apply later, applied
        // here to the initial state.
        if (noPasswordSelected) {
            modifyPswView.setClickable(false);
            modifyPswText.setTextColor(getResources().getColor(R.color.textDisable));
            modifyPswArrow.setVisibility(View.INVISIBLE);
        } else {
            modifyPswView.setClickable(true);
            modifyPswText.setTextColor(getResources().getColor(R.color.textPrimary));
            modifyPswArrow.setVisibility(View.VISIBLE);
        }

        group.addView(modifyPswView);
        View.inflate(this, R.layout.divider, group);
        settingsContainer.addView(group);
        addSpacer(settingsContainer);

        group = createGroupContainer();
        // The check box keeps its stored "onlyPsw" value even in no-password mode, where it is
        // only hidden, so the value survives a switch back to password mode.
        onlyPswView = createCheckItem("onlyPsw", "仅密码解锁", "跳过锁屏页面,直接输入密码解锁", preferences.getBoolean("onlyPsw", false));
        onlyPswText = (TextView) onlyPswView.findViewById(R.id.title);
        onlyPswCheckBox = (CheckBox) onlyPswView.findViewById(R.id.toggle);

        if (noPasswordSelected) {
            onlyPswView.setClickable(false);
            onlyPswText.setTextColor(getResources().getColor(R.color.textDisable));
            onlyPswCheckBox.setVisibility(View.INVISIBLE);
        } else {
            onlyPswView.setClickable(true);
            onlyPswText.setTextColor(getResources().getColor(R.color.textPrimary));
            onlyPswCheckBox.setVisibility(View.VISIBLE);
        }

        group.addView(onlyPswView);
        View.inflate(this, R.layout.divider, group);
        view = createCheckItem("forceUnlock", "强制解锁", "同时按下[返回]和[音量+],强制解锁", preferences.getBoolean("forceUnlock", false));
        // Unlike the only-password row, this row's clickable state is fixed here and does not
        // follow the password mode.
        view.setClickable(false);
        group.addView(view);
        View.inflate(this, R.layout.divider, group);
        settingsContainer.addView(group);
        // The title bar is added only after all rows are in place.
        addTitleBar();
    }

}
