package androidx.navigation.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;

/**
 * Stand-in for navigation-ui's helpers (not served by any registry).
 */
public final class NavigationUI {

    private NavigationUI() {
    }

    /** Goes up one destination in the controller's back stack. */
    public static boolean navigateUp(@NonNull NavController navController, @Nullable AppBarConfiguration configuration) {
        return navController.navigateUp();
    }
}
