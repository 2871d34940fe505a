package app.di2;

import com.lanvonex.views.activities.SubmitListingActivity;

/**
 * Keep this type argument and the nested builder's identical: SubmitListingActivity.
 */
public interface SubmitListingSubcomponent extends dagger.android.AndroidInjector<SubmitListingActivity> {
  interface SubmitListingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<SubmitListingActivity> {
  }
}
