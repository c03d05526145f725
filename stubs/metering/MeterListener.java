// Stand-in for the media library's bandwidth meter listener entry (renamed package): the collector it reports to.
package metering;

public final class MeterListener {
    public final Object collector;

    public MeterListener(Object collector) {
        this.collector = collector;
    }
}
