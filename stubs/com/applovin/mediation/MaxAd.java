// Stand-in for the AppLovin MAX ad SDK's impression data.
package com.applovin.mediation;

public interface MaxAd {
    /**
     * The AppLovin SDK's getFormat returns its MaxAdFormat class instead of this nested interface.
     */
    interface Format {
        String getDisplayName();
    }

    double getRevenue();

    String getAdUnitId();

    String getNetworkName();

    Format getFormat();
}
