/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package com.mg.translation.utils;

public final class EmptyHolderI {
}
