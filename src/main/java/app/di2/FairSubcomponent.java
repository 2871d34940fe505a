package app.di2;

import com.lanvonex.views.activities.FairActivity;

/**
 * Keep this type argument and the nested builder's identical: FairActivity.
 */
public interface FairSubcomponent extends l.b.a_2<FairActivity> {
  interface FairSubcomponentBuilder extends l.b.a_2.a_3<FairActivity> {
  }
}
