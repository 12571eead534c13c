/*
 * Lets the user set or change a four-digit unlock password with an on-screen keypad instead of the
 * system keyboard. onCreate reads the stored password and the "operation type" extra, and in "set
 * password" mode it hides the old-password row. Each keypad tap goes from onClick to handleKey.
 * handleKey appends to or trims the buffer of whichever of the three fields has focus, then copies
 * that buffer into the field. The confirm key checks the three buffers against the stored value
 * and against each other before writing the new password to the shared preferences.
 */
package com.galvivex.slidetounlock.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.galvivex.slidetounlock.R;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Digit buffers for the three fields. handleKey edits these and then copies them into the
     * EditTexts, so confirm compares the buffers, not the field text. Each buffer is capped at
     * four characters.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String confirmPassword = "";

    /**
     * Copy of the stored "password" value, empty when none is saved. Confirm compares the
     * old-password buffer against it, and it is updated after a successful save.
     */
    private String savedPassword;
    
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    Intent intent;
    /**
     * Stays empty unless the launching intent carries an "operation type" extra; only the value
     * "set password" changes behaviour.
     */
    String operationType = "";
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        
        savedPassword = preferences.getString("password", ""); 
        intent = getIntent();
        if (intent.getExtras() != null) {
        operationType = intent.getExtras().getString("operation type");
        }

        Button backButton = (Button)findViewById(R.id.settings_back);
        backButton.setOnClickListener(this);
        
        ImageView button1 = (ImageView)findViewById(R.id.password_button1);
        button1.setOnClickListener(this);
        ImageView button2 = (ImageView)findViewById(R.id.password_button2);
        button2.setOnClickListener(this);
        ImageView button3 = (ImageView)findViewById(R.id.password_button3);
        button3.setOnClickListener(this);
        ImageView button4 = (ImageView)findViewById(R.id.password_button4);
        button4.setOnClickListener(this);
        ImageView button5 = (ImageView)findViewById(R.id.password_button5);
        button5.setOnClickListener(this);
        ImageView button6 = (ImageView)findViewById(R.id.password_button6);
        button6.setOnClickListener(this);
        ImageView button7 = (ImageView)findViewById(R.id.password_button7);
        button7.setOnClickListener(this);
        ImageView button8 = (ImageView)findViewById(R.id.password_button8);
        button8.setOnClickListener(this);
        ImageView button9 = (ImageView)findViewById(R.id.password_button9);
        button9.setOnClickListener(this);
        ImageView button0 = (ImageView)findViewById(R.id.password_button0);
        button0.setOnClickListener(this);
        ImageView buttonConfirm = (ImageView)findViewById(R.id.password_button_confirm);
        buttonConfirm.setOnClickListener(this);
        ImageView buttonDelete = (ImageView)findViewById(R.id.password_button_delete);
        buttonDelete.setOnClickListener(this);
        
        
        // 屏蔽系统软键盘，只用自带的数字键盘输入
        oldPasswordInput = (EditText)findViewById(R.id.oldPassWord);
        oldPasswordInput.setInputType(InputType.TYPE_NULL);
        newPasswordInput = (EditText)findViewById(R.id.newPassWord);
        newPasswordInput.setInputType(InputType.TYPE_NULL);
        confirmPasswordInput = (EditText)findViewById(R.id.confirmPassWord);
        confirmPasswordInput.setInputType(InputType.TYPE_NULL);

        // Set mode hides the old-password row, so its buffer stays empty. The confirm check
        // against the stored password then passes only when the stored password is also empty.
        if (operationType.equals("set password")) {
        	TextView descriptionText = (TextView) findViewById(R.id.changepasswd_description);
        	descriptionText.setText("设置解锁密码");
        	TextView oldText = (TextView) findViewById(R.id.old_password_text);
        	oldText.setVisibility(View.GONE);
        	oldPasswordInput.setVisibility(View.GONE);
        	
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // In set-password mode the caller gets RESULT_CANCELED; in change mode no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (operationType.equals("set password")) {
            setResult(RESULT_CANCELED, intent);
            }
            finish();
            handled = true;
        } else
            handled = super.onKeyDown(keyCode, event);

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Each keypad view maps to a token for handleKey. One-character tokens are digits, while
        // "confirm" and "delete" are longer, which is how handleKey tells them apart.
        switch (v.getId()) {
            // Matches onKeyDown's back-key handling, so both ways out report the same result to
            // the caller.
            case R.id.settings_back:
                if (operationType.equals("set password")) {
                setResult(RESULT_CANCELED, intent);
                }
                finish();
                break;
            
            case R.id.password_button1:
                handleKey("1");
                break;
                
            case R.id.password_button2:
                handleKey("2");
                break;
                
            case R.id.password_button3:
                handleKey("3");
                break;
                
            case R.id.password_button4:
                handleKey("4");
                break;
                
            case R.id.password_button5:
                handleKey("5");
                break;
                
            case R.id.password_button6:
                handleKey("6");
                break;
                
            case R.id.password_button7:
                handleKey("7");
                break;
                
            case R.id.password_button8:
                handleKey("8");
                break;
                
            case R.id.password_button9:
                handleKey("9");
                break;
                
            case R.id.password_button0:
                handleKey("0");
                break;
                
            case R.id.password_button_confirm:
                handleKey("confirm");
                break;
                
            case R.id.password_button_delete:
                handleKey("delete");
                break;

            default:
                break;   
        }
    }
    
    /**
     * Applies one keypad token. Digits and delete act only on the field that currently has focus;
     * with no field focused they do nothing.
     */
    private void handleKey(String value) {
        
        if (value.length() == 1) { //数字
            if (oldPasswordInput.isFocused()) {
                
                // A fifth digit is refused with a toast, so typing 1, 2, 3, 4, 5 leaves the buffer
                // at "1234".
                if (oldPassword.length() < 4) {
                oldPassword += value;
                oldPasswordInput.setText(oldPassword);
                // Keeps the cursor after the last digit once the text is replaced.
                oldPasswordInput.setSelection(oldPassword.length());
                }
                else {
                    showToast("密码为4位数字");
                }
            }
            else if (newPasswordInput.isFocused()) {
                
                if (newPassword.length() < 4) {
                    newPassword += value;
                    newPasswordInput.setText(newPassword);
                    newPasswordInput.setSelection(newPassword.length());
                    }
                    else {
                        showToast("密码为4位数字");
                    }
            }
            
            else if (confirmPasswordInput.isFocused()) {
                
                if (confirmPassword.length() < 4) {
                    confirmPassword += value;
                    confirmPasswordInput.setText(confirmPassword);
                    confirmPasswordInput.setSelection(confirmPassword.length());
                    }
                    else {
                        showToast("密码为4位数字");
                    }
            }
            
        } else if (value.equals("confirm")) {
            // Checks run in order: old password, then new against confirm, then length. The first
            // failure shows its toast and nothing is saved. Example: with stored "1234", old
            // "1234" and new and confirm both "5678", "5678" is saved; new and confirm both "56"
            // pass the match but fail the length check.
            if (savedPassword.equals(oldPassword)) {
                if (newPassword.equals(confirmPassword)) {
                    if ((!newPassword.equals("") && !confirmPassword.equals("") && newPassword.length() == 4 && confirmPassword.length() == 4)) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("password", newPassword);
                        // commit writes synchronously, so the new value is stored before the
                        // dialog appears.
                        editor.commit();
                        // Both are moved to the new value, so a further confirm on this screen is
                        // checked against what was just saved. The old field's on-screen text is
                        // not changed.
                        oldPassword = newPassword;
                        savedPassword = newPassword;
                        
                        new AlertDialog.Builder(this).setTitle("操作成功").setMessage("您的解锁密码为:" + newPassword + "\n请牢记您的密码!")
                        .setNegativeButton("知道了", new ChangePasswordDismissListener(ChangePasswordActivity.this)).create().show();
                    }
                    else {
                        showToast("密码不能为空且为4位数字");
                    }
                    
                }
                else {
                    
                    showToast("新密码不一致，请重新输入");
                }
                
            }
            else {
                showToast("旧密码不正确，请重新输入");
            }
            
        } else if (value.equals("delete")) {
            
            if (oldPasswordInput.isFocused()) {
                if (oldPassword.length() > 0) {
                    // Drops the last digit. An empty buffer is left alone, so delete on an empty
                    // field does nothing.
                    oldPassword = oldPassword.substring(0, (oldPassword.length() - 1));
                    oldPasswordInput.setText(oldPassword);
                    oldPasswordInput.setSelection(oldPassword.length());
                }
            }
            else if (newPasswordInput.isFocused()) {
                if (newPassword.length() > 0) {
                    newPassword = newPassword.substring(0, (newPassword.length() - 1));
                    newPasswordInput.setText(newPassword);
                    newPasswordInput.setSelection(newPassword.length());
                }
            }
            else if (confirmPasswordInput.isFocused()) {
                if (confirmPassword.length() > 0) {
                    confirmPassword = confirmPassword.substring(0, (confirmPassword.length() - 1));
                    confirmPasswordInput.setText(confirmPassword);
                    confirmPasswordInput.setSelection(confirmPassword.length());
                }
            }
            
        }
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();
    	// 通知第三方SDK页面暂停
    	com.analytics.agent.StatisticsAgent.onPause(this);
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	// 通知第三方SDK页面恢复
    	com.analytics.agent.StatisticsAgent.onResume(this);
    }
}
