// Stand-in for the ads SDK's AdSize, which is not served here: the banner size only.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * It holds no size here, unlike the SDK's 320 x 50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
