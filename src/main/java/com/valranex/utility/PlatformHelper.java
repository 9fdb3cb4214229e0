/*
 * Collects per-platform choices in static methods: each compares the fixed platform tag "MD" with
 * a list of platform names and returns the value of the first match, or a fallback. The methods
 * share no state and need no call order; callers such as the preference fragments get file
 * extensions, resource IDs, paths, query text and scale values from them. With the tag MD as
 * written, each answer comes from the MD entry, for example the preference_unit_md XML and the md
 * ROM folder.
 */
package com.valranex.utility;

import android.os.Environment;

import com.valranex.EmuEngine;
import com.matsuemulator.md.lite.R;

/**
 * Has only static methods and no fields.
 */
public class PlatformHelper {
    /*
     * サポートしているプラットフォームか
     */
    public static boolean isSupportedPlatform() {
        // True for five named platforms; MD is among them, so with the tag as written this returns
        // true.
        return "MD".equals("NES") ||
                "MD".equals("SNES") ||
                "MD".equals("PCE") ||
                "MD".equals("MD") ||
                "MD".equals("PSX");
    }

    /*
     * ROMとして対応している拡張子か
     */
    public static boolean isRomFile(String filename, boolean checkContents) {
        // Starts false, so any extension not matched below is rejected; the extension comes from
        // PathHelper and every comparison ignores case.
        boolean ret = false;
        String ext = PathHelper.getExtension(filename);

        // Tags are tested in a fixed chain and the first match wins; the final else handles GBC
        // and any tag not named, accepting gb and gbc.
        if ("MD".equals("WSC")) {
            if (ext.equalsIgnoreCase("ws") || ext.equalsIgnoreCase("wsc")) {
                ret = true;
            }
        } else if ("MD".equals("NES")) {
            if (ext.equalsIgnoreCase("nes") || ext.equalsIgnoreCase("fds")) {
                ret = true;
            }
        } else if ("MD".equals("SNES")) {
            if (ext.equalsIgnoreCase("smc") || ext.equalsIgnoreCase("sfc")) {
                ret = true;
            }
        } else if ("MD".equals("GBA")) {
            if (ext.equalsIgnoreCase("gba")) {
                ret = true;
            }
        } else if ("MD".equals("PCE")) {
            if (ext.equalsIgnoreCase("pce")) {
                ret = true;
            }
        } else if ("MD".equals("MD")) {
            // For the MD tag four extensions qualify: an extension of GEN or gen is accepted,
            // while zip is rejected.
            if (ext.equalsIgnoreCase("smd") || ext.equalsIgnoreCase("gen") || ext.equalsIgnoreCase("sms") ||
                    ext.equalsIgnoreCase("gg")) {
                ret = true;
            }
        } else if ("MD".equals("PSX")) {
            if (ext.equalsIgnoreCase("iso") || ext.equalsIgnoreCase("cue") || ext.equalsIgnoreCase("bin") ||
                    ext.equalsIgnoreCase("mdf") || ext.equalsIgnoreCase("pbp") || ext.equalsIgnoreCase("toc") ||
                    ext.equalsIgnoreCase("bin") || ext.equalsIgnoreCase("mdf") || ext.equalsIgnoreCase("cbn") ||
                    ext.equalsIgnoreCase("m3u") || ext.equalsIgnoreCase("img")) {
                // Only the PSX branch reads checkContents: when it is true EmuEngine.checkRom
                // decides from the file itself, otherwise the extension alone is enough; every
                // other branch ignores the flag.
                if (checkContents) {
                    ret = EmuEngine.checkRom(filename);
                } else {
                    ret = true;
                }
            }
        } else if ("MD".equals("N64")) {
            if (ext.equalsIgnoreCase("n64") || ext.equalsIgnoreCase("v64")) {
                ret = true;
            }
        } else if ("MD".equals("NDS")) {
            if (ext.equalsIgnoreCase("nds")) {
                ret = true;
            }
        } else if ("MD".equals("PSP")) {
            if (ext.equalsIgnoreCase("iso")) {
                ret = true;
            }
        } else {
            // GBC/GBの両方対応 それ以外は非対応
            if (ext.equalsIgnoreCase("gb") || ext.equalsIgnoreCase("gbc")) {
                ret = true;
            }
        }
        return ret;
    }

    /*
     * 本体設定プリファレンスXMLのID
     */
    public static int getUnitPreferenceXml() {
        // Nested ternaries pick the first matching tag; only GBC, WSC, NES, MD and PSX have their
        // own XML, and the rest share preference_unit. For MD this is preference_unit_md, which
        // UnitPreferenceFragment loads.
        return "MD".equals("GBC") ? R.xml.preference_unit_gbc :
                "MD".equals("WSC") ? R.xml.preference_unit_wsc :
                        "MD".equals("NES") ? R.xml.preference_unit_nes :
                                "MD".equals("MD") ? R.xml.preference_unit_md :
                                        "MD".equals("PSX") ? R.xml.preference_unit_psx :
                                                R.xml.preference_unit;
    }

    /*
     * チートヘルプのテキストID
     */
    public static int getCheatHelpMessage() {
        // GBC has no test of its own here: it and any unlisted tag get the gbc help text, so N64,
        // NDS and PSP share it too.
        return "MD".equals("WSC") ? R.string.action_cheat_help_message_wsc :
                "MD".equals("NES") ? R.string.action_cheat_help_message_nes :
                        "MD".equals("SNES") ? R.string.action_cheat_help_message_snes :
                                "MD".equals("GBA") ? R.string.action_cheat_help_message_gba :
                                        "MD".equals("PCE") ? R.string.action_cheat_help_message_pce :
                                                "MD".equals("MD") ? R.string.action_cheat_help_message_md :
                                                        "MD".equals("PSX") ? R.string.action_cheat_help_message_psx :
                                                                R.string.action_cheat_help_message_gbc;
    }

    /*
     * チートコードのサンプルID
     */
    public static int getCheatCodeSample() {
        // Same order and fallback as getCheatHelpMessage, so the sample and the help text always
        // come from the same platform.
        return "MD".equals("WSC") ? R.string.action_cheat_code_sample_wsc :
                "MD".equals("NES") ? R.string.action_cheat_code_sample_nes :
                        "MD".equals("SNES") ? R.string.action_cheat_code_sample_snes :
                                "MD".equals("GBA") ? R.string.action_cheat_code_sample_gba :
                                        "MD".equals("PCE") ? R.string.action_cheat_code_sample_pce :
                                                "MD".equals("MD") ? R.string.action_cheat_code_sample_md :
                                                        "MD".equals("PSX") ? R.string.action_cheat_code_sample_psx :
                                                                R.string.action_cheat_code_sample_gbc;
    }

    /*
     * ROMディレクトリのデフォルト値
     */
    public static String getRomDirectory() {
        String ext_path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String app_path = ext_path + "/RetroGames";
        // Listed tags get a lowercase folder with a trailing slash under RetroGames; for example,
        // MD gives the storage root plus /RetroGames/md/. GBC and unlisted tags get /RetroGbc/
        // directly under the root instead.
        return "MD".equals("WSC") ? app_path + "/wsc/" :
                "MD".equals("NES") ? app_path + "/nes/" :
                        "MD".equals("SNES") ? app_path + "/snes/" :
                                "MD".equals("GBA") ? app_path + "/gba/" :
                                        "MD".equals("PCE") ? app_path + "/pce/" :
                                                "MD".equals("MD") ? app_path + "/md/" :
                                                        "MD".equals("PSX") ? app_path + "/psx/" :
                                                                "MD".equals("N64") ? app_path + "/n64/" :
                                                                        "MD".equals("NDS") ? app_path + "/nds/" :
                                                                                "MD".equals("PSP") ? app_path + "/psp/" :
                                                                                        ext_path + "/RetroGbc/";
    }

    /*
     * ストアURL
     */
    public static String getStoreUrl() {
        // Returns a store listing link for seven named tags; any other tag, GBC and N64 included,
        // gets the gbc listing.
        return "MD".equals("WSC") ? "https://play.google.com/store/apps/details?id=com.example.emulator.wsc" :
                "MD".equals("NES") ? "https://play.google.com/store/apps/details?id=com.example.emulator.nes" :
                        "MD".equals("SNES") ? "https://play.google.com/store/apps/details?id=com.example.emulator.snes" :
                                "MD".equals("GBA") ? "https://play.google.com/store/apps/details?id=com.example.emulator.gba" :
                                        "MD".equals("PCE") ? "https://play.google.com/store/apps/details?id=com.example.emulator.pce" :
                                                "MD".equals("MD") ? "https://play.google.com/store/apps/details?id=com.example.emulator.md" :
                                                "MD".equals("PSX") ? "https://play.google.com/store/apps/details?id=com.example.emulator.psx" :
                                                        "https://play.google.com/store/apps/details?id=com.example.emulator.gbc";
    }

    /*
     * ROMがない場合のメッセージ
     */
    public static int getRomNotFoundMessage() {
        // Tests GBA before NES, unlike its siblings, which changes nothing because a tag matches
        // at most one name; GBC and unlisted tags get the gbc message.
        return "MD".equals("WSC") ? R.string.string_not_found_rom_wsc :
                "MD".equals("GBA") ? R.string.string_not_found_rom_gba :
                        "MD".equals("NES") ? R.string.string_not_found_rom_nes :
                                "MD".equals("SNES") ? R.string.string_not_found_rom_snes :
                                        "MD".equals("PCE") ? R.string.string_not_found_rom_pce :
                                                "MD".equals("MD") ? R.string.string_not_found_rom_md :
                                                        "MD".equals("PSX") ? R.string.string_not_found_rom_psx :
                                                                R.string.string_not_found_rom_gbc;
    }

    /*
     * ゲームアート表示のデフォルト検索ワード
     */
    public static String getBoxArtQuery() {
        // Words are joined with + as in a form-encoded query and the text ends with +, so text
        // appended after it starts a new word. Unlisted tags get the GBA query, while GBC has its
        // own branch.
        return "MD".equals("GBC") ? "GameBoy+box+art+" :
                "MD".equals("WSC") ? "WonderSwan+box+art+" :
                        "MD".equals("NES") ? "NES+box+art+" :
                                "MD".equals("SNES") ? "SNES+box+art+" :
                                        "MD".equals("PCE") ? "PCE+box+art+" :
                                                "MD".equals("MD") ? "MEGA+DRIVE+box+art+" :
                                                        "MD".equals("PSX") ? "PS1+box+art+" :
                                                                "Game+Boy+Advance+box+art+";
    }

    /**
     * 解像度を取得
     */
    public static int getDisplayScale() {
        // Maps each tag to a fixed scale value; unknown tags get 4, as do PCE, MD, N64, NDS and
        // PSX, so MD yields 4.
        int scale;

        switch ("MD") {
            case "GBA":
                scale = 3;
                break;
            case "NES":
                scale = 16;
                break;
            case "SNES":
                scale = 8;
                break;
            case "GBC":
                scale = 10;
                break;
            case "WSC":
                scale = 14;
                break;
            case "PCE":
                scale = 4;
                break;
            case "MD":
                scale = 4;
                break;
            case "N64":
                scale = 4;
                break;
            case "NDS":
                scale = 4;
                break;
            case "PSX":
                scale = 4;
                break;
            case "PSP":
                scale = 16;
                break;
            default:
                scale = 4;
                break;
        }
        return scale;
    }

    /*
     * 解像度グリッド向けの解像度を取得
     */
    public static int getSmallDisplayScale() {
        // Paired with getDisplayScale: for every tag except WSC and PSP the value is one less, so
        // MD's 4 becomes 3 and NES's 16 becomes 15; WSC and PSP both drop to 9.
        int scale;

        switch ("MD") {
            case "GBA":
                scale = 2;
                break;
            case "NES":
                scale = 15;
                break;
            case "SNES":
                scale = 7;
                break;
            case "GBC":
            // GBC falls through to share WSC's value.
            case "WSC":
                scale = 9;
                break;
            case "PCE":
                scale = 3;
                break;
            case "MD":
                scale = 3;
                break;
            case "N64":
                scale = 3;
                break;
            case "NDS":
                scale = 3;
                break;
            case "PSX":
                scale = 3;
                break;
            case "PSP":
                scale = 9;
                break;
            default:
                scale = 3;
                break;
        }
        return scale;
    }
}
