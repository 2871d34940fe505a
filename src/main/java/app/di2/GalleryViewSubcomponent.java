package app.di2;

import app.ui.dialog.GalleryViewDialog;

/**
 * Keep this type argument and the nested builder's identical: GalleryViewDialog.
 */
public interface GalleryViewSubcomponent extends dagger.android.AndroidInjector<GalleryViewDialog> {
  interface GalleryViewSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<GalleryViewDialog> {
  }
}
