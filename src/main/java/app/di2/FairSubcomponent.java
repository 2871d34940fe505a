package app.di2;

import com.lanvonex.views.activities.FairActivity;

/**
 * Keep this type argument and the nested builder's identical: FairActivity.
 */
public interface FairSubcomponent extends dagger.android.AndroidInjector<FairActivity> {
  interface FairSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FairActivity> {
  }
}
