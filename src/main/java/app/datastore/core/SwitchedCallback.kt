/*
 * Packs many unrelated one-argument callbacks into one function object: the integer kind picks a
 * branch of invoke(Any?), and target holds whatever that branch casts it to. Many kinds cast the
 * argument and pass it to typed helpers, which switch on kind again: onFailure for throwables,
 * onBooleanState for view-model results, invoke(String?) for text changes and matchesFilter for
 * members. A kind must be paired with a target of the class its branch casts to, or the cast
 * throws ClassCastException. The other kinds compute their result inline, and branches with
 * nothing to produce return Unit.
 */
package app.datastore.core

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import com.td.transdr.ui.friend.LazyMessageHolder
import com.td.transdr.ui.friend.PhotoViewerActivity
import com.td.transdr.ui.friend.ReportActivity
import com.td.transdr.ui.main.MainActivity
import com.td.transdr.ui.register.RegisterAboutActivity
import com.td.transdr.ui.register.RegisterAvatarActivity
import com.td.transdr.ui.register.RegisterLocationActivity
import com.td.transdr.ui.subscription.SubscriptionActivity
import com.td.transdr.ui.user.UserSettingActivity
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity
import com.td.transdr.ui.user.edit.ResetPwd1Activity
import com.td.transdr.viewmodel.BaseUserViewModel.UserState
import com.td.transdr.viewmodel.BaseViewModel.BooleanState
import java.io.File
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.friend.ProfileFragment
import app.friend.LoggerProvider
import app.profile.edit.PhotoViewerViewModelHolder
import app.ui.binding.LifestyleDetailBinding
import app.ui.binding.FilterDialogBinding
import app.dialog.InputDialog
import app.resources.Strings
import app.image.ImageProcessor
import logging.FileLogger
import app.login.NetworkStateCallback
import app.billing.BillingSupport
import app.user.actions.ActionsHolder
import app.register.RegisterLogs
import app.http.cache.DiskCache
import work.constraint.ConstraintTask
import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.MemberKind
import app.reflect.descriptors.ClassSymbol
import app.reflect.descriptors.ModuleSymbol
import app.reflect.descriptors.impl.CallableImpl
import app.reflect.descriptors.impl.ValueParameterImpl
import app.reflect.descriptors.impl.VariableImpl
import app.reflect.resolve.DescriptorNames
import app.reflect.java.SignatureTable
import app.reflect.java.PackageSettings
import app.reflect.name.QualifiedName
import app.reflect.name.tail
import app.reflect.jvm.ReflectClassHandle
import app.reflect.structure.ReflectClassElement
import app.reflect.structure.ReflectMethodElement
import app.reflect.structure.ReflectClassifierType
import app.reflect.structure.ReflectTypeParameter
import app.reflect.model.AnnotationElement
import app.reflect.model.ClassElement
import app.reflect.model.ClassifierTypeElement
import app.reflect.annotations.AnnotationMapping
import app.reflect.lazy.LazyAnnotationsModel
import app.reflect.lazy.TypeParameterScope
import app.reflect.context.ResolutionContext
import app.reflect.context.withAnnotations
import app.reflect.members.LazyTypeParameter
import app.reflect.members.MemberIndex
import app.reflect.members.LazyClassModel
import app.reflect.members.ClassMemberScope
import app.reflect.signatures.SignatureBuilder
import app.reflect.signatures.QualifierPresets

/**
 * One single-argument function shared by many callbacks: [kind] selects the behaviour,
 * [target] is the object the callback was created for.
 */
internal class SwitchedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 19 accepts only declarations whose containing class's name is a key in
     * FileLogger.entries; every other kind looks up the key built from the member instead.
     */
    fun matchesFilter(value: CallableMember): Boolean = when (kind) {
        // The && short-circuits, so the containing declaration is cast to ClassSymbol only for
        // declarations, and a container of any other type throws there; kind 22 takes the else
        // branch and needs a CallableImpl.
        19 -> value.kind() == MemberKind.DECLARATION &&
            FileLogger.entries.containsKey(DescriptorNames.fqNameOf(value.containingDeclaration() as ClassSymbol))
        else -> SignatureTable.entries.containsKey(ImageProcessor.key(value as CallableImpl))
    }

    /**
     * Reached from invoke for kinds 4, 6, 10, 12 and 15; kind 15 falls into the else branch, so
     * its target must be a PhotoViewerMineActivity. On failure the message is logged even when
     * null, but a toast is shown only for a non-null message.
     */
    fun onBooleanState(state: BooleanState) {
        when (kind) {
            4 -> {
                val activity = target as PhotoViewerActivity
                activity.cancelProgressCircle()
                if (state.isSuccess) {
                    NetworkStateCallback.instance.launchNetworkTask()
                    activity.finish()
                } else {
                    LazyMessageHolder.instanceLazy.value.error(state.msg, true)
                    state.msg?.let { activity.toast(it) }
                }
            }
            6 -> {
                val fragment = target as ProfileFragment
                // A fragment with no activity returns here without hiding the progress circle or
                // reporting anything; a host activity that is not a MainActivity fails the cast.
                val activity = fragment.activity as MainActivity? ?: return
                activity.cancelProgressCircle()
                // For this kind, success needs no work beyond hiding the progress circle.
                if (!state.isSuccess) {
                    LoggerProvider.getLogger().error(state.msg, true)
                    state.msg?.let { fragment.toast(it) }
                }
            }
            10 -> {
                val subscriptionActivity = target as SubscriptionActivity
                subscriptionActivity.cancelProgressCircle()
                if (state.isSuccess) {
                    // -1 is Activity.RESULT_OK, so the result is set before onBackClick leaves the
                    // screen.
                    subscriptionActivity.setResult(-1)
                    subscriptionActivity.onBackClick()
                } else {
                    BillingSupport.logger().error(state.msg, true)
                    state.msg?.let { subscriptionActivity.toast(it) }
                }
            }
            12 -> {
                val activity = target as UserSettingActivity
                activity.cancelProgressCircle()
                if (state.isSuccess) {
                    activity.finish()
                } else {
                    ActionsHolder.instance.value.error(state.msg, true)
                    state.msg?.let { activity.toast(it) }
                }
            }
            else -> {
                val activity = target as PhotoViewerMineActivity
                activity.cancelProgressCircle()
                if (state.isSuccess) {
                    NetworkStateCallback.instance.launchNetworkTask()
                    activity.finish()
                } else {
                    PhotoViewerViewModelHolder.instance.value.error(state.msg, true)
                    state.msg?.let { activity.toast(it) }
                }
            }
        }
    }

    /**
     * Kind 0 handles a StoreCore target; kind 2 reaches the else branch with a ConstraintTask.
     */
    fun onFailure(e: Throwable?) {
        when (kind) {
            0 -> {
                if (e != null) {
                    (target as StoreCore).state.value = ErrorState(e)
                }
                // The cache entry keyed by the file's absolute path is removed whether or not an
                // error came in, while holding StoreCore.lock so it does not interleave with other
                // code synchronized on that lock.
                synchronized(StoreCore.lock) {
                    StoreCore.cache.remove((target as StoreCore).file().absolutePath)
                }
            }
            else -> {
                val task = target as ConstraintTask
                // A null throwable means normal completion; require then insists the future is
                // already done and throws IllegalArgumentException otherwise.
                if (e == null) {
                    require(task.future.isDone)
                    return
                }
                if (e is CancellationException) {
                    task.future.cancel(true)
                } else {
                    // A wrapped failure is reported by its cause when it has one; e.g. an
                    // exception whose cause is an IOException completes the future with that
                    // IOException.
                    task.future.setException(e.cause ?: e)
                }
            }
        }
    }

    /**
     * Serves kinds 5, 7, 9, 11, 13, 14, 16 and 17; kind 17 reaches the else branch with an
     * InputDialog. Kinds whose branch casts text to String fail that cast on null, while 9 and 13
     * ignore null.
     */
    fun invoke(text: String?) {
        when (kind) {
            5 -> {
                val reportActivity = target as ReportActivity
                val s = text as String
                // Only the lower bound of 10 is checked here: a 9-character text disables the
                // button and shows the tip, and a 10-character one enables it.
                if (s.length < 10) {
                    reportActivity.getBinding().submitButton.isEnabled = false
                    reportActivity.getBinding().tipText.visibility = View.VISIBLE
                    reportActivity.getBinding().tipText.text = reportActivity.getString(Strings.characters_must_be_10_2000_characters)
                } else {
                    reportActivity.getBinding().submitButton.isEnabled = true
                    // INVISIBLE rather than GONE keeps the tip's space in the layout, so the form
                    // does not shift as the length crosses the threshold.
                    reportActivity.getBinding().tipText.visibility = View.INVISIBLE
                }
            }
            7 -> {
                val registerAboutActivity = target as RegisterAboutActivity
                val s = text as String
                if (s.length < 10) {
                    registerAboutActivity.getBinding().nextButton.isEnabled = false
                    registerAboutActivity.getBinding().tipText.visibility = View.VISIBLE
                    registerAboutActivity.getBinding().tipText.text = registerAboutActivity.getString(Strings.characters_must_be_10_2000_characters)
                } else {
                    registerAboutActivity.getBinding().nextButton.isEnabled = true
                    registerAboutActivity.getBinding().tipText.visibility = View.INVISIBLE
                }
            }
            9 -> if (text != null) {
                val registerLocationActivity = target as RegisterLocationActivity
                // The location is stored and submitted only when it differs from the current
                // value, so the same text arriving again does not submit twice.
                if (registerLocationActivity.viewModel.location.value != text) {
                    registerLocationActivity.viewModel.location.value = text
                    registerLocationActivity.submitLocation(3)
                }
            }
            // The confirm button is enabled for any non-empty text, including whitespace alone.
            11 -> {
                (target as FilterDialogBinding).confirmButton.isEnabled = (text as String).isNotEmpty()
            }
            13 -> {
                val activity = target as BuildLifestyleActivity
                if (text != null) {
                    // A path is recorded as removed only while an existing lifestyle is being
                    // edited and only if it does not name an existing local file.
                    if (activity.editingLifestyle != null && !File(text).exists()) {
                        activity.removedPhotos.add(text)
                    }
                    val adapter = activity.adapter
                    if (adapter != null) {
                        val data = adapter.data
                        val size = data.size
                        var removeIndex = -1
                        var hasAddButton = false
                        // One pass finds both the last index holding the text and whether the
                        // "ADD_BUTTON" marker is present.
                        for (i in 0 until size) {
                            if (data[i] == "ADD_BUTTON") {
                                hasAddButton = true
                            }
                            if (data[i] == text) {
                                removeIndex = i
                            }
                        }
                        // The text must be in the list; if it is absent removeIndex stays -1 and
                        // removeAt throws.
                        data.removeAt(removeIndex)
                        // A full list had no add slot; it comes back once a photo is removed
                        if (!hasAddButton) {
                            data.add("ADD_BUTTON")
                            // From removeIndex onward every position shifts and one is appended,
                            // so the count is data.size - removeIndex; e.g. removing index 0 from
                            // [a, b, c] leaves [b, c, ADD_BUTTON], and positions 0 to 2 are
                            // redrawn.
                            adapter.notifyItemRangeChanged(removeIndex, data.size - removeIndex)
                        } else {
                            // With the marker already present, the list shrinks by exactly one at
                            // removeIndex.
                            adapter.notifyItemRangeRemoved(removeIndex, 1)
                        }
                    }
                }
            }
            14 -> {
                (target as LifestyleDetailBinding).sendButton.isEnabled = (text as String).isNotEmpty()
            }
            // The text argument is ignored; the email field is read straight from the binding, so
            // the result always reflects the field's current contents.
            16 -> {
                val resetActivity = target as ResetPwd1Activity
                val str = resetActivity.getBinding().emailInput.text.toString()
                when {
                    str.isEmpty() -> {
                        resetActivity.getBinding().nextButton.isEnabled = false
                        resetActivity.getBinding().tipText.visibility = View.VISIBLE
                        resetActivity.getBinding().tipText.text = resetActivity.getString(Strings.email_address_can_not_be_null)
                    }
                    !Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$").matches(str) -> {
                        resetActivity.getBinding().nextButton.isEnabled = false
                        resetActivity.getBinding().tipText.visibility = View.VISIBLE
                        resetActivity.getBinding().tipText.text = resetActivity.getString(Strings.email_address_is_unavailable)
                    }
                    else -> {
                        resetActivity.getBinding().nextButton.isEnabled = true
                        resetActivity.getBinding().tipText.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                (target as InputDialog).sendButton.isEnabled = (text as String).isNotEmpty()
            }
        }
    }

    /**
     * Kinds 0 and 2 both go to onFailure but need different targets there; kinds with no result
     * return Unit so every branch satisfies the Any? return type.
     */
    @Suppress("unchecked_cast")
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            onFailure(value as Throwable?)
            Unit
        }
        1 -> {
            val entry = value as Map.Entry<*, *>
            val names = target as Iterable<*>
            val view = entry.value as View
            // Used as a predicate over map entries: true when the entry's view has a transition
            // name contained in the target's names; a view without one is tested as null.
            names.contains(ViewCompat.getTransitionName(view))
        }
        2 -> {
            onFailure(value as Throwable?)
            Unit
        }
        3 -> {
            (target as DiskCache).hasErrors = true
            Unit
        }
        4 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        5 -> {
            invoke(value as String?)
            Unit
        }
        6 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        7 -> {
            invoke(value as String?)
            Unit
        }
        8 -> {
            val state = value as UserState
            val activity = target as RegisterAvatarActivity
            activity.cancelProgressCircle()
            if (state.isSuccess) {
                // On success MainActivity is started without finishing this activity.
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else {
                RegisterLogs.logger().error(state.msg, true)
                state.msg?.let { activity.toast(it) }
            }
            Unit
        }
        9 -> {
            invoke(value as String?)
            Unit
        }
        10 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        11 -> {
            invoke(value as String?)
            Unit
        }
        12 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        13 -> {
            invoke(value as String?)
            Unit
        }
        14 -> {
            invoke(value as String?)
            Unit
        }
        15 -> {
            onBooleanState(value as BooleanState)
            Unit
        }
        16 -> {
            invoke(value as String?)
            Unit
        }
        17 -> {
            invoke(value as String?)
            Unit
        }
        // An element that is the collection itself prints as "(this Collection)" instead of
        // recursing into its own toString; a null element prints "null".
        18 -> if (value === target) "(this Collection)" else value.toString()
        19 -> matchesFilter(value as CallableMember)
        // Resolves the target class's id through the resolver of the module passed in.
        20 -> (value as ModuleSymbol).resolver().resolve((target as ReflectClassHandle).classId())
        21 -> {
            val method = value as Method
            var result = false
            if (!method.isSynthetic) {
                // Non-synthetic methods are kept, except on an enum, where values() with no
                // parameters and valueOf(String) are dropped; valueOf(int) would still be kept.
                if ((target as ReflectClassElement).isEnum()) {
                    // Leave out the generated values() and valueOf(String) of enums
                    val isEnumHelper = when (method.name) {
                        "values" -> method.parameterTypes.isEmpty()
                        "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf(String::class.java))
                        else -> false
                    }
                    if (!isEnumHelper) {
                        result = true
                    }
                } else {
                    result = true
                }
            }
            result
        }
        22 -> matchesFilter(value as CallableMember)
        23 -> {
            val fqName = value as QualifiedName
            val values = (target as PackageSettings).values
            val matching = LinkedHashMap<QualifiedName, Any?>()
            for (entry in values.entries) {
                val key = entry.key
                // Only the name itself and its direct parent can match; the root name has no
                // parent, so it matches only an entry keyed by the root. For a.b.c, entries a.b.c
                // and a.b qualify, but a does not.
                val isSelfOrParent = fqName == key || (if (fqName.isRoot()) null else fqName.parent()) == key
                if (isSelfOrParent) {
                    matching[entry.key] = entry.value
                }
            }
            // The closest entry is the one leaving the shortest remainder
            matching.takeIf { it.isNotEmpty() }
                ?.entries
                ?.minByOrNull { it.key.tail(fqName).asString().length }
                ?.value
        }
        24 -> {
            val annotation = value as AnnotationElement
            val annotations = target as LazyAnnotationsModel
            // The annotation is mapped with the context and declaration level held by the lazy
            // annotations model.
            AnnotationMapping.map(annotations.context, annotation, annotations.declarationLevel)
        }
        25 -> {
            val typeParameter = value as ReflectTypeParameter
            val scope = target as TypeParameterScope
            // A type parameter the scope has no index for yields null rather than a descriptor.
            val index = scope.indices[typeParameter]
            if (index != null) {
                val context = scope.context
                val owner = scope.owner
                // The position is the scope's offset plus the local index; e.g. offset 2 and index
                // 1 give position 3.
                LazyTypeParameter(
                    ResolutionContext(context.components, scope, context.qualifiers).withAnnotations(owner.annotations()),
                    typeParameter,
                    scope.indexOffset + index,
                    owner
                )
            } else {
                null
            }
        }
        26 -> {
            val method = value as ReflectMethodElement
            var result = false
            // memberFilter is applied first; only methods it accepts get the Object-method check.
            if ((target as MemberIndex).memberFilter(method)) {
                val declaringClass = (method.member() as Method).declaringClass
                // Object's equals/hashCode/toString redeclared in an interface are left out
                val isObjectMethod = if (declaringClass.isInterface) {
                    when (method.name().asString()) {
                        "equals" -> {
                            // Only an equals taking exactly one parameter whose classifier is
                            // java.lang.Object counts, so an overload such as equals(String) is
                            // kept.
                            val type = method.valueParameters().singleOrNull()?.type as? ClassifierTypeElement
                            if (type == null) {
                                false
                            } else {
                                val classifier = (type as ReflectClassifierType).classifier
                                classifier is ClassElement &&
                                    (classifier as ReflectClassElement).fqName().asString() == "java.lang.Object"
                            }
                        }
                        "hashCode" -> method.valueParameters().isEmpty()
                        "toString" -> method.valueParameters().isEmpty()
                        else -> false
                    }
                } else {
                    false
                }
                if (!isObjectMethod) {
                    result = true
                }
            }
            result
        }
        27 -> {
            val owner = target as LazyClassModel
            // The fourth argument is true exactly when the owner has an outer descriptor.
            ClassMemberScope(owner.ownerContext, owner, owner.classElement, owner.outerDescriptor != null, owner.parentScope)
        }
        // Adds a Spliterator parameter to the builder with two COMMON qualifier presets and
        // returns Unit.
        28 -> {
            (value as SignatureBuilder).parameter(
                "java/util/" + "Spliterator",
                arrayOf(QualifierPresets.COMMON, QualifierPresets.COMMON)
            )
            Unit
        }
        else -> {
            // Kind 29 and any other unlisted value land here: the member's value parameter at the
            // target's index must exist and be a VariableImpl, whose type is returned.
            val member = value as CallableMember
            (member.valueParameters()[(target as ValueParameterImpl).index] as VariableImpl).type()
        }
    }
}
