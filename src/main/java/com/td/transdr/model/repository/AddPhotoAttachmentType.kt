/*
 * Gives Gson the full generic type SingleReturn<Attachment>, which type erasure would otherwise
 * lose.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.net.SingleReturn

class AddPhotoAttachmentType : TypeToken<SingleReturn<Attachment>>()
