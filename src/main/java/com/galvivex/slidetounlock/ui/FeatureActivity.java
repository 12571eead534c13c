/*
 * Builds the feature settings list: flashing text, wallpaper, security, unlock sound, vibration,
 * double-tap lock and camera button. onResume clears and rebuilds the rows from the shared
 * preferences each time the screen returns, so the labels reflect changes made in dialogs or in
 * the activities it opens. Row taps reach onClick, which dispatches on the view tag to open an
 * edit dialog, the sound picker or another activity; switch rows report through onCheckedChanged,
 * which writes their flags. The sound picker's rows and radio images live in fields that
 * updateSoundChecks and selectSound share with whichever picker is open. A result with request
 * code 2 carrying an audio URI is stored as sound id 4 together with its file path.
 */
package com.galvivex.slidetounlock.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.DeviceLockUtils;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.widget.DialogBuilder;

public class FeatureActivity extends BaseSettingsActivity {

    private Button backButton,footerButton;
    private LinearLayout settingsContainer;
    
    View wordsItem, soundsItem;
    /**
     * Editor that selectSound fills with the chosen "soundid". Each selectSound call replaces it,
     * and selectSound does not commit it.
     */
    SharedPreferences.Editor editor;

    private Drawable itemIcon;
    
    private View vibrationItem;
    private TextView vibrationStatusText;
    
    /**
     * Views of the sound picker dialog, reassigned every time onClick opens it, so they always
     * refer to the most recent picker.
     */
    private RelativeLayout silentOption, soundOption0, soundOption1, soundOption2, soundOption3;
    private ImageView silentCheck, soundCheck0, soundCheck1, soundCheck2, soundCheck3;

    // 按所选选项行的id刷新各单选图标
    private void updateSoundChecks(int id) {
        // One image shows checked when id is one of the five row ids; any other id leaves all five
        // unchecked.
        silentCheck.setImageResource(((id == R.id.settings_sound_silent_layout)?R.drawable.radiobutton_checked:R.drawable.radiobutton_unchecked));
        soundCheck0.setImageResource(((id == R.id.settings_sound_option0_layout)?R.drawable.radiobutton_checked:R.drawable.radiobutton_unchecked));
        soundCheck1.setImageResource(((id == R.id.settings_sound_option1_layout)?R.drawable.radiobutton_checked:R.drawable.radiobutton_unchecked));
        soundCheck2.setImageResource(((id == R.id.settings_sound_option2_layout)?R.drawable.radiobutton_checked:R.drawable.radiobutton_unchecked));
        soundCheck3.setImageResource(((id == R.id.settings_sound_option3_layout)?R.drawable.radiobutton_checked:R.drawable.radiobutton_unchecked));
    }

    // 选中某个解锁声效：记录选择并试听
    static void selectSound(FeatureActivity activity, int id) {
        // Each call puts a new editor in the field; the value put below stays pending there until
        // something commits it.
        activity.editor = activity.preferences.edit();
        switch (id) {
            // Silent stores -1, and rows 0 to 3 store 0 to 3 and preview sound1 to sound4. An
            // unknown id stores nothing but still clears every radio image.
            case R.id.settings_sound_silent_layout:
                activity.editor.putInt("soundid", -1);
                break;
            case R.id.settings_sound_option0_layout:
                activity.editor.putInt("soundid", 0);
                SlideConfig.soundPlayer.play(R.raw.sound1);
                break;
            case R.id.settings_sound_option1_layout:
                activity.editor.putInt("soundid", 1);
                SlideConfig.soundPlayer.play(R.raw.sound2);
                break;
            case R.id.settings_sound_option2_layout:
                activity.editor.putInt("soundid", 2);
                SlideConfig.soundPlayer.play(R.raw.sound3);
                break;
            case R.id.settings_sound_option3_layout:
                activity.editor.putInt("soundid", 3);
                SlideConfig.soundPlayer.play(R.raw.sound4);
                break;
            default:
                break;
        }
        activity.updateSoundChecks(id);
        // Every non-silent id, an unknown one included, sleeps 500 ms on the calling thread and
        // then stops the player, so the preview is a half-second clip and the call blocks for that
        // time.
        if (id != R.id.settings_sound_silent_layout) {
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SlideConfig.soundPlayer.stop();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only accepted results are handled; a cancelled pick leaves the stored sound unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        // The scheme decides the branch.
                        boolean isContent = data.getDataString().startsWith("content:");
                        boolean isFile = data.getDataString().startsWith("file:");
                        // A URI with neither scheme matches no branch and is ignored.
                        if (isContent) {
                            String path = null;
                            Uri uri = Uri.parse(data.getDataString());
                            if (uri != null) {
                                ContentResolver cr = getContentResolver();
                                String uriString = uri.toString();
                                int index = uriString.lastIndexOf("/");
                                // The text after the last '/' is taken as the numeric media id,
                                // e.g. ".../audio/media/42" gives 42. A URI with a non-numeric
                                // tail names no media row, and the stored sound stays.
                                int id;
                                try {
                                    id = Integer.parseInt(uriString.substring(index + 1, uriString.length()));
                                } catch (NumberFormatException e) {
                                    break;
                                }
                                // Looks up that id in external audio to read the file path from
                                // the DATA column. No row leaves the stored sound as it was.
                                Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, null, "_id=" + id, null, Media.TITLE_KEY);
                                if (cursor.moveToFirst()) {
                                    path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                                }
                                cursor.close();
                                
                                if (path != null) {
                                    // Id 4 marks a custom file and is stored with its path.
                                    // Because 4 is outside the values onResume and the picker
                                    // handle, it shows no label and no checked option.
                                    preferences.edit().putInt("soundid", 4).commit();
                                    preferences.edit().putString("path", path).commit();
                                }
                            }
                        }
                        else if (isFile) {
                            String path = Uri.decode(data.getDataString());
                            path = path.replace("file://", "");
                            System.out.println("str:" + path);
                            
                            preferences.edit().putInt("soundid", 4).commit();
                            preferences.edit().putString("path", path).commit();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature);

        container = (LinearLayout)findViewById(R.id.settings_container);
        settingsContainer = (LinearLayout)findViewById(R.id.settings_ScrollView);

        itemIcon = getResources().getDrawable(R.drawable.default_icon);
        
        backButton = (Button)findViewById(R.id.settings_back);
        backButton.setOnClickListener(new FeatureFinishClickListener(this));
        
        footerButton = (Button)findViewById(R.id.footer_button);
        
        addTitleBar();
        
        // The sound player is a shared static in SlideConfig. It is created once and reused by
        // later instances, and selectSound calls it without a null check.
        if (SlideConfig.soundPlayer == null) {
        	SlideConfig.initSoundEffect(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the rows from being added again on every resume.
        settingsContainer.removeAllViews();       
        
        ViewGroup group = this.createGroupContainer();
        wordsItem = createTextItem("words", "闪烁文字", preferences.getString("text", "滑动来解锁"), itemIcon);
        group.addView(wordsItem);
        
        View.inflate(this, R.layout.short_line, group);
        
        String themeValue = "内置多款壁纸,支持自选设置";
        group.addView(createTextItem("wallpaper", "锁屏壁纸",
        		themeValue, itemIcon));
        
        View.inflate(this, R.layout.short_line, group);
        
        String securityLabel = "无密码";
        // A false "passwordunlock" flag shows the password label, while true or unset shows the
        // no-password label.
        if (!preferences.getBoolean("passwordunlock", true)) {
            securityLabel = "密码解锁";
        }
        
        group.addView(createTextItem("security", "安全设置", securityLabel, itemIcon));
        
        View.inflate(this, R.layout.short_line, group);
        
        // The default 0 makes an unset preference show sound 1; 4 or any other value leaves the
        // label empty.
        int soundId = preferences.getInt("soundid", 0);
        String soundLabel = "";
        if(soundId == -1){
            soundLabel = "静音解锁";
        }
        else if (soundId == 0) {
            soundLabel = "解锁声效1";
        }
        else if (soundId == 1) {
            soundLabel = "解锁声效2";
        }
        else if (soundId == 2) {
            soundLabel = "解锁声效3";
        }
        else if (soundId == 3) {
            soundLabel = "解锁声效4";
        }
        

        soundsItem = createTextItem("sounds", "解锁声效", soundLabel, itemIcon);
        group.addView(soundsItem);

        View.inflate(this, R.layout.short_line, group);

        // 震动反馈

		SlideConfig.hapticEnabled = preferences.getBoolean(
				"vibration", true);

		// The vibration flag is copied into SlideConfig.hapticEnabled on each resume, defaulting
		// to true. onCheckedChanged writes only the preference, so the static catches up on the
		// next resume.
		vibrationItem = createCheckItem("shock", "震动反馈", "解锁时震动反馈",
				SlideConfig.hapticEnabled);

		// The description view is kept so onCheckedChanged can switch its text between on and off.
		vibrationStatusText = (TextView) vibrationItem
				.findViewById(R.id.description);

		// The row itself takes no clicks; changes arrive through onCheckedChanged with the "shock"
		// tag.
		vibrationItem.setClickable(false);

		group.addView(vibrationItem);

		
		View.inflate(this, R.layout.short_line, group);

        // 双击锁屏
		
        SlideConfig.doubleLockEnabled = preferences.getBoolean("doubleToLock", false);
        
        View doubleItem = createCheckItem("doubleLock","双击锁屏(卸载软件时需关闭)",	"在锁屏界面双击空白处可再次锁屏", SlideConfig.doubleLockEnabled);
		doubleItem.setClickable(false);
		// The title set by createCheckItem is replaced with a styled string.
		TextView doubleTitle = (TextView) doubleItem.findViewById(R.id.title);
		SpannableString ss = new SpannableString("双击锁屏(卸载软件需关掉此功能)");
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		// Both spans cover index 4 to the end, so everything after the first four characters is
		// drawn at 0.6 size in red, while the first four stay plain.
		ss.setSpan(sizeSpan, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ss.setSpan(colorSpan, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		doubleTitle.setText(ss);
		group.addView(doubleItem);
		View.inflate(this, R.layout.short_line, group);
		
		group.addView(createTextItem("photo", "快捷相机按钮", "锁屏时的快捷相机按钮显示设置", itemIcon));
        
        settingsContainer.addView(group);
        
        bindVisibility(footerButton);
        
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag identifies the switch. Only "shock" and "doubleLock" are handled; other tags are
        // ignored.
        String type = (String)buttonView.getTag();
        
        if (type.equals("shock")) {
            // Stores the flag, then changes the row description to match.
            preferences.edit().putBoolean("vibration", isChecked).commit();
            vibrationStatusText.setText((isChecked) ? "开启" : "关闭");
        }

        else if (type.equals("doubleLock")) {
            // Switching on asks DeviceLockUtils to enable the lock when it is not already enabled
            // (ETDeviceAdmin then stores true), and stores true when it is. Switching off stores
            // false and disables the lock.
            if (isChecked){
            	if (!DeviceLockUtils.isLockEnabled(this))
            		DeviceLockUtils.enableLock(this);
            	else
            		preferences.edit().putBoolean("doubleToLock", true).commit();
            } else {
            	preferences.edit().putBoolean("doubleToLock", false).commit();
            	DeviceLockUtils.disableLock(this);
            }
	    }
    }
    
	@Override
    public void onClick(View v) {
    	// Dispatch is by tag, which each row receives in onResume.
    	String tag = (String)v.getTag();
    	
    	if ("words".equals(tag)) {
    		
    	    DialogBuilder dialog= new DialogBuilder(this);
    	    dialog.setTitle("请输入文字");
    	    
    	    LayoutInflater factory = LayoutInflater.from(this);
            View view = factory.inflate(R.layout.wordinput_dialog, null);
            EditText wordInput = (EditText)view.findViewById(R.id.wordinput);
            // The edit dialog starts from the stored text, falling back to the row's default when
            // none is saved.
            wordInput.setText(preferences.getString("text", "滑动来解锁"));
            dialog.setCustomView(view); 
    	    
    	    // The listener is given the EditText itself, so it reads whatever has been typed when
    	    // the user confirms.
    	    dialog.setPositiveButton("确定",new TextInputConfirmListener(FeatureActivity.this, wordInput));
    	    dialog.setNegativeButton("取消", new FeatureDismissClickListener(FeatureActivity.this));
    	    dialog.create(true);

    		
    	} else if ("wallpaper".equals(tag)) {
    		Intent intent = new Intent();
    		intent.setClass(this, BackgroundActivity.class);
    		startActivity(intent);
    		
    	} else if ("sounds".equals(tag)) {
    	    
    	    DialogBuilder dialog= new DialogBuilder(this);
    	    dialog.setTitle("请选择解锁声效");
    	    
    	    LayoutInflater factory = LayoutInflater.from(this);
            View view = factory.inflate(R.layout.sound_select, null);
            

            // Reassigned on each opening because every opening inflates a new picker; selectSound
            // and updateSoundChecks act through these fields.
            silentOption = (RelativeLayout)view.findViewById(R.id.settings_sound_silent_layout);
            soundOption0 = (RelativeLayout)view.findViewById(R.id.settings_sound_option0_layout);
            soundOption1 = (RelativeLayout)view.findViewById(R.id.settings_sound_option1_layout);
            soundOption2 = (RelativeLayout)view.findViewById(R.id.settings_sound_option2_layout);
            soundOption3 = (RelativeLayout)view.findViewById(R.id.settings_sound_option3_layout);
            
            silentCheck = (ImageView)view.findViewById(R.id.settings_sound_silent_radiobutton);
            soundCheck0 = (ImageView)view.findViewById(R.id.settings_sound_option0_radiobutton);
            soundCheck1 = (ImageView)view.findViewById(R.id.settings_sound_option1_radiobutton);
            soundCheck2 = (ImageView)view.findViewById(R.id.settings_sound_option2_radiobutton);
            soundCheck3 = (ImageView)view.findViewById(R.id.settings_sound_option3_radiobutton);
            // Each row gets its own listener instance holding this activity.
            silentOption.setOnClickListener(new FeatureOptionClickListener(this));
            soundOption0.setOnClickListener(new FeatureOptionClickListener(this));
            soundOption1.setOnClickListener(new FeatureOptionClickListener(this));
            soundOption2.setOnClickListener(new FeatureOptionClickListener(this));
            soundOption3.setOnClickListener(new FeatureOptionClickListener(this));
            
            // A stored value outside -1..3, such as 4 for a custom file, leaves every option
            // unchecked.
            int soundId = preferences.getInt("soundid", 0);
            
            if(soundId == -1){
                updateSoundChecks(R.id.settings_sound_silent_layout);
            }
            else if (soundId == 0) {
                updateSoundChecks(R.id.settings_sound_option0_layout);
            }
            else if (soundId == 1) {
                updateSoundChecks(R.id.settings_sound_option1_layout);
            }
            else if (soundId == 2) {
                updateSoundChecks(R.id.settings_sound_option2_layout);
            }
            else if (soundId == 3) {
                updateSoundChecks(R.id.settings_sound_option3_layout);
            }
            
            dialog.setCustomView(view); 
            
    	    // Selecting a row only previews the sound and puts the choice in the editor field;
    	    // save and cancel each have their own listener.
    	    dialog.setPositiveButton("保存",new SoundSelectConfirmListener(FeatureActivity.this));
    	    dialog.setNegativeButton("取消", new FeatureDismissClickListener(FeatureActivity.this));
    	    dialog.create(true);
    		
    	}else if ("security".equals(tag)) {
            Intent intent = new Intent(this, SecurityActivity.class);
            startActivity(intent);
    	    
    	}else if ("goods".equals(tag)) {
            com.ixvivel.AdManager.getInstance(getParent());
            com.ixvivel.AdManager.startOffers(this, false);
    	    
    	}else if (tag.equals("photo")) {
            Intent intent = new Intent(this, CameraSettingsActivity.class);
            startActivity(intent);
    	    
    	}
    	
    }
    
}
