package app.di2;

import com.lanvonex.views.activities.SplashScreenActivity;

/**
 * Keep this type argument and the nested builder's identical: SplashScreenActivity.
 */
public interface SplashScreenSubcomponent extends dagger.android.AndroidInjector<SplashScreenActivity> {
  interface SplashScreenSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<SplashScreenActivity> {
  }
}
