// Stand-in for ActivityResultRegistry.CallbackAndContract (package-private in activity): a launched key's callback.
package androidx.activity.result

class e_2(@JvmField val callback: ActivityResultCallback<Any?>?)
