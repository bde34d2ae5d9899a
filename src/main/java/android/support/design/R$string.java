/*
 * Maps string resource names to int identifiers, which code passes to Android lookups to get the
 * text each name refers to. All but one are constants fixed at declaration.
 * character_counter_pattern is set in the static initializer when the class loads, and no value
 * changes afterwards.
 */
package android.support.design;

public final class R$string {
    /**
     * Initialized values are compile-time constants copied into referencing code, so a change here
     * reaches that code only after it is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_home_description_format = 2131623937;
    public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
    public static final int abc_action_bar_up_description = 2131623939;
    public static final int abc_action_menu_overflow_description = 2131623940;
    public static final int abc_action_mode_done = 2131623941;
    public static final int abc_activity_chooser_view_see_all = 2131623942;
    public static final int abc_activitychooserview_choose_application = 2131623943;
    public static final int abc_capital_off = 2131623944;
    public static final int abc_capital_on = 2131623945;
    public static final int abc_font_family_body_1_material = 2131623946;
    public static final int abc_font_family_body_2_material = 2131623947;
    public static final int abc_font_family_button_material = 2131623948;
    public static final int abc_font_family_caption_material = 2131623949;
    public static final int abc_font_family_display_1_material = 2131623950;
    public static final int abc_font_family_display_2_material = 2131623951;
    public static final int abc_font_family_display_3_material = 2131623952;
    public static final int abc_font_family_display_4_material = 2131623953;
    public static final int abc_font_family_headline_material = 2131623954;
    public static final int abc_font_family_menu_material = 2131623955;
    public static final int abc_font_family_subhead_material = 2131623956;
    public static final int abc_font_family_title_material = 2131623957;
    public static final int abc_search_hint = 2131623958;
    public static final int abc_searchview_description_clear = 2131623959;
    public static final int abc_searchview_description_query = 2131623960;
    public static final int abc_searchview_description_search = 2131623961;
    public static final int abc_searchview_description_submit = 2131623962;
    public static final int abc_searchview_description_voice = 2131623963;
    public static final int abc_shareactionprovider_share_with = 2131623964;
    public static final int abc_shareactionprovider_share_with_application = 2131623965;
    public static final int abc_toolbar_collapse_description = 2131623966;
    /**
     * Numbering jumps from 2131623966 to 2131623986 here. Values are unique but not contiguous, so
     * no ID may be computed from another by adding an offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131623986;
    public static final int bottom_sheet_behavior = 2131623998;
    /**
     * This is a blank final assigned in the static block below, so it is not a constant
     * expression. It is readable at run time but cannot serve as a switch case label or an
     * annotation argument.
     */
    public static final int character_counter_pattern;
    public static final int password_toggle_content_description = 2131624201;
    public static final int path_password_eye = 2131624202;
    public static final int path_password_eye_mask_strike_through = 2131624203;
    public static final int path_password_eye_mask_visible = 2131624204;
    public static final int path_password_strike_through = 2131624205;
    public static final int search_menu_title = 2131624228;
    public static final int status_bar_notification_info_overflow = 2131624255;

    static {
        // This is the only assignment of character_counter_pattern, and it happens once at class
        // initialization, before any read.
        character_counter_pattern = 2131624037;
    }
    
    /**
     * Only static members exist, so instances hold nothing, and the constructor just runs Object's
     * constructor.
     */
    public R$string() {
        super();
    }
}
