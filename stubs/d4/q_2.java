// Stand-in for the media library's SeekMap.Unseekable (R8 name d4.q_2): a seek map with a duration and no seeking.
package d4;

public final class q_2 implements v_2 {
    private final long durationUs;

    public q_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
