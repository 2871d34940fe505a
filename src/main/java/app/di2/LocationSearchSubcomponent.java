package app.di2;

import app.ui.dialog.LocationSearchDialog;

/**
 * Keep this type argument and the nested builder's identical: LocationSearchDialog.
 */
public interface LocationSearchSubcomponent extends l.b.a_2<LocationSearchDialog> {
  interface LocationSearchSubcomponentBuilder extends l.b.a_2.a_3<LocationSearchDialog> {
  }
}
