/*
 * Declares one method that injects dependencies into a FeedbackActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
