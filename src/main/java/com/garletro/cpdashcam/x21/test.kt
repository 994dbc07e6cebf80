/*
 * Declares the class test, which has no members.
 */
package com.garletro.cpdashcam.x21

class test {
}
