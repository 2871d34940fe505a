package app.di2;

import com.lanvonex.views.activities.TopPickActivity;

/**
 * Keep this type argument and the nested builder's identical: TopPickActivity.
 */
public interface TopPickSubcomponent extends l.b.a_2<TopPickActivity> {
  interface TopPickSubcomponentBuilder extends l.b.a_2.a_3<TopPickActivity> {
  }
}
