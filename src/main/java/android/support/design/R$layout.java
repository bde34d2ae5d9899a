/*
 * Maps layout names to fixed int resource identifiers, which code passes to Android APIs such as
 * layout inflation in place of the layout itself. Most constants get their value in the
 * declaration. Eight are blank finals that the static initializer sets once, when the class loads.
 * Nothing changes after that, and no call has to come first.
 */
package android.support.design;

public final class R$layout {
    /**
     * A field with an initializer is a compile-time constant, so each referencing class copies the
     * number into its own code; after a change here, callers keep the old value until they are
     * recompiled.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_bar_view_list_nav_layout = 2131427330;
    public static final int abc_action_menu_item_layout = 2131427331;
    public static final int abc_action_menu_layout = 2131427332;
    public static final int abc_action_mode_bar = 2131427333;
    public static final int abc_action_mode_close_item_material = 2131427334;
    public static final int abc_activity_chooser_view = 2131427335;
    public static final int abc_activity_chooser_view_list_item = 2131427336;
    public static final int abc_alert_dialog_button_bar_material = 2131427337;
    public static final int abc_alert_dialog_material = 2131427338;
    public static final int abc_alert_dialog_title_material = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    /**
     * This field has no initializer, so it is a blank final assigned in the static block below. It
     * is therefore not a constant expression: it works as an ordinary read but not as a switch
     * case label or an annotation value.
     */
    public static final int design_bottom_navigation_item;
    /**
     * The design_ entries are consecutive, from 2131427385 to 2131427398, and mix initialized
     * fields with static-block fields. Each name must keep its own value so that no two layouts
     * resolve to one ID.
     */
    public static final int design_bottom_sheet_dialog = 2131427386;
    public static final int design_layout_snackbar;
    public static final int design_layout_snackbar_include;
    public static final int design_layout_tab_icon = 2131427389;
    public static final int design_layout_tab_text = 2131427390;
    public static final int design_menu_item_action_area = 2131427391;
    public static final int design_navigation_item;
    public static final int design_navigation_item_header = 2131427393;
    public static final int design_navigation_item_separator;
    public static final int design_navigation_item_subheader;
    public static final int design_navigation_menu = 2131427396;
    public static final int design_navigation_menu_item;
    public static final int design_text_input_password_icon;
    /**
     * Numbering jumps here and elsewhere, for example from 2131427354 to 2131427385, so IDs must
     * not be derived from one another by adding offsets.
     */
    public static final int notification_action = 2131427422;
    public static final int notification_action_tombstone = 2131427423;
    public static final int notification_media_action = 2131427424;
    public static final int notification_media_cancel_action = 2131427425;
    public static final int notification_template_big_media = 2131427426;
    public static final int notification_template_big_media_custom = 2131427427;
    public static final int notification_template_big_media_narrow = 2131427428;
    public static final int notification_template_big_media_narrow_custom = 2131427429;
    public static final int notification_template_custom_big = 2131427430;
    public static final int notification_template_icon_group = 2131427431;
    public static final int notification_template_lines_media = 2131427432;
    public static final int notification_template_media = 2131427433;
    public static final int notification_template_media_custom = 2131427434;
    public static final int notification_template_part_chronometer = 2131427435;
    public static final int notification_template_part_time = 2131427436;
    public static final int select_dialog_item_material = 2131427441;
    public static final int select_dialog_multichoice_material = 2131427442;
    public static final int select_dialog_singlechoice_material = 2131427443;
    public static final int support_simple_spinner_dropdown_item = 2131427462;

    static {
        // Runs once at class initialization, before any read of these eight fields, and assigns
        // each exactly once, as Java requires for a static final without an initializer.
        design_bottom_navigation_item = 2131427385;
        design_layout_snackbar = 2131427387;
        design_layout_snackbar_include = 2131427388;
        design_navigation_item = 2131427392;
        design_navigation_item_separator = 2131427394;
        design_navigation_item_subheader = 2131427395;
        design_navigation_menu_item = 2131427397;
        design_text_input_password_icon = 2131427398;
    }
    
    /**
     * Every member is static, so an instance holds no data, and the constructor only runs Object's
     * constructor.
     */
    public R$layout() {
        super();
    }
}
