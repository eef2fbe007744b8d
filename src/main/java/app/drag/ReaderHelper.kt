/*
 * Wraps one object in delegate, and each method casts it to the single type that method needs. An
 * instance therefore only serves the methods that match what it was built with. The methods fall
 * into groups: track labels from Resources, transform and size changes on an o1.c_2 context, and
 * media browser messages through a Messenger or MediaBrowserService.Result. The rest forwards to
 * collaborators such as h_2, q9.e_2 and K_2. A call that does not match the held object fails at
 * the cast.
 */
package app.drag

import C.u0_2
import G2.E_2
import J9.x_2
import S9.z_2
import Z9.i_2
import android.app.Notification
import android.content.res.Resources
import android.media.browse.MediaBrowser
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.support.v4.media.session.MediaSessionCompat.Token
import android.text.TextUtils
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.File
import java.io.Serializable
import java.util.Locale
import n2.p_2
import p.S0_2
import p3.w_2
import q5.X_2
import q5.Y_2
import q5.q_2
import r9.n_2
import t3.J_2
import t3.K_2
import u0.r_2
import u3.k_2
import u8.o_2
import u8.s
import v1.h_2
import w2.g_2
import w7.A_2
import x3.N_2
import x3.O0
import x3.h1_2
import x3.l1_2
import x3.n1_2
import x3.p1_2
import x3.x0_2
import y.I_2
import y.S
import app.reader2.EntryRepository as C0_2
import flow.Z_2
import flow.n0_2

/**
 * Shared wrapper whose behaviour depends on the object held in [delegate].
 */
class ReaderHelper : k_2, y2.b_2, y3.b_2, S0_2 {

    /**
     * Public and mutable, so it can be replaced after construction; each method reads it again
     * through its own cast.
     */
    @JvmField
    var delegate: Any? = null

    constructor(o: Any?) {
        delegate = o
    }

    /**
     * Stores an R4.f_2 whose a comes from S.a and whose b is density.a() * 386.0878 * 160 * 0.84;
     * for example, a scale of 2.0 gives b of about 103780.4.
     */
    constructor(density: i1.b_2) {
        val friction = S.a
        val decay = R4.f_2(0)
        decay.a = friction
        val scale = density.a()
        I_2.a
        decay.b = scale * 386.0878f * 160.0f * 0.84f
        delegate = decay
    }

    constructor(notification: Notification) {
        delegate = notification
    }

    /**
     * 22 gives an h_2 built around this instance and 26 gives v2.d_2(5); any other value nests a
     * new ReaderHelper whose own delegate is null.
     */
    constructor(kind: Int) {
        when (kind) {
            22 -> delegate = h_2(this)
            26 -> delegate = v2.d_2(5)
            else -> delegate = ReaderHelper()
        }
    }

    /**
     * Leaves delegate null, so every casting method fails until delegate is assigned.
     */
    constructor()

    /**
     * Needs an x0_2 delegate whose f holds an h_2. The hint is passed as the initial value only
     * when it is an n1_2, otherwise null, and is also wrapped in the u0_2 callback.
     */
    fun dispatch(hint: p1_2) {
        val owner = (delegate as x0_2).f
        val initial = if (hint is n1_2) hint else null
        val callback = u0_2(14, hint)
        (owner.delegate as h_2).l(initial, callback)
    }

    /**
     * The map from f() must be empty, or IllegalArgumentException is thrown before anything is
     * assigned.
     */
    fun build(): Y_2 {
        val map = (delegate as q_2).f()
        val extra = X_2()
        val built = Y_2()
        if (!map.isEmpty()) {
            throw IllegalArgumentException()
        }
        built.s = map
        built.u = extra
        return built
    }

    /**
     * For codes 6, 7 and 8, a data value that is not a Throwable fails the cast before the result
     * code is set.
     */
    override fun c(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            data as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    fun getLanguageLabel(p: p_2): String {
        val lang = when {
            // An empty tag or "und" gives no language part, so the label can come from flags
            // alone.
            TextUtils.isEmpty(p.d) || "und" == p.d -> ""
            else -> {
                val locale = Locale.forLanguageTag(p.d!!)
                val displayLocale = when {
                    // From API 24 the display-category default locale is used, so names follow the
                    // user's display language.
                    q2.y_2.a >= 24 -> Locale.getDefault(Locale.Category.DISPLAY)
                    else -> Locale.getDefault()
                }
                var name = locale.getDisplayName(displayLocale)
                when {
                    TextUtils.isEmpty(name) -> ""
                    else -> {
                        try {
                            // Uppercases the first code point, not the first char, so a surrogate
                            // pair stays whole; "français" becomes "Français".
                            val r = name.offsetByCodePoints(0, 1)
                            name = name.substring(0, r).uppercase(displayLocale) + name.substring(r)
                        } catch (e: IndexOutOfBoundsException) {
                            // Keep the name as it is.
                        }
                        name
                    }
                }
            }
        }

        // The language and flag parts are joined only when both are non-empty.
        val samLabel = joinNonEmpty(lang, buildFlagsLabel(p))
        // Falls back to p.b only when both parts are empty; tag "und", flags 0 and b "Main" give
        // "Main".
        return when {
            TextUtils.isEmpty(samLabel) && p.b != null && !TextUtils.isEmpty(p.b) ->
                p.b
            else -> samLabel
        }
    }

    /**
     * Checks bits 2, 4 and 8, then 0x440, where either 0x40 or 0x400 adds the same string; flags 6
     * yield two strings joined through joinNonEmpty.
     */
    fun buildFlagsLabel(format: p_2): String {
        val flags = format.f
        val resources = delegate as Resources
        var label = ""
        if ((flags and 2) != 0) {
            label = resources.getString(2131951828)
        }
        if ((flags and 4) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951831))
        }
        if ((flags and 8) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951830))
        }
        return if ((flags and 0x440) != 0) joinNonEmpty(label, resources.getString(2131951829)) else label
    }

    /**
     * Ordinal 1 reads q and ordinal 2 reads r; ordinal 0 or any other value throws.
     */
    fun getLoadHints(type: N_2): Z_2 {
        val ordinal = type.ordinal
        val holder = delegate as h_2
        if (ordinal == 1) {
            return (holder.q as x3.I_2).b
        } else if (ordinal == 2) {
            return (holder.r as x3.I_2).b
        } else {
            throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Subtracts the inset sums from the current size and shifts the transform by left and top; for
     * a 100x80 size with insets 10, 5, 20, 15 this gives 70x60 and a shift of (10, 5).
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val context = delegate as o1.c_2
        val transform: r_2 = context.q()
        val newSize = w_2.a(
            t0.f_2.d(context.y()) - (right + left),
            t0.f_2.b(context.y()) - (bottom + top)
        )
        // NaN sizes are rejected as well.
        if (!(t0.f_2.d(newSize) >= 0.0f) || !(t0.f_2.b(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.J(newSize)
        transform.f(left, top)
    }

    /**
     * Left fold: empty items are skipped, the first non-empty item is taken as is, and each later
     * one is merged with the result so far through a format string; ("", "A", "B") formats A with
     * B. Resources is cast only once two non-empty items meet.
     */
    fun joinNonEmpty(vararg items: String): String {
        return items.fold("") { acc, s ->
            when {
                s.isEmpty() -> acc
                android.text.TextUtils.isEmpty(acc) -> s
                else -> (delegate as Resources).getString(2131951824, acc, s)
            }
        }
    }

    /**
     * With no handler the error is only logged and never reaches listeners.
     */
    fun onAudioSinkError(error: Exception) {
        q2.a_2.f("Audio sink error", error)
        val eventDispatcher: E_2 = (delegate as w2.x_2).S0
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(g_2(eventDispatcher, error, 5))
        }
    }

    @Throws(RemoteException::class)
    fun sendConnect(token: J_2, rootHints: Bundle?) {
        var hints = rootHints
        if (hints == null) {
            hints = Bundle()
        }
        hints.putInt("extra_service_version", 2)
        val data = Bundle()
        data.putString("data_media_item_id", "androidx.media3.session.MediaLibraryService")
        data.putParcelable("data_media_session_token", n1.a_2.k(token, Token.CREATOR))
        data.putBundle("data_root_hints", hints)
        sendMessage(1, data)
    }

    /**
     * Clears q and completes the request only when its a equals requestId; a missing or mismatched
     * pending request leaves q untouched and drops the result.
     */
    fun completeRequest(requestId: String, result: n_2) {
        val owner = delegate as q9.e_2
        var pending: q9.d_2? = owner.q
        var matched: q9.d_2? = null
        if (pending == null || pending.a != requestId) {
            pending = null
        }
        if (pending != null) {
            owner.q = null
            matched = pending
        }
        if (matched != null) {
            matched.b.j(result, q9.b_2())
        }
    }

    /**
     * Opens the file with the media type as the only format hint. On success it wraps the file,
     * the asset's format and the source. On failure, c_2 becomes r_2 from its c and b_2 becomes
     * q_2; any other error type throws.
     */
    suspend fun openArchive(file: File, mediaType: org.readium.r2.shared.util.mediatype.MediaType?, source: S9.a_2): z_2 {
        val hints = i_2(listOfNotNull(mediaType), emptyList())
        val retriever = delegate as K_2
        val result = retriever.D(Y9.f_2(file), hints) as z_2
        if (result is org.readium.r2.shared.util.Try.Success) {
            val asset = result.b as U9.a_2
            asset.close()
            val format = asset.a()
            return org.readium.r2.shared.util.Try.Success(o_2(file, format, source))
        }
        if (result !is org.readium.r2.shared.util.Try.Failure) {
            // Only Success and Failure are handled; any other result throws.
            throw B7.y_2(0)
        }
        val error = result.b as U9.d_2
        val importError: s
        if (error is U9.c_2) {
            importError = u8.r_2(error.c)
        } else {
            if (error !is U9.b_2) {
                throw B7.y_2(0)
            }
            importError = u8.q_2(error)
        }
        return org.readium.r2.shared.util.Try.Failure(u8.n_2(importError, 3))
    }

    /**
     * Any other exception, including an abort raised for another instance, propagates to the
     * caller.
     */
    suspend fun runWithRetry(index: Int, state: O0) {
        try {
            A_2.k(l1_2(this, index, state, null))
        } catch (abort: h1_2) {
            // Only an abort raised for this instance is swallowed.
            if (abort.p != this) {
                throw abort
            }
        }
    }

    /**
     * Moves to the pivot, applies a with rotation and scale, then moves back, so the change
     * happens around the pivot; doing the moves in another order would leave the content offset.
     */
    fun rotateAroundPoint(rotation: Float, scale: Float, pivot: Long) {
        val transform: r_2 = (delegate as o1.c_2).q()
        transform.f(t0.c_2.d(pivot), t0.c_2.e(pivot))
        transform.a(rotation, scale)
        transform.f(-t0.c_2.d(pivot), -t0.c_2.e(pivot))
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?) {
        // Each message carries 2 in arg1, and the data Bundle is attached only when it is
        // non-null.
        val msg: Message = Message.obtain()
        msg.what = what
        msg.arg1 = 2
        data?.let { msg.data = it }
        (delegate as Messenger).send(msg)
    }

    /**
     * A List must hold Parcels, a single Parcel is sent as one item, and anything else sends null.
     * Each Parcel is recycled after it is read, so callers must not reuse it.
     */
    fun sendResult(result: Any?) {
        val target = delegate as MediaBrowserService.Result<Any?>
        if (result is List<*>) {
            var parcelItems: MutableList<MediaBrowser.MediaItem>? = null
            if (result != null) {
                parcelItems = ArrayList(result.size)
                for (parcelPre in result as List<Parcel>) {
                    val parcel = parcelPre
                    // Rewinds to the start, because reading begins at the current position, which
                    // is left at the end after writing.
                    parcel.setDataPosition(0)
                    parcelItems.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                    parcel.recycle()
                }
            }
            target.sendResult(parcelItems)
        } else if (result is Parcel) {
            val parcel: Parcel = result
            parcel.setDataPosition(0)
            target.sendResult(
                MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel)
            )
            parcel.recycle()
        } else {
            target.sendResult(null)
        }
    }

    fun getImageSupportLevel(format: p_2): Int {
        // A missing MIME type or one that n2.K_2.j rejects gives level 0.
        val sampleMimeType = format.n ?: return u2.d_2.d(0, 0, 0, 0)
        if (!n2.K_2.j(sampleMimeType)) {
            return u2.d_2.d(0, 0, 0, 0)
        }
        val sdkInt = q2.y_2.a
        val level =
            when (sampleMimeType) {
                "image/avif" -> {
                    // AVIF reaches level 4 only from SDK 34 and HEIC/HEIF from SDK 26; otherwise
                    // they get level 1, as do unlisted image types.
                    if (sdkInt >= 34) u2.d_2.d(4, 0, 0, 0)
                    else u2.d_2.d(1, 0, 0, 0)
                }

                "image/heic",
                "image/heif",
                -> {
                    if (sdkInt >= 26) u2.d_2.d(4, 0, 0, 0)
                    else u2.d_2.d(1, 0, 0, 0)
                }

                "image/bmp",
                "image/jpeg",
                "image/png",
                "image/webp",
                -> u2.d_2.d(4, 0, 0, 0)

                else -> u2.d_2.d(1, 0, 0, 0)
            }
        return level
    }

    /**
     * Shifts the context transform without changing its size, unlike resize.
     */
    fun moveBy(offsetX: Float, offsetY: Float) {
        (delegate as o1.c_2).q().f(offsetX, offsetY)
    }
}
