package app.di2;

import com.lanvonex.views.activities.TopPickActivity;

/**
 * Keep this type argument and the nested builder's identical: TopPickActivity.
 */
public interface TopPickSubcomponent extends dagger.android.AndroidInjector<TopPickActivity> {
  interface TopPickSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<TopPickActivity> {
  }
}
