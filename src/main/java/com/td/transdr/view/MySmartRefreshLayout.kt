/*
 * Subclasses SmartRefreshLayout without adding behavior, giving it a context-and-attributes
 * constructor for XML inflation.
 */
package com.td.transdr.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MySmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : SmartRefreshLayout(context, attrs)
