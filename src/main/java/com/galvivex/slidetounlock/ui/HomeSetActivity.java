/*
 * Settings screen for managing which app answers the home key. Each onResume queries the installed
 * home activities and asks the package manager whether any of them holds a preferred-activity
 * record. It then enables either the clear-default button or the prompt button and grays the
 * other. It also shows the stored launcher name and shows or hides the footer according to the ad
 * manager. onClick opens an instruction dialog for each of the first two buttons and starts
 * SelectLauncherActivity for the third.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.widget.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomeSetActivity extends BaseActivity{
    
    private Button clearDefaultButton, promptButton, selectLauncherButton,
        footerButton;
    private Button backButton;
    
    private boolean hasPreferredHome;
    private List homeActivities;
    String preferredPackage;
    private PackageManager packageManager;
    
    private Intent intent;
    List preferredFilters;
    List preferredComponents;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeset);
        
        intent = getIntent();

        container = (LinearLayout)findViewById(R.id.settings_container);
        
        addTitleBar();
    }
    
    @Override
    protected void onResume() {
        // Views and listeners are looked up again and the default-home check is redone on every
        // resume, so coming back from the system settings screen shows the current state.
        super.onResume();
        
        backButton = (Button)findViewById(R.id.settings_back);
        
        clearDefaultButton = (Button)findViewById(R.id.home_set_button1);
        promptButton = (Button)findViewById(R.id.home_set_button2);
        selectLauncherButton = (Button) findViewById(R.id.home_set_button3);
        
        backButton.setOnClickListener(this);
        clearDefaultButton.setOnClickListener(this);
        selectLauncherButton.setOnClickListener(this);
        promptButton.setOnClickListener(this);
        

        footerButton = (Button)findViewById(R.id.footer_button);

        footerButton.setOnClickListener(new OffersClickListener(HomeSetActivity.this));


        // 查找是否已有桌面被设为默认
        hasPreferredHome = false;
        packageManager = getPackageManager();
        
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps only activities that declare the default category.
        homeActivities =packageManager.queryIntentActivities(homeIntent,PackageManager.MATCH_DEFAULT_ONLY);
        
        // New lists are made on each resume because getPreferredActivities appends to them; reused
        // lists would still hold entries from earlier checks.
        preferredFilters = new ArrayList();
        preferredComponents = new ArrayList();
        // Stops at the first home package that has a preferred record and keeps its name in
        // preferredPackage. If none has one, both lists stay empty and hasPreferredHome stays
        // false.
        for (int i = 0; i < homeActivities.size(); i++){
            packageManager.getPreferredActivities(preferredFilters, preferredComponents, ((ResolveInfo)homeActivities.get(i)).activityInfo.packageName);
            if(preferredFilters.size() > 0){
                hasPreferredHome = true;
                preferredPackage = ((ResolveInfo)homeActivities.get(i)).activityInfo.packageName;
                break;
            }
        }
        
        // Exactly one of the first two buttons is clickable and black; the other is gray and not
        // clickable.
        if (hasPreferredHome){
            clearDefaultButton.setClickable(true);
            clearDefaultButton.setTextColor(getResources().getColor(R.color.black));
            promptButton.setClickable(false);
            promptButton.setTextColor(getResources().getColor(R.color.gray));
        } else {
            clearDefaultButton.setClickable(false);
            clearDefaultButton.setTextColor(getResources().getColor(R.color.gray));
            promptButton.setClickable(true);
            promptButton.setTextColor(getResources().getColor(R.color.black));
        }
        
        // Shows the stored launcher name, or placeholder text when none has been chosen.
        selectLauncherButton.setText(preferences.getString("launcherAPN", "未选择"));
        
        if (com.ixvivel.AdManager.getInstance(getParent()).isShowAd()) {
            footerButton.setVisibility(View.VISIBLE);
        }
        else {
            footerButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        View view = null;
        switch (v.getId()) {
            case R.id.settings_back:
                finish();
                break;
                
            // Both instruction dialogs inflate the same layout with a different picture, and they
            // differ in the listener for the next step.
            case R.id.home_set_button1:
            
            DialogBuilder clearDefaultDialog= new DialogBuilder(HomeSetActivity.this);
            clearDefaultDialog.setTitle("在接下的界面中\n点击“清除默认设置”");
            view = LayoutInflater.from(HomeSetActivity.this).inflate(R.layout.clearhomesetting, null);
            ((ImageView)view.findViewById(R.id.clearhomesetting_img)).setImageResource(R.drawable.clearhomesetting);
            clearDefaultDialog.setCustomView(view); 
            clearDefaultDialog.setPositiveButton("下一步",new HomeSetConfirmListener(HomeSetActivity.this));
            clearDefaultDialog.setNegativeButton("取消", new HomeSetDismissListener(HomeSetActivity.this));
            clearDefaultDialog.create(true);

                break;
                
            case R.id.home_set_button2:
                
                DialogBuilder promptDialog= new DialogBuilder(HomeSetActivity.this);
                promptDialog.setTitle("提示");
                view = LayoutInflater.from(HomeSetActivity.this).inflate(R.layout.clearhomesetting, null);
                ((ImageView)view.findViewById(R.id.clearhomesetting_img)).setImageResource(R.drawable.clear_grey);
                promptDialog.setCustomView(view); 
                promptDialog.setPositiveButton("下一步",new NextPromptListener(HomeSetActivity.this));
                promptDialog.setNegativeButton("取消", new HomeSetDismissListener(HomeSetActivity.this));
                promptDialog.create(true);
                
                break;
                
            case R.id.home_set_button3:
                Intent intent = new Intent(HomeSetActivity.this, SelectLauncherActivity.class);
                startActivity(intent);
                break;
             default:
                 break;
        }
        
        
    }
    
}
