/*
 * Lets view models build a server repository by type, and defines small result classes that pair
 * an optional value with a message and a success flag. getApi is inline with a reified type, so
 * the type check runs at each call site, and every call builds a new repository on the stored
 * application.
 */
package com.td.transdr.viewmodel

import android.app.Application
import app.chat.ChatApi
import app.chat.FriendApi
import app.chat.LifestyleApi
import app.chat.UserRepository
import com.td.transdr.model.bin.Attachment

/**
 * Base of the app's view models; its nested states are the results the view models hand to the screens.
 */
open class BaseViewModel(@PublishedApi internal val apiApplication: Application) : BaseAppViewModel(apiApplication) {
    /**
     * The server repository of type T, built on this view model's application.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getApi(): T {
        val application = apiApplication
        // Branches compare KClass objects exactly, so a subclass of one of the four types falls
        // through to the else branch and throws IllegalArgumentException.
        return when (T::class) {
            UserRepository::class -> UserRepository(application)
            ChatApi::class -> ChatApi(application)
            FriendApi::class -> FriendApi(application)
            LifestyleApi::class -> LifestyleApi(application)
            else -> throw IllegalArgumentException("No repository of type " + T::class.java.name)
        } as T
    }

    /**
     * isSuccess defaults to false here and in every state below, so a state built with only its
     * value and message reports failure.
     */
    data class BooleanState(
        val msg: String?,
        val isSuccess: Boolean = false
    )

    data class StringState(
        val text: String?,
        val msg: String?,
        val isSuccess: Boolean = false
    ) {
        override fun toString(): String {
            return "StringState(text=$text, msg=$msg, isSuccess=$isSuccess)"
        }
    }

    data class IntegerState(
        val num: Int?,
        val msg: String?,
        val isSuccess: Boolean = false
    )

    data class ValuationState(
        val showValuationDialog: Boolean?,
        val isMatched: Boolean? = false,
        val msg: String?,
        val isSuccess: Boolean = false
    )

    data class AttachmentState(
        val attachment: Attachment?,
        val isSuccess: Boolean = false,
        val msg: String? = null,
        val flag: String? = null
    )
}
