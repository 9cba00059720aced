package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's indicator type (not served by any registry).
 */
public interface IPagerIndicator {
}
