/*
 * Lists installed apps that provide a HOME activity and saves the one the user taps as the chosen
 * launcher. onCreate asks the package manager for home activities, builds PreviewItem entries in
 * launcherItems, and then populateLaunchers renders them as icon rows scaled to 128 by 128 pixels.
 * A row click writes the package name to "launcherPKN" and the matching label to "launcherAPN",
 * then finishes the activity, so launcherItems has to be filled before any click.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.model.PreviewItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectLauncherActivity extends BaseSettingsActivity {
    private LinearLayout launcherContainer;
    /**
     * Raw list holding PreviewItem objects; it is filled only in onCreate and then read both when
     * rendering and when a click is handled.
     */
    private List launcherItems = new ArrayList();
    private Button doneButton;
    private List homeActivities;

    private void populateLaunchers() {
        ViewGroup group = createGroupContainer();

        if (launcherItems != null && launcherItems.size() > 0) {
            for (int i = 0; i < launcherItems.size(); i++) {
                PreviewItem item = (PreviewItem) launcherItems.get(i);

                // The thumbnail is drawn at its own size, so any kind of icon (bitmap, adaptive or
                // vector) can be scaled.
                Drawable thumbnail = item.getThumbnail();
                // The thumbnail must report a positive intrinsic width and height, because
                // Bitmap.createBitmap rejects zero or negative sizes.
                Bitmap originIcon = Bitmap.createBitmap(thumbnail.getIntrinsicWidth(),
                        thumbnail.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                thumbnail.setBounds(0, 0, originIcon.getWidth(), originIcon.getHeight());
                thumbnail.draw(new Canvas(originIcon));
                int width = originIcon.getWidth();
                int height = originIcon.getHeight();

                Matrix matrix = new Matrix();
                // Width and height are scaled independently, so a 192 by 192 icon becomes 128 by
                // 128 at factor 0.667, and a 96 by 144 icon also becomes 128 by 128 at factors
                // 1.333 and 0.889, which does not keep its aspect ratio.
                float scaleWidth = ((float) 128 / width);
                float scaleHeight = ((float) 128 / height);
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap newIcon = Bitmap.createBitmap(originIcon, 0, 0, width, height, matrix, true);


                // The package name becomes the row tag that onClick reads back; the trailing icon
                // slot is left null.
                group.addView(createIconItem(item.getPackageName(), new BitmapDrawable(newIcon), item.getLabel(), null));

                // Dividers go only between rows, so three launchers give two dividers.
                if (i != launcherItems.size() - 1) {
                    View.inflate(this, R.layout.divider, group);
                }
            }
        }

        // With no launchers found, an empty group is still added to the container.
        launcherContainer.addView(group);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The tag is expected to be the package name stored in the item. Any item
        // click saves the choice and then closes the screen.
        String packageName = (String) view.getTag();
        preferences.edit().putString("launcherPKN", packageName).commit();
        // Every item whose package matches commits its label, so if two items share a package, the
        // label of the later one is the one kept.
        for (int i = 0; i < launcherItems.size(); i++) {
            if (packageName.equals(((PreviewItem) launcherItems.get(i)).getPackageName())) {
                preferences.edit().putString("launcherAPN", ((PreviewItem) launcherItems.get(i)).getLabel()).commit();
            }
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_launcher_activity);

        container = (LinearLayout) findViewById(R.id.settings_container);
        launcherContainer = (LinearLayout) findViewById(R.id.settings_children_container);
        doneButton = (Button) findViewById(R.id.settings_action_button);
        doneButton.setOnClickListener(new SelectLauncherFinishClickListener(this));

        addTitleBar();

        PackageManager packageManager = getPackageManager();
        List installedPackages = packageManager.getInstalledPackages(0);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY limits results to activities that also accept CATEGORY_DEFAULT; items
        // appear in the order of installedPackages, not the order of this query.
        homeActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (homeActivities != null && homeActivities.size() > 0) {
            for (Iterator itr = installedPackages.iterator(); itr.hasNext(); ) {
                PackageInfo packageInfo = (PackageInfo) itr.next();
                // Each installed package is compared with every home activity, so a package with
                // two matching HOME activities produces two items.
                for (int i = 0; i < homeActivities.size(); i++) {
                    if (packageInfo.applicationInfo.packageName.equals(((ResolveInfo) homeActivities.get(i)).activityInfo.packageName)) {
                        PreviewItem item = new PreviewItem();
                        item.setThumbnail(packageInfo.applicationInfo.loadIcon(packageManager));
                        item.setLabel(packageInfo.applicationInfo.loadLabel(packageManager).toString()); //应用名字
                        item.setPackageName(((ResolveInfo) homeActivities.get(i)).activityInfo.packageName);
                        launcherItems.add(item);
                    }
                }
            }
        }
        populateLaunchers();
    }
}
