/*
 * An empty final class with no fields, methods or explicit constructor, so it holds nothing.
 */
package com.mg.translation.utils;

public final class EmptyHolderH {
}
