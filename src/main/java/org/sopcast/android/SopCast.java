/*
 * The main activity: onCreate records display metrics, sets the shared application context and
 * constructs DeviceConfig with this activity. It then inflates the layout and gives the pager one
 * blank page for each position up to the apps page. Finally it wires the apps tab's focus listener
 * and starts ANR watching.
 */
package org.sopcast.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.main.AppConfig;
import app.main.AppsTabFocusListener;
import app.main.DeviceConfig;
import app.main.util.SystemUtils;

import com.rmdigital.tvs62.R;
import com.tencent.bugly.crashreport.crash.anr.b;
import com.tencent.bugly.proguard.n;

public class SopCast extends Activity {
  public static DisplayMetrics displayMetrics;
  public View appsTabView;
  public ViewPager viewPager;
  public b anrMonitor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    displayMetrics = getResources().getDisplayMetrics();
    SystemUtils.init(this);
    new DeviceConfig(this);

    setContentView(R.layout.sopcast);
    appsTabView = findViewById(R.id.apps_tab);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    viewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        // Covers positions 0 to appsPageIndex, so an index of 2 gives three pages with the apps
        // page last.
        return AppConfig.appsPageIndex + 1;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(SopCast.this);
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
      }

      @Override
      public boolean isViewFromObject(View view, Object page) {
        // Each page object is the View itself, as instantiateItem returns it.
        return view == page;
      }
    });
    appsTabView.setOnFocusChangeListener(new AppsTabFocusListener(this));

    anrMonitor = new b(this, new n(this));
    anrMonitor.startWatching();
  }
}
