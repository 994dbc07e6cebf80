/*
 * Offers one static factory for a navigation action, and has no instances.
 */
package com.garletro.cpdashcam;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
    private NavGraphDirections() {
    }

    public static NavDirections actionPopOut() {
        // Carries only the action id and no arguments.
        return new ActionOnlyNavDirections(R.id.action_pop_out);
    }
}
