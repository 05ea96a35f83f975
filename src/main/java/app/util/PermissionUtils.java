/*
 * Turns permission lists into user-facing text. joinPermissionNames joins the given names with a
 * "、" separator and falls back to a default string resource. getPermissionDescriptions maps each
 * Android permission string to a grouped description resource, picks variants by the device's SDK
 * level, and returns the distinct descriptions.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import app.lib.core.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    /**
     * A null or empty list gives the default resource, which needs a non-null context; otherwise
     * names are joined in list order, so ["Camera","Microphone"] becomes "Camera、Microphone".
     */
    public static String joinPermissionNames(Context context, List<String> list) {
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.permission_default);
        }
        StringBuilder builder = new StringBuilder();
        for (String name : list) {
            // The separator goes before every name except the first, so there is no leading or
            // trailing separator.
            if (builder.length() != 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    public static List<String> getPermissionDescriptions(Context context, List<String> permissions) {
        // Read once and reused by every version-dependent case below.
        int sdkVersion = Build.VERSION.SDK_INT;
        // Insertion order is kept, so descriptions appear in the order their first matching
        // permission appears in the input.
        List<String> descriptions = new ArrayList<>();
        // A null context or null list returns an empty mutable list instead of failing.
        if (context == null) {
            return descriptions;
        }
        if (permissions == null) {
            return descriptions;
        }
        // Elements must be non-null, since switching on a null String throws NullPointerException;
        // unrecognised permissions fall to default and add nothing.
        for (String permission : permissions) {
            String description = null;
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    description = context.getString(R.string.permission_calendar);
                    break;

                case "android.permission.CAMERA":
                    description = context.getString(R.string.permission_camera);
                    break;

                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    description = context.getString(R.string.permission_contacts);
                    break;

                // All three location permissions share this branch. Below API 29 they always give
                // the general location text. On SDK 29, [ACCESS_BACKGROUND_LOCATION] alone yields
                // the background text, while [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION]
                // yields a single location entry.
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // From Android 10 on, a request for background location alone gets its own description
                    if (sdkVersion < Build.VERSION_CODES.Q ||
                            permissions.contains("android.permission.ACCESS_FINE_LOCATION") ||
                            permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        description = context.getString(R.string.permission_location);
                    } else {
                        description = context.getString(R.string.permission_background_location);
                    }
                    break;

                // Several groups further down also resolve to permission_phone, so a request that
                // mixes them still shows one phone entry.
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                    description = context.getString(R.string.permission_phone);
                    break;

                case "android.permission.RECORD_AUDIO":
                    description = context.getString(R.string.permission_microphone);
                    break;

                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    description = context.getString(R.string.permission_phone);
                    break;

                case "android.permission.ACTIVITY_RECOGNITION":
                    // Below API 30 the plain activity-recognition text is used; from API 30 on,
                    // the api30 variant is used.
                    if (sdkVersion < Build.VERSION_CODES.R) {
                        description = context.getString(R.string.permission_activity_recognition);
                    } else {
                        description = context.getString(R.string.permission_activity_recognition_api30);
                    }
                    break;

                // Legacy storage and all-files access share one storage description.
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    description = context.getString(R.string.permission_storage);
                    break;

                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // Below API 29 this permission produces no description and is left out of the
                    // result.
                    if (sdkVersion >= Build.VERSION_CODES.Q) {
                        description = context.getString(R.string.permission_media_location);
                    }
                    break;

                case "android.permission.WRITE_SETTINGS":
                    description = context.getString(R.string.permission_write_settings);
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From API 29 on, call-log permissions get their own text; on earlier versions
                    // they are described as phone.
                    if (sdkVersion >= Build.VERSION_CODES.Q) {
                        description = context.getString(R.string.permission_call_log);
                    } else {
                        description = context.getString(R.string.permission_phone);
                    }
                    break;


                // All SMS and MMS related permissions, including WAP push, collapse to one SMS
                // description.
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    description = context.getString(R.string.permission_sms);
                    break;
                // Each of the special-access permissions that follow maps to its own resource,
                // with no SDK checks.
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    description = context.getString(R.string.permission_request_install_packages);
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    description = context.getString(R.string.permission_system_alert_window);
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    description = context.getString(R.string.permission_notification_policy);
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    description = context.getString(R.string.permission_notification);
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    description = context.getString(R.string.permission_notification_listener);
                    break;

                case "android.permission.PACKAGE_USAGE_STATS":
                    description = context.getString(R.string.permission_package_usage_stats);
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    description = context.getString(R.string.permission_schedule_exact_alarm);
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    description = context.getString(R.string.permission_ignore_battery_optimizations);
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    description = context.getString(R.string.permission_get_installed_apps);
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    description = context.getString(R.string.permission_picture_in_picture);
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    description = context.getString(R.string.permission_vpn);
                    break;
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                    description = context.getString(R.string.permission_phone);
                    break;
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                    description = context.getString(R.string.permission_phone);
                    break;
                default:
                    break;
            }
            // Deduplication compares the resolved text, so a group contributes only once, and
            // separate resources with identical text also merge; for example [CALL_PHONE,
            // BLUETOOTH_SCAN, READ_SMS] gives [phone, sms].
            if (description != null && !descriptions.contains(description)) {
                descriptions.add(description);
            }
        }
        return descriptions;
    }
}
