package app.di2;

import com.lanvonex.views.activities.MainActivity;

/**
 * Keep this type argument and the nested builder's identical: MainActivity.
 */
public interface MainSubcomponent extends l.b.a_2<MainActivity> {
  interface MainSubcomponentBuilder extends l.b.a_2.a_3<MainActivity> {
  }
}
