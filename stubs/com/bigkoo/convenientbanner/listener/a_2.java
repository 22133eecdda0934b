/* Stand-in for ConvenientBanner's obfuscated item click listener: a(int) = item clicked. */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
