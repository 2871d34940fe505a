package app.di2;

import com.lanvonex.views.activities.FairListingActivity;

/**
 * Keep this type argument and the nested builder's identical: FairListingActivity.
 */
public interface FairListingSubcomponent extends dagger.android.AndroidInjector<FairListingActivity> {
  interface FairListingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FairListingActivity> {
  }
}
