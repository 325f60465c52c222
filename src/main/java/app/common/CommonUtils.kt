/*
 * Collects stateless helpers in a companion object whose @JvmStatic functions Java can call as
 * plain static methods; the class declares no instance state of its own. Several helpers build on
 * one another. readAnnotations hands each annotation to visitAnnotation, which recurses into
 * nested annotations and turns Class values into literals through toJavaTypeInfo. The index checks
 * share formatPositionMessage for their messages, attachSavedStateHandle finishes through
 * addRecreatorIfNeeded, and getDrawableOrThrow wraps getDrawable. isLightColor writes its XYZ
 * result into a buffer kept in ColorMath.tempArray and reuses it across calls.
 */
package app.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.j4_2
import androidx.appcompat.widget.v2_2
import androidx.lifecycle.`LegacySavedStateHandleController$tryToAddRecreator$1`
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.c1_2
import androidx.lifecycle.w_2

import api.ResolvableStatusException
import api.StatusException

import base.BaseContract

import builtins.BuiltinNames

import bundles.BundleHelper

import coil.util.`_Lifecycles$awaitStarted$2$1`

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.r2_2
import com.td.transdr.common.image.Photograph

import compat.ColorAttrs

import config.ConfigOption

import graphics.ColorMath

import headers.HeaderChecks

import java.io.Serializable

import jvmtypes.JvmPrimitiveKind

import kotlin.math.max

import kotlinx.coroutines.suspendCancellableCoroutine

import literal.ClassLiteralInfo

import mapping.JavaToKotlinNames

import names.ClassIdentifier
import names.SimpleName

import net.FormPart
import net.HeaderList

import quoting.QuotedStrings

import reflection.ClassIds

import registry.StateRegistry

import sources.AnnotationSourceRef
import sources.BoxedTypes

import tasks.TaskSource

import app.db.bind.FormatUtils

import visitors.ArgumentVisitor
import visitors.ClassAnnotationVisitor

/**
 * Static helpers for colors, resources, index checks, tooltips and reflective annotation reading.
 */
public abstract class CommonUtils : Loggers, BaseContract {

    public companion object {

        /**
         * Created once when the companion is initialised, and exposed to Java as a static field
         * rather than through a getter.
         */
        @JvmField
        public val defaultInstance: ConfigOption = ConfigOption(2)

        /**
         * Looks up the controller stored on the view model under the saved-state tag. Nothing
         * happens when there is none or when its i flag is already true; otherwise tag.i is called
         * with the lifecycle and registry, and addRecreatorIfNeeded then runs for the same pair.
         */
        @JvmStatic
        public fun attachSavedStateHandle(viewModel: c1_2, registry: StateRegistry, lifecycle: androidx.lifecycle.p) {
            val tag = viewModel.getTag("androidx.lifecycle.savedstate.vm.tag") as SavedStateHandleController?
            if (tag != null && !tag.i) {
                tag.i(lifecycle, registry)
                addRecreatorIfNeeded(lifecycle, registry)
            }
        }

        /**
         * Suspends until the lifecycle has reached at least the started state.
         */
        @JvmStatic
        public suspend fun awaitStarted(lifecycle: androidx.lifecycle.p) {
            // Returns without suspending when the current state already compares at or above
            // STARTED, so no observer is created in that case.
            if (lifecycle.b().compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                return
            }
            // Held outside the suspending block so the finally clause can reach the observer that
            // was handed to lifecycle.a; it stays null when the block never got that far.
            var observer: w_2? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = `_Lifecycles$awaitStarted$2$1`(continuation)
                    observer = startedObserver
                    lifecycle.a(startedObserver)
                }
            } finally {
                // Runs whether the continuation resumed, the coroutine was cancelled or the block
                // threw, so an observer given to lifecycle.a is passed on to lifecycle.c
                // afterwards in every case.
                observer?.let { registeredObserver: w_2 ->
                    lifecycle.c(registeredObserver)
                }
            }
        }

        /**
         * Writes two lowercase hex digits per byte, and a negative byte is formatted by its
         * unsigned value, so the bytes 0x0A and -1 give "0aff". The builder is sized to exactly
         * two characters per byte, and an empty array gives an empty string.
         */
        @JvmStatic
        public fun toHexString(hash: ByteArray): String {
            val hexString = StringBuilder(2 * hash.size)
            for (i in hash.indices) {
                val hex = String.format("%02x", hash[i])
                hexString.append(hex)
            }
            return hexString.toString()
        }

        /**
         * Requires strictly rising values, minZoom < mediumZoom < maxZoom, and throws
         * IllegalArgumentException otherwise. For example, 1, 1.75, 3 passes, while 2, 2, 3 fails
         * on the first check and 1, 3, 3 fails on the second.
         */
        @JvmStatic
        public fun checkZoomLevels(minZoom: Float, mediumZoom: Float, maxZoom: Float) {
            if (minZoom >= mediumZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (mediumZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        /**
         * Peels off array dimensions to find the element class and counts them as the rank; for
         * example, int[][] gives element int and rank 2.
         */
        @JvmStatic
        public fun Class<*>.toJavaTypeInfo(): ClassLiteralInfo {
            var elementType: Class<*> = this
            var rank = 0
            while (elementType.isArray) {
                rank++
                elementType = elementType.componentType
            }

            // Primitive element classes are named through JvmPrimitiveKind rather than through
            // ClassIds.
            if (elementType.isPrimitive) {
                // void is checked first and becomes the unit name with the counted rank.
                if (elementType == Void.TYPE) {
                    return ClassLiteralInfo(ClassIdentifier.topLevel(BuiltinNames.unitName.toSafe()), rank)
                }
                val jvmType = JvmPrimitiveKind.get(elementType.name).primitiveKind
                // An array of primitives is described by the primitive array type with one dimension less.
                return if (rank > 0) {
                    // For int[][] this yields the int array type name with rank 1, while a plain
                    // int keeps rank 0 with the int type name.
                    ClassLiteralInfo(ClassIdentifier.topLevel(jvmType.arrayTypeName.value), rank - 1)
                } else {
                    ClassLiteralInfo(ClassIdentifier.topLevel(jvmType.typeName.value), rank)
                }
            } else {
                // A reference element class gets its class id. That id is replaced by the Kotlin
                // name from JavaToKotlinNames when that lookup is not null, and the rank is kept
                // unchanged.
                val className = ClassIds.classIdOf(elementType)
                val propagatedClass = JavaToKotlinNames.mapJavaToKotlin(className.asSingleQualifiedName())
                val typeName = propagatedClass ?: className
                return ClassLiteralInfo(typeName, rank)
            }
        }

        /**
         * An IntArray is widened element by element into a new LongArray, so intArrayOf(1, -2)
         * becomes longArrayOf(1, -2). A LongArray is returned as the same instance, and any other
         * Serializable gives null.
         */
        @JvmStatic
        public fun Serializable.toLongArray(): LongArray? {
            return when (this) {
                is IntArray -> LongArray(size) { i: Int -> this[i].toLong() }
                is LongArray -> this
                else -> null
            }
        }

        /**
         * Builds a form-data part whose only header is Content-Disposition. The name is always
         * appended through QuotedStrings.appendQuoted, and the filename clause is added only when
         * filename is not null.
         */
        @JvmStatic
        public fun createFormDataPart(name: String, filename: String?, body: PartBody): FormPart {
            val disposition = buildString {
                append("form-data; name=")
                QuotedStrings.appendQuoted(name, this)
                if (filename != null) {
                    append("; filename=")
                    QuotedStrings.appendQuoted(filename, this)
                }
            }
            val namesAndValues = ArrayList<String>(20)
            // The header name is validated before it goes into the list, which holds names and
            // values in alternating slots.
            HeaderChecks.checkName("Content-Disposition")
            namesAndValues.add("Content-Disposition")
            namesAndValues.add(disposition.trim())
            val headers = HeaderList(namesAndValues.toTypedArray())
            // Content-Type and Content-Length are rejected with IllegalArgumentException from
            // require; the body passed in is kept with the headers as given.
            require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
            require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
            return FormPart(headers, body)
        }

        /**
         * Returns a color based on the current theme's color attribute while using the passed in
         * `defaultColor` if the theme attribute doesn't exist.
         */
        @JvmStatic
        public fun getThemeColorOr(
            context: Context, @AttrRes colorAttributeResId: Int,
            @ColorInt defaultColor: Int
        ): Int {
            // When r2_2.D0 returns null, the default color is used. Otherwise a value pointing at
            // a resource is read as a color from that resource, and a value with resource id 0 is
            // used directly as the color data.
            return r2_2.D0(context, colorAttributeResId)?.let { value ->
                if (value.resourceId != 0)
                    ColorAttrs.getColor(context, value.resourceId)
                else
                    value.data
            } ?: defaultColor
        }

        @JvmStatic
        public fun getViewThemeColor(view: View, themeAttr: Int): Int {
            val context = view.context
            // The view's canonical class name is passed along with the attribute. Unlike
            // getThemeColorOr there is no fallback color, but the result is read the same way:
            // from the resource when resourceId is non-zero, otherwise from data.
            val value = r2_2.F0(
                    themeAttr, view.javaClass.canonicalName, view.context)
            return if (value.resourceId != 0) {
                ColorAttrs.getColor(context, value.resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        public fun getDrawableOrThrow(context: Context, @DrawableRes drawableResId: Int): Drawable {
            // Relies on getDrawable and turns a null result into IllegalStateException from check,
            // with the resource id in the message.
            val drawable = getDrawable(context, drawableResId)
            check(drawable != null) { "Invalid resource ID: " + drawableResId }
            return drawable
        }

        @JvmStatic
        public fun getPhotographList(bundle: Bundle): ArrayList<Photograph>? {
            // On API 34 and above the list is read through BundleHelper with the element class
            // given, and below that through the untyped Bundle getter; both read the key
            // "photographList".
            return if (Build.VERSION.SDK_INT >= 34) {
                BundleHelper.getParcelableArrayList(bundle, "photographList", Photograph::class.java)
            } else {
                bundle.getParcelableArrayList<Photograph>("photographList")
            }
        }

        /**
         * Returns true when the relative luminance of the color (the Y of its XYZ value) is above one half.
         */
        @JvmStatic
        public fun isLightColor(color: Int): Boolean {
            // Only the exact value Color.TRANSPARENT is skipped and reported as not light; every
            // other color is judged on red, green and blue alone, whatever its alpha.
            if (color != Color.TRANSPARENT) {
                val tempArray = ColorMath.tempArray
                // The XYZ buffer is taken from ColorMath.tempArray, and is created and stored
                // there on first use, so later calls reuse the same array.
                var outXyz = tempArray.get() as DoubleArray?
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    tempArray.set(outXyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and linearised: below 0.04045 by dividing by
                // 12.92, otherwise by the 2.4 power curve.
                var sr = red / 255.0
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = green / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = blue / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                outXyz[0] = (sr * 0.4124 + sg * 0.3576 + sb * 0.1805) * 100.0
                outXyz[1] = (sr * 0.2126 + sg * 0.7152 + sb * 0.0722) * 100.0
                outXyz[2] = (sr * 0.0193 + sg * 0.1192 + sb * 0.9505) * 100.0
                // X and Z are written into the buffer, but only Y decides the result. For white,
                // each channel gives 1.0 and Y = 100, so 1.0 > 0.5 and the result is true. For mid
                // grey 128, each channel gives about 0.216 and Y is about 21.6, so the result is
                // false.
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        public fun withAlpha(originalAlpha: Float, @ColorInt overlay: Int, @ColorInt color: Int): Int {
            // The color's own alpha is scaled by originalAlpha and rounded; for example, alpha 255
            // with originalAlpha 0.5 gives round(127.5) = 128.
            val alpha: Int = Math.round(Color.alpha(color) * originalAlpha)
            val withAlphaColor: Int = ColorMath.setAlphaComponent(color, alpha)

            // The faded color is passed as the first argument of compositeColors, with overlay as
            // the second.
            return ColorMath.compositeColors(withAlphaColor, overlay)
        }

        /**
         * Offers each declared annotation of the class to the visitor by its class id. A null
         * visitor from visitAnnotation skips that annotation's arguments, and visitEnd is called
         * once after the loop, even when the class has no annotations.
         */
        @JvmStatic
        public fun readAnnotations(annotatedClass: Class<*>, visitor: ClassAnnotationVisitor) {
            for (annotation in annotatedClass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val annotationVisitor = visitor.visitAnnotation(ClassIds.classIdOf(annotationClass), AnnotationSourceRef(annotation))

                if (annotationVisitor != null) {
                    visitAnnotation(annotationVisitor, annotation, annotationClass)
                }
            }
            visitor.visitEnd()
        }

        @JvmStatic
        public fun permitsRequestBody(method: String): Boolean {
            // Only the exact upper-case strings GET and HEAD are excluded, so a lower-case "get"
            // or any other method returns true.
            return method != "GET" && method != "HEAD"
        }

        /**
         * Plays the animators together, preceded by an empty animator that lasts as long as the longest of them.
         */
        @JvmStatic
        public fun playTogetherWithLeadIn(animatorSet: AnimatorSet, animationsList: ArrayList<Animator>) {
            // The lead-in lasts as long as the latest end among the animators, meaning start delay
            // plus duration. For example, one animator with delay 100 and duration 200 and another
            // with delay 0 and duration 250 give 300; an empty list gives 0.
            val leadInDuration = animationsList.fold(0L) { total, next -> max(total, next.startDelay + next.duration) }
            val leadIn = ValueAnimator.ofInt(0, 0)
            leadIn.duration = leadInDuration
            // The caller's list is changed in place: the lead-in goes in at index 0 before the
            // whole list is played together.
            animationsList.add(0, leadIn)

            animatorSet.playTogether(animationsList)
        }

        /**
         * Invokes each declared method of the annotation type on the instance to get an argument
         * value, then dispatches on the value's runtime class. The order of checks matters: a
         * Class value is tested before the boxed types, and arrays are tested last. visitEnd is
         * called once after all arguments.
         */
        @JvmStatic
        public fun visitAnnotation(annotationVisitor: ArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
            for (declaredMethod in annotationType.declaredMethods) {
                // A member that cannot be accessed is skipped, and a null return fails at !! with
                // NullPointerException.
                val arg: Any = try {
                    declaredMethod.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val argumentName = SimpleName.identifier(declaredMethod.name)
                val argumentClass: Class<*> = arg.javaClass

                if (argumentClass == Class::class.java) {
                    // Class values are passed on as class literals.
                    annotationVisitor.visitClassLiteral(argumentName, (arg as Class<*>).toJavaTypeInfo())
                } else if (argumentClass in BoxedTypes.classes) {
                    // Values whose class is listed in BoxedTypes.classes go straight to visit.
                    annotationVisitor.visit(arg, argumentName)
                } else if (Enum::class.java.isAssignableFrom(argumentClass)) {
                    // An enum constant with a body has its own class, nested in the enum class.
                    val enumJavaClass: Class<*> = if (argumentClass.isEnum) {
                        argumentClass
                    } else {
                        argumentClass.enclosingClass
                    }
                    annotationVisitor.visitEnum(
                        argumentName,
                        ClassIds.classIdOf(enumJavaClass),
                        SimpleName.identifier((arg as Enum<*>).name)
                    )
                } else if (Annotation::class.java.isAssignableFrom(argumentClass)) {
                    // A nested annotation value is an instance of a runtime class that implements
                    // the annotation interface, so the annotation type is taken from its first
                    // interface rather than from the class itself.
                    val nestedAnnotationClass = argumentClass.interfaces.first()
                    val nestedAnnotationVisitor =
                        annotationVisitor.visitAnnotation(ClassIds.classIdOf(nestedAnnotationClass), argumentName)
                    // A null visitor means the nested annotation's arguments are not read.
                    if (nestedAnnotationVisitor != null) {
                        visitAnnotation(nestedAnnotationVisitor, arg as Annotation, nestedAnnotationClass)
                    }
                } else if (argumentClass.isArray) {
                    // A null array visitor skips the whole array, including its visitEnd.
                    val arrayVisitor = annotationVisitor.visitArray(argumentName)
                    if (arrayVisitor != null) {
                        val argumentElementClass = argumentClass.componentType
                        // The branch is chosen from the array's declared component type, so every
                        // element of one array goes through the same branch.
                        if (argumentElementClass.isEnum) {
                            val enumClassId = ClassIds.classIdOf(argumentElementClass)
                            for (enumValue in arg as Array<*>) {
                                arrayVisitor.visitEnum(
                                    enumClassId,
                                    SimpleName.identifier((enumValue as Enum<*>).name)
                                )
                            }
                        } else if (argumentElementClass == Class::class.java) {
                            for (classObject in arg as Array<*>) {
                                arrayVisitor.visitClassLiteral((classObject as Class<*>).toJavaTypeInfo())
                            }
                        } else if (Annotation::class.java.isAssignableFrom(argumentElementClass)) {
                            for (nestedAnnotation in arg as Array<*>) {
                                val nestedAnnotationVisitor =
                                    arrayVisitor.visitAnnotation(ClassIds.classIdOf(argumentElementClass))
                                if (nestedAnnotationVisitor != null) {
                                    visitAnnotation(
                                            nestedAnnotationVisitor,
                                            nestedAnnotation as Annotation,
                                            argumentElementClass
                                    )
                                }
                            }
                        } else {
                            // For any other component type, each element is handed to visit one by
                            // one.
                            for (primitiveValue in arg as Array<*>) {
                                arrayVisitor.visit(primitiveValue)
                            }
                        }
                        arrayVisitor.visitEnd()
                    }
                } else {
                    // A value that matches none of the branches stops the walk with
                    // UnsupportedOperationException, naming its runtime class and the value.
                    throw UnsupportedOperationException("Unsupported annotation argument value ($argumentClass): $arg")
                }
            }
            annotationVisitor.visitEnd()
        }

        @JvmStatic
        public fun configureTaskCompletionSource(
            status: Status, result: Any?, taskSource: TaskSource<Any?>
        ) {
            // A status whose f is zero or less completes the task with the result. Any positive f
            // fails it, with ResolvableStatusException when status.l is set and StatusException
            // otherwise.
            if (status.f <= 0) {
                taskSource.task.setResult(result)
            } else {
                taskSource.task.setException(
                    if (status.l != null) ResolvableStatusException(status)
                    else StatusException(status)
                )
            }
        }

        /**
         * Sets the tooltip text of the view, using a tooltip handler below API 26.
         */
        @JvmStatic
        public fun setTooltipText(view: View, text: CharSequence?) {
            // From API 26 the call goes to h4_2.a; below that, the j4_2 statics are consulted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                h4_2.a(view, text)
            } else {
                val pendingHandler = j4_2.z
                // When j4_2.z refers to this view, j4_2.b(null) is called before anything else.
                if (pendingHandler != null && pendingHandler.b === view) {
                    j4_2.b(null)
                }
                // TextUtils.isEmpty is true for null as well as for empty text. Both clear the
                // long-click and hover listeners and make the view not long-clickable, after
                // calling a() on j4_2.A when it refers to this view.
                if (TextUtils.isEmpty(text)) {
                    val activeHandler = j4_2.A
                    if (activeHandler != null && activeHandler.b === view) {
                        activeHandler.a()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    // Non-empty text constructs a new j4_2 for the view and text; the result is
                    // not kept here.
                    j4_2(view, text)
                }
            }
        }

        @JvmStatic
        public fun addRecreatorIfNeeded(lifecycle: androidx.lifecycle.p, registry: StateRegistry) {
            val state = lifecycle.b()
            // INITIALIZED, or any state at or above STARTED, schedules recreation on the registry
            // at once. Other states instead hand the lifecycle a tryToAddRecreator observer built
            // with the same lifecycle and registry.
            if (state === androidx.lifecycle.o_2.INITIALIZED || state.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                registry.scheduleRecreation()
            } else {
                lifecycle.a(`LegacySavedStateHandleController$tryToAddRecreator$1`(lifecycle, registry))
            }
        }

        /**
         * Accepts 0 <= index < size, so an index equal to size fails here but passes checkIndex.
         * For index 3 and size 3, the template gets "index", 3 and 3; index -1 gets the
         * negative-index template. A negative size with a non-negative index throws
         * IllegalArgumentException instead of IndexOutOfBoundsException.
         */
        @JvmStatic
        public fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(FormatUtils.appendInt("negative size: ", size))
                }
                // index >= size
                message = r2_2.W0("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = r2_2.W0("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Accepts 0 <= start <= end <= size. The message checks the start first, then the end, and
         * only then the order. For example, start 2, end 1, size 5 leaves both in range and
         * reports end before start, while start 6, end 7, size 5 reports the start.
         */
        @JvmStatic
        public fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        // With a negative size even start 0 counts as out of range here; for start
                        // 0, end 0, size -1, formatPositionMessage then throws
                        // IllegalArgumentException for the size.
                        start < 0 || start > size -> {
                            formatPositionMessage(start, size, "start index")
                        }
                        end < 0 || end > size -> {
                            formatPositionMessage(end, size, "end index")
                        }
                        else -> {
                            // end < start
                            r2_2.W0(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start
                            )
                        }
                    }
                )
            }
        }

        /**
         * Assumes the index has already failed a range check. A negative index gets the negative
         * template, a negative size throws IllegalArgumentException, and any other index is
         * reported as greater than size.
         */
        @JvmStatic
        public fun formatPositionMessage(index: Int, size: Int, desc: String?): String {
            return if (index < 0) {
                r2_2.W0("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException(FormatUtils.appendInt("negative size: ", size))
            } else {
                // index > size
                r2_2.W0("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * Null-safe equivalent of `a.equals(b)`.
         */
        @JvmStatic
        public fun Any?.equalsNullable(other: Any?): Boolean {
            // Identity is tested first, so two nulls are equal; a null receiver with a non-null
            // other gives false without calling equals.
            return this === other || (this != null && this == other)
        }

        /**
         * Returns the drawable for the given resource id, or null.
         */
        @JvmStatic
        public fun getDrawable(context: Context, @DrawableRes drawableResId: Int): Drawable? {
            return v2_2.d().f(context, drawableResId)
        }

        /**
         * Accepts 0 <= index <= size, a position rather than an element index, so an index equal
         * to size passes. The message comes from formatPositionMessage with the description
         * "index".
         */
        @JvmStatic
        public fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatPositionMessage(index, size, "index"))
            }
        }
    }
}
