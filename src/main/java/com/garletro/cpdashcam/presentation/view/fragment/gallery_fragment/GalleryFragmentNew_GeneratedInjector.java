/*
 * Declares the single method through which a GalleryFragmentNew instance has its members injected.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment;

public interface GalleryFragmentNew_GeneratedInjector {
  void injectGalleryFragmentNew(GalleryFragmentNew galleryFragmentNew);
}
