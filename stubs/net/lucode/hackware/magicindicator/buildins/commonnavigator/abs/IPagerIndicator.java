// Stand-in for MagicIndicator's IPagerIndicator, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark that follows the current title. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The left and right edges of each title, in the strip's coordinates. */
    void onPositionDataProvide(int[] lefts, int[] rights);
}
