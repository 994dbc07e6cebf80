/*
 * Holds an empty lambda that does nothing and returns Unit.
 */
package com.garletro.cpdashcam.data.repository

internal val M580MacDetailsNoOp = {}
