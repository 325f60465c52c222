/*
 * Subclass of BasicActivity adding empty click hooks itemClick3 to itemClick5 and an empty
 * itemClick1(View) override.
 */
package com.td.transdr.activity.basic;

import android.view.View;

public class BasicBlogActivity extends BasicActivity {

    public void itemClick1(View view) {

    }

    public void itemClick3(View view) {

    }
    public void itemClick4(View view) {

    }
    public void itemClick5(View view) {

    }
}
