package app.main;

import android.view.View;

import app.support.strings.StringBuilders;

import com.rmdigital.tvs62.R;

import org.sopcast.android.SopCast;

public class AppsTabFocusListener implements View.OnFocusChangeListener
{
  public final SopCast sopCast;

  public AppsTabFocusListener(SopCast sopCast) {
    this.sopCast = sopCast;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    StringBuilders.newBuilder("JzIvAAxX").append("onFocusChange: appsRadioButton, hasFocus ").append(hasFocus).toString();
    if (hasFocus) {
      sopCast.appsTabView.setBackgroundResource(R.mipmap.apps_on_bg);
      this.sopCast.viewPager.setCurrentItem(AppConfig.appsPageIndex);
    } else {
      sopCast.appsTabView.setBackgroundResource(R.mipmap.apps_off_bg);
    }
  }
}
