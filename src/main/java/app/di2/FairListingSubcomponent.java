package app.di2;

import com.lanvonex.views.activities.FairListingActivity;

/**
 * Keep this type argument and the nested builder's identical: FairListingActivity.
 */
public interface FairListingSubcomponent extends l.b.a_2<FairListingActivity> {
  interface FairListingSubcomponentBuilder extends l.b.a_2.a_3<FairListingActivity> {
  }
}
