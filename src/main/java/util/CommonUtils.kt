/*
 * Groups unrelated static helpers in the companion of an abstract lifecycle base class. The
 * helpers cover layout suppression, resource lookup, header validation, collection and annotation
 * merging, range building, and lazy-value wrappers. State is held in two places: the process-wide
 * suppressLayoutSupported flag and sharedBuffer. headersOf runs checkHeaderName and
 * checkHeaderValue on each pair, and lazySoft relies on throwNullArgument to reject a null
 * initializer.
 */
package util

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.x_2
import androidx.lifecycle.k1_2
import ba.o_2
import app.util.v0_2
import app.util.w0_2
import reflect.impl.r1_2
import reflect.impl.s1_2

/**
 * Subclasses must implement onStop and release; canCancel defaults to false and onReset to doing
 * nothing.
 */
abstract class CommonUtils() {
    /**
     * The argument is ignored; this constructor only delegates to the no-argument one.
     */
    constructor(unused: Int) : this()

    open fun canCancel(): Boolean = false

    open fun onReset() {}

    abstract fun onStop()

    abstract fun release()

    companion object {
        // Once set to false it never turns true again, so every later call below API 29 skips
        // suppressLayout.
        var suppressLayoutSupported = true

        /**
         * Calls [ViewGroup.suppressLayout]; below API 29 it stops trying once the method is missing.
         */
        fun setSuppressLayoutSafe(viewGroup: ViewGroup, suppressed: Boolean) =
            if (Build.VERSION.SDK_INT >= 29) viewGroup.suppressLayout(suppressed)
            else if (suppressLayoutSupported) {
                try {
                    viewGroup.suppressLayout(suppressed)
                } catch (exception: NoSuchMethodError) {
                    // The missing method is caught at most once; Unit keeps every branch of the
                    // expression the same type.
                    suppressLayoutSupported = false
                    Unit
                }
            }
            else Unit

        // Looks the attribute up in the platform Animation_Activity style and returns -1 when it
        // is not defined; the array is recycled before the id is returned.
        fun resolveAnimationResId(context: Context, symbolicAttr: Int): Int {
            val barArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(symbolicAttr)
            )
            val value = barArray.getResourceId(0, -1)
            barArray.recycle()
            return value
        }
        // Created once with the companion and shared by every caller.
        val sharedBuffer = androidx.datastore.preferences.protobuf.i_2(29)

        fun newDefaultOptions(
            style: Int,
            cancelOnFling: Boolean = false,
            avoidCTMIfPossible: Boolean = false,
            apiRef: f9.k_2? = null
        ): p9.a_2 {
            // avoidCTMIfPossible is passed before cancelOnFling, and apiRef becomes a one-element
            // set, or null when it is absent.
            return p9.a_2(style, avoidCTMIfPossible, cancelOnFling,apiRef?.let { setOf(it) })
        }

        // An empty input maps to w0_2.i; otherwise it is wrapped in a single ra.l_2.
        fun createAnnotations(annotations: d9.h_2): w0_2 =
            if (annotations.isEmpty()) w0_2.i
            else v0_2.a(listOf(ra.l_2(annotations)))

        // Turns a half-open range into an inclusive one, e.g. (2, 5) becomes (2, 4); at
        // Int.MIN_VALUE subtracting one would wrap to Int.MAX_VALUE, so s8.c_2.l is returned
        // instead.
        fun rangeUntil(start: Int, endExclusive: Int): s8.c_2 {
            return if (endExclusive <= Int.MIN_VALUE) s8.c_2.l
            else s8.c_2(start, endExclusive - 1)
        }

        // Zero gives an empty array of nulls.
        fun newArrayOfCapacity(capacity: Int): Array<Any?> {
            if (capacity < 0) throw IllegalArgumentException("capacity must be non-negative.")
            return arrayOfNulls(capacity)
        }

        // On success the incoming exception, possibly null, is returned unchanged; on failure a
        // new x_2 is created when none exists or the existing one's cause is the same throwable,
        // otherwise the failure is added to it as suppressed, so repeated failures collect in one
        // exception.
        fun callOnUndeliveredElement(
            block: (Any?) -> Unit,
            element: Any?,
            undeliveredException: x_2?
        ): x_2? {
            return try {
                block.invoke(element)
                undeliveredException
            } catch (ex: Throwable) {
                if (undeliveredException == null || undeliveredException.cause === ex) {
                    x_2("Exception in undelivered element handler for $element", ex)
                } else {
                    undeliveredException.addSuppressed(ex)
                    undeliveredException
                }
            }
        }

        // Names must be non-empty and use only printable ASCII '!'..'~', so spaces and control
        // chars fail: "Content Type" fails at index 7 with 0x20.
        fun checkHeaderName(name: String) {
            kotlin.require(name.isNotEmpty()) {
                "name is empty"
            }
            var c: Char
            for (i in name.indices) {
                c = name[i]
                if (c in '!'..'~') continue
                kotlin.require(false) {
                    lb.c_2.i(
                        "Unexpected char %#04x at %d in header name: %s",
                        c.code, i, name
                    )
                }
            }
        }

        // Values may also contain tab and space, and an empty value passes.
        fun checkHeaderValue(value: String, name: String) {
            var c: Char
            for (i in value.indices) {
                c = value[i]
                if (c == '\t' || c in ' '..'~') continue
                kotlin.require(false) {
                    lb.c_2.i(
                        "Unexpected char %#04x at %d in %s value: %s",
                        c.code, i, name, value
                    )
                }
            }
        }

        // The caller's array is cloned, so it is never altered; each entry is trimmed before
        // validation, so " Accept " is stored as "Accept".
        fun headersOf(vararg namesAndValues: String): kb.p {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Make a defensive copy and clean it up.
            val copy = namesAndValues.clone() as Array<String>
            for (index in copy.indices) {
                require(copy[index] != null) { "Headers cannot be null" }
                copy[index] = copy[index].trim()
            }

            for (index in 0 until copy.size step 2) {
                val name = copy[index]
                val value = copy[index + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return kb.p(copy)
        }

        // coll1 is returned when coll2 is empty, even if coll1 is null. A LinkedHashSet coll1 is
        // changed in place, which callers holding it will see. Any other coll1 is copied into a
        // new LinkedHashSet, which drops duplicates and keeps first-insertion order.
        fun mergeCollections(
            coll1: Collection<Any?>?,
            coll2: Collection<Any?>
        ): Collection<Any?>? =
            when {
                coll2.isEmpty() -> coll1
                coll1 == null -> coll2
                coll1 is LinkedHashSet<Any?> -> coll1.apply { addAll(coll2) }
                else -> LinkedHashSet<Any?>(coll1).also { it.addAll(coll2) }
            }

        // Pairs each mapped element of from.t() with the element at the same position in to.t();
        // zip stops at the shorter list.
        fun buildTypeSubstitution(from: c9.g_2, to: f9.b_2): ra.d1_2 {
            from.t().size.let { to.t().size }
            return ra.d1_2(
                from.t().map { it.g() }.zip(to.t().map { h7.g_2.f(it.o()) }).toMap(),
                false
            )
        }

        fun mergeAnnotations(annotations: w0_2, intersectionAnnotation: d9.h_2): w0_2 {
            // If the current value already matches, nothing is rebuilt.
            if (ra.m_2.a(annotations) == intersectionAnnotation) return annotations

            var cleanedAnnotations = annotations
            // Drops the entry stored under ra.m_2.b.b, rebuilding only when filtering actually
            // removed something.
            val origianlExplicitAnnotation = annotations.b.get(ra.m_2.b.b) as ra.l_2?
            if (origianlExplicitAnnotation != null && !annotations.isEmpty()) {
                val remaining = annotations.b.filter { it != origianlExplicitAnnotation }
                if (remaining.size != annotations.b.j()) {
                    cleanedAnnotations = v0_2.a(remaining)
                }
            }

            if (!intersectionAnnotation.iterator().hasNext() && intersectionAnnotation.isEmpty()) {
                return cleanedAnnotations
            }

            val newAnnotation = ra.l_2(intersectionAnnotation)
            val id = w0_2.f.b(ra.l_2::class)
            // No second entry is added when one already exists under the ra.l_2 class id.
            if (cleanedAnnotations.b.get(id) != null) return cleanedAnnotations
            return if (cleanedAnnotations.isEmpty()) w0_2(listOf(newAnnotation))
            else v0_2.a(cleanedAnnotations.toList() + newAnnotation)
        }

        fun Fragment.createViewModel(
        viewModelClass: t8.c_2,
        stateFlow : p7.f_2?,
        constructorName: p7.g_2?,
        kindOf: p7.h_2?
    ): androidx.lifecycle.d1_2 {
        // kindOf is passed before constructorName.
        val d : androidx.lifecycle.d1_2 = androidx.lifecycle.d1_2(viewModelClass, stateFlow, kindOf,constructorName)
        return d;
    }

        // Linear scan that returns the first annotation whose a() equals fqName, or null when none
        // does.
        fun findAnnotation(
            annotations: d9.h_2,
            fqName: aa.c_2
        ): d9.c_2? {
            for (annotation in annotations) {
                if (annotation.a() == fqName) return annotation
            }
            return null
        }
        fun hasAnnotation(
            annotations: d9.h_2,
            fqName: aa.c_2
        ): Boolean {
            // Uses the collection's own lookup rather than a scan.
            return annotations.b(fqName) != null
        }

        // Throws if the descriptor is not repeated. Returns null when index is at or past the
        // current size, counting an absent list as size 0. A negative index passes that check and
        // throws at the list lookup.
        fun <T> ba.m_2.getRepeatedExtension(
            extension: o_2<T, List<T>>,
            index: Int
        ): T? {
            this.o(extension)
            val fields = this.b
            val descriptor = extension.d
            if (!descriptor.l) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val current = fields.e(descriptor)
            if (index >= (if (current == null) 0 else (current as List<*>).size)) return null
            this.o(extension)
            if (!descriptor.l) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val repeated = fields.e(descriptor) ?: throw IndexOutOfBoundsException()
            return extension.a((repeated as List<*>)[index]) as T?
        }

        fun <T: Any> ba.m_2.getExtensionOrNull(extension: o_2<T, *>): T? {
            // Reads the value only after k reports it is present.
            return if (k(extension)) j(extension) as T? else null
        }

        infix fun qa.r_2.runBlock(p: t8.p) =
            invoke()

        fun <Output> lazySoft(initializer: (() -> Output)?): r1_2<Output> {
            if (initializer == null) {
                // throwNullArgument always throws, so a null initializer surfaces as
                // IllegalArgumentException naming lazySoft.
                throwNullArgument(2)
                throw NullPointerException()
            }
            return r1_2(initializer, null)
        }

        fun <Output> asSuspendWrapper(function: () -> Output): s1_2<Output> =
            s1_2(function)

        // Keeps elements that are non-null and not the very same object as ka.l_2.b, in their
        // original order.
        fun ArrayList<ka.m_2?>.filterNonNull(): ya.g_2<ka.m_2> {
            val destination = ya.g_2<ka.m_2>()

            for (element in this) {
                if (element != null && element !== ka.l_2.b)
                    destination.add(element)
            }

            return destination
        }

        fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // Nothing happens when fromIndex >= toIndex; indexes outside the array throw.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        fun s8.a_2.stepBy(step: Int): s8.a_2 {
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
            // The sign comes from the receiver's i: a positive i keeps the step, otherwise it is
            // negated, e.g. i = -1 with stepBy(2) gives -2.
            return s8.a_2(b, f, if (i > 0) step else -step)
        }

        fun throwNullArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = "initializer"
            args[1] = "kotlin/reflect/jvm/internal/ReflectProperties"
            // 1 and 2 name lazySoft and any other index names lazy; e.g. index 2 yields "...of
            // kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null".
            if (index != 1 && index != 2) {
                args[2] = "lazy"
            } else {
                args[2] = "lazySoft"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        // Reading value runs the initializer on the first call.
        fun getOwner(lazy: Lazy<k1_2>): k1_2 = lazy.value

        fun wrapUndeliveredHandler(block: (Any?) -> Unit, element: Any?, context: e8.h_2): q0.l_2 =
            q0.l_2(block, element, context, 4)

        fun coerceInRange(value: Long, minimumValue: Long, maximumValue: Long): Long {
            // Equal bounds are allowed and return that bound; e.g. (15, 0, 10) gives 10 and (-3,
            // 0, 10) gives 0.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }
    }
}
