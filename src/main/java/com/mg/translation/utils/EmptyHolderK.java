/*
 * An empty final type that holds no data and declares no methods.
 */
package com.mg.translation.utils;

public final class EmptyHolderK {
}
