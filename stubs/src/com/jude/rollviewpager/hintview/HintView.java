/* Stand-in for RollViewPager's hint (page indicator) contract (com.jude:rollviewpager, not served here). */
package com.jude.rollviewpager.hintview;

public interface HintView {

    /** Shows one mark for each of length pages. */
    void initView(int length);

    /** Marks the page at current as the shown one. */
    void setCurrent(int current);
}
