/*
 * Checks PlatformHelper's md lookups under Robolectric: which names count as ROM files, the ROM
 * folder under external storage, the string and XML resource ids, and fixed values such as the
 * store link, box art query and display scales.
 */
package com.valranex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.matsuemulator.md.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {
    @Test
    public void romFileAcceptsMdExtensionsInAnyCase() {
        // Upper-case GEN passes, and passing names come with either value of the second argument.
        assertTrue(PlatformHelper.isRomFile("game.GEN", false));
        assertTrue(PlatformHelper.isRomFile("/roms/game.gg", true));
        assertFalse(PlatformHelper.isRomFile("game.nes", false));
        assertFalse(PlatformHelper.isRomFile("game", false));
        // The dot sits in a folder name, so the file itself has no extension and is rejected.
        assertFalse(PlatformHelper.isRomFile("/roms.gen/game", false));
    }

    @Test
    public void romDirectoryLiesUnderExternalStorage() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The expected path keeps its trailing slash.
        assertEquals(root + "/RetroGames/md/", PlatformHelper.getRomDirectory());
    }

    @Test
    public void textsAreMdStringsWithText() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.action_cheat_help_message_md, PlatformHelper.getCheatHelpMessage());
        assertEquals(R.string.action_cheat_code_sample_md, PlatformHelper.getCheatCodeSample());
        assertEquals(R.string.string_not_found_rom_md, PlatformHelper.getRomNotFoundMessage());
        for (int id : new int[]{PlatformHelper.getCheatHelpMessage(), PlatformHelper.getCheatCodeSample(),
                PlatformHelper.getRomNotFoundMessage()}) {
            // Each id must also resolve to non-blank text, so an empty string resource fails even
            // with the right id.
            assertFalse(context.getString(id).trim().isEmpty());
        }
    }

    @Test
    public void otherLookupsGiveMdValues() {
        assertTrue(PlatformHelper.isSupportedPlatform());
        assertEquals(R.xml.preference_unit_md, PlatformHelper.getUnitPreferenceXml());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.emulator.md", PlatformHelper.getStoreUrl());
        // The query is expected with plus signs between words and a trailing plus.
        assertEquals("MEGA+DRIVE+box+art+", PlatformHelper.getBoxArtQuery());
        assertEquals(4, PlatformHelper.getDisplayScale());
        assertEquals(3, PlatformHelper.getSmallDisplayScale());
    }
}
