package com.td.transdr.tools;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The application's {@link AppGlideModule}.
 */
public class MyAppGlideModule extends AppGlideModule {
}
