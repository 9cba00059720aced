package androidx.navigation.ui;

/**
 * Stand-in for navigation-ui's app-bar settings (not served by any registry): it holds none.
 */
public final class AppBarConfiguration {
}
