// Stand-in for MagicIndicator's IPagerTitleView, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the strip; it is told when its page becomes or stops being the current one. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
