package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.media.ExifInterface
import android.os.Parcel
import b8.n_2
import c9.e1_2
import c9.x0_2
import c9.y0_2
import com.google.android.gms.location.LastLocationRequest
import e3.f0_2
import f9.z0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Member
import java.lang.reflect.Method
import k9.s_2
import kb.c0_2
import kb.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import na.r_2
import na.u_2
import app.util.g1_2
import app.util.o0_2
import app.util.q1_2
import app.util.t1_2
import util.LogUtils

/**
 * ImageProcessor declares no instance fields, and its members fall into independent groups. The
 * suspend functions decode, rotate and save bitmaps, with their file and pixel work on
 * Dispatchers.IO. The bitmap overrides allocate or recycle bitmaps directly. The descriptor
 * overrides return b8.s_2.b or throw.
 */
class ImageProcessor : p4.l_2, b1.b_2, e8.g_2, x0_2, y3.d_2, e9.a_2, e9.c_2, f3.d_2, r_2, ya.a_2, j1.e_2, s_2,
    kb.b_2, kb.k_2, n9.b_2, na.l_2, u_2, o3.a_2, qa.s_2 {

    /**
     * Each val below is a separate ImageProcessor built when the companion initializes;
     * loadRotatedBitmap routes its rotation through instance rather than this.
     */
    companion object {
        @JvmField
        var parameterAccessCache: d2.c_2? = null

        @JvmField
        val instance = ImageProcessor()

        @JvmField
        val shared = ImageProcessor()

        @JvmField
        val common = ImageProcessor()

        @JvmField
        val standard = ImageProcessor()

        @JvmField
        val basic = ImageProcessor()

        @JvmField
        val plain = ImageProcessor()

        @JvmField
        val simple = ImageProcessor()

        @JvmField
        val sharedState = d9.g_2()

        @JvmField
        val base = ImageProcessor()

        @JvmField
        val main = ImageProcessor()

        @JvmField
        val global = ImageProcessor()

        @JvmField
        val singleton = ImageProcessor()

        @JvmField
        val primary = ImageProcessor()

        @JvmField
        val holder = ImageProcessor()

        @JvmField
        val provider = ImageProcessor()

        @JvmField
        val handler = ImageProcessor()

        @JvmField
        val delegate = ImageProcessor()

        @JvmField
        val fallback = ImageProcessor()

        @JvmField
        val reference = ImageProcessor()

        /** Returns a copy of the response without its body, or the response itself if it has none. */
        @JvmStatic
        fun stripBody(response: d0_2?): d0_2? {
            var result = response
            // A null response, or one whose w is null, comes back as the same reference; only a
            // response with w set is rebuilt through c0_2.
            if (result?.w != null) {
                val builder = c0_2(result)
                // Clearing g on the builder before a() is what leaves the rebuilt copy without the
                // body described above.
                builder.g = null
                result = builder.a()
            }
            return result
        }

        /**
         * getParameters is looked up on member.javaClass, the runtime class of the Member object,
         * not on the member's declaring class. When it is absent, the accessor holds two null
         * methods, so its users must cope with that case. Otherwise Parameter is loaded through
         * the loader from i9.c_2.d, and getName pairs with getParameters. A failed load or a
         * missing getName propagates as the declared exceptions.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadParameterAccessor(member: Member): d2.c_2 {
            val memberClass = member.javaClass
            val getParameters: Method
            try {
                getParameters = memberClass.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                // Parameter reflection is not available on this runtime
                return d2.c_2(22, null, null)
            }
            val parameterClass = i9.c_2.d(memberClass).loadClass("java.lang.reflect.Parameter")
            return d2.c_2(22, getParameters, parameterClass.getMethod("getName"))
        }

        /**
         * Attributes other than p9.a_2 give the erased bound as an out projection. If attr.d is
         * false, attr is first replaced by attr.b(1). o.h_2.d(attr.c) then picks the case. For 0
         * or 1, a false parameter.M().f gives an invariant projection of ha.c_2.e(parameter).o().
         * Otherwise a non-empty L0().c() on the bound gives an out projection, and the remaining
         * case goes to q1_2.m. For 2, the bound is invariant. Any other value throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun computeProjection(
            parameter: y0_2,
            typeAttr: ra.u_2,
            typeParameterUpperBoundEraser: g1_2,
            erasedUpperBound: ra.c0_2
        ): o0_2 {
            if (typeAttr !is p9.a_2) {
                return o0_2(erasedUpperBound, t1_2.OUT_VARIANCE)
            }
            var attr: p9.a_2 = typeAttr
            if (!attr.d) {
                attr = attr.b(1)
            }
            return when (o.h_2.d(attr.c)) {
                0, 1 -> if (!parameter.M().f) {
                    o0_2(ha.c_2.e(parameter).o(), t1_2.INVARIANT)
                } else if (!erasedUpperBound.L0().c().isEmpty()) {
                    o0_2(erasedUpperBound, t1_2.OUT_VARIANCE)
                } else {
                    q1_2.m(parameter, attr)
                }
                2 -> o0_2(erasedUpperBound, t1_2.INVARIANT)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun convertReadOnlyToMutable(readOnly: c9.g_2): c9.g_2 {
            // The fully qualified name of readOnly is the key into b9.d_2.k. A missing key means
            // the class has no mutable counterpart, and the call fails with
            // IllegalArgumentException rather than returning the input.
            val fqName = da.e_2.g(readOnly)
            val mutableFqName = b9.d_2.k.get(fqName) as aa.c_2?
                ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            return ha.c_2.e(readOnly).j(mutableFqName)
        }

        /** Whether the header is end-to-end, i.e. not one of the hop-by-hop headers. */
        @JvmStatic
        fun isEndToEnd(name: String): Boolean {
            // Each of the eight names is checked with ab.l_2.z0. A single match makes the result
            // false, so true means the name matched none of them.
            return !ab.l_2.z0("Connection", name) && !ab.l_2.z0("Keep-Alive", name)
                    && !ab.l_2.z0("Proxy-Authenticate", name) && !ab.l_2.z0("Proxy-Authorization", name)
                    && !ab.l_2.z0("TE", name) && !ab.l_2.z0("Trailers", name)
                    && !ab.l_2.z0("Transfer-Encoding", name) && !ab.l_2.z0("Upgrade", name)
        }

        @JvmStatic
        fun mapJavaToKotlin(processor: ImageProcessor, fqName: aa.c_2, builtIns: z8.k_2): c9.g_2? {
            // When b9.d_2.f finds no class id for fqName, the result is null and builtIns is never
            // queried; the processor argument plays no part.
            val classId = b9.d_2.f(fqName)
            return if (classId != null) builtIns.j(classId.b()) else null
        }
    }

    override fun d(configuration: j1.d_2): j1.f_2 {
        // The five configuration fields a through e go to k1.g_2 in that order.
        return k1.g_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    override fun e(descriptor: f9.b_2, list: ArrayList<*>) {
        // Every call throws; the message names the descriptor and lists the unresolved classes.
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + list
        )
    }

    override fun f(node: Any?): Iterable<*> {
        // node must be both e1_2 and z0_2, or these casts throw ClassCastException. Each entry of
        // m() is mapped through a(), and n_2.X0 of the same collection sizes the list.
        val parameter = node as e1_2
        val overridden = (parameter as z0_2).m()
        val result = ArrayList<Any?>(n_2.X0(overridden))
        for (item in overridden) {
            result.add((item as z0_2).a())
        }
        return result
    }

    override fun j(classDescriptor: pa.i_2, function: pa.r_2): Boolean {
        // True exactly when g on function.p() is false for e9.d_2.a.
        return !function.p().g(e9.d_2.a)
    }

    override fun k(client: q4.d_2, taskSource: Any?) {
        val locationClient = client as a5.j_2
        val completionSource = taskSource as e5.h_2
        // Only the first branch writes this request.
        val request = LastLocationRequest(Long.MAX_VALUE, 0, false, null, null)
        // If w(sb.d_2.b) holds, the request and a callback binder wrapping completionSource go out
        // through service.j, and completion comes later through that callback. Otherwise a
        // blocking transact runs with no request written.
        if (locationClient.w(sb.d_2.b)) {
            val service: y4.a_2 = locationClient.k() as a5.r_2
            val callback = a5.f_2(completionSource)
            val data = service.f()
            a5.c_2.c(data, request)
            data.writeStrongBinder(callback)
            service.j(data, 82)
        } else {
            val service: y4.a_2 = locationClient.k() as a5.r_2
            val data = service.f()
            val reply = Parcel.obtain()
            try {
                service.e.transact(7, data, reply, 0)
                // readException rethrows a failure reported in the reply; the catch recycles the
                // reply before rethrowing, and finally recycles data on both paths.
                reply.readException()
            } catch (e: RuntimeException) {
                reply.recycle()
                throw e
            } finally {
                data.recycle()
            }
            // The location is read before the reply is recycled and may be null; that value, null
            // included, completes completionSource.
            val location = a5.c_2.a(reply, Location.CREATOR) as Location?
            reply.recycle()
            completionSource.a.f(location)
        }
    }

    override fun l(classDescriptor: pa.i_2): Collection<*> {
        // Every call returns b8.s_2.b, whatever descriptor is passed.
        return b8.s_2.b
    }

    override fun m(descriptor: c9.d_2) {
        // Every call throws, so no visibility is ever inferred here.
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun n(name: aa.f_2, classDescriptor: pa.i_2): Collection<*> {
        return b8.s_2.b
    }

    override fun o(classDescriptor: pa.i_2): Collection<*> {
        return b8.s_2.b
    }

    suspend fun loadRotatedBitmap(path: String, shortEdge: Int, longEdge: Int): Bitmap? {
        // Decoding runs on IO, and a failed decode returns null before the orientation is read.
        var bitmap = withContext(Dispatchers.IO) { decodeBitmap(path, shortEdge, longEdge) } ?: return null
        val degree = try {
            val exif = w0.g_2(path)
            val orientation = exif.c()
            // Only the three rotation tags map to angles; normal, flipped, transposed and unknown
            // tags all give 0, and so does an IOException after its stack trace prints.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
        LogUtils.logValue("The current degree of image：", degree, L.logger())
        if (0 == degree) {
            return bitmap
        }
        // The returned bitmap may be a new object, and the one passed in is then recycled.
        bitmap = instance.rotateBitmap(bitmap, degree)
        return bitmap
    }

    suspend fun rotateBitmap(bitmap: Bitmap, radian: Int): Bitmap {
        // radian goes to Matrix.postRotate, which takes degrees, so callers pass 90 rather than
        // pi/2.
        Logger.i(L.logger(), "Rotate to radian: $radian")
        var result: Bitmap? = null
        withContext(Dispatchers.IO) {
            result = imgRotate(bitmap, radian)
        }
        val rotated = result
        // A null result means createBitmap gave back the source, which stays valid. Otherwise the
        // source is recycled, and callers must switch to the returned bitmap.
        return if (rotated != null) {
            bitmap.recycle()
            rotated
        } else {
            bitmap
        }
    }

    suspend fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        // Nothing is written for a null or recycled bitmap; false comes back without touching the
        // file.
        if (bitmap == null || bitmap.isRecycled) {
            L.logger().e("The file will be saved is not available", true)
            return false
        }
        var result = true
        withContext(Dispatchers.IO) {
            result = imgSave(path, bitmap)
        }
        return result
    }

    /** Decodes the image, sampled down while it still covers the requested edges. */
    private fun decodeBitmap(path: String, shortEdge: Int, longEdge: Int): Bitmap? {
        // The first decode only fills outWidth and outHeight; the second uses the sample size
        // chosen from them.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageShortEdge = minOf(options.outWidth, options.outHeight)
        val imageLongEdge = maxOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        if (shortEdge > 0 && longEdge > 0) {
            // Doubling continues while another halving keeps both edges at or above the request.
            // For a 4000x3000 image and edges 720 and 1280, 1 becomes 2, since 1500 and 2000 still
            // fit, and stops because 1000 is below 1280, giving 2000x1500. Non-positive requests,
            // or unreadable bounds, keep sample 1.
            while (imageShortEdge / (sampleSize * 2) >= shortEdge && imageLongEdge / (sampleSize * 2) >= longEdge) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    private suspend fun imgRotate(
        /**The image will be rotated*/
        sourceBitmap: Bitmap,
        /**< Rotate to radian*/
        radian: Int
    ): Bitmap? {
        val matrix = Matrix()
        // The rotation is about the origin, and createBitmap with filtering true smooths the
        // resampled pixels.
        matrix.postRotate(radian.toFloat())
        val bitmap: Bitmap = Bitmap.createBitmap(
            sourceBitmap, 0, 0,
            sourceBitmap.width, sourceBitmap.height, matrix, true
        )
        // createBitmap hands back the source itself when nothing changes
        return if (bitmap === sourceBitmap) null else bitmap
    }

    private suspend fun imgSave(
        /**File to save image*/
        pathToSave: String,
        /**The image will be saved*/
        sourceBitmap: Bitmap
    ): Boolean {
        when {
            // The suffix check is case sensitive, so "photo.JPG" or "photo.webp" falls through and
            // returns false without creating any file.
            pathToSave.endsWith("jpg")
                    || pathToSave.endsWith("jpeg") -> {
                val outputStream: OutputStream?
                try {
                    val file = File(pathToSave)
                    // An existing file is deleted and recreated; a new path gets its missing
                    // parent directories first.
                    if (file.exists()) {
                        file.delete()
                    } else {
                        file.parentFile?.mkdirs()
                    }
                    file.createNewFile()
                    outputStream = FileOutputStream(file)
                    // Quality 100 is the highest JPEG setting.
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                    outputStream.flush()
                    outputStream.close()
                } catch (e: IOException) {
                    // Any IOException while creating or writing the file makes the save report
                    // false.
                    return false
                }
            }
            pathToSave.endsWith("png") -> {
                val outputStream: OutputStream?
                try {
                    val file = File(pathToSave)
                    if (file.exists()) {
                        file.delete()
                    } else {
                        file.parentFile?.mkdirs()
                    }
                    file.createNewFile()
                    outputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                    outputStream.flush()
                    outputStream.close()
                } catch (e: IOException) {
                    return false
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The level is ignored; nothing is released.
     */
    override fun a(level: Int) {}

    override fun b(bitmap: Bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it afterwards.
        bitmap.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Every call allocates a fresh bitmap; none is reused.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun g(resource: f0_2, options: b3.j_2): f0_2 {
        // The resource comes back unchanged, and options is not read.
        return resource
    }

    override fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Like c, each call allocates a new bitmap of the requested size and config.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun i(classDescriptor: pa.i_2): Collection<*> {
        // Every call returns b8.s_2.b, whatever descriptor is passed.
        return b8.s_2.b
    }

    /**
     * Locking is a no-op, and so are p and unlock below, so nothing here is guarded.
     */
    override fun lock() {}

    override fun p() {}

    override fun unlock() {}
}
