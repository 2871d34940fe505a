package app.di2;

import com.lanvonex.views.activities.SplashScreenActivity;

/**
 * Keep this type argument and the nested builder's identical: SplashScreenActivity.
 */
public interface SplashScreenSubcomponent extends l.b.a_2<SplashScreenActivity> {
  interface SplashScreenSubcomponentBuilder extends l.b.a_2.a_3<SplashScreenActivity> {
  }
}
