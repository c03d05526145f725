// Stand-in for the media library's MediaPeriodId (renamed package): names one queued period.
package source;

public final class SourceKey {
    public final Object periodUid;

    public SourceKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
