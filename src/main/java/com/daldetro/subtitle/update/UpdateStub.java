/*
 * Empty final class with no members or behaviour.
 */
package com.daldetro.subtitle.update;

public final class UpdateStub {
}
