/*
 * Checks that one write through MmkvStore can be read back through several other settings classes.
 * A string, an int and a boolean are written, then each is read through a different class.
 */
package com.mg.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void valuesPutThroughMmkvStoreReadBackThroughEveryName() {
        Context context = RuntimeEnvironment.getApplication();
        MmkvStore store = MmkvStore.getInstance(context);
        // MMKV's native code can't load on the JVM: the store falls back to SharedPreferences
        assertNull(store.getMmkv());

        // One value of each type: string, int and boolean.
        store.putString("translate_country_language", "French");
        store.putInt("key_float_alpha", 120);
        store.putBoolean("isEMUI", true);

        assertEquals("French", store.getString("translate_country_language", null));
        // Each read goes through a different class, so equal values show every one of them sees
        // what MmkvStore wrote.
        assertEquals("French", PreferenceUtil.getInstance(context).getString("translate_country_language", null));
        assertEquals("French", SpFallbackStore.getInstance(context).getString("translate_country_language", null));
        assertEquals(120, AppInitializer.getInstance(context).getInt("key_float_alpha", 0));
        assertEquals("French", PrefsStore.getInstance(context).getString("translate_country_language", null));
        assertTrue(PreferenceStore.getInstance(context).contains("isEMUI"));
        assertTrue(PreferenceStore.getInstance(context).getBoolean("isEMUI", false));
    }
}
