/*
 * Declares the one method through which a component fills a CountrySearchActivity's injected
 * fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup;

public interface CountrySearchActivity_GeneratedInjector {
  void injectCountrySearchActivity(CountrySearchActivity countrySearchActivity);
}
