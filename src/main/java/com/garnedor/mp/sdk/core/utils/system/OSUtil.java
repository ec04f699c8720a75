/*
 * Guesses the vendor ROM family of the device, which is MIUI, FLYME, EMUI or OTHER. getRomType
 * first checks for known system property keys from BuildProperties. It then checks the display id
 * for the Flyme keyword. If nothing matched, it falls back to the manufacturer string from
 * android.os.Build. The method is static and keeps no state between calls.
 */
package com.garnedor.mp.sdk.core.utils.system;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

public class OSUtil {
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";
    private static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";
    private static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";
    private static final String KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISH_FALG = "ro.flyme.published";

    public OSUtil() {
    }

    public static OSUtil.ROM_TYPE getRomType() {
        OSUtil.ROM_TYPE romType = OSUtil.ROM_TYPE.OTHER;

        try {
            BuildProperties properties = BuildProperties.getInstance();
            // The three checks run in order and each match overwrites the one before. If keys of
            // several families exist, the later check wins, so FLYME beats MIUI and MIUI beats
            // EMUI.
            if (properties.containsKey("ro.build.version.emui") || properties.containsKey("ro.build.hw_emui_api_level") || properties.containsKey("ro.confg.hw_systemversion")) {
                romType = OSUtil.ROM_TYPE.EMUI;
            }

            if (properties.containsKey("ro.miui.ui.version.code") || properties.containsKey("ro.miui.ui.version.name") || properties.containsKey("ro.miui.internal.storage")) {
                romType = OSUtil.ROM_TYPE.MIUI;
            }

            if (properties.containsKey("persist.sys.use.flyme.icon") || properties.containsKey("ro.meizu.setupwizard.flyme") || properties.containsKey("ro.flyme.published")) {
                romType = OSUtil.ROM_TYPE.FLYME;
            }

            // This catches Flyme builds that lack the three Flyme keys. It applies only when the
            // display id contains "Flyme", with that exact case.
            if (properties.containsKey("ro.build.display.id")) {
                String displayId = properties.getProperty("ro.build.display.id");
                if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
                    romType = OSUtil.ROM_TYPE.FLYME;
                }
            }
        } catch (IOException e) {
            // After an IOException the result keeps whatever was assigned before the failure. The
            // manufacturer fallback below still runs if that result is OTHER.
            e.printStackTrace();
        }

        // Fall back to the manufacturer name when no ROM property matched
        if (romType == OSUtil.ROM_TYPE.OTHER) {
            // Lowercasing lets "Xiaomi" or "XIAOMI" match. For example, a MANUFACTURER of "HUAWEI"
            // becomes "huawei" and gives EMUI.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (!TextUtils.isEmpty(manufacturer)) {
                if (manufacturer.contains("huawei")) {
                    romType = OSUtil.ROM_TYPE.EMUI;
                } else if (manufacturer.contains("xiaomi")) {
                    romType = OSUtil.ROM_TYPE.MIUI;
                } else if (manufacturer.contains("meizu")) {
                    romType = OSUtil.ROM_TYPE.FLYME;
                }
            }
        }

        return romType;
    }

    /**
     * OTHER is what getRomType returns when neither the properties nor the manufacturer match.
     */
    public static enum ROM_TYPE {
        MIUI,
        FLYME,
        EMUI,
        OTHER;

        private ROM_TYPE() {
        }
    }
}
