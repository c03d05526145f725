/*
 * Runs one action chosen by an integer type code, casting the two untyped payloads, base and
 * actionCallback, to whatever that code expects. The actions are: finishing a mediation adapter's
 * initialization, saving an image to MediaStore and later clearing its pending flag, playback and
 * analytics callbacks, building a date-field error message, and forwarding to ad-SDK helpers. The
 * caller must pair each code with matching objects, because a mismatch fails with a cast exception
 * when the runnable executes. SAVE_IMAGE posts a result bean that PUT_IMAGE_DONE later reads back
 * from the same saveResult, so the save must run first.
 */
package com.velvovik.mediation

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.AudioTrack
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.y0_2
import com.example.housedesigngz.activities.gameziveditor.SaveFile
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.controllers.a_2
import com.inmobi.ads.controllers.`a_2$e`
import com.inmobi.media.a1_2
import com.inmobi.media.b7_2
import com.inmobi.media.i8_2
import com.inmobi.media.vc
import com.miniapps.draw.house.design.plan.app.R
import com.vungle.ads.c0_2
import d4.q_2
import java.util.Arrays
import java.util.Date
import o5.s_2
import o5.u_2
import savefile.SaveImageResultBean
import x3.f0_2
import x3.h0_2
import x3.i0_2
import x3.j2_2
import x3.k2_2
import x3.l0_2
import x3.o0_2
import x3.p_2
import x3.s0_2
import x3.t0_2
import x3.v2_2
import y4.n0_2
import z3.j0_2

/**
 * type selects the branch in run; base is usually the object acted on and actionCallback is the
 * argument or result handed to it.
 */
class ActionRunnable(
    @JvmField val type: Int,
    @JvmField val base: Any?,
    @JvmField val actionCallback: Any?
) : Runnable {
    override fun run() {
        when (type) {
            // A null errorMessage means the adapter reported success.
            MEDIATION_LISTENER -> {
                val base = base as MediationWrapper
                val errorMessage = actionCallback as String?
                val net = base.net
                if (errorMessage == null) {
                    if (com.velvovik.internal.services.ServiceLocator.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Successes")
                    }
                    base.state = 0
                    base.errorMessage = null
                }

                // A reported success is still overruled here when isInitialized is false. In that
                // case the message falls back to the adapter logic error text.
                if (!base.isInitialized) {
                    val msg = errorMessage ?: "Adapter logic error. Override isInitialized is wrong!"
                    Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] $msg")
                    base.state = 52
                    base.errorMessage = msg
                    // After 30000 ms the restore task turns state 52 back to 1 and clears the
                    // message, ending the failed state.
                    com.velvovik.sdk.base.TaskExecutor.postBackgroundDelayed(
                        30000,
                        InitializationTask(InitializationTask.KIND_RESTORE, base)
                    )
                }
                // Listeners are called on both success and failure, after state and errorMessage
                // have been set, so they can read the outcome from base.
                val listeners = base.initCallbacks
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onMediationInitialized(base)
                    }
                }
                // On failure the callbacks are kept so the same listeners hear the next report. On
                // success they are released.
                if (errorMessage == null) {
                    base.initCallbacks = null
                }
            }

            SAVE_IMAGE -> {
                val base = base as SaveFile
                val fileNameToSave = actionCallback as String
                var savedFileContentUri: Uri? = null
                var values: ContentValues? = null
                var imageFileCursor: Cursor? = null
                // Any exception produces a failure bean sent through the same saveResult. This
                // includes a null cursor, a missing DATA column, or an empty cursor making
                // getString throw.
                try {
                    values = ContentValues()
                    // The fresh ContentValues goes both into getImageContentUri and into
                    // saveImage, and is stored in the bean so PUT_IMAGE_DONE can reuse it.
                    savedFileContentUri =
                        base.saveImage(fileNameToSave, values, SaveFile.getImageContentUri(values))
                    // Reads only the DATA column of the row just written, to recover the file path
                    // behind the content URI.
                    imageFileCursor = base.contentResolver.query(
                        savedFileContentUri,  // 提供给ContentProvider标识
                        arrayOf(MediaStore.Images.Media.DATA),  // 要获取的列
                        null,  // 查询条件
                        null,  // 查询条件对应的参数
                        null
                    ) // 排序规则，例如：按添加时间倒序则写成：MediaStore.Images.Media.DATE_ADDED + " DESC"
                    val dataIndex =
                        imageFileCursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    imageFileCursor.moveToFirst()
                    val imageFilePath = imageFileCursor.getString(dataIndex)
                    //保存成功的处理
                    val resultBean = SaveImageResultBean()
                    resultBean.success = true
                    resultBean.imageFilePath = imageFilePath
                    resultBean.saveFileContentUri = savedFileContentUri
                    resultBean.message = null
                    resultBean.values = values
                    // The success bean carries values and the content URI, both of which
                    // PUT_IMAGE_DONE needs.
                    base.saveResult.postValue(resultBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorMessage = e.message
                    //保存失败的处理
                    val resultBean = SaveImageResultBean()
                    resultBean.success = false
                    resultBean.imageFilePath = null
                    resultBean.saveFileContentUri = null
                    resultBean.message = errorMessage
                    resultBean.values = null
                    base.saveResult.postValue(resultBean)
                } finally {
                    // Runs after both the success and failure paths. The cursor is still null when
                    // the failure came before the query returned.
                    imageFileCursor?.close()
                }
            }

            PUT_IMAGE_DONE -> {
                val base = base as SaveFile
                val contentResolver = actionCallback as ContentResolver
                // Nothing happens until a save has posted a bean. The bean must be a success bean,
                // because only that one carries values and the URI.
                val resultBean = base.saveResult.value as SaveImageResultBean?
                if (resultBean != null) {
                    val value = resultBean.values!!
                    // The reused values still hold the insertion columns, so they are cleared
                    // first. Without this, the update would rewrite them along with IS_PENDING.
                    value.clear()
                    value.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(
                        resultBean.saveFileContentUri!!,  // 提供给ContentProvider标识
                        value,  // 要更新的列
                        null,  // 查询条件
                        null // 查询条件对应的参数
                    )
                }
            }

            UPDATE_SOURCE_INFO -> {
                val base = base as i0_2

                val result = actionCallback as l0_2
                // Each result subtracts its c from base.C, and the block below runs only when the
                // count reaches zero. For example, C=2 with c=1 leaves 1 and defers; the next
                // result with c=1 brings it to 0 and proceeds.
                base.C -= result.c
                val pendingSourceInfos = base.C
                // The d and f flags gate whether D/E and F are overwritten. E stays true across
                // deferred results until it is cleared after the batch is applied.
                if (result.d) {
                    base.D = result.e
                    base.E = true
                }
                if (result.f) {
                    base.F = result.g
                }
                if (pendingSourceInfos == 0) {
                    val timeline = result.b.a
                    // b0 and c0 are reset to -1 and 0 only when q() is false on the current
                    // base.a0.a but true on the new timeline.
                    if (!base.a0.a.q() && timeline.q()) {
                        base.b0 = -1
                        base.c0 = 0L
                    }
                    if (!timeline.q()) {
                        val timelines: List<v2_2?> =
                            Arrays.asList<v2_2?>(*(timeline as k2_2).i)
                        // The copy below pairs timelines[i] with base.n[i], so the two sizes are
                        // compared and the result is passed to a6.a_2.v0 first.
                        a6.a_2.v0(timelines.size == base.n.size)
                        for (i in timelines.indices) {
                            (base.n[i] as h0_2).b = timelines[i]
                        }
                    }
                    var positionDiscontinuity = false
                    // This initial value is what reaches base.D whenever no discontinuity is
                    // computed.
                    var discontinuityPositionMs = -9223372036854775807L
                    if (base.E) {
                        // A discontinuity is flagged only when E is set and b or d differs from
                        // base.a0's b or r.
                        positionDiscontinuity =
                            result.b.b != base.a0.b || result.b.d != base.a0.r
                        if (positionDiscontinuity) {
                            discontinuityPositionMs = if (timeline.q() || result.b.b.a()
                            ) {
                                result.b.d
                            } else {
                                // timeline.h is called with mediaPeriodId.a and base.m before
                                // base.m.f is read, so that order must stay. For example, d=5000
                                // and m.f=200 give 5200.
                                val mediaPeriodId = result.b.b
                                val newWindowPositionUs = result.b.d
                                timeline.h(mediaPeriodId.a, base.m)
                                newWindowPositionUs + base.m.f
                            }
                        }
                    }
                    // Clearing E means the next batch reports a discontinuity only if one of its
                    // results sets E again.
                    base.E = false
                    base.D(
                        result.b,
                        1,
                        base.F,
                        positionDiscontinuity,
                        base.D,
                        discontinuityPositionMs
                    )
                }
            }

            DELIVER_MESSAGE -> {
                base as o0_2
                val message = actionCallback as j2_2
                try {
                    synchronized(message) {}
                    try {
                        // handleMessage receives message.d and message.e. message.b(true) sits in
                        // finally so it runs even when the handler throws.
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: p_2) {
                    // A p_2 from delivery is logged and then rethrown unchecked, so the failure
                    // still surfaces on this thread.
                    n5.n_2.d(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            DELIVER_AUDIO_UNDERRUN -> {
                val base = base as t0_2
                val message = actionCallback as String
                val analytics = (base.d as f0_2).b.q as y3.h_2
                // The time is read once and used both as q's first argument and inside the event
                // from b9.g_2, so the two carry the same value.
                val time = analytics.p()
                analytics.q(time, 1012, b9.g_2(time, message, 1))
            }

            RELEASE_AUDIO_TRACK -> {
                val base = base as AudioTrack
                val task = actionCallback as y0_2
                try {
                    // release follows flush in try, and the finally block runs even if either call
                    // throws.
                    base.flush()
                    base.release()
                } finally {
                    task.g()
                    // j0_2.f0 is a count shared by every release task and guarded by j0_2.d0. Only
                    // the task that brings it to zero shuts down and clears j0_2.e0; for example,
                    // with 2 pending, the first leaves 1 and the second reaches 0.
                    synchronized(j0_2.d0) {
                        if (--j0_2.f0 == 0) {
                            j0_2.e0.shutdown()
                            j0_2.e0 = null
                        }
                    }
                }
            }

            SEND_EVENT -> {
                val base = base as c4.g_2
                val handlerThread = actionCallback as s0_2
                val dataPlaneManager = base.e
                // Work is done only when p is non-zero and base.d is false. eventThread must then
                // be non-null because of the !!.
                if (dataPlaneManager.p != 0) {
                    if (!base.d) {
                        val eventThread = dataPlaneManager.t
                        base.c = dataPlaneManager.e(
                            eventThread!!, base.b, handlerThread,
                            false
                        )
                        // base is added to n only after base.c has been assigned from e, so
                        // whatever reads n sees c already set.
                        dataPlaneManager.n.add(base)
                    }
                }
            }

            FACTORY_CREATED -> {
                val watcher = base as w4.l_2
                val resource = actionCallback as w4.n_2
                val factory = watcher.b
                val image = factory.m

                // Hands resource the m value of the watcher's factory through w4.n_2's accessor.
                w4.n_2.`_access$300`(resource, image)
            }

            MEDIA_PERIOD_PREPARED -> {
                val base = base as n0_2
                val timeline = actionCallback as d4.v_2
                // When base.s is non-null, z gets a q_2 built from the same constant that B
                // compares against, instead of the reported timeline.
                base.z = if (base.s != null)
                    q_2(-9223372036854775807L)
                else
                    timeline
                base.A = timeline.getDurationUs()
                // B is true only when G is false and the duration equals that constant. C then
                // follows B, giving 7 when B is true and 1 otherwise.
                base.B =
                    !base.G && timeline.getDurationUs() == -9223372036854775807L
                base.C = if (base.B) 7 else 1
                base.h.s(
                    base.A,
                    timeline.isSeekable(),
                    base.B
                )
                // l() runs only while w is false, after h.s has been given the duration,
                // seekability and B.
                if (!base.w) {
                    base.l()
                }
            }

            SOURCE_FACTORY_CREATED -> {
                a1.e_2.x((base as t0_2).d)
                throw NullPointerException()
            }

            OPEN_MEDIA_INPUT -> {
                base as com.bumptech.glide.SdkHelpers
                throw NullPointerException()
            }

            HANDLE_IO_EXCEPTION -> {
                val base = base as n5.v_2
                val log = actionCallback as l5.r_2
                log.a(base.c())
            }

            MEDIA_CODEC_RELEASE -> {
                val base = base as s_2
                val name = actionCallback as String
                // Same time-sharing pattern as the underrun branch, with code 1019 and the codec
                // name.
                val analytics = (base.b as f0_2).b.q as y3.h_2
                val time = analytics.p()
                analytics.q(time, 1019, b9.g_2(time, name, 0))
            }

            MEDIA_CODEC_CREATED -> {
                val base = base as s_2
                val result = actionCallback as u_2
                val playerListeners = (base.b as f0_2).b
                // The created result travels wrapped in c0_2 with 17, and is posted to
                // playerListeners.k with 25.
                playerListeners.k.l(
                    25, c0_2(result, 17)
                )
            }

            ON_EXCEPTION -> {
                val base = base as s_2
                val exception = actionCallback as Exception
                // Same pattern as above with code 1030, but the event is built by b9.d_2 from the
                // exception.
                val analytics = (base.b as f0_2).b.q as y3.h_2
                val time = analytics.p()
                analytics.q(
                    time, 1030,
                    b9.d_2(time, exception, 0)
                )
            }

            VALIDATE_INPUT -> {
                // The date field's text watcher parts: the input layout, the picker's date format
                // and the invalid-date action.
                val base = base as Triple<*, *, *>
                val charSequence = actionCallback as String
                val dateString = arrayOfNulls<Any>(1)
                val formatHint = arrayOfNulls<Any>(1)
                val input: TextInputLayout
                input = base.first as TextInputLayout
                val context: Context? = input.context
                val invalidFormatString = context!!.getString(R.string.mtrl_picker_invalid_format)
                val formatHintStringFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                dateString[0] = charSequence.replace(' ', Typography.nbsp)
                val formatHintString = String.format(formatHintStringFormat!!, *dateString)
                val formatExampleStringFormat =
                    context.getString(R.string.mtrl_picker_invalid_format_example)
                // Today's date comes from a UTC calendar and is formatted with the picker's
                // DateFormat to form the example line.
                val today = Date(java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).timeInMillis)
                formatHint[0] = (base.second as java.text.DateFormat).format(today).replace(' ', Typography.nbsp)
                // The error has three lines: the invalid-format text, the hint containing the
                // typed text, and the example showing today's date.
                val errorString =
                    ("$invalidFormatString\n$formatHintString\n" +
                            String.format(formatExampleStringFormat!!, *formatHint))
                // The invalid-date action runs only after the error text has been set on the
                // layout.
                input.error = errorString
                (base.third as Runnable).run()
            }

            // This branch and the ones below only cast the payloads and forward them to static
            // helpers, so the casts are the whole contract kept here.
            INVOKE_AD_EVENT -> {
                com.inmobi.ads.InMobiBanner.a(base as com.inmobi.ads.InMobiBanner, actionCallback as z9.a_2)
            }

            AD_STATE_CHANGED -> {
                a_2.a(base as a_2, actionCallback as vc)
            }

            BIND_PLUGIN -> {
                // Unlike its neighbours, this branch passes a Context as base and the a_2 as
                // actionCallback.
                a_2.a(
                    base as android.content.Context,
                    actionCallback as a_2
                )
            }

            AD_DATA -> {
                a_2.a(base as a_2, actionCallback as org.json.JSONObject)
            }

            DISPATCH_EVENT -> {
                `a_2$e`.a(base as i8_2, actionCallback as a_2)
            }

            SCREENSHOT_TAKEN -> {
                com.inmobi.ads.controllers.b_2.a(base as com.inmobi.ads.controllers.b_2, actionCallback as android.widget.RelativeLayout)
            }

            AD_FETCHED -> {
                com.inmobi.ads.controllers.e_2.p(base as com.inmobi.ads.controllers.e_2, actionCallback as ByteArray)
            }

            AD_PREFETCHED -> {
                com.inmobi.ads.controllers.e_2.n(base as com.inmobi.ads.controllers.e_2, actionCallback as AdMetaInfo)
            }

            AD_LOADED -> {
                com.inmobi.ads.controllers.e_2.m(
                    base as com.inmobi.ads.controllers.e_2,
                    actionCallback as com.inmobi.ads.banner.a_2
                )
            }

            AD_LOAD_FAILED -> {
                com.inmobi.ads.controllers.e_2.l(
                    base as com.inmobi.ads.controllers.e_2,
                    actionCallback as String
                )
            }

            AD_STARTED -> {
                com.inmobi.ads.controllers.e_2.j(base as com.inmobi.ads.controllers.e_2, actionCallback as vc)
            }

            PLAY_AUDIO -> {
                a1_2.b(base as com.inmobi.media.g_2, actionCallback as String)
            }

            else -> {
                // Every code not matched above reaches this branch, including values outside 0 to
                // 28, so such a runnable must carry a b7_2 and a Context.
                b7_2.a(base as b7_2, actionCallback as Context)
            }
        }
    }

    /**
     * These type codes are private, so callers outside the class must pass the raw integers 0 to
     * 28 that match them.
     */
    companion object {

        private const val MEDIATION_LISTENER = 0

        private const val SAVE_IMAGE = 1

        private const val PUT_IMAGE_DONE = 2

        private const val UPDATE_SOURCE_INFO = 3

        private const val DELIVER_MESSAGE = 4

        private const val DELIVER_AUDIO_UNDERRUN = 5

        private const val RELEASE_AUDIO_TRACK = 6

        private const val SEND_EVENT = 7

        private const val FACTORY_CREATED = 8

        private const val MEDIA_PERIOD_PREPARED = 9

        private const val SOURCE_FACTORY_CREATED = 10

        private const val OPEN_MEDIA_INPUT = 11

        private const val HANDLE_IO_EXCEPTION = 12

        private const val MEDIA_CODEC_RELEASE = 13

        private const val MEDIA_CODEC_CREATED = 14

        private const val ON_EXCEPTION = 15

        private const val VALIDATE_INPUT = 16

        private const val INVOKE_AD_EVENT = 17

        private const val AD_STATE_CHANGED = 18

        private const val BIND_PLUGIN = 19

        private const val AD_DATA = 20

        private const val DISPATCH_EVENT = 21

        private const val SCREENSHOT_TAKEN = 22

        private const val AD_FETCHED = 23

        private const val AD_PREFETCHED = 24

        private const val AD_LOADED = 25

        private const val AD_LOAD_FAILED = 26

        private const val AD_STARTED = 27

        private const val PLAY_AUDIO = 28
    }
}
