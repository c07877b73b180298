/*
 * Copies string resource ids from the R.string class of this package into constants of the same
 * names, so other code can refer to them through StringIds. Each field is set once, when the class
 * is initialized, and holds exactly the int of its R counterpart. Renaming or removing a string
 * resource makes the matching line here fail to compile. The constants are listed in the same
 * alphabetical order as the resource names, which keeps a missing or duplicated entry easy to
 * spot.
 */
package ads.nativead;

public final class StringIds {
    /**
     * The abc_ prefix follows the naming used by the AppCompat support library. These ids come
     * from the merged resources of the build, not from strings defined by this package.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int app_name = R.string.app_name;
    /**
     * The cast_notification_ names follow Google Cast resource naming and depend on those
     * resources being merged into the app.
     */
    public static final int cast_notification_connected_message = R.string.cast_notification_connected_message;
    public static final int cast_notification_connecting_message = R.string.cast_notification_connecting_message;
    public static final int cast_notification_default_channel_name = R.string.cast_notification_default_channel_name;
    public static final int cast_notification_disconnect = R.string.cast_notification_disconnect;
    /**
     * These common_google_play_services_ entries mirror the string resource names that Google Play
     * services resources define. They resolve only while those resources are part of the build.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    /**
     * This name follows Firebase Cloud Messaging resource naming, like the other library-prefixed
     * entries above.
     */
    public static final int fcm_fallback_notification_channel_label = R.string.fcm_fallback_notification_channel_label;
    public static final int s1 = R.string.s1;
    public static final int s2 = R.string.s2;
    public static final int s3 = R.string.s3;
    public static final int s4 = R.string.s4;
    public static final int s5 = R.string.s5;
    public static final int s6 = R.string.s6;
    public static final int s7 = R.string.s7;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * Only the resource id is stored here. The string itself is read from resources at run time,
     * so changing the text needs no change in this class.
     */
    public static final int test_admob_express_unit_id = R.string.test_admob_express_unit_id;
    public static final int test_admob_unit_id = R.string.test_admob_unit_id;
}
