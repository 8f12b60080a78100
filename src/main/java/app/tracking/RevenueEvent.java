/*
 * Fixes source, currency and revenue at construction. The with-methods set the optional fields on
 * this same instance and return it for chaining, and toString joins all six values.
 */
package app.tracking;

/**
 * One paid ad impression as the app's own tracking records it.
 */
public class RevenueEvent {
    private final String source;
    private final String currency;
    private final double revenue;
    private String adUnitId;
    private String network;
    private String format;

    public RevenueEvent(String source, String currency, double revenue) {
        this.source = source;
        this.currency = currency;
        this.revenue = revenue;
    }

    public RevenueEvent withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RevenueEvent withNetwork(String network) {
        this.network = network;
        return this;
    }

    public RevenueEvent withFormat(String format) {
        this.format = format;
        return this;
    }

    @Override
    public String toString() {
        // Unset optional fields print as null. For example, new RevenueEvent("AppLovin", "USD",
        // 0.004).withAdUnitId("unit-1") gives "AppLovin 0.004 USD unit=unit-1 network=null
        // format=null".
        return source + " " + revenue + " " + currency + " unit=" + adUnitId + " network=" + network + " format=" + format;
    }
}
