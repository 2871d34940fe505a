package app.di2;

import app.ui.dialog.GalleryViewDialog;

/**
 * Keep this type argument and the nested builder's identical: GalleryViewDialog.
 */
public interface GalleryViewSubcomponent extends l.b.a_2<GalleryViewDialog> {
  interface GalleryViewSubcomponentBuilder extends l.b.a_2.a_3<GalleryViewDialog> {
  }
}
