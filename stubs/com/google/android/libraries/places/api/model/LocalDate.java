// Stand-in for the type com.google.android.libraries.places.api.model.LocalDate of the Places SDK
// (com.google.android.libraries.places:places), which no registry here serves. The app only
// declares a field of this type (DeviceFragment.currentDate) and never calls a member of it.
package com.google.android.libraries.places.api.model;

public abstract class LocalDate {
}
