/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.garletro.cpdashcam.application;

public final class MyApplication_ComponentTreeDeps {
}
