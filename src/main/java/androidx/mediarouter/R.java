package androidx.mediarouter;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class R {
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230728;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230729;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230730;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230734;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230735;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230736;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230742;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230743;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    @DrawableRes
    public static final int abc_control_background_material = 2131230745;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230746;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230747;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230748;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230750;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230752;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230755;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230759;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131230760;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131230761;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131230762;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131230763;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131230764;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131230765;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230766;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230767;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230768;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230769;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230771;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230772;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230773;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230774;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230779;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230780;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230782;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230783;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230784;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230785;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230791;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230792;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230793;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230795;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230796;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230797;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230798;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230800;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230811;

    @DrawableRes
    public static final int abc_vector_test = 2131230812;

    @DrawableRes
    public static final int ic_audiotrack_dark = 2131230919;

    @DrawableRes
    public static final int ic_audiotrack_light = 2131230920;

    @DrawableRes
    public static final int ic_dialog_close_dark = 2131230922;

    @DrawableRes
    public static final int ic_dialog_close_light = 2131230923;

    @DrawableRes
    public static final int ic_group_collapse_00 = 2131230924;

    @DrawableRes
    public static final int ic_group_collapse_01 = 2131230925;

    @DrawableRes
    public static final int ic_group_collapse_02 = 2131230926;

    @DrawableRes
    public static final int ic_group_collapse_03 = 2131230927;

    @DrawableRes
    public static final int ic_group_collapse_04 = 2131230928;

    @DrawableRes
    public static final int ic_group_collapse_05 = 2131230929;

    @DrawableRes
    public static final int ic_group_collapse_06 = 2131230930;

    @DrawableRes
    public static final int ic_group_collapse_07 = 2131230931;

    @DrawableRes
    public static final int ic_group_collapse_08 = 2131230932;

    @DrawableRes
    public static final int ic_group_collapse_09 = 2131230933;

    @DrawableRes
    public static final int ic_group_collapse_10 = 2131230934;

    @DrawableRes
    public static final int ic_group_collapse_11 = 2131230935;

    @DrawableRes
    public static final int ic_group_collapse_12 = 2131230936;

    @DrawableRes
    public static final int ic_group_collapse_13 = 2131230937;

    @DrawableRes
    public static final int ic_group_collapse_14 = 2131230938;

    @DrawableRes
    public static final int ic_group_collapse_15 = 2131230939;

    @DrawableRes
    public static final int ic_group_expand_00 = 2131230940;

    @DrawableRes
    public static final int ic_group_expand_01 = 2131230941;

    @DrawableRes
    public static final int ic_group_expand_02 = 2131230942;

    @DrawableRes
    public static final int ic_group_expand_03 = 2131230943;

    @DrawableRes
    public static final int ic_group_expand_04 = 2131230944;

    @DrawableRes
    public static final int ic_group_expand_05 = 2131230945;

    @DrawableRes
    public static final int ic_group_expand_06 = 2131230946;

    @DrawableRes
    public static final int ic_group_expand_07 = 2131230947;

    @DrawableRes
    public static final int ic_group_expand_08 = 2131230948;

    @DrawableRes
    public static final int ic_group_expand_09 = 2131230949;

    @DrawableRes
    public static final int ic_group_expand_10 = 2131230950;

    @DrawableRes
    public static final int ic_group_expand_11 = 2131230951;

    @DrawableRes
    public static final int ic_group_expand_12 = 2131230952;

    @DrawableRes
    public static final int ic_group_expand_13 = 2131230953;

    @DrawableRes
    public static final int ic_group_expand_14 = 2131230954;

    @DrawableRes
    public static final int ic_group_expand_15 = 2131230955;

    @DrawableRes
    public static final int ic_media_pause_dark = 2131230959;

    @DrawableRes
    public static final int ic_media_pause_light = 2131230960;

    @DrawableRes
    public static final int ic_media_play_dark = 2131230961;

    @DrawableRes
    public static final int ic_media_play_light = 2131230962;

    @DrawableRes
    public static final int ic_media_stop_dark = 2131230963;

    @DrawableRes
    public static final int ic_media_stop_light = 2131230964;

    @DrawableRes
    public static final int ic_mr_button_connected_00_dark = 2131230971;

    @DrawableRes
    public static final int ic_mr_button_connected_00_light = 2131230972;

    @DrawableRes
    public static final int ic_mr_button_connected_01_dark = 2131230973;

    @DrawableRes
    public static final int ic_mr_button_connected_01_light = 2131230974;

    @DrawableRes
    public static final int ic_mr_button_connected_02_dark = 2131230975;

    @DrawableRes
    public static final int ic_mr_button_connected_02_light = 2131230976;

    @DrawableRes
    public static final int ic_mr_button_connected_03_dark = 2131230977;

    @DrawableRes
    public static final int ic_mr_button_connected_03_light = 2131230978;

    @DrawableRes
    public static final int ic_mr_button_connected_04_dark = 2131230979;

    @DrawableRes
    public static final int ic_mr_button_connected_04_light = 2131230980;

    @DrawableRes
    public static final int ic_mr_button_connected_05_dark = 2131230981;

    @DrawableRes
    public static final int ic_mr_button_connected_05_light = 2131230982;

    @DrawableRes
    public static final int ic_mr_button_connected_06_dark = 2131230983;

    @DrawableRes
    public static final int ic_mr_button_connected_06_light = 2131230984;

    @DrawableRes
    public static final int ic_mr_button_connected_07_dark = 2131230985;

    @DrawableRes
    public static final int ic_mr_button_connected_07_light = 2131230986;

    @DrawableRes
    public static final int ic_mr_button_connected_08_dark = 2131230987;

    @DrawableRes
    public static final int ic_mr_button_connected_08_light = 2131230988;

    @DrawableRes
    public static final int ic_mr_button_connected_09_dark = 2131230989;

    @DrawableRes
    public static final int ic_mr_button_connected_09_light = 2131230990;

    @DrawableRes
    public static final int ic_mr_button_connected_10_dark = 2131230991;

    @DrawableRes
    public static final int ic_mr_button_connected_10_light = 2131230992;

    @DrawableRes
    public static final int ic_mr_button_connected_11_dark = 2131230993;

    @DrawableRes
    public static final int ic_mr_button_connected_11_light = 2131230994;

    @DrawableRes
    public static final int ic_mr_button_connected_12_dark = 2131230995;

    @DrawableRes
    public static final int ic_mr_button_connected_12_light = 2131230996;

    @DrawableRes
    public static final int ic_mr_button_connected_13_dark = 2131230997;

    @DrawableRes
    public static final int ic_mr_button_connected_13_light = 2131230998;

    @DrawableRes
    public static final int ic_mr_button_connected_14_dark = 2131230999;

    @DrawableRes
    public static final int ic_mr_button_connected_14_light = 2131231000;

    @DrawableRes
    public static final int ic_mr_button_connected_15_dark = 2131231001;

    @DrawableRes
    public static final int ic_mr_button_connected_15_light = 2131231002;

    @DrawableRes
    public static final int ic_mr_button_connected_16_dark = 2131231003;

    @DrawableRes
    public static final int ic_mr_button_connected_16_light = 2131231004;

    @DrawableRes
    public static final int ic_mr_button_connected_17_dark = 2131231005;

    @DrawableRes
    public static final int ic_mr_button_connected_17_light = 2131231006;

    @DrawableRes
    public static final int ic_mr_button_connected_18_dark = 2131231007;

    @DrawableRes
    public static final int ic_mr_button_connected_18_light = 2131231008;

    @DrawableRes
    public static final int ic_mr_button_connected_19_dark = 2131231009;

    @DrawableRes
    public static final int ic_mr_button_connected_19_light = 2131231010;

    @DrawableRes
    public static final int ic_mr_button_connected_20_dark = 2131231011;

    @DrawableRes
    public static final int ic_mr_button_connected_20_light = 2131231012;

    @DrawableRes
    public static final int ic_mr_button_connected_21_dark = 2131231013;

    @DrawableRes
    public static final int ic_mr_button_connected_21_light = 2131231014;

    @DrawableRes
    public static final int ic_mr_button_connected_22_dark = 2131231015;

    @DrawableRes
    public static final int ic_mr_button_connected_22_light = 2131231016;

    @DrawableRes
    public static final int ic_mr_button_connected_23_dark = 2131231017;

    @DrawableRes
    public static final int ic_mr_button_connected_23_light = 2131231018;

    @DrawableRes
    public static final int ic_mr_button_connected_24_dark = 2131231019;

    @DrawableRes
    public static final int ic_mr_button_connected_24_light = 2131231020;

    @DrawableRes
    public static final int ic_mr_button_connected_25_dark = 2131231021;

    @DrawableRes
    public static final int ic_mr_button_connected_25_light = 2131231022;

    @DrawableRes
    public static final int ic_mr_button_connected_26_dark = 2131231023;

    @DrawableRes
    public static final int ic_mr_button_connected_26_light = 2131231024;

    @DrawableRes
    public static final int ic_mr_button_connected_27_dark = 2131231025;

    @DrawableRes
    public static final int ic_mr_button_connected_27_light = 2131231026;

    @DrawableRes
    public static final int ic_mr_button_connected_28_dark = 2131231027;

    @DrawableRes
    public static final int ic_mr_button_connected_28_light = 2131231028;

    @DrawableRes
    public static final int ic_mr_button_connected_29_dark = 2131231029;

    @DrawableRes
    public static final int ic_mr_button_connected_29_light = 2131231030;

    @DrawableRes
    public static final int ic_mr_button_connected_30_dark = 2131231031;

    @DrawableRes
    public static final int ic_mr_button_connected_30_light = 2131231032;

    @DrawableRes
    public static final int ic_mr_button_connecting_00_dark = 2131231033;

    @DrawableRes
    public static final int ic_mr_button_connecting_00_light = 2131231034;

    @DrawableRes
    public static final int ic_mr_button_connecting_01_dark = 2131231035;

    @DrawableRes
    public static final int ic_mr_button_connecting_01_light = 2131231036;

    @DrawableRes
    public static final int ic_mr_button_connecting_02_dark = 2131231037;

    @DrawableRes
    public static final int ic_mr_button_connecting_02_light = 2131231038;

    @DrawableRes
    public static final int ic_mr_button_connecting_03_dark = 2131231039;

    @DrawableRes
    public static final int ic_mr_button_connecting_03_light = 2131231040;

    @DrawableRes
    public static final int ic_mr_button_connecting_04_dark = 2131231041;

    @DrawableRes
    public static final int ic_mr_button_connecting_04_light = 2131231042;

    @DrawableRes
    public static final int ic_mr_button_connecting_05_dark = 2131231043;

    @DrawableRes
    public static final int ic_mr_button_connecting_05_light = 2131231044;

    @DrawableRes
    public static final int ic_mr_button_connecting_06_dark = 2131231045;

    @DrawableRes
    public static final int ic_mr_button_connecting_06_light = 2131231046;

    @DrawableRes
    public static final int ic_mr_button_connecting_07_dark = 2131231047;

    @DrawableRes
    public static final int ic_mr_button_connecting_07_light = 2131231048;

    @DrawableRes
    public static final int ic_mr_button_connecting_08_dark = 2131231049;

    @DrawableRes
    public static final int ic_mr_button_connecting_08_light = 2131231050;

    @DrawableRes
    public static final int ic_mr_button_connecting_09_dark = 2131231051;

    @DrawableRes
    public static final int ic_mr_button_connecting_09_light = 2131231052;

    @DrawableRes
    public static final int ic_mr_button_connecting_10_dark = 2131231053;

    @DrawableRes
    public static final int ic_mr_button_connecting_10_light = 2131231054;

    @DrawableRes
    public static final int ic_mr_button_connecting_11_dark = 2131231055;

    @DrawableRes
    public static final int ic_mr_button_connecting_11_light = 2131231056;

    @DrawableRes
    public static final int ic_mr_button_connecting_12_dark = 2131231057;

    @DrawableRes
    public static final int ic_mr_button_connecting_12_light = 2131231058;

    @DrawableRes
    public static final int ic_mr_button_connecting_13_dark = 2131231059;

    @DrawableRes
    public static final int ic_mr_button_connecting_13_light = 2131231060;

    @DrawableRes
    public static final int ic_mr_button_connecting_14_dark = 2131231061;

    @DrawableRes
    public static final int ic_mr_button_connecting_14_light = 2131231062;

    @DrawableRes
    public static final int ic_mr_button_connecting_15_dark = 2131231063;

    @DrawableRes
    public static final int ic_mr_button_connecting_15_light = 2131231064;

    @DrawableRes
    public static final int ic_mr_button_connecting_16_dark = 2131231065;

    @DrawableRes
    public static final int ic_mr_button_connecting_16_light = 2131231066;

    @DrawableRes
    public static final int ic_mr_button_connecting_17_dark = 2131231067;

    @DrawableRes
    public static final int ic_mr_button_connecting_17_light = 2131231068;

    @DrawableRes
    public static final int ic_mr_button_connecting_18_dark = 2131231069;

    @DrawableRes
    public static final int ic_mr_button_connecting_18_light = 2131231070;

    @DrawableRes
    public static final int ic_mr_button_connecting_19_dark = 2131231071;

    @DrawableRes
    public static final int ic_mr_button_connecting_19_light = 2131231072;

    @DrawableRes
    public static final int ic_mr_button_connecting_20_dark = 2131231073;

    @DrawableRes
    public static final int ic_mr_button_connecting_20_light = 2131231074;

    @DrawableRes
    public static final int ic_mr_button_connecting_21_dark = 2131231075;

    @DrawableRes
    public static final int ic_mr_button_connecting_21_light = 2131231076;

    @DrawableRes
    public static final int ic_mr_button_connecting_22_dark = 2131231077;

    @DrawableRes
    public static final int ic_mr_button_connecting_22_light = 2131231078;

    @DrawableRes
    public static final int ic_mr_button_connecting_23_dark = 2131231079;

    @DrawableRes
    public static final int ic_mr_button_connecting_23_light = 2131231080;

    @DrawableRes
    public static final int ic_mr_button_connecting_24_dark = 2131231081;

    @DrawableRes
    public static final int ic_mr_button_connecting_24_light = 2131231082;

    @DrawableRes
    public static final int ic_mr_button_connecting_25_dark = 2131231083;

    @DrawableRes
    public static final int ic_mr_button_connecting_25_light = 2131231084;

    @DrawableRes
    public static final int ic_mr_button_connecting_26_dark = 2131231085;

    @DrawableRes
    public static final int ic_mr_button_connecting_26_light = 2131231086;

    @DrawableRes
    public static final int ic_mr_button_connecting_27_dark = 2131231087;

    @DrawableRes
    public static final int ic_mr_button_connecting_27_light = 2131231088;

    @DrawableRes
    public static final int ic_mr_button_connecting_28_dark = 2131231089;

    @DrawableRes
    public static final int ic_mr_button_connecting_28_light = 2131231090;

    @DrawableRes
    public static final int ic_mr_button_connecting_29_dark = 2131231091;

    @DrawableRes
    public static final int ic_mr_button_connecting_29_light = 2131231092;

    @DrawableRes
    public static final int ic_mr_button_connecting_30_dark = 2131231093;

    @DrawableRes
    public static final int ic_mr_button_connecting_30_light = 2131231094;

    @DrawableRes
    public static final int ic_mr_button_disabled_dark = 2131231095;

    @DrawableRes
    public static final int ic_mr_button_disabled_light = 2131231096;

    @DrawableRes
    public static final int ic_mr_button_disconnected_dark = 2131231097;

    @DrawableRes
    public static final int ic_mr_button_disconnected_light = 2131231098;

    @DrawableRes
    public static final int ic_mr_button_grey = 2131231099;

    @DrawableRes
    public static final int ic_vol_type_speaker_dark = 2131231109;

    @DrawableRes
    public static final int ic_vol_type_speaker_group_dark = 2131231110;

    @DrawableRes
    public static final int ic_vol_type_speaker_group_light = 2131231111;

    @DrawableRes
    public static final int ic_vol_type_speaker_light = 2131231112;

    @DrawableRes
    public static final int ic_vol_type_tv_dark = 2131231113;

    @DrawableRes
    public static final int ic_vol_type_tv_light = 2131231114;

    @DrawableRes
    public static final int mr_button_connected_dark = 2131231122;

    @DrawableRes
    public static final int mr_button_connected_light = 2131231123;

    @DrawableRes
    public static final int mr_button_connecting_dark = 2131231124;

    @DrawableRes
    public static final int mr_button_connecting_light = 2131231125;

    @DrawableRes
    public static final int mr_button_dark = 2131231126;

    @DrawableRes
    public static final int mr_button_light = 2131231127;

    @DrawableRes
    public static final int mr_dialog_close_dark = 2131231128;

    @DrawableRes
    public static final int mr_dialog_close_light = 2131231129;

    @DrawableRes
    public static final int mr_dialog_material_background_dark = 2131231130;

    @DrawableRes
    public static final int mr_dialog_material_background_light = 2131231131;

    @DrawableRes
    public static final int mr_group_collapse = 2131231132;

    @DrawableRes
    public static final int mr_group_expand = 2131231133;

    @DrawableRes
    public static final int mr_media_pause_dark = 2131231134;

    @DrawableRes
    public static final int mr_media_pause_light = 2131231135;

    @DrawableRes
    public static final int mr_media_play_dark = 2131231136;

    @DrawableRes
    public static final int mr_media_play_light = 2131231137;

    @DrawableRes
    public static final int mr_media_stop_dark = 2131231138;

    @DrawableRes
    public static final int mr_media_stop_light = 2131231139;

    @DrawableRes
    public static final int mr_vol_type_audiotrack_dark = 2131231140;

    @DrawableRes
    public static final int mr_vol_type_audiotrack_light = 2131231141;

    @DrawableRes
    public static final int notification_action_background = 2131231152;

    @DrawableRes
    public static final int notification_bg = 2131231153;

    @DrawableRes
    public static final int notification_bg_low = 2131231154;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231155;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231156;

    @DrawableRes
    public static final int notification_bg_normal = 2131231157;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231158;

    @DrawableRes
    public static final int notification_icon_background = 2131231159;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231160;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231161;

    @DrawableRes
    public static final int notification_tile_bg = 2131231162;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231163;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131231213;

    @DrawableRes
    public static final int tooltip_frame_light = 2131231214;
  }

  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description = 2131820544;

    @StringRes
    public static final int abc_action_bar_up_description = 2131820545;

    @StringRes
    public static final int abc_action_menu_overflow_description = 2131820546;

    @StringRes
    public static final int abc_action_mode_done = 2131820547;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2131820548;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 2131820549;

    @StringRes
    public static final int abc_capital_off = 2131820550;

    @StringRes
    public static final int abc_capital_on = 2131820551;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2131820552;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2131820554;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2131820555;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 2131820556;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2131820557;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2131820558;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 2131820559;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2131820560;

    @StringRes
    public static final int abc_prepend_shortcut_label = 2131820561;

    @StringRes
    public static final int abc_search_hint = 2131820562;

    @StringRes
    public static final int abc_searchview_description_clear = 2131820563;

    @StringRes
    public static final int abc_searchview_description_query = 2131820564;

    @StringRes
    public static final int abc_searchview_description_search = 2131820565;

    @StringRes
    public static final int abc_searchview_description_submit = 2131820566;

    @StringRes
    public static final int abc_searchview_description_voice = 2131820567;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 2131820568;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    @StringRes
    public static final int abc_toolbar_collapse_description = 2131820570;

    @StringRes
    public static final int mr_button_content_description = 2131820728;

    @StringRes
    public static final int mr_cast_button_connected = 2131820729;

    @StringRes
    public static final int mr_cast_button_connecting = 2131820730;

    @StringRes
    public static final int mr_cast_button_disconnected = 2131820731;

    @StringRes
    public static final int mr_cast_dialog_title_view_placeholder = 2131820732;

    @StringRes
    public static final int mr_chooser_searching = 2131820733;

    @StringRes
    public static final int mr_chooser_title = 2131820734;

    @StringRes
    public static final int mr_controller_album_art = 2131820735;

    @StringRes
    public static final int mr_controller_casting_screen = 2131820736;

    @StringRes
    public static final int mr_controller_close_description = 2131820737;

    @StringRes
    public static final int mr_controller_collapse_group = 2131820738;

    @StringRes
    public static final int mr_controller_disconnect = 2131820739;

    @StringRes
    public static final int mr_controller_expand_group = 2131820740;

    @StringRes
    public static final int mr_controller_no_info_available = 2131820741;

    @StringRes
    public static final int mr_controller_no_media_selected = 2131820742;

    @StringRes
    public static final int mr_controller_pause = 2131820743;

    @StringRes
    public static final int mr_controller_play = 2131820744;

    @StringRes
    public static final int mr_controller_stop = 2131820745;

    @StringRes
    public static final int mr_controller_stop_casting = 2131820746;

    @StringRes
    public static final int mr_controller_volume_slider = 2131820747;

    @StringRes
    public static final int mr_dialog_device_header = 2131820748;

    @StringRes
    public static final int mr_dialog_route_header = 2131820749;

    @StringRes
    public static final int mr_system_route_name = 2131820750;

    @StringRes
    public static final int mr_user_route_category_name = 2131820751;

    @StringRes
    public static final int search_menu_title = 2131820812;

    @StringRes
    public static final int status_bar_notification_info_overflow = 2131820814;
  }
}
