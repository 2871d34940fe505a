package app.di2;

import com.lanvonex.views.activities.SubmitListingActivity;

/**
 * Keep this type argument and the nested builder's identical: SubmitListingActivity.
 */
public interface SubmitListingSubcomponent extends l.b.a_2<SubmitListingActivity> {
  interface SubmitListingSubcomponentBuilder extends l.b.a_2.a_3<SubmitListingActivity> {
  }
}
