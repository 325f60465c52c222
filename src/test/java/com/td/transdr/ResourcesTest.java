package com.td.transdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.resources.Dimens;
import app.resources.Layouts;
import app.resources.Strings;
import app.resources.Styles;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code holds as numbers name the app's linked resources under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("app_name", res.getResourceEntryName(Strings.app_name));
        assertEquals("activity_main", res.getResourceEntryName(Layouts.activity_main));
        assertEquals(6, res.getInteger(Dimens.pwd_min_length));
        assertEquals("Theme.Transdr2", res.getResourceEntryName(Styles.Theme_Transdr2));
    }

    @Test
    public void appThemeInflatesMaterialWidgets() {
        ContextThemeWrapper themed =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Styles.Theme_Transdr2);
        assertNotNull(new Chip(themed, null, 0).getChipBackgroundColor());
        assertNotNull(LayoutInflater.from(themed).inflate(Layouts.activity_main, null));
    }
}
