package com.garletro.cpdashcam.data.utils

/**
 * The app's callers name NetworkUtil here; it is the one in tortenia.com.common.
 */
typealias NetworkUtil = tortenia.com.common.NetworkUtil
