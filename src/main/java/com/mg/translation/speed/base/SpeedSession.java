package com.mg.translation.speed.base;

/**
 * Final class with no members, so it holds no state or behaviour.
 */
public final class SpeedSession
{
}
