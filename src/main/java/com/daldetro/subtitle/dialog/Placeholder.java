/*
 * Empty final class with no members, fields or behavior.
 */
package com.daldetro.subtitle.dialog;

public final class Placeholder {
}
