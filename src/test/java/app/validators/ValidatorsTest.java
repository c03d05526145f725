/*
 * Checks the validator classes and the Bundle deserializers reached through them. Each instance of
 * BlockValidator, DivSelectValidator, SeparatorValidator, DivTemplateValidator, TypedDispatcher
 * and DispatchingValidator behaves according to the int given to its constructor. The tests pick a
 * number and assert the result of isValid, invoke, fromBundle, getScore or
 * createExtractorConstructor. Value checks, list checks and wrong-type casts come first. After
 * them come ratings, timeline periods and windows, track groups, ad playback states, cues, media
 * items with nested metadata and clipping, codec scores and extractor constructors.
 */
package app.validators;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.decoder.midi.MidiExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdGroup;
import mediacodec.CodecInfo;
import player.HeartRating;
import player.PercentageRating;
import player.Rating;
import player.TimelineEvent;
import player.TimelineInfo;
import player.TrackSelectionInfo;
import source.TrackGroup;
import source.TrackGroupArray;
import text.Cue;
import x3.i1_2;
import x3.k1_2;
import x3.u0_2;
import x3.x0_2;

// Template validators and the media deserializers.
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {
    /**
     * Value the deserializers are expected to give time and position fields that the bundle does
     * not hold; it is one above Long.MIN_VALUE.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void valueValidatorsAnswerWithTheNamedCheck() {
        // Durations and sizes (Long) must be >= 0, ratios (Double) > 0, alpha in 0..1, texts non-empty.
        assertTrue(new BlockValidator(2).isValid(0L));
        // A size or duration of -1 falls below the zero lower bound.
        assertFalse(new BlockValidator(2).isValid(-1L));
        assertFalse(new BlockValidator(16).isValid(0.0));
        assertFalse(new BlockValidator(0).isValid(""));
        assertTrue(new DivSelectValidator(1).isValid(0.5));
        assertFalse(new DivSelectValidator(99).isValid(1.5));
        assertFalse(new SeparatorValidator(7).isValid(""));
        assertTrue(new DivTemplateValidator(21).isValid("id"));
        // The same class answers with a different check for each number: 11 rejects a negative
        // Long, while 30 accepts a non-empty String.
        assertFalse(new TypedDispatcher(11).isValid(-5L));
        assertTrue(new TypedDispatcher(30).isValid("label"));
        assertFalse(new DispatchingValidator(24).isValid(""));
    }

    @Test
    public void listValidatorsRefuseEmptyLists() {
        List<Object> one = Collections.singletonList("a");
        // List checks pass for one element and fail only when the list is empty.
        assertTrue(new BlockValidator(4).isValid(one));
        assertFalse(new BlockValidator(4).isValid(Collections.emptyList()));
        assertFalse(new DispatchingValidator(28).isValid(new ArrayList<>()));
        assertTrue(new SeparatorValidator(1).isValid(one));
        assertFalse(new DivTemplateValidator(20).isValid(Collections.emptyList()));
        assertTrue(new DivSelectValidator(2).isValid(one));
    }

    @Test
    public void aValueOfTheWrongTypeFails() {
        // The checks cast their argument to the type they expect, so a Long given where a Double
        // is checked throws instead of returning false.
        assertThrows(ClassCastException.class, () -> new DivSelectValidator(1).isValid(5L));
        assertThrows(ClassCastException.class, () -> new TypedDispatcher(4).isValid("5"));
        // DispatchingValidator casts to String before it looks at the type.
        assertThrows(ClassCastException.class, () -> new DispatchingValidator(4).isValid(5L));
        // invoke with null is expected to throw rather than return false.
        assertThrows(NullPointerException.class, () -> new BlockValidator(1).invoke(null));
    }

    @Test
    public void ratingsComeBackByTypeAndUnknownTypesAreRefused() {
        Bundle b = new Bundle();
        // Without KEY_RATING_TYPE the type is read as -1, which the rating dispatch rejects with
        // this exact message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DispatchingValidator(4).fromBundle(b));
        assertEquals("Unknown RatingType: -1", e.getMessage());

        b.putInt(Rating.KEY_RATING_TYPE, 2);
        b.putFloat(PercentageRating.FIELD_PERCENT, 40f);
        // Type 2 yields a PercentageRating holding the stored percent; the test expects 5 in its
        // maxStars field.
        PercentageRating percentage = (PercentageRating) new DispatchingValidator(4).fromBundle(b);
        assertEquals(5, percentage.maxStars);
        assertEquals(40f, percentage.percent, 0f);

        b.putInt(Rating.KEY_RATING_TYPE, 3);
        b.putBoolean(HeartRating.FIELD_IS_HEART_SELECTED, true);
        // Not marked as rated: the stored selection is ignored.
        assertFalse(((HeartRating) new DispatchingValidator(4).fromBundle(b)).isRated);
        b.putBoolean(HeartRating.FIELD_IS_RATED, true);
        // Once FIELD_IS_RATED is true, the stored selection is kept, here through the instance
        // built with 6.
        assertTrue(((HeartRating) new DispatchingValidator(6).fromBundle(b)).isSelected);
        // A rating type the deserializer was not made for fails its argument check.
        assertThrows(IllegalArgumentException.class, () -> new DispatchingValidator(5).fromBundle(b));
    }

    @Test
    public void timelinePeriodsAndWindowsTakeTheCodesDefaults() {
        // An empty bundle still builds a period. Each missing field takes the default asserted
        // below, and the ad state is the shared NONE instance, not a new one.
        TimelineEvent period = (TimelineEvent) new DispatchingValidator(8).fromBundle(new Bundle());
        assertEquals(0, period.shownAdGroupIndex);
        assertEquals(UNSET, period.nextAdGroupDurationUs);
        assertEquals(0L, period.lastShownAdGroupRemainingDurationUs);
        assertSame(AdPlaybackState.NONE, period.adPlaybackState);

        Bundle w = new Bundle();
        w.putBoolean(TimelineInfo.FIELD_HAS_PLAYER_ERROR, true);
        w.putInt(TimelineInfo.FIELD_STATE, 3);
        // The window keeps the stored state 3 and the error flag, while every other field takes
        // its default.
        TimelineInfo window = (TimelineInfo) new DispatchingValidator(9).fromBundle(w);
        assertSame(player.AdInfo.EMPTY, window.currentAd);
        assertSame(TimelineInfo.UNSPECIFIED_REGION, window.region);
        assertEquals(UNSET, window.contentPositionMs);
        assertEquals(UNSET, window.discontinuityPositionMs);
        assertEquals(0L, window.requestedContentPositionMs);
        assertEquals(3, window.state);
        // The flag stands on its own, without an error bundle.
        assertNull(window.playerError);
        assertTrue(window.hasPlayerError);
    }

    @Test
    public void trackGroupsComeBackWithTheirFormats() {
        Bundle format = new Bundle();
        format.putString("0", "audio-1");
        Bundle group = new Bundle();
        group.putString(TrackGroup.FIELD_ID, "g");
        group.putParcelableArrayList(TrackGroup.FIELD_TRACK_FORMATS, new ArrayList<>(Arrays.asList(format, format)));
        // Each format bundle stores its id under key "0". The group keeps the list order, so
        // format 1 is the second copy.
        TrackGroup g = (TrackGroup) new DispatchingValidator(25).fromBundle(group);
        assertEquals("g", g.id);
        assertEquals(2, g.length);
        assertEquals("audio-1", g.getFormat(1).id);
        // A group bundle without an id comes back with an empty id.
        assertEquals("", ((TrackGroup) new DispatchingValidator(25).fromBundle(new Bundle())).id);

        Bundle tracks = new Bundle();
        // Without the nested group bundle, building the selection info throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchingValidator(11).fromBundle(tracks));
        tracks.putBundle(TrackSelectionInfo.FIELD_TRACK_GROUP, group);
        TrackSelectionInfo info = (TrackSelectionInfo) new DispatchingValidator(11).fromBundle(tracks);
        // Both arrays are sized to the two formats of the group.
        assertEquals(2, info.tracks.length);
        assertEquals(2, info.trackSelected.length);

        Bundle array = new Bundle();
        array.putParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS, new ArrayList<>(Collections.singletonList(group)));
        assertEquals("g", ((TrackGroupArray) new DispatchingValidator(26).fromBundle(array)).get(0).id);
        // An empty bundle gives an array with no groups instead of failing.
        assertEquals(0, ((TrackGroupArray) new DispatchingValidator(26).fromBundle(new Bundle())).length);
    }

    @Test
    public void adPlaybackStatesComeBackWithTheirGroups() {
        Bundle adGroup = new Bundle();
        adGroup.putLong(AdGroup.FIELD_TIME_US, 5_000_000L);
        adGroup.putInt(AdGroup.FIELD_COUNT, 1);
        adGroup.putParcelableArrayList(AdGroup.FIELD_URIS, new ArrayList<>(Collections.singletonList(Uri.parse("https://127.0.0.1/ad"))));
        Bundle state = new Bundle();
        state.putParcelableArrayList(AdPlaybackState.j, new ArrayList<>(Collections.singletonList(adGroup)));
        state.putInt(AdPlaybackState.m, 2);
        Bundle period = new Bundle();
        period.putBundle(TimelineEvent.FIELD_AD_PLAYBACK_STATE, state);

        // The state bundle holds no content duration, so it comes back UNSET. The ad group stores
        // a URI but no states or durations, and those arrays stay empty.
        AdPlaybackState s = ((TimelineEvent) new DispatchingValidator(8).fromBundle(period)).adPlaybackState;
        assertEquals(UNSET, s.contentDurationUs);
        // The removed-group count is read back from the state bundle.
        assertEquals(2, s.removedAdGroupCount);
        AdGroup g = s.adGroups[0];
        assertEquals(5_000_000L, g.timeUs);
        assertEquals("https://127.0.0.1/ad", g.uris[0].toString());
        assertEquals(0, g.states.length);
        assertEquals(0, g.durationsUs.length);
    }

    @Test
    public void cuesKeepPairedFieldsOnlyInPairs() {
        Bundle b = new Bundle();
        b.putCharSequence(Cue.FIELD_TEXT, "Hello");
        b.putFloat(Cue.FIELD_LINE, 0.5f);
        b.putFloat(Cue.FIELD_TEXT_SIZE, 0.1f);
        b.putInt(Cue.FIELD_TEXT_SIZE_TYPE, 1);
        b.putBoolean(Cue.FIELD_WINDOW_COLOR_SET, true);
        // Only some fields are stored: text, a line without its type, a text size with its type,
        // and the window colour flag without a colour.
        Cue cue = (Cue) new DispatchingValidator(99).fromBundle(b);
        assertEquals("Hello", cue.text.toString());
        // A line without its type is dropped.
        assertEquals(-Float.MAX_VALUE, cue.line, 0f);
        // A missing line type reads as Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, cue.lineType);
        assertEquals(0.1f, cue.textSize, 0f);
        // A text size paired with its type is kept with both values.
        assertEquals(1, cue.textSizeType);
        // The window colour counts as set only when a colour was stored.
        assertFalse(cue.windowColorSet);
        assertEquals(0xFF000000, cue.windowColor);
        assertEquals(0f, cue.shearDegrees, 0f);
    }

    @Test
    public void mediaItemsComeBackWithNestedPartsOrTheirDefaults() {
        // An empty bundle gives an empty media id, and each nested part is the shared default
        // instance checked with assertSame.
        i1_2 empty = (i1_2) new TypedDispatcher(24).fromBundle(new Bundle());
        assertEquals("", empty.mediaId);
        assertSame(x3.y0_2.n, empty.clipping);
        assertSame(x3.c1_2.g, empty.liveConfiguration);
        assertSame(k1_2.J, empty.mediaMetadata);
        assertSame(x3.f1_2.d, empty.requestMetadata);

        Bundle rating = new Bundle();
        // The rating bundle stores type 0 and both boolean flags; the rebuilt rating's value is
        // expected to be true.
        rating.putInt(x3.l2_2.b, 0);
        rating.putBoolean(u0_2.f, true);
        rating.putBoolean(u0_2.g, true);
        Bundle metadata = new Bundle();
        metadata.putCharSequence(k1_2.K, "Title");
        metadata.putBundle(k1_2.R, rating);
        metadata.putInt(k1_2.V, 7);
        Bundle clipping = new Bundle();
        clipping.putLong(x0_2.h, 1000L);
        Bundle item = new Bundle();
        item.putString(i1_2.i, "id-1");
        item.putBundle(i1_2.k, metadata);
        item.putBundle(i1_2.l, clipping);
        i1_2 full = (i1_2) new TypedDispatcher(24).fromBundle(item);
        assertEquals("id-1", full.mediaId);
        assertEquals("Title", full.mediaMetadata.a.toString());
        assertTrue(((u0_2) full.mediaMetadata.h).value);
        assertEquals(Integer.valueOf(7), full.mediaMetadata.m);
        // A metadata field with nothing stored stays null.
        assertNull(full.mediaMetadata.n);
        assertEquals(1000L, full.clipping.b);
        // A clipping field not stored is expected as Long.MIN_VALUE, not the UNSET value used by
        // the timeline defaults.
        assertEquals(Long.MIN_VALUE, full.clipping.c);

        // item holds a reference to the clipping bundle, so changing that bundle changes what the
        // next read sees; -1 makes the rebuild fail with IllegalArgumentException.
        clipping.putLong(x0_2.h, -1L);
        assertThrows(IllegalArgumentException.class, () -> new TypedDispatcher(24).fromBundle(item));
    }

    @Test
    public void codecScoresAndExtractorConstructors() throws Exception {
        // Scores depend on both the selector and the codec name. The same "c2.android.aac.decoder"
        // scores 1 with 21 and 0 with 0. "OMX.google.mp3.decoder" scores 1 with 0, and
        // "OMX.MTK.AUDIO.DECODER.RAW" scores 0 with 21.
        assertEquals(1, new DispatchingValidator(21).getScore(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(0, new DispatchingValidator(0).getScore(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(1, new DispatchingValidator(0).getScore(new CodecInfo("OMX.google.mp3.decoder")));
        assertEquals(0, new DispatchingValidator(21).getScore(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));

        // Selector 0 yields a constructor whose newInstance builds a MidiExtractor.
        assertTrue(new DispatchingValidator(0).createExtractorConstructor().newInstance() instanceof MidiExtractor);
        // No FLAC native library here: no constructor.
        assertNull(new DispatchingValidator(18).createExtractorConstructor());
    }
}
