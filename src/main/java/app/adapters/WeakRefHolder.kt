/*
 * Lets one object stand in for many unrelated callback and factory interfaces. Each instance holds
 * an integer mode and a delegate, and most methods cast delegate to the one type they need, so a
 * caller must only use methods that match the delegate it supplied. The largest path is Matroska
 * parsing: startElement, readElement, putString, putLong and putDouble fill the fields of an
 * MkvExtractor delegate and its current MkvTrack as elements arrive. Other paths combine an array
 * of SequenceLoader objects, forward activity lifecycle calls, apply window insets to sheets and
 * navigation views, peek ID3 metadata and copy a stream into a file.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import audio.AudioAttrs
import audio.AudioRenderer
import audio.CapturePolicySetter
import audio.SinkErrorTask
import audio.SpatializationSetter

import checks.Guards

import color.ColorMapping

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.manager.n_2
import com.bumptech.glide.util.pool.FactoryPools
import com.example.housedesigngz.activities.ui.MainActivity
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigation.NavigationView
import com.miniapps.draw.house.design.plan.app.R
import com.vungle.ads.c0_2

import commands.ViewCommand

import events.StateListener

import extractor.EncryptionData
import extractor.InputSource
import extractor.UnseekableMap

import filters.FrameFilter

import id3.TagDecoder

import listeners.ListenerHolder

import loaders.DelegatingLoader
import loaders.Loader
import loaders.LoaderEntry
import loaders.LoaderFactory
import loaders.LoaderHub

import media.RendererHook

import memory.ByteArrayPool

import menu.ActionMenu
import menu.MenuCallback

import mkv.MkvExtractor
import mkv.MkvTrack

import player.AudioEventSender
import player.MediaParseException

import sheets.EdgeToEdgeCallback

import source.SequenceLoader

import streams.StreamLoader

import util.Logs
import util.ParsableBytes
import util.Platform

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Which interface methods are valid depends on what delegate holds; calling a method whose cast
 * does not match throws ClassCastException instead of doing nothing.
 */
class WeakRefHolder : FactoryPools.Factory<Any>, LoaderEntry, LoaderFactory, Encoder<Any>, n_2,
    AudienceNetworkActivityApi, MediaViewListener, RendererHook, SequenceLoader, ViewCommand,
    OnApplyWindowInsetsListener, com.google.android.material.button.a_2, MenuCallback {

    /**
     * Chosen at construction; createExtractor, toString and onApplyWindowInsets branch on it, and
     * the mode-only constructor uses it to pick the initial delegate.
     */
    @JvmField
    var mode: Int

    /**
     * The one state slot shared by every mode; methods cast it on each call, so swapping it
     * changes the target of later calls.
     */
    @JvmField
    var delegate: Any? = null

    // Callers read and write delegate under these names (the box of mode 11, the list head of mode 12).
    var value: Any?
        get() = delegate
        set(v) { delegate = v }
    var ref: Any?
        get() = delegate
        set(v) { delegate = v }
    var viewRef: Any?
        get() = delegate
        set(v) { delegate = v }
    var head: Any?
        get() = delegate
        set(v) { delegate = v }

    /**
     * Same as push: any earlier node holding value is dropped before value becomes the new head.
     */
    fun add(value: Any?) = push(value)

    // Mode 24: the edge-to-edge callback this listener registered last (the dialog's own field has the library's private type).
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * General form; nothing is checked, so delegate must already match the methods later called
     * for this mode.
     */
    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * Mode 6, with a HolderState built around this instance as the delegate.
     */
    constructor() {
        mode = 6
        delegate = HolderState(this)
    }

    /**
     * variant is not read; this runs the AudioAttrs constructor and then sets mode 16 again.
     */
    constructor(attributes: AudioAttrs, variant: Int) : this(attributes) {
        mode = 16
    }

    /**
     * Builds a platform AudioAttributes from the fields of attributes and keeps it as the
     * delegate, in mode 16.
     */
    constructor(attributes: AudioAttrs) {
        mode = 16
        val builder = AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
            .setUsage(attributes.usage)
        // setAllowedCapturePolicy exists on the builder only from API 29 and
        // setSpatializationBehavior only from API 32, so each field is applied only on devices new
        // enough to have it.
        val sdkInt = Platform.sdkInt
        if (sdkInt >= 29) {
            CapturePolicySetter.setPolicy(builder, attributes.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            SpatializationSetter.setBehavior(builder, attributes.spatializationBehavior)
        }
        delegate = builder.build()
    }

    /**
     * Picks a starting delegate from mode; any mode not listed gets a new mode 4 holder whose
     * delegate is this one.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            // A fresh default instance, so the delegate itself is in mode 6 with its own
            // HolderState.
            8 -> delegate = WeakRefHolder()
            // Mode 12 keeps delegate null, which push and remove2 read as an empty list.
            12 -> {}
            // A 10-byte buffer, the size of the header that peekMetadata reads on each pass.
            19 -> delegate = ParsableBytes(10)
            // Copy-on-write list that remove(listener) searches; writes copy the array, so readers
            // iterating it are not disturbed.
            22 -> delegate = CopyOnWriteArrayList<Any?>()
            else -> delegate = WeakRefHolder(this, 4)
        }
    }

    /**
     * The three constructors below store the argument as delegate in a fixed mode: 25 for a toggle
     * group, 17 for an AudioRenderer and 20 for an MkvExtractor.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 25) {
        mode = 25
    }

    constructor(renderer: AudioRenderer) : this(renderer, 17) {
        mode = 17
    }

    constructor(extractor: MkvExtractor) : this(extractor, 20) {
        mode = 20
    }

    /**
     * Each call returns a new DigestWrapper around its own SHA-256 MessageDigest; Java platforms
     * must provide SHA-256, so the catch only turns the checked exception into an unchecked one.
     */
    override fun create(): Any {
        try {
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Mode 5 wraps the delegate holder in a DelegatingLoader with argument 1; every other mode
     * hands the same holder to a StreamLoader, and factory is not used.
     */
    override fun createExtractor(factory: LoaderHub): Loader {
        return when (mode) {
            5 -> DelegatingLoader(delegate as WeakRefHolder, 1)
            else -> StreamLoader(delegate as WeakRefHolder)
        }
    }

    /**
     * This and the lifecycle overrides below each forward to a static accessor on the
     * AudienceNetworkActivity held in delegate, passing their arguments unchanged.
     */
    override fun dump(prefix: String?, fileDescriptor: FileDescriptor?, printWriter: PrintWriter?, args: Array<String>?) {
        AudienceNetworkActivity.`access$1201`(delegate as AudienceNetworkActivity, prefix, fileDescriptor, printWriter, args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        AudienceNetworkActivity.`access$1101`(delegate as AudienceNetworkActivity, requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(delegate as AudienceNetworkActivity)
    }

    /**
     * Only completion is reported: the call is passed on when the native ad's d is not null; the
     * other MediaViewListener callbacks below do nothing.
     */
    override fun onComplete(mediaView: MediaView?) {
        delegate.let {
            if ((it as FacebookRtbNativeAd).d != null) {
                it.d.onVideoComplete()
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AudienceNetworkActivity.`access$901`(delegate as AudienceNetworkActivity, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(delegate as AudienceNetworkActivity, bundle)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(delegate as AudienceNetworkActivity)
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(delegate as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        AudienceNetworkActivity.`access$501`(delegate as AudienceNetworkActivity, bundle)
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(delegate as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(delegate as AudienceNetworkActivity)
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return AudienceNetworkActivity.`access$1001`(delegate as AudienceNetworkActivity, motionEvent)
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(delegate as AudienceNetworkActivity)
    }

    /**
     * Forwards with the activity alone; reason is not passed on.
     */
    override fun finish(reason: Int) {
        AudienceNetworkActivity.`access$601`(delegate as AudienceNetworkActivity)
    }

    /**
     * Modes 9 and 10 append the held fragment to the default text; any other mode gives the
     * default text alone.
     */
    override fun toString(): String {
        return when (mode) {
            9 -> super.toString() + "{fragment=" + (delegate as RequestManagerFragment) + "}"
            10 -> super.toString() + "{fragment=" + (delegate as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * Logs the error, then, when the renderer's event sender has a handler, posts a SinkErrorTask
     * to it so listeners hear of the error on that handler's thread; with no handler only the log
     * entry remains.
     */
    fun onAudioSinkError(audioSinkError: Exception?) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventSender: AudioEventSender = (delegate as AudioRenderer).eventSender
        // A null handler means there is nowhere to post, so the event is dropped.
        val handler = eventSender.handler as Handler?
        if (handler != null) {
            handler.post(SinkErrorTask(eventSender, audioSinkError, 0))
        }
    }

    /**
     * Called when a Matroska element begins, before its children; it resets or creates the
     * extractor state those children fill in, and it requires extractorOutput to be initialized
     * first.
     */
    @Throws(MediaParseException::class)
    fun startElement(id: Int, contentPosition: Long, contentSize: Long) {
        val extractor = delegate as MkvExtractor
        Guards.checkInitialized(extractor.extractorOutput)
        when (id) {
            // Clears per-group state that putLong later sets: id 251 sets blockHasReferenceBlock
            // and id 30114 sets the discard padding.
            160 -> {
                extractor.blockHasReferenceBlock = false
                extractor.blockGroupDiscardPaddingNs = 0L
            }
            174 -> {
                // A new track with defaults; the later putString, putLong and putDouble calls for
                // this entry overwrite fields, and any field left at -1 was never supplied by the
                // file.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                extractor.currentTrack = track
            }
            // Resetting this lets putLong for id 241 record only the first cluster position seen
            // under each cue point.
            187 -> {
                extractor.seenClusterPositionForCurrentCuePoint = false
            }
            // Both start at -1; putLong for id 21420 and readElement for id 21419 fill them in.
            19899 -> {
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }
            // This case and the next only flag the current track; assertInTrackEntry throws when
            // no track entry is open.
            20533 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            }
            // segmentContentPosition of -1 means none seen yet; a repeat at the same position is
            // accepted, and one at any other position throws.
            408125543 -> {
                val segmentPosition = extractor.segmentContentPosition
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw MediaParseException.createMalformed("Multiple Segment elements not supported", null)
                }
                // Kept so putLong for id 21420 can add it to relative seek positions.
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            }
            // Two fresh containers that putLong passes cue times (id 179) and cluster positions
            // (id 241) to.
            475249515 -> {
                extractor.cueTimesUs = androidx.appcompat.app.o_2(9)
                extractor.cueClusterPositions = androidx.appcompat.app.o_2(9)
            }
            // Runs at most once, because sentSeekMap stays true after the map is emitted.
            524531317 -> if (!extractor.sentSeekMap) {
                // When cues can be sought and their position is known, only a flag is raised and
                // no map is sent; otherwise an UnseekableMap with the current duration is emitted
                // right away.
                if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                    extractor.seekForCues = true
                } else {
                    extractor.extractorOutput.seekMap(UnseekableMap(extractor.durationUs))
                    extractor.sentSeekMap = true
                }
            }
        }
    }

    /**
     * Reads the payload of binary elements, contentSize bytes long; any id not handled below
     * throws, so callers must route only these ids here.
     */
    @Throws(IOException::class)
    fun readElement(id: Int, contentSize: Int, input: InputSource) {
        val extractor = delegate as MkvExtractor
        // Tracks are looked up by the block's track number; a number with no entry means the block
        // is skipped.
        val tracks: SparseArray<*> = extractor.tracks
        // Bytes of block header read into scratch so far: timecode, flags and lace count come to
        // 4, and lace size bytes add to it.
        var headerSize = 4
        when (id) {
            // blockState holds progress across calls: 0 before the track number, 1 after it, 2
            // once timing, flags and lace sizes are parsed; id 165 acts only in state 2.
            161, 163 -> {
                val scratch = extractor.scratch
                if (extractor.blockState == 0) {
                    val varintReader = extractor.varintReader
                    // The track number's byte length is kept because every payload size below
                    // subtracts it from contentSize.
                    extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                    extractor.blockTrackNumberLength = varintReader.lastLength
                    // Long.MIN_VALUE + 1 for every new block, until putLong for id 155 sets a
                    // scaled duration.
                    extractor.blockDurationUs = -9223372036854775807L
                    extractor.blockState = 1
                    scratch.reset(0)
                }
                val track = tracks.get(extractor.blockTrackNumber) as MkvTrack?
                if (track != null) {
                    // A track found here must already have an output; the assertion throws
                    // otherwise.
                    track.output!!
                    if (extractor.blockState == 1) {
                        // Bytes 0 and 1 of scratch are the relative timecode and byte 2 the flags.
                        extractor.readScratch(input, 3)
                        // Lacing is bits 1 and 2 of the flags byte: 0x00 gives 0 (none), 0x02
                        // gives 1, 0x04 gives 2 and 0x06 gives 3.
                        val lacing = (scratch.data[2].toInt() and 6) shr 1
                        if (lacing == 0) {
                            extractor.blockSampleCount = 1
                            // The sizes array is reused between blocks and only replaced when too
                            // short, growing to at least double its length.
                            var sizes: IntArray? = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(1)
                            } else if (sizes.size < 1) {
                                sizes = IntArray(Math.max(sizes.size * 2, 1))
                            }
                            extractor.blockSampleSizes = sizes
                            // One sample fills the whole payload: with contentSize 500 and a
                            // 1-byte track number, 500 - 1 - 3 = 496.
                            sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                        } else {
                            extractor.readScratch(input, 4)
                            // Byte 3 stores the sample count minus one, so 0x02 means 3 samples.
                            val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                            extractor.blockSampleCount = sampleCount
                            var sizes: IntArray? = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(sampleCount)
                            } else if (sizes.size < sampleCount) {
                                sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                            }
                            extractor.blockSampleSizes = sizes
                            if (lacing != 2) {
                                if (lacing == 1) {
                                    // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex: Int
                                    while (true) {
                                        lastIndex = extractor.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        extractor.blockSampleSizes[sampleIndex] = 0
                                        // With lace bytes 255 then 10 the first size is 265;
                                        // headerSize grows by one for each byte read.
                                        while (true) {
                                            val next = headerSize + 1
                                            // readScratch is given the running byte count, and the
                                            // new byte is then read at index headerSize.
                                            extractor.readScratch(input, next)
                                            val byteValue = scratch.data[headerSize].toInt() and 0xff
                                            extractor.blockSampleSizes[sampleIndex] += byteValue
                                            val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                            headerSize = next
                                            if (byteValue != 255) {
                                                totalSize += sampleSize
                                                sampleIndex++
                                                break
                                            }
                                        }
                                    }
                                    // The last size is what is left: contentSize 1000, track
                                    // number length 1, headerSize 7 and earlier sizes 265 and 100
                                    // give 1000 - 1 - 7 - 365 = 627.
                                    extractor.blockSampleSizes[lastIndex] =
                                        contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                                } else {
                                    if (lacing != 3) {
                                        throw MediaParseException.createMalformed("Unexpected lacing value: $lacing", null)
                                    }
                                    // EBML lacing: sizes after the first are signed varint differences.
                                    var sampleIndex = 0
                                    var totalSize = 0
                                    var lastIndex: Int
                                    while (true) {
                                        lastIndex = extractor.blockSampleCount - 1
                                        if (sampleIndex >= lastIndex) {
                                            break
                                        }
                                        extractor.blockSampleSizes[sampleIndex] = 0
                                        var next = headerSize + 1
                                        extractor.readScratch(input, next)
                                        // A zero byte has no length marker bit, so the varint
                                        // length cannot be found and the block is rejected.
                                        if (scratch.data[headerSize].toInt() == 0) {
                                            throw MediaParseException.createMalformed("No valid varint length mask found", null)
                                        }
                                        // bit counts leading zero bits of the first byte; the
                                        // varint is bit + 1 bytes long, so 0x81 is 1 byte and 0x40
                                        // is 2 bytes.
                                        var bit = 0
                                        var value: Long
                                        while (true) {
                                            if (bit >= 8) {
                                                value = 0L
                                                headerSize = next
                                                break
                                            }
                                            val mask = 1 shl (7 - bit)
                                            if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                                bit++
                                                continue
                                            }
                                            val end = next + bit
                                            extractor.readScratch(input, end)
                                            // The marker bit is cleared, and the remaining bytes
                                            // are appended 8 bits at a time.
                                            value = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                            while (next < end) {
                                                value = (value shl 8) or (scratch.data[next].toInt() and 0xff).toLong()
                                                next++
                                            }
                                            if (sampleIndex > 0) {
                                                // Later sizes are signed: subtracting 2^(7*bit+6) -
                                                // 1 centres the range, so a 1-byte 0xC0 gives 64 -
                                                // 63 = +1 relative to the previous size.
                                                value -= (1L shl (bit * 7 + 6)) - 1L
                                            }
                                            headerSize = end
                                            break
                                        }
                                        // Values outside the Int range are rejected before the
                                        // narrowing conversion below.
                                        if (value < -2147483648L || value > 2147483647L) {
                                            throw MediaParseException.createMalformed("EBML lacing sample size out of range.", null)
                                        }
                                        var sampleSize = value.toInt()
                                        val laceSizes = extractor.blockSampleSizes
                                        // Each later difference is added to the previous size: a
                                        // first size of 72 followed by +1 gives 73.
                                        if (sampleIndex != 0) {
                                            sampleSize += laceSizes[sampleIndex - 1]
                                        }
                                        laceSizes[sampleIndex] = sampleSize
                                        totalSize += sampleSize
                                        sampleIndex++
                                    }
                                    // Same remainder rule as Xiph lacing: the last size takes
                                    // whatever payload the earlier sizes and header did not use.
                                    extractor.blockSampleSizes[lastIndex] =
                                        contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                                }
                            } else {
                                // Fixed-size lacing.
                                val payloadSize = contentSize - extractor.blockTrackNumberLength - 4
                                val count = extractor.blockSampleCount
                                // Each sample gets an equal share, with integer division: a
                                // payload of 396 over 3 samples gives 132 each.
                                Arrays.fill(sizes, 0, count, payloadSize / count)
                            }
                        }
                        val header = scratch.data
                        // The high byte keeps its sign, so the timecode is a signed 16-bit value:
                        // bytes 0xFF 0xFE give -2.
                        val relativeTimecode = (header[1].toInt() and 0xff) or (header[0].toInt() shl 8)
                        val clusterTimecodeUs = extractor.clusterTimecodeUs
                        // The block time is the scaled relative timecode added to the cluster time
                        // that putLong for id 231 stored.
                        extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecodeUs
                        // Flag value 1 when the track type is 2, or when this is id 163 with bit
                        // 0x80 of the flags byte set; every other block gets 0.
                        extractor.blockFlags =
                            if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                        extractor.blockState = 2
                        extractor.blockSampleIndex = 0
                    }
                    // For id 163 each sample is written and committed at once, then the state
                    // returns to 0 for the next block.
                    if (id == 163) {
                        while (true) {
                            val index = extractor.blockSampleIndex
                            if (index >= extractor.blockSampleCount) {
                                break
                            }
                            val written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[index], false)
                            val blockTimeUs = extractor.blockTimeUs
                            // Samples after the first are offset by the track's default duration:
                            // with 20,000,000 ns per sample, index 2 lands 40,000 µs after
                            // blockTimeUs.
                            extractor.commitSampleToOutput(
                                track,
                                extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                                extractor.blockFlags,
                                written,
                                0
                            )
                            extractor.blockSampleIndex++
                        }
                        extractor.blockState = 0
                        return
                    }
                    // For id 161 samples are written but not committed here; the written byte
                    // counts replace the lace sizes and blockState stays 2, so a following id 165
                    // is still read.
                    while (true) {
                        val index = extractor.blockSampleIndex
                        if (index >= extractor.blockSampleCount) {
                            return
                        }
                        val sizes = extractor.blockSampleSizes
                        sizes[index] = extractor.writeSampleData(input, track, sizes[index], true)
                        extractor.blockSampleIndex++
                    }
                }
                // Unknown track: the track number bytes are already consumed, so only the rest is
                // skipped, e.g. 99 bytes of a 100-byte block with a 1-byte number.
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
            }
            165 -> {
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as MkvTrack
                    // Additional data is kept only when putLong for id 238 stored 4 and the
                    // block's track has codec id "V_VP9"; everything else is skipped so the input
                    // stays aligned.
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                        val additionalData = extractor.blockAdditionalData
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                    } else {
                        input.skipFully(contentSize)
                    }
                }
            }
            16877 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                val addIdType = track.blockAddIdType
                // The payload is kept only for the two block-add types that putLong for id 16871
                // may have stored; other types are skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                } else {
                    val bytes = ByteArray(contentSize)
                    track.dolbyVisionConfigBytes = bytes
                    input.readFully(bytes, 0, contentSize)
                }
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                // The bytes are read before the track check, so a missing track entry throws after
                // the input has moved past them.
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = EncryptionData(1, bytes, 0, 0)
            }
            21419 -> {
                val seekIdBytes = extractor.seekEntryIdBytes
                // The id is right-aligned into 4 zeroed bytes, so a 2-byte id AB CD is read as
                // 0x0000ABCD.
                Arrays.fill(seekIdBytes.data, 0.toByte())
                input.readFully(seekIdBytes.data, 4 - contentSize, contentSize)
                seekIdBytes.setPosition(0)
                extractor.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw MediaParseException.createMalformed("Unexpected id: $id", null)
        }
    }

    /**
     * Earliest buffered position among the loaders, ignoring any reporting Long.MIN_VALUE: 500,
     * MIN_VALUE and 300 give 300; if none gives a value, Long.MIN_VALUE is returned.
     */
    override fun getBufferedPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        var isUnset = true
        val loaders = this.delegate as Array<SequenceLoader>
        for (loader in loaders) {
            val positionUs = loader.getBufferedPositionUs()
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs)
            }
        }
        if (minPositionUs != Long.MAX_VALUE) {
            isUnset = false
        }
        return if (isUnset) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Same minimum as getBufferedPositionUs, over each loader's next load position;
     * continueLoading uses it to find the loader furthest behind.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        var isUnset = true
        val loaders = this.delegate as Array<SequenceLoader>

        for (loader in loaders) {
            val positionUs = loader.getNextLoadPositionUs()
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs)
            }
        }

        if (minPositionUs != Long.MAX_VALUE) {
            isUnset = false
        }

        return if (isUnset) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Passes the position to every loader in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in delegate as Array<SequenceLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Repeats passes until a whole pass makes no progress; returns true if any pass did, and false
     * at once when no loader has a next position.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var progressThisPass: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }

            val loaders = delegate as Array<SequenceLoader>
            progressThisPass = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                val isBehind = loaderNextLoadPositionUs == nextLoadPositionUs
                // A loader loads when it is the furthest behind or its next position is at or
                // before positionUs: with next positions 100 and 200 at position 150, only the
                // first is called.
                if (isBehind || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    progressThisPass = progressThisPass or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or progressThisPass
        } while (progressThisPass)

        return madeProgress
    }

    /**
     * True as soon as one loader reports loading; false for an empty array.
     */
    override fun isLoading(): Boolean {
        for (loader in delegate as Array<SequenceLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Each value occurs at most once in the list: an earlier node holding it is removed, then
     * delegate becomes a new g_2 built from value and the former head.
     */
    fun push(value: Any?) {
        remove2(value)
        delegate = androidx.appcompat.app.g_2(28, value, delegate as androidx.appcompat.app.g_2?)
    }

    /**
     * Walks from delegate through each node's d and unlinks the first node whose c equals value by
     * ==; if none matches, nothing changes.
     */
    fun remove2(value: Any?) {
        var node: androidx.appcompat.app.g_2? = delegate as androidx.appcompat.app.g_2?
        var previous: androidx.appcompat.app.g_2? = null
        while (node != null) {
            if (node.c == value) {
                // Removing the head moves delegate to the next node; otherwise the previous node's
                // d skips over the removed one.
                if (previous == null) {
                    delegate = node.d as androidx.appcompat.app.g_2?
                } else {
                    previous.d = node.d as androidx.appcompat.app.g_2?
                }
                return
            }
            val next = node.d as androidx.appcompat.app.g_2?
            previous = node
            node = next
        }
    }

    override fun onMenuClosed(menu: ActionMenu) {}

    /**
     * Returns true whenever the view's listener is set, even for items other than the two handled;
     * without a listener nothing runs and false is returned.
     */
    override fun onNavigationItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        val navigationView = delegate as NavigationView
        val itemListener = LibraryFields.get(navigationView, "listener")
        if (itemListener != null) {
            // The listener's c must be a MainActivity, or the cast throws before any item is
            // handled.
            val activity: Context = (itemListener as c0_2).c as MainActivity
            when (item.getItemId()) {
                // Opens the store details page for this app's package.
                R.id.rate -> {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()))
                    )
                }

                // Sends a plain-text share containing this app's store page address.
                R.id.share -> {
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    intent.setType("text/plain")
                    activity.startActivity(intent)
                }
            }
            return true
        }
        return false
    }

    /**
     * When the behavior accepts the view, it is pushed one full width off screen, hidden and
     * reported to the dismiss listener; otherwise nothing changes and false is returned.
     */
    override fun swipeDismiss(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            // The behavior's swipeDirection is read by field name; direction 0 in RTL or 1 in LTR
            // moves left, any other pair moves right, so a 300-pixel view is offset by +300 for 0
            // in LTR.
            val direction = LibraryFields.get(behavior, "swipeDirection") as Int
            view.offsetLeftAndRight(
                if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) -view.width
                else view.width
            )

            view.alpha = 0.0f

            val listener: SwipeDismissBehavior.OnDismissListener? = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Mode 24 updates a bottom sheet dialog; any other mode treats the delegate as a navigation
     * view and updates its padding and drawing from the system window insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            24 -> {
                val dialog = delegate as BottomSheetDialog
                // The previous edge-to-edge callback is removed first so only one stays registered
                // across repeated inset passes.
                val callback = sheetCallback
                if (callback != null) {
                    dialog.behavior.removeBottomSheetCallback(callback)
                }
                val edgeToEdge = EdgeToEdgeCallback(LibraryFields.get(dialog, "bottomSheet") as View, insets)
                edgeToEdge.applyTo(dialog.window)
                dialog.behavior.addBottomSheetCallback(edgeToEdge)
                sheetCallback = edgeToEdge
                // The insets are returned unconsumed so they keep reaching other views.
                return insets
            }

            else -> {
                val layout = delegate as ScrimInsetsFrameLayout
                // The layout's insets rect is created on first use and then reused on later
                // passes.
                if (LibraryFields.get(layout, "insets") == null) {
                    LibraryFields.set(layout, "insets", Rect())
                }
                (LibraryFields.get(layout, "insets") as Rect).set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                // The same delegate is also read as a NavigationView to reach its menu presenter.
                val presenter = LibraryFields.get(delegate as NavigationView, "presenter") as NavigationMenuPresenter
                val headerLayout = LibraryFields.get(presenter, "headerLayout") as android.widget.LinearLayout
                val top = insets.systemWindowInsetTop
                // Header padding is changed only when the top inset differs from the stored value.
                if (LibraryFields.get(presenter, "paddingTopDefault") != top) {
                    LibraryFields.set(presenter, "paddingTopDefault", top)
                    // The menu gets top padding only when the header has no children and the
                    // presenter is behind the status bar: a 63-pixel top inset then gives 63,
                    // otherwise 0.
                    val headerTopPadding = if (headerLayout.childCount > 0 || !(LibraryFields.get(presenter, "isBehindStatusBar") as Boolean)) 0 else top
                    val header = LibraryFields.get(presenter, "menuView") as View
                    header.setPadding(0, headerTopPadding, 0, header.paddingBottom)
                }
                val header = LibraryFields.get(presenter, "menuView") as View
                // The menu's bottom padding always follows the bottom system inset, even when the
                // top is unchanged.
                header.setPadding(0, header.paddingTop, 0, insets.systemWindowInsetBottom)
                ViewCompat.dispatchApplyWindowInsets(headerLayout, insets)
                // Drawing is skipped when there are no system insets or no inset foreground to
                // paint.
                layout.setWillNotDraw(insets.systemWindowInsets.equals(Insets.NONE) || LibraryFields.get(layout, "insetForeground") == null)
                ViewCompat.postInvalidateOnAnimation(layout)
                // Insets are consumed here, so views after this one do not get them.
                return insets.consumeSystemWindowInsets()
            }
        }
    }

    /**
     * Peeks over consecutive ID3 tags at the input's peek position, decodes only the first and
     * leaves the peek position just past the last tag; returns null when none is found.
     */
    @Throws(IOException::class)
    fun peekMetadata(input: InputSource, predicate: FrameFilter?): Metadata? {
        val buffer = delegate as ParsableBytes
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Running out of input before a 10-byte header ends the scan without error.
                input.peekFully(buffer.data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            buffer.setPosition(0)
            // Stop at the first header that is not an ID3 tag.
            if (buffer.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the version and flags bytes that follow the 3-byte tag identifier.
            buffer.skipBytes(3)
            // The size is synchsafe, 7 bits per byte: bytes 00 00 02 01 give 2*128 + 1 = 257, and
            // the header brings the total to 267.
            val tagSize = buffer.readSynchSafeInt()
            val totalSize = tagSize + 10
            // Only the first tag is read in full and decoded; later tags are skipped with an
            // advance of the peek position.
            if (metadata == null) {
                val bytes = peekTag(input, buffer.data, totalSize)
                metadata = TagDecoder(predicate).decode(totalSize, bytes)
            } else {
                input.advancePeekPosition(tagSize)
            }
            peekedBytes += totalSize
        }
        // Resetting and then advancing by the total leaves the peek position after all tags,
        // whatever peekTag consumed.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedBytes)
        return metadata
    }

    // Grows the tag buffer up to totalSize; a short input throws EOFException from peekFully.
    @Throws(IOException::class)
    private fun peekTag(input: InputSource, header: ByteArray, totalSize: Int): ByteArray {
        // The first array is capped at 65,546 bytes and grows by doubling up to totalSize, so a
        // 200,000-byte tag passes through 65,546 and 131,092 before 200,000.
        var bytes = ByteArray(minOf(totalSize.toLong(), 10L + 65536L).toInt())
        // The already-peeked header fills the first 10 bytes, so peeking resumes after it.
        System.arraycopy(header, 0, bytes, 0, 10)
        var filled = 10
        while (filled < totalSize) {
            if (filled == bytes.size) {
                bytes = bytes.copyOf(minOf(totalSize.toLong(), bytes.size * 2L).toInt())
            }
            val count = bytes.size - filled
            input.peekFully(bytes, filled, count)
            filled += count
        }
        return bytes
    }

    /**
     * Each entry holding this exact listener (compared by identity) is marked released and
     * removed; the loop runs over a snapshot, so removing during it does not disturb it.
     */
    fun remove(listener: StateListener) {
        for (entry in (this.delegate as CopyOnWriteArrayList<ListenerHolder>)) {
            if (entry.listener === listener) {
                entry.released = true
                (this.delegate as CopyOnWriteArrayList<ListenerHolder>).remove(entry)
            }
        }
    }

    /**
     * Stores string elements; an unsupported document type throws, and ids not listed are ignored.
     */
    @Throws(MediaParseException::class)
    fun putString(id: Int, str: String?) {
        val extractor = delegate as MkvExtractor
        when (id) {
            // Only the two document types named here are accepted.
            17026 -> {
                if ("webm" != str) {
                    if ("matroska" != str) {
                        throw MediaParseException.createMalformed("DocType $str not supported", null)
                    }
                }
            }

            // The remaining ids set codec id, name and language on the open track, replacing the
            // "eng" default for language.
            134 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecId = str
            }

            21358 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.name = str
            }

            2274716 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.language = str
            }
        }
    }

    /**
     * Stores integer elements on the extractor or its open track, and rejects encodings, versions
     * and ciphers other than the one value each check accepts; ids not listed are ignored.
     */
    @Throws(MediaParseException::class)
    fun putLong(id: Int, value: Long) {
        val extractor = delegate as MkvExtractor
        when (id) {
            20529 -> {
                if (value != 0L) {
                    throw MediaParseException.createMalformed("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed("ContentEncodingScope $value not supported", null)
                }
            }
            // The type set here later decides block flags in readElement, where type 2 always gets
            // flag 1.
            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            // Block duration and cluster time are both scaled through scaleTimecodeToUs before
            // storing.
            155 -> {
                extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            }
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                extractor.assertInCues(id)
                extractor.cueTimesUs.e(extractor.scaleTimecodeToUs(value))
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> {
                extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            }
            238 -> {
                extractor.blockAdditionalId = value.toInt()
            }
            241 -> {
                // Only the first cluster position after each cue point is kept; startElement for
                // id 187 clears the flag for the next one.
                if (!extractor.seenClusterPositionForCurrentCuePoint) {
                    extractor.assertInCues(id)
                    extractor.cueClusterPositions.e(value)
                    extractor.seenClusterPositionForCurrentCuePoint = true
                }
            }
            251 -> {
                extractor.blockHasReferenceBlock = true
            }
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw MediaParseException.createMalformed("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw MediaParseException.createMalformed("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw MediaParseException.createMalformed("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed("AESSettingsCipherMode $value not supported", null)
                }
            }
            // Seek positions are relative to the segment start: 4000 with a segment starting at 59
            // gives 4059.
            21420 -> {
                extractor.seekEntryPosition = value + extractor.segmentContentPosition
            }
            21432 -> {
                val stereoMode = value.toInt()
                extractor.assertInTrackEntry(id)
                // File values 0, 1, 3 and 15 map to 0, 2, 1 and 3; any other value leaves the
                // default -1.
                when (stereoMode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> {
                extractor.blockGroupDiscardPaddingNs = value
            }
            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only 0 to 3 are copied; any other value leaves the default -1.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                extractor.timecodeScale = value
            }
            21945 -> {
                extractor.assertInTrackEntry(id)
                // File value 1 stores 2 and 2 stores 1; any other value leaves the range unset.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                val colorTransfer = ColorMapping.toColorTransfer(value.toInt())
                // An unmapped transfer value keeps the previous setting instead of storing -1.
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                // Color info is flagged even when the space value is unmapped and colorSpace stays
                // unchanged.
                extractor.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Stores floating-point elements; whole-number fields are truncated, so a 22050.5 sample rate
     * becomes 22050, and ids not listed are ignored.
     */
    @Throws(MediaParseException::class)
    fun putDouble(id: Int, value: Double) {
        val extractor = delegate as MkvExtractor
        when (id) {
            181 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.sampleRate = value.toInt()
            }
            // Kept in timecode units, truncated toward zero.
            17545 -> {
                extractor.durationTimecode = value.toLong()
            }
            // This and the following ids copy color primaries, luminance and projection pose into
            // the track as floats.
            21969 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryRChromaticityX = value.toFloat()
            }
            21970 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryRChromaticityY = value.toFloat()
            }
            21971 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryGChromaticityX = value.toFloat()
            }
            21972 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryGChromaticityY = value.toFloat()
            }
            21973 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryBChromaticityX = value.toFloat()
            }
            21974 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.primaryBChromaticityY = value.toFloat()
            }
            21975 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.whitePointChromaticityX = value.toFloat()
            }
            21976 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.whitePointChromaticityY = value.toFloat()
            }
            21977 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxMasteringLuminance = value.toFloat()
            }
            21978 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.minMasteringLuminance = value.toFloat()
            }
            30323 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.projectionPoseYaw = value.toFloat()
            }
            30324 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.projectionPosePitch = value.toFloat()
            }
            30325 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.projectionPoseRoll = value.toFloat()
            }
        }
    }

    companion object {
        // What the desired format looks like.
        private const val DATA_URL_FORMAT: String = "data:image"

        /**
         * Decodes a base64 image data URL such as "data:image/png;base64,<payload>" into an
         * in-memory stream; each malformed form throws IllegalArgumentException.
         */
        @JvmStatic
        fun decodeDataUrl(str: String): ByteArrayInputStream {
            if (!str.startsWith(DATA_URL_FORMAT)) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // Only the first comma splits header from payload.
            val commaIndex = str.indexOf(',')
            require(commaIndex != -1) { "Missing comma in data URL." }
            // The header before the comma must end with ";base64", which rejects non-base64 data
            // URLs.
            if (!str.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            // Flag 0 is Base64.DEFAULT; invalid base64 input makes decode throw
            // IllegalArgumentException.
            val data = Base64.decode(str.substring(commaIndex + 1), 0)
            return ByteArrayInputStream(data)
        }
    }

    /**
     * Copies the whole input stream into file through a pooled 64 KiB buffer; returns true only
     * when every byte was written and the file closed, and the input stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val arrayPool = delegate as ByteArrayPool
        var result = false
        // The buffer comes from the pool held in delegate and goes back to it in the finally block
        // on every path.
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            var read: Int
            // Copies chunk by chunk until read returns -1 at end of stream.
            while (inputStream.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            result = true
        } catch (e: IOException) {
            // Write failures are not thrown; they are logged when debug logging is on for this
            // tag, and false is returned.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes the file again on every path, so a failure part way through still releases
            // it; a failure on this close is ignored.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.put(buffer)
        }

        return result
    }

}
