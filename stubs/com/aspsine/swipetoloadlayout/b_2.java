/* Stand-in for SwipeToLoadLayout's obfuscated load-more listener: e_() loads more. */
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void e_();
}
