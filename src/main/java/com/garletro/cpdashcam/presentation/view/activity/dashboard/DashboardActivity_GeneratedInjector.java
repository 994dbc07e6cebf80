/*
 * Declares one method that injects dependencies into a DashboardActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
