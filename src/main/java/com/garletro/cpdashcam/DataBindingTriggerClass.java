/*
 * Declares an empty public class with no fields or methods.
 */
package com.garletro.cpdashcam;

public class DataBindingTriggerClass {
}
