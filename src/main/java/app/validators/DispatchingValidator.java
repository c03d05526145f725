/*
 * Serves as a single object for many unrelated callbacks, with the final type field, set once by
 * either constructor, picking the branch inside each method. fromBundle rebuilds rating, timeline,
 * track, ad and cue objects from Android Bundles, falling back to fixed defaults for absent keys.
 * It decodes nested bundles through other CREATOR instances, one of which, TrackGroup.CREATOR, is
 * itself a DispatchingValidator. createExtractorConstructor resolves extractor classes by
 * reflection, getScore scores codecs by name, and the two isValid overloads forward values and
 * lists to static checks on Div classes. No other state is kept, so methods can be called in any
 * order.
 */
package app.validators;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import collect.ArrayReadOnlyList;
import collect.ReadOnlyCollection;
import collect.ReadOnlyList;
import collect.ReadOnlyListIterator;

import player.Rating;
import player.PercentageRating;
import player.HeartRating;
import player.StarRating;
import player.ThumbRating;
import player.PlaybackError;
import player.AdInfo;
import player.TimelineEvent;
import player.TimelineInfo;
import player.TrackSelectionInfo;
import player.Format;
import player.BundleCreator;
import player.Bundleable;

import source.TrackGroup;
import source.TrackGroupArray;
import source.ReleasableHolder;

import analytics.EventContext;
import analytics.Target;
import decoder.ReuseEvaluation;
import strings.StringUtils;
import checks.Assertions;
import bundling.BundleableUtil;
import text.Cue;
import ads.AdGroup;
import extractor.ExtractorsInfo;
import extractor.ExtractorFactory;
import extractor.Extractor;
import drm.Scorer;
import util.Util;
import util.Consumer;
import util.Listener;
import util.Invoker;
import util.Handler;
import mediacodec.CodecInfo;
import mediacodec.MediaCodecUtil;
import media.Releasable;
import mediacodec.CodecFilter;

// Shared implementation whose behaviour is chosen by the numeric type.
public final class DispatchingValidator implements ValueValidator, ListValidator, BundleCreator, Consumer, Listener, Scorer, ExtractorFactory, Releasable, CodecFilter, Invoker {
    /**
     * Read by every method to pick its branch, and the same number can mean unrelated things in
     * different methods; for example, 25 decodes a track group in fromBundle but reaches the
     * default String check in isValid(Object).
     */
    public final int type;

    public DispatchingValidator (int type) {
        this.type = type;
    }

    @Override
    public Constructor createExtractorConstructor() throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // Classes are looked up by name at run time, so a missing class reaches the caller as
        // ClassNotFoundException.
        switch (type) {
            case 18: {
                int[] flags = ExtractorsInfo.ORDER;
                // Boolean.TRUE.equals treats a null result from the static isAvailable call as
                // false, so only an explicit true yields a constructor.
                boolean isFlacNativeLibraryAvailable = Boolean.TRUE.equals(
                        Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null));
                // Returns null rather than throwing when the library reports unavailable, so
                // callers must handle null; the constructor returned otherwise takes one int
                // argument.
                return isFlacNativeLibraryAvailable
                        ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor(int.class)
                        : null;
            }
            default: {
                int[] flags = ExtractorsInfo.ORDER;
                // Every other type resolves the no-argument constructor of the named class, with
                // no availability check.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor();
            }
        }
    }

    /**
     * Same for every type: releases the resource held by a ReleasableHolder; a null value or a
     * null resource field throws NullPointerException.
     */
    @Override
    public void accept (Object value) {
        ((ReleasableHolder) value).resource.release();
    }

    @Override
    public void onEvent (Object value, Handler handler) {
        // The cast throws ClassCastException for a value that is not a Target, while null passes.
        Target target = (Target) value;
    }

    @Override
    public Bundleable fromBundle (Bundle bundle) {
        // Each case rebuilds one kind of object from the keys it expects; absent keys take the
        // defaults passed to the getters.
        switch (type) {
            case 4: {
                // A missing rating-type key reads as -1, which matches none of the four branches,
                // so the else branch throws IllegalArgumentException with "Unknown RatingType:
                // -1".
                int ratingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
                if (ratingType == 0) {
                    return ThumbRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 1) {
                    return StarRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 2) {
                    return PercentageRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 3) {
                    return HeartRating.CREATOR.fromBundle(bundle);
                } else {
                    throw new IllegalArgumentException(StringUtils.concat("Unknown RatingType: ", ratingType));
                }
            }
            case 5: {
                String maxStarsKey = PercentageRating.FIELD_MAX_STARS;
                int bundleRatingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
                // Rejects a bundle whose stored rating type is not 2, including one with no type
                // key, since that reads as -1.
                Assertions.checkArgument(bundleRatingType == 2);
                // The -1f percent default marks the not-rated case: a bundle holding only the type
                // gives new PercentageRating(5).
                int maxStars = bundle.getInt(PercentageRating.FIELD_MAX_STARS, 5);
                float percent = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1f);
                return percent == -1f
                        ? new PercentageRating(maxStars)
                        : new PercentageRating(maxStars, percent);
            }
            case 6: {
                String isRatedKey = HeartRating.FIELD_IS_RATED;
                int bundleRatingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
                // Requires rating type 3; the heart-selected flag is read only when the is-rated
                // flag is true, otherwise the no-argument HeartRating is returned.
                Assertions.checkArgument(bundleRatingType == 3);
                return bundle.getBoolean(HeartRating.FIELD_IS_RATED, false)
                        ? new HeartRating(bundle.getBoolean(HeartRating.FIELD_IS_HEART_SELECTED, false))
                        : new HeartRating();
            }
            case 8: {
                int shownAdGroupIndex = bundle.getInt(TimelineEvent.FIELD_SHOWN_AD_GROUP_INDEX, /* defaultValue= */ 0);
                // A missing duration here reads as -9223372036854775807, while the
                // remaining-duration field below defaults to 0.
                long nextAdGroupDurationUs = bundle.getLong(TimelineEvent.FIELD_NEXT_AD_GROUP_DURATION_US, /* defaultValue= */ -9223372036854775807L);
                long lastShownAdGroupRemainingDurationUs =
                        bundle.getLong(TimelineEvent.FIELD_LAST_SHOWN_AD_GROUP_REMAINING_DURATION_US, /* defaultValue= */ 0L);
                boolean isEnded = bundle.getBoolean(TimelineEvent.FIELD_IS_ENDED, false);
                // A missing nested bundle yields AdPlaybackState.NONE instead of null, so the
                // event always carries an ad playback state.
                Bundle adPlaybackStateBundle = bundle.getBundle(TimelineEvent.FIELD_AD_PLAYBACK_STATE);
                AdPlaybackState adPlaybackState =
                        adPlaybackStateBundle != null
                                ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle)
                                : AdPlaybackState.NONE;

                // The event is created empty and then filled by set, whose first two arguments are
                // passed as null.
                TimelineEvent timelineEvent = new TimelineEvent();
                timelineEvent.set(
                        null,
                        null,
                        shownAdGroupIndex,
                        nextAdGroupDurationUs,
                        lastShownAdGroupRemainingDurationUs,
                        adPlaybackState,
                        isEnded);
                return timelineEvent;
            }
            case 9: {
                Bundle adInfoBundle = bundle.getBundle(TimelineInfo.FIELD_CURRENT_AD);
                // Missing current-ad data becomes AdInfo.EMPTY, whereas a missing player error
                // below stays null.
                AdInfo currentAd = adInfoBundle != null ? (AdInfo) AdInfo.CREATOR.fromBundle(adInfoBundle) : AdInfo.EMPTY;

                // These three read the content position, buffered position and total buffered
                // duration keys, in that order, each defaulting to -9223372036854775807.
                long pictureInPictureTranslationFractionX = bundle.getLong(TimelineInfo.FIELD_CONTENT_POSITION_MS, /* defaultValue= */ -9223372036854775807L);
                long bufferedPercentage = bundle.getLong(TimelineInfo.FIELD_BUFFERED_POSITION_MS, /* defaultValue= */ -9223372036854775807L);
                long totalBufferedDurationMs = bundle.getLong(TimelineInfo.FIELD_TOTAL_BUFFERED_DURATION_MS, /* defaultValue= */ -9223372036854775807L);

                boolean isPlayingAd = bundle.getBoolean(TimelineInfo.FIELD_IS_PLAYING_AD, false);
                boolean isLoading = bundle.getBoolean(TimelineInfo.FIELD_IS_LOADING, false);
                Bundle playerErrorBundle = bundle.getBundle(TimelineInfo.FIELD_PLAYER_ERROR);
                PlaybackError playerError =
                        playerErrorBundle != null
                                ? (PlaybackError) PlaybackError.CREATOR.fromBundle(playerErrorBundle)
                                : null;
                // Read separately from the error bundle, so the flag can be true with no error
                // present; it is assigned after set, which is not passed it.
                boolean hasPlayerError = bundle.getBoolean(TimelineInfo.FIELD_HAS_PLAYER_ERROR, false);

                // The requested content position defaults to 0, while the discontinuity position
                // defaults to -9223372036854775807.
                long requestedContentPositionMs = bundle.getLong(TimelineInfo.FIELD_REQUESTED_CONTENT_POSITION_MS, /* defaultValue= */ 0L);
                long discontinuityPositionMs = bundle.getLong(TimelineInfo.FIELD_DISCONTINUITY_POSITION_MS, /* defaultValue= */ -9223372036854775807L);
                int discontinuityReason = bundle.getInt(TimelineInfo.FIELD_DISCONTINUITY_REASON, 0);

                int state = bundle.getInt(TimelineInfo.FIELD_STATE, 0);
                long eventTimeMs = bundle.getLong(TimelineInfo.FIELD_EVENT_TIME_MS, /* defaultValue= */ 0L);

                TimelineInfo timelineInfo = new TimelineInfo();
                timelineInfo.set(
                        TimelineInfo.UNSPECIFIED_REGION,
                        currentAd,
                        null,
                        pictureInPictureTranslationFractionX,
                        bufferedPercentage,
                        totalBufferedDurationMs,
                        isPlayingAd,
                        isLoading,
                        playerError,
                        requestedContentPositionMs,
                        discontinuityPositionMs,
                        discontinuityReason,
                        state,
                        eventTimeMs);
                timelineInfo.hasPlayerError = hasPlayerError;
                return timelineInfo;
            }
            case 11: {
                String trackGroupKey = TrackSelectionInfo.FIELD_TRACK_GROUP;
                // TrackGroup.CREATOR is itself a DispatchingValidator, so the nested group is
                // decoded by this same method using that instance's type.
                DispatchingValidator trackGroupCreator = TrackGroup.CREATOR;
                Bundle trackGroupBundle = bundle.getBundle(TrackSelectionInfo.FIELD_TRACK_GROUP);
                // The track group is required: without it, decoding fails with
                // NullPointerException before the other keys are read.
                if (trackGroupBundle == null) {
                    throw new NullPointerException();
                }
                TrackGroup trackGroup = (TrackGroup) trackGroupCreator.fromBundle(trackGroupBundle);
                // Missing arrays become zero-filled ones sized to the group; for example, a group
                // of three formats with no tracks key gives {0, 0, 0}. A stored array is used
                // whatever its length.
                int[] tracks = bundle.getIntArray(TrackSelectionInfo.FIELD_TRACKS);
                if (tracks == null) {
                    tracks = new int[trackGroup.length];
                }
                boolean[] trackSelected = bundle.getBooleanArray(TrackSelectionInfo.FIELD_TRACK_SELECTED);
                if (trackSelected == null) {
                    trackSelected = new boolean[trackGroup.length];
                }
                boolean allowAdaptiveSelections =
                        bundle.getBoolean(TrackSelectionInfo.FIELD_ALLOW_ADAPTIVE_SELECTIONS, /* defaultValue= */ false);
                return new TrackSelectionInfo(trackGroup, allowAdaptiveSelections, tracks, trackSelected);
            }
            case 25: {
                ArrayList<Bundle> formatBundles =
                        bundle.getParcelableArrayList(TrackGroup.FIELD_TRACK_FORMATS);
                ReadOnlyCollection trackFormats;
                // With no format list, the group is built from the shared empty collection;
                // otherwise each format bundle is decoded through Format.CREATOR in list order.
                if (formatBundles == null) {
                    ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                    trackFormats = ArrayReadOnlyList.EMPTY;
                } else {
                    trackFormats = BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                }
                String id = bundle.getString(TrackGroup.FIELD_ID, /* defaultValue= */ "");
                return new TrackGroup(id, (Format[]) trackFormats.toArray(new Format[0]));
            }
            case 26: {
                ArrayList<Bundle> trackGroupBundles =
                        bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS);
                // An absent list gives an empty TrackGroupArray from the no-argument constructor;
                // otherwise each entry is decoded through TrackGroup.CREATOR.
                return trackGroupBundles == null
                        ? new TrackGroupArray()
                        : new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundles).toArray(new TrackGroup[0]));
            }
            case 27: {
                ArrayList<Bundle> adGroupBundles =
                        bundle.getParcelableArrayList(AdPlaybackState.j);
                // The array length equals the number of stored bundles and index i holds decoded
                // bundle i, so order is kept; with no list the array is empty rather than null.
                AdGroup[] adGroups;
                if (adGroupBundles == null) {
                    adGroups = new AdGroup[0];
                } else {
                    adGroups = new AdGroup[adGroupBundles.size()];
                    for (int i = 0; i < adGroupBundles.size(); i++) {
                        adGroups[i] = (AdGroup) AdGroup.CREATOR.fromBundle(adGroupBundles.get(i));
                    }
                }
                long adGroupTimesUs = bundle.getLong(AdPlaybackState.k, /* defaultValue= */ 0L);
                long contentDurationUs =
                        bundle.getLong(AdPlaybackState.l, /* defaultValue= */ -9223372036854775807L);
                int removedAdGroupCount = bundle.getInt(AdPlaybackState.m, 0);
                return new AdPlaybackState(
                        null, adGroups, adGroupTimesUs, contentDurationUs, removedAdGroupCount);
            }
            case 28: {
                // These getters take no default, so absent keys read as 0 or false from Bundle.
                long timeUs = bundle.getLong(AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(AdGroup.FIELD_COUNT);
                int originalCount = bundle.getInt(AdGroup.FIELD_ORIGINAL_COUNT);
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(AdGroup.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                long contentDurationUs = bundle.getLong(AdGroup.FIELD_CONTENT_DURATION_US);
                boolean isServerSideInserted = bundle.getBoolean(AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);

                // Null arrays and a null URI list are replaced by zero-length arrays, so AdGroup
                // never receives null for them.
                return new AdGroup(
                        timeUs,
                        count,
                        originalCount,
                        states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentDurationUs,
                        isServerSideInserted);
            }
            default: {
                // Every type without its own case decodes a Cue; text, alignments and bitmap stay
                // null when their keys are absent.
                CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
                CharSequence textSequence = text;
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment textAlignmentSequence = textAlignment;
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignmentSequence = multiRowAlignment;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
                Bitmap bitmapSequence = bitmap;
                float line;
                int lineType;
                // Line and line type are read only as a pair: if either key is missing, both take
                // the fallbacks, so a stored line of 0.5 without a line type still becomes
                // -3.4028235E38 with Integer.MIN_VALUE.
                if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.FIELD_LINE);
                    lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor =
                        bundle.containsKey(Cue.FIELD_LINE_ANCHOR)
                                ? bundle.getInt(Cue.FIELD_LINE_ANCHOR)
                                : Integer.MIN_VALUE;
                float position =
                        bundle.containsKey(Cue.FIELD_POSITION)
                                ? bundle.getFloat(Cue.FIELD_POSITION)
                                : -3.4028235E38F;
                int positionAnchor =
                        bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)
                                ? bundle.getInt(Cue.FIELD_POSITION_ANCHOR)
                                : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size and its type follow the same pair rule as line and line type.
                if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE);
                    textSizeType = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size =
                        bundle.containsKey(Cue.FIELD_SIZE) ? bundle.getFloat(Cue.FIELD_SIZE) : -3.4028235E38F;
                float bitmapHeight =
                        bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)
                                ? bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT)
                                : -3.4028235E38F;
                int windowColor;
                boolean hasWindowColor = true;
                // Without a stored colour, windowColor still receives -16777216, so the Cue always
                // gets a value.
                if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // The window colour only counts as set when a colour was stored too.
                boolean windowColorSet = bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) && hasWindowColor;
                int verticalType = bundle.containsKey(Cue.FIELD_VERTICAL_TYPE) ? bundle.getInt(Cue.FIELD_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear falls back to 0 rather than one of the fallbacks used for the other
                // optional numbers.
                float shearDegrees = bundle.containsKey(Cue.FIELD_SHEAR_DEGREES) ? bundle.getFloat(Cue.FIELD_SHEAR_DEGREES) : 0f;
                // The constructor takes textSizeType before textSize and windowColorSet before
                // windowColor, unlike the order they are read above; keep this order when adding
                // fields.
                return new Cue(
                        textSequence,
                        textAlignmentSequence,
                        multiRowAlignmentSequence,
                        bitmapSequence,
                        line,
                        lineType,
                        lineAnchor,
                        position,
                        positionAnchor,
                        textSizeType,
                        textSize,
                        size,
                        bitmapHeight,
                        windowColorSet,
                        windowColor,
                        verticalType,
                        shearDegrees);
            }
        }
    }

    @Override
    public int getScore (Object value) {
        // Returns 1, 0 or -1 from the codec name alone; a null name throws NullPointerException.
        switch (type) {
            case 21: {
                CodecInfo codecInfo = (CodecInfo) value;
                Pattern pattern = MediaCodecUtil.PATTERN;
                String name = codecInfo.name;
                // Names beginning with either prefix score 1 whatever the SDK version.
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                // The one exact name scores -1 only below SDK 26: on SDK 25 it gives -1, on 26 or
                // later 0, and any other name gives 0.
                return Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            }
            default: {
                CodecInfo codecInfo = (CodecInfo) value;
                Pattern pattern = MediaCodecUtil.PATTERN;
                // Every other type checks only the first prefix, so names with the second prefix
                // score 0 here.
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public void invoke (Object value) {
        // Both branches only check the argument: a non-Target value throws ClassCastException and
        // null throws NullPointerException.
        switch (type) {
            case 0: {
                ((Target) value).getClass ();
                break;
            }
            default: {
                ((Target) value).getClass ();
            }
        }
    }

    @Override
    public boolean isValid(Object value) {
        // The String cast happens before the switch, so a non-String value throws
        // ClassCastException for every type.
        String text = (String) value;
        switch (type) {
            case 0: {
                return com.yandex.div2.DivAccessibilityTemplate.e(text);
            }
            case 1: {
                return com.yandex.div2.DivAccessibilityTemplate.d(text);
            }
            case 2: {
                return com.yandex.div2.DivAction.b(text);
            }
            case 3: {
                return com.yandex.div2.DivAction.c(text);
            }
            case 6: {
                return com.yandex.div2.DivAction.MenuItem.c(text);
            }
            case 7: {
                return com.yandex.div2.DivAction.MenuItem.a(text);
            }
            case 8: {
                return com.yandex.div2.DivActionArrayInsertValue.b(text);
            }
            case 9: {
                return com.yandex.div2.DivActionArrayInsertValue.a(text);
            }
            case 10: {
                return com.yandex.div2.DivActionArrayInsertValueTemplate.b(text);
            }
            case 11: {
                return com.yandex.div2.DivActionArrayInsertValueTemplate.a(text);
            }
            case 12: {
                return com.yandex.div2.DivActionArrayRemoveValue.b(text);
            }
            case 13: {
                return com.yandex.div2.DivActionArrayRemoveValue.a(text);
            }
            case 14: {
                return com.yandex.div2.DivActionArrayRemoveValueTemplate.b(text);
            }
            case 15: {
                return com.yandex.div2.DivActionArrayRemoveValueTemplate.a(text);
            }
            case 16: {
                return com.yandex.div2.DivActionFocusElement.b(text);
            }
            case 17: {
                return com.yandex.div2.DivActionFocusElement.a(text);
            }
            case 18: {
                return com.yandex.div2.DivActionFocusElementTemplate.b(text);
            }
            case 19: {
                return com.yandex.div2.DivActionFocusElementTemplate.a(text);
            }
            case 20: {
                return com.yandex.div2.DivActionSetVariable.b(text);
            }
            case 21: {
                return com.yandex.div2.DivActionSetVariable.a(text);
            }
            case 22: {
                return com.yandex.div2.DivActionSetVariableTemplate.a(text);
            }
            case 23: {
                return com.yandex.div2.DivActionSetVariableTemplate.b(text);
            }
            case 24: {
                return com.yandex.div2.DivActionTemplate.a(text);
            }
            // Reached by every number without a case above, such as 4, 5 or 25.
            default: {
                return com.yandex.div2.DivActionTemplate.c(text);
            }
        }
    }

    /**
     * Does nothing for every type; a held resource is released through accept instead.
     */
    @Override
    public void release() {}

    /**
     * Stores only the type; the other arguments affect no method.
     */
    public DispatchingValidator (EventContext eventContext, Format format, ReuseEvaluation reuseEvaluation, int type) {
        this.type = type;
    }

    @Override
    public boolean isValid (List value) {
        // The list is passed through uncast; numbers other than 4, 5, 26, 27 and 28 use the
        // default check.
        switch (type) {
            case 4: {
                return com.yandex.div2.DivAction.a(value);
            }
            case 5: {
                return com.yandex.div2.DivAction.MenuItem.b(value);
            }
            case 26: {
                return com.yandex.div2.DivActionTemplate.d(value);
            }
            case 27: {
                return com.yandex.div2.DivActionTemplate.b(value);
            }
            case 28: {
                return com.yandex.div2.DivActionTemplate.MenuItemTemplate.a(value);
            }
            default: {
                return com.yandex.div2.DivActionTemplate.MenuItemTemplate.d(value);
            }
        }
    }
}
