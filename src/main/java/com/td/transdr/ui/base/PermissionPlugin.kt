/*
 * Checks Android runtime permissions for a BaseActivity and, once every requested one is granted,
 * runs either a stored callback or a method looked up by name through Kotlin reflection. If any
 * permission is missing, an explanatory dialog is shown, and its Ok button starts the
 * multi-permission request. The result callback then reads the pending target saved in the
 * m-prefixed fields, so each new request overwrites the previous one. The launcher is registered
 * when the plugin is constructed, so the plugin must be created before the activity is started.
 */
package com.td.transdr.ui.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.resources.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KFunction

class PermissionPlugin(private val baseActivity: BaseActivity) {
    private val mLog get() = permissionPluginLog
    private var mOnSuccess: (() -> Unit)? = null

    /**
     * A non-null mOwner makes the launcher callback run mMethodName reflectively instead of
     * calling mOnSuccess.
     */
    private var mOwner: Any? = null
    private var mMethodName: String? = null
    private var mArgs: Array<Any?>? = null
    /**
     * Returns the launched Job. A null owner ends it without calling anything. The lookup takes
     * the first KFunction whose name matches, and if nothing matches, nothing runs.
     */
    private fun reflectInvoke(owner: Any?, methodName: String?, args: Array<Any?>?): Job {
        mLog.d("reflectInvoke $owner, $methodName")
        return baseActivity.lifecycleScope.launch {
            if (owner == null) {
                return@launch
            }
            val target: Any = owner
            // look up the method by name off the main thread
            val property = withContext(Dispatchers.Default) {
                owner.javaClass.kotlin.members
                    .filterIsInstance<KFunction<*>>()
                    .find { it.name == methodName }
            }
            // Args must match the method's parameters in count and type, or call throws inside the
            // coroutine, outside any caller's try.
            if (args.isNullOrEmpty()) {
                property?.call(target)
            } else {
                property?.call(target, *args)
            }
        }
    }

    private val requestPermissionsLauncher = baseActivity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // collect denied permissions first
        val deniedPermission = mutableListOf<String>()
        for (key in result.keys) {
            if (result[key] != true) {
                deniedPermission.add(key)
                // A denied permission without a rationale opens the app details settings. The
                // break means only one settings screen opens, and later keys are not checked. For
                // example, with CAMERA and then RECORD_AUDIO both denied, the denied list holds
                // only CAMERA.
                if (baseActivity.shouldShowRequestPermissionRationale(key).not()) {
                    // the user chose not to be asked again, so open the app settings
                    val uri = Uri.parse("package:com.td.transdr")
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    baseActivity.startActivity(intent)
                    break
                }
            }
        }
        mLog.d("requestPermissionsLauncher denied permissions = $deniedPermission")
        // Any denial drops the pending action silently. An empty result map has no denials, so it
        // proceeds as if everything had been granted.
        if (deniedPermission.size <= 0) {
            // have permissions
            if (mOwner != null) {
                // The reflective Job is handed to showProgressCircle as activeJob, so the progress
                // display is tied to that invocation.
                baseActivity.showProgressCircle(false, false, 20000L, activeJob = reflectInvoke(mOwner, mMethodName, mArgs))
            } else {
                mOnSuccess?.invoke()
            }
        }
    }

    /**
     * The Ok action requests only the permissions passed in, which are the denied ones, and then
     * closes the dialog.
     */
    private fun showPermissionsDescription(permissions: Array<String>, title:String, permissionName:String, todo: String) {
        val baseAct = baseActivity
        baseActivity.showMessageDialog(
            baseAct,
            title,
            baseActivity.getString(Strings.request_permission, permissionName, todo),
            "Ok",
            {
                requestPermissionsLauncher.launch(permissions)
                baseAct.cancelDialog()
            },
            false,
            false
        )
    }

    /**
     * The target is stored before checking, so the launcher callback can run it after the user
     * grants the permissions. Exceptions from checking or showing the dialog are logged, not
     * rethrown.
     */
    fun invokePermissionMethod(context: Activity, owner: Any, methodName: String, args: Array<Any?>?, permissionArray: Array<String>,
                               title:String, permissionName:String, todo: String) {
        mOwner = owner
        mMethodName = methodName
        mArgs = args
        try {
            val deniedPermission = mutableListOf<String>()
            for (permission in permissionArray) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    deniedPermission.add(permission)
                }
            }
            if (deniedPermission.size > 0) {
                mLog.d("Have no permission: $deniedPermission")
                showPermissionsDescription(deniedPermission.toTypedArray(), title, permissionName, todo)
            } else {
                // have permissions
                baseActivity.showProgressCircle(false, false, 20000L, activeJob = reflectInvoke(owner, methodName, args))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mLog.error("There is an exception during requesting permissions.", true)
        }
    }

    /**
     * Clears mOwner so that a later grant goes to onSuccess rather than to a stale reflective
     * target. A null onSuccess means a grant triggers nothing.
     */
    fun requestPermission(context: Activity, permissionArray: Array<String>, title:String, permissionName:String, todo: String, onSuccess: (() -> Unit)?) {
        mOnSuccess = onSuccess
        mOwner = null
        try {
            val deniedPermission = mutableListOf<String>()
            for (permission in permissionArray) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    deniedPermission.add(permission)
                }
            }
            if (deniedPermission.size > 0) {
                mLog.d("Have no permission: $deniedPermission")
                showPermissionsDescription(deniedPermission.toTypedArray(), title, permissionName, todo)
            } else {
                // have permissions
                mOnSuccess?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mLog.error("There is an exception during requesting permissions.", true)
        }
    }
}
