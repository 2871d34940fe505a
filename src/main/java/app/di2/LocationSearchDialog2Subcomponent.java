package app.di2;

import app.ui.dialog.LocationSearchDialog2;

/**
 * Keep this type argument and the nested builder's identical: LocationSearchDialog2.
 */
public interface LocationSearchDialog2Subcomponent extends l.b.a_2<LocationSearchDialog2> {
  interface LocationSearchDialog2SubcomponentBuilder extends l.b.a_2.a_3<LocationSearchDialog2> {
  }
}
