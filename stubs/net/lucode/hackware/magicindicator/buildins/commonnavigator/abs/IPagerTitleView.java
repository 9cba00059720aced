package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's title-view type (not served by any registry).
 */
public interface IPagerTitleView {
}
