/*
 * Holds a fixed table of named int identifiers as public static final fields, with no methods.
 * Most fields take a literal in their declaration and are compile-time constants, copied into
 * callers when those callers compile. Four fields, mr_controller_collapse_group,
 * mr_controller_expand_group, mr_system_route_name and mr_user_route_category_name, are blank
 * finals. The static block at the end fills them, and they are read from this class at run time.
 */
package app.ui.resources;

public final class string {
    /**
     * The first twenty fields run without gaps from 2131689472 to 2131689491.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    /**
     * This value skips ten numbers, 2131689492 to 2131689501, after
     * abc_font_family_title_material.
     */
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    public static final int mr_button_content_description = 2131689582;
    public static final int mr_cast_button_connected = 2131689583;
    public static final int mr_cast_button_connecting = 2131689584;
    public static final int mr_cast_button_disconnected = 2131689585;
    public static final int mr_chooser_searching = 2131689586;
    public static final int mr_chooser_title = 2131689587;
    public static final int mr_controller_album_art = 2131689588;
    public static final int mr_controller_casting_screen = 2131689589;
    public static final int mr_controller_close_description = 2131689590;
    /**
     * This blank final is set to 2131689591 in the static block, between the values 2131689590 and
     * 2131689592 declared around it. Because it is not a constant variable, it cannot be a switch
     * case label, and reading it initializes the class first.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131689592;
    /**
     * This is also blank, and the static block sets it to 2131689593.
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131689594;
    public static final int mr_controller_no_media_selected = 2131689595;
    public static final int mr_controller_pause = 2131689596;
    public static final int mr_controller_play = 2131689597;
    public static final int mr_controller_stop = 2131689598;
    public static final int mr_controller_stop_casting = 2131689599;
    public static final int mr_controller_volume_slider = 2131689600;
    /**
     * These two blank finals get 2131689601 and 2131689602, continuing on from
     * mr_controller_volume_slider at 2131689600.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    public static final int search_menu_title = 2131689621;
    /**
     * No field here has 2131689622, which falls between search_menu_title and this field.
     */
    public static final int status_bar_notification_info_overflow = 2131689623;

    static {
        // The static block runs once, at class initialization. Java requires each of the four
        // blank finals to be assigned exactly once here, so removing or repeating any of these
        // lines stops the class from compiling.
        mr_controller_collapse_group = 2131689591;
        mr_controller_expand_group = 2131689593;
        mr_system_route_name = 2131689601;
        mr_user_route_category_name = 2131689602;
    }
}
