/*
 * Single-method callback taking no arguments and returning nothing, usable as a lambda.
 */
package com.garletro.cpdashcam.common.callback;

public interface VoidCallback {

    void call();
}
