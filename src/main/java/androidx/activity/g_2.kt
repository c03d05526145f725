/*
 * Carries a deferred call as a Runnable whose branch is picked by kind, with data, code and
 * payload filled in by one of several constructors. The two general constructors take all four
 * values in different orders, while the others fix the kind: 9 for ad host events, 5 for a copied
 * list of emoji init callbacks and 6 for an intent dispatch. Kind 9 objects are fed through a(),
 * which stores the event and posts the same object to the main thread, where run() hands it to
 * invokeCallback. Because run() reads the fields only when it runs, calling a() again before an
 * earlier post runs changes what that post delivers.
 */
package androidx.activity

import ads.AdHost
import ads.AdHostActivity
import ads.AdInfo
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import browser.NavigationCallbackHolder
import callback.CodeCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ClickAction
import contract.ValueHolder
import java.util.ArrayList
import java.util.Arrays
import text.StringUtils
import work.IntentDispatcher

class g_2 : Runnable {

    /**
     * data and code are rewritten by a(), while kind and payload are set only in the constructors.
     */
    var data: Any?
    var code: Int
    var kind: Int
    val payload: Any?

    constructor(data: Any?, code: Int, payload: Any?, kind: Int) {
        this.data = data
        this.kind = kind
        this.payload = payload
        this.code = code
    }

    constructor(data: Any?, payload: Any?, code: Int, kind: Int) {
        this.kind = kind
        this.data = data
        this.payload = payload
        this.code = code
    }

    /**
     * The host is kept in payload, data starts as the ClickAction object, and code starts as -1
     * until a() supplies the real event.
     */
    constructor(host: AdHost?) {
        this.kind = 9
        this.payload = host
        this.code = -1
        this.data = ClickAction
    }

    constructor(payload: List<*>?, code: Int, data: Throwable?) {
        this.kind = 5
        // The list is copied, so later changes to the caller's list do not change which callbacks
        // run; a null list throws at once.
        payload ?: throw NullPointerException("initCallbacks cannot be null")
        this.payload = ArrayList(payload)
        this.code = code
        this.data = data
    }

    /**
     * A single callback is wrapped in a one-element list, and a null callback throws before
     * delegation.
     */
    constructor(payload: androidx.emoji2.text.EmojiCompat.InitCallback?, code: Int)
            : this(Arrays.asList(payload ?: throw NullPointerException("initCallback cannot be null")), code, null)

    constructor(code: Int, payload: ArrayList<*>?) : this(payload, code, null)

    constructor(payload: Any?, data: Intent, code: Int) {
        this.kind = 6
        this.payload = payload
        this.data = data
        this.code = code
    }

    /**
     * Stores the event code and its data, then posts only when a host is present; the cast throws
     * if payload holds something other than an AdHost.
     */
    fun a(code: Int, event: Any?) {
        this.code = code
        this.data = event

        if ((this.payload as AdHost?) != null) {
            com.velvovik.sdk.base.TaskExecutor.postMain(this)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val caller = this.data as h_2
                val key = this.code
                val output = (this.payload as ValueHolder).value
                // The request code is first mapped to a key, and an unknown code leaves every map
                // untouched, so the output is dropped.
                val keyStr = caller.rcToKey.get(key) as String?
                if (keyStr != null) {
                    val rc = caller.keyToCallback.get(keyStr) as androidx.activity.result.e_2?
                    if (rc != null) {
                        val callback = rc.callback
                        if (callback != null) {
                            // The output reaches the callback only if the key was still among the
                            // launched keys; otherwise it is dropped.
                            if (caller.launchedKeys.remove(keyStr)) {
                                callback.onActivityResult(output)
                            }
                            return
                        }
                    }
                    // With no callback, the output is kept in the parsed pending results under
                    // the key, and the key is removed from the pending results.
                    caller.pendingResults.remove(keyStr)
                    caller.parsedPendingResults.put(keyStr, output)
                }
            }
            1 -> {
                val caller = this.data as h_2
                // The failed IntentSender launch is reported as a result for the same request
                // code, with result code 0 (the value of Activity.RESULT_CANCELED) and the
                // exception carried in the extra.
                val result = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.payload as IntentSender.SendIntentException)
                caller.a(this.code, 0, result)
            }
            2 -> (this.data as NavigationCallbackHolder).callback.onNavigationEvent(this.code, this.payload as Bundle)
            3 -> {
                val perms = this.payload as Array<String>
                // Permission states are only checked, not requested, giving one result per name in
                // the same order. For example, two names of which only the first is held give
                // grant results 0 and -1, which are PERMISSION_GRANTED and PERMISSION_DENIED. The
                // activity must implement OnRequestPermissionsResultCallback, or the final cast
                // throws.
                val grantResults = IntArray(perms.size)
                val pm = (this.data as Activity).packageManager
                val pkg = (this.data as Activity).packageName
                val len = perms.size
                for (i in 0 until len) {
                    grantResults[i] = pm.checkPermission(perms[i], pkg)
                }
                ((this.data as Activity) as ActivityCompat.OnRequestPermissionsResultCallback).onRequestPermissionsResult(this.code, perms, grantResults)
            }
            4 -> {
                val result = this.payload as ValueHolder
                // A null callback in the holder is skipped without error.
                val code = this.code
                (result.value as CodeCallback?)?.onCode(code)
            }
            5 -> {
                val callbacks = this.payload as List<*>
                val size = callbacks.size
                val state = this.code
                if (state != 1) {
                    for (i in 0 until size) {
                        (callbacks[i] as androidx.emoji2.text.EmojiCompat.InitCallback).javaClass
                    }
                } else {
                    // State 1 calls onInitialized on each copied callback in list order.
                    for (i in 0 until size) {
                        (callbacks[i] as androidx.emoji2.text.EmojiCompat.InitCallback).onInitialized()
                    }
                }
            }
            6 -> (this.payload as IntentDispatcher).dispatch(this.code, this.data as Intent)
            7 -> {
                // The notification is posted with code as its id, so a later post with the same
                // code replaces it.
                val session = this.data as android.app.Service
                (session.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
                    .notify(this.code, this.payload as Notification)
            }
            8 -> {
                val provider = this.data as com.velvovik.internal.consent.ConsentSheetBehavior
                com.velvovik.internal.consent.ConsentSheetBehavior.placeSheet(
                    provider, this.payload as View,
                    this.code, false
                )
            }
            9 -> {
                val host = this.payload as AdHost?
                if (host != null) {
                    invokeCallback(host, this.code, this.data)
                }
            }
            else -> (this.data as BottomSheetBehavior<View?>?)!!.state = this.code
        }
    }

    companion object {
        /**
         * Delivers one ad event to the host: 0 clicked, 1 complete, 2 closed, 3 show failed with a
         * String message, 5 shown with an AdInfo, and 6 impression, which only AdHostActivity
         * hosts receive. Event 4 sends 3 then 2, and event 7 sends 5 then 6. Each nested call has
         * its own try, so a throw in the first still lets the second run. Other event numbers do
         * nothing. A throw from a callback, or a failed cast of data, is caught and logged with
         * the event number and the exception's class name instead of propagating.
         */
        @JvmStatic
        fun invokeCallback(host: AdHost, event: Int, data: Any?) {
            try {
                when (event) {
                    0 -> host.onClicked()
                    1 -> host.onComplete()
                    2 -> host.onClosed()
                    3 -> host.onShowFailed(data as String)
                    4 -> {
                        invokeCallback(host, 3, data)
                        invokeCallback(host, 2, data)
                    }
                    5 -> host.onShown(data as AdInfo)
                    6 -> (host as? AdHostActivity)?.onImpression(data as AdInfo)
                    7 -> {
                        invokeCallback(host, 5, data)
                        invokeCallback(host, 6, data)
                    }
                }
            } catch (th: Throwable) {
                Log.e(
                    "CAS.AI",
                    StringUtils.appendText(
                        StringUtils.startBuilder("Callback: ", event),
                        ": "
                    )
                        .append(th.javaClass.name)
                        .toString(), th
                )
            }
        }
    }

}
