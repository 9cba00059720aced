/*
 * Declares an empty final class with no members.
 */
package com.mg.translation.main;

public final class MainHelper {
}
