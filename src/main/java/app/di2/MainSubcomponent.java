package app.di2;

import com.lanvonex.views.activities.MainActivity;

/**
 * Keep this type argument and the nested builder's identical: MainActivity.
 */
public interface MainSubcomponent extends dagger.android.AndroidInjector<MainActivity> {
  interface MainSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<MainActivity> {
  }
}
