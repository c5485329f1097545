package id.my.shianime;

public final class R {
  private R() {}
  public static final class animator {
    public static int button_press_alpha=0x7f040000;
    private animator() {}
  }
  public static final class color {
    public static int black=0x7f050021;
    public static int md_theme_background=0x7f0502b8;
    public static int md_theme_background_highContrast=0x7f0502b9;
    public static int md_theme_background_mediumContrast=0x7f0502ba;
    public static int md_theme_error=0x7f0502bb;
    public static int md_theme_errorContainer=0x7f0502bc;
    public static int md_theme_errorContainer_highContrast=0x7f0502bd;
    public static int md_theme_errorContainer_mediumContrast=0x7f0502be;
    public static int md_theme_error_highContrast=0x7f0502bf;
    public static int md_theme_error_mediumContrast=0x7f0502c0;
    public static int md_theme_inverseOnSurface=0x7f0502c1;
    public static int md_theme_inverseOnSurface_highContrast=0x7f0502c2;
    public static int md_theme_inverseOnSurface_mediumContrast=0x7f0502c3;
    public static int md_theme_inversePrimary=0x7f0502c4;
    public static int md_theme_inversePrimary_highContrast=0x7f0502c5;
    public static int md_theme_inversePrimary_mediumContrast=0x7f0502c6;
    public static int md_theme_inverseSurface=0x7f0502c7;
    public static int md_theme_inverseSurface_highContrast=0x7f0502c8;
    public static int md_theme_inverseSurface_mediumContrast=0x7f0502c9;
    public static int md_theme_onBackground=0x7f0502ca;
    public static int md_theme_onBackground_highContrast=0x7f0502cb;
    public static int md_theme_onBackground_mediumContrast=0x7f0502cc;
    public static int md_theme_onError=0x7f0502cd;
    public static int md_theme_onErrorContainer=0x7f0502ce;
    public static int md_theme_onErrorContainer_highContrast=0x7f0502cf;
    public static int md_theme_onErrorContainer_mediumContrast=0x7f0502d0;
    public static int md_theme_onError_highContrast=0x7f0502d1;
    public static int md_theme_onError_mediumContrast=0x7f0502d2;
    public static int md_theme_onPrimary=0x7f0502d3;
    public static int md_theme_onPrimaryContainer=0x7f0502d4;
    public static int md_theme_onPrimaryContainer_highContrast=0x7f0502d5;
    public static int md_theme_onPrimaryContainer_mediumContrast=0x7f0502d6;
    public static int md_theme_onPrimaryFixed=0x7f0502d7;
    public static int md_theme_onPrimaryFixedVariant=0x7f0502d8;
    public static int md_theme_onPrimaryFixedVariant_highContrast=0x7f0502d9;
    public static int md_theme_onPrimaryFixedVariant_mediumContrast=0x7f0502da;
    public static int md_theme_onPrimaryFixed_highContrast=0x7f0502db;
    public static int md_theme_onPrimaryFixed_mediumContrast=0x7f0502dc;
    public static int md_theme_onPrimary_highContrast=0x7f0502dd;
    public static int md_theme_onPrimary_mediumContrast=0x7f0502de;
    public static int md_theme_onSecondary=0x7f0502df;
    public static int md_theme_onSecondaryContainer=0x7f0502e0;
    public static int md_theme_onSecondaryContainer_highContrast=0x7f0502e1;
    public static int md_theme_onSecondaryContainer_mediumContrast=0x7f0502e2;
    public static int md_theme_onSecondaryFixed=0x7f0502e3;
    public static int md_theme_onSecondaryFixedVariant=0x7f0502e4;
    public static int md_theme_onSecondaryFixedVariant_highContrast=0x7f0502e5;
    public static int md_theme_onSecondaryFixedVariant_mediumContrast=0x7f0502e6;
    public static int md_theme_onSecondaryFixed_highContrast=0x7f0502e7;
    public static int md_theme_onSecondaryFixed_mediumContrast=0x7f0502e8;
    public static int md_theme_onSecondary_highContrast=0x7f0502e9;
    public static int md_theme_onSecondary_mediumContrast=0x7f0502ea;
    public static int md_theme_onSurface=0x7f0502eb;
    public static int md_theme_onSurfaceVariant=0x7f0502ec;
    public static int md_theme_onSurfaceVariant_highContrast=0x7f0502ed;
    public static int md_theme_onSurfaceVariant_mediumContrast=0x7f0502ee;
    public static int md_theme_onSurface_highContrast=0x7f0502ef;
    public static int md_theme_onSurface_mediumContrast=0x7f0502f0;
    public static int md_theme_onTertiary=0x7f0502f1;
    public static int md_theme_onTertiaryContainer=0x7f0502f2;
    public static int md_theme_onTertiaryContainer_highContrast=0x7f0502f3;
    public static int md_theme_onTertiaryContainer_mediumContrast=0x7f0502f4;
    public static int md_theme_onTertiaryFixed=0x7f0502f5;
    public static int md_theme_onTertiaryFixedVariant=0x7f0502f6;
    public static int md_theme_onTertiaryFixedVariant_highContrast=0x7f0502f7;
    public static int md_theme_onTertiaryFixedVariant_mediumContrast=0x7f0502f8;
    public static int md_theme_onTertiaryFixed_highContrast=0x7f0502f9;
    public static int md_theme_onTertiaryFixed_mediumContrast=0x7f0502fa;
    public static int md_theme_onTertiary_highContrast=0x7f0502fb;
    public static int md_theme_onTertiary_mediumContrast=0x7f0502fc;
    public static int md_theme_outline=0x7f0502fd;
    public static int md_theme_outlineVariant=0x7f0502fe;
    public static int md_theme_outlineVariant_highContrast=0x7f0502ff;
    public static int md_theme_outlineVariant_mediumContrast=0x7f050300;
    public static int md_theme_outline_highContrast=0x7f050301;
    public static int md_theme_outline_mediumContrast=0x7f050302;
    public static int md_theme_primary=0x7f050303;
    public static int md_theme_primaryContainer=0x7f050304;
    public static int md_theme_primaryContainer_highContrast=0x7f050305;
    public static int md_theme_primaryContainer_mediumContrast=0x7f050306;
    public static int md_theme_primaryFixed=0x7f050307;
    public static int md_theme_primaryFixedDim=0x7f050308;
    public static int md_theme_primaryFixedDim_highContrast=0x7f050309;
    public static int md_theme_primaryFixedDim_mediumContrast=0x7f05030a;
    public static int md_theme_primaryFixed_highContrast=0x7f05030b;
    public static int md_theme_primaryFixed_mediumContrast=0x7f05030c;
    public static int md_theme_primary_highContrast=0x7f05030d;
    public static int md_theme_primary_mediumContrast=0x7f05030e;
    public static int md_theme_scrim=0x7f05030f;
    public static int md_theme_scrim_highContrast=0x7f050310;
    public static int md_theme_scrim_mediumContrast=0x7f050311;
    public static int md_theme_secondary=0x7f050312;
    public static int md_theme_secondaryContainer=0x7f050313;
    public static int md_theme_secondaryContainer_highContrast=0x7f050314;
    public static int md_theme_secondaryContainer_mediumContrast=0x7f050315;
    public static int md_theme_secondaryFixed=0x7f050316;
    public static int md_theme_secondaryFixedDim=0x7f050317;
    public static int md_theme_secondaryFixedDim_highContrast=0x7f050318;
    public static int md_theme_secondaryFixedDim_mediumContrast=0x7f050319;
    public static int md_theme_secondaryFixed_highContrast=0x7f05031a;
    public static int md_theme_secondaryFixed_mediumContrast=0x7f05031b;
    public static int md_theme_secondary_highContrast=0x7f05031c;
    public static int md_theme_secondary_mediumContrast=0x7f05031d;
    public static int md_theme_surface=0x7f05031e;
    public static int md_theme_surfaceBright=0x7f05031f;
    public static int md_theme_surfaceBright_highContrast=0x7f050320;
    public static int md_theme_surfaceBright_mediumContrast=0x7f050321;
    public static int md_theme_surfaceContainer=0x7f050322;
    public static int md_theme_surfaceContainerHigh=0x7f050323;
    public static int md_theme_surfaceContainerHigh_highContrast=0x7f050324;
    public static int md_theme_surfaceContainerHigh_mediumContrast=0x7f050325;
    public static int md_theme_surfaceContainerHighest=0x7f050326;
    public static int md_theme_surfaceContainerHighest_highContrast=0x7f050327;
    public static int md_theme_surfaceContainerHighest_mediumContrast=0x7f050328;
    public static int md_theme_surfaceContainerLow=0x7f050329;
    public static int md_theme_surfaceContainerLow_highContrast=0x7f05032a;
    public static int md_theme_surfaceContainerLow_mediumContrast=0x7f05032b;
    public static int md_theme_surfaceContainerLowest=0x7f05032c;
    public static int md_theme_surfaceContainerLowest_highContrast=0x7f05032d;
    public static int md_theme_surfaceContainerLowest_mediumContrast=0x7f05032e;
    public static int md_theme_surfaceContainer_highContrast=0x7f05032f;
    public static int md_theme_surfaceContainer_mediumContrast=0x7f050330;
    public static int md_theme_surfaceDim=0x7f050331;
    public static int md_theme_surfaceDim_highContrast=0x7f050332;
    public static int md_theme_surfaceDim_mediumContrast=0x7f050333;
    public static int md_theme_surfaceVariant=0x7f050334;
    public static int md_theme_surfaceVariant_highContrast=0x7f050335;
    public static int md_theme_surfaceVariant_mediumContrast=0x7f050336;
    public static int md_theme_surface_highContrast=0x7f050337;
    public static int md_theme_surface_mediumContrast=0x7f050338;
    public static int md_theme_tertiary=0x7f050339;
    public static int md_theme_tertiaryContainer=0x7f05033a;
    public static int md_theme_tertiaryContainer_highContrast=0x7f05033b;
    public static int md_theme_tertiaryContainer_mediumContrast=0x7f05033c;
    public static int md_theme_tertiaryFixed=0x7f05033d;
    public static int md_theme_tertiaryFixedDim=0x7f05033e;
    public static int md_theme_tertiaryFixedDim_highContrast=0x7f05033f;
    public static int md_theme_tertiaryFixedDim_mediumContrast=0x7f050340;
    public static int md_theme_tertiaryFixed_highContrast=0x7f050341;
    public static int md_theme_tertiaryFixed_mediumContrast=0x7f050342;
    public static int md_theme_tertiary_highContrast=0x7f050343;
    public static int md_theme_tertiary_mediumContrast=0x7f050344;
    public static int white=0x7f050397;
    private color() {}
  }
  public static final class dimen {
    public static int inner_spacing=0x7f06009a;
    private dimen() {}
  }
  public static final class drawable {
    public static int background_holo_blue_rounded_small=0x7f07007a;
    public static int background_primary_glass=0x7f07007b;
    public static int background_primary_rounded_small=0x7f07007c;
    public static int baseline_ads_click_24=0x7f07007d;
    public static int baseline_arrow_back_24=0x7f07007e;
    public static int baseline_bookmark_24=0x7f07007f;
    public static int baseline_bookmark_border_24=0x7f070080;
    public static int baseline_cancel_24=0x7f070081;
    public static int baseline_download_24=0x7f070082;
    public static int baseline_filter_list_24=0x7f070083;
    public static int baseline_filter_list_alt_24=0x7f070084;
    public static int baseline_home_24=0x7f070085;
    public static int baseline_message_24=0x7f070086;
    public static int baseline_notifications_24=0x7f070087;
    public static int baseline_playlist_play_24=0x7f070088;
    public static int baseline_post_add_24=0x7f070089;
    public static int baseline_report_24=0x7f07008a;
    public static int baseline_search_24=0x7f07008b;
    public static int baseline_share_24=0x7f07008c;
    public static int divider_space=0x7f07009b;
    public static int gradient_to_top_black_transparent=0x7f07009c;
    public static int ic_launcher_background=0x7f0700a7;
    public static int ic_launcher_foreground=0x7f0700a8;
    public static int icon_192x192=0x7f0700b1;
    public static int outline_keyboard_arrow_down_24=0x7f0700fb;
    public static int outline_keyboard_arrow_up_24=0x7f0700fc;
    public static int outline_shield_lock_24=0x7f0700fd;
    public static int shianime_banner=0x7f0700fe;
    private drawable() {}
  }
  public static final class font {
    public static int fira_sans=0x7f080000;
    public static int fira_sans_black=0x7f080001;
    public static int fira_sans_black_italic=0x7f080002;
    public static int fira_sans_bold=0x7f080003;
    public static int fira_sans_bold_italic=0x7f080004;
    public static int fira_sans_extrabold=0x7f080005;
    public static int fira_sans_extrabold_italic=0x7f080006;
    public static int fira_sans_extralight=0x7f080007;
    public static int fira_sans_extralight_italic=0x7f080008;
    public static int fira_sans_italic=0x7f080009;
    public static int fira_sans_light=0x7f08000a;
    public static int fira_sans_light_italic=0x7f08000b;
    public static int fira_sans_medium=0x7f08000c;
    public static int fira_sans_medium_italic=0x7f08000d;
    public static int fira_sans_regular=0x7f08000e;
    public static int fira_sans_semibold=0x7f08000f;
    public static int fira_sans_semibold_italic=0x7f080010;
    public static int fira_sans_thin=0x7f080011;
    public static int fira_sans_thin_italic=0x7f080012;
    private font() {}
  }
  public static final class id_2 {
    public static int FragmentDetail=0x7f090005;
    public static int FragmentHome=0x7f090006;
    public static int FragmentStream=0x7f090007;
    public static int action_DetailFragment_to_StreamFragment=0x7f090038;
    public static int action_bookmark=0x7f090040;
    public static int action_comment=0x7f090041;
    public static int action_download=0x7f090045;
    public static int action_notification=0x7f09004c;
    public static int action_playlist=0x7f09004d;
    public static int action_share=0x7f09004e;
    public static int activity_anime_coordinatorlayout=0x7f090051;
    public static int activity_explore_ads_banner=0x7f090053;
    public static int activity_explore_appbar=0x7f090054;
    public static int activity_explore_button_next=0x7f090055;
    public static int activity_explore_constraintlayout=0x7f090056;
    public static int activity_explore_filter_container=0x7f090057;
    public static int activity_explore_filter_input_container=0x7f090058;
    public static int activity_explore_filter_input_genre=0x7f090059;
    public static int activity_explore_filter_input_genre_chips=0x7f09005a;
    public static int activity_explore_filter_input_order=0x7f09005b;
    public static int activity_explore_filter_input_season=0x7f09005c;
    public static int activity_explore_filter_input_season_chips=0x7f09005d;
    public static int activity_explore_filter_input_status=0x7f09005e;
    public static int activity_explore_filter_input_studio=0x7f09005f;
    public static int activity_explore_filter_input_studio_chips=0x7f090060;
    public static int activity_explore_filter_input_submit=0x7f090061;
    public static int activity_explore_filter_input_type=0x7f090062;
    public static int activity_explore_filter_state_icon=0x7f090063;
    public static int activity_explore_filter_state_title=0x7f090064;
    public static int activity_explore_recyclerview=0x7f090065;
    public static int activity_explore_toolbar=0x7f090066;
    public static int activity_main_coordinatorlayout=0x7f090067;
    public static int activity_main_nav_view=0x7f090068;
    public static int activity_search_ads_banner=0x7f090069;
    public static int activity_search_button_next=0x7f09006a;
    public static int activity_search_recyclerview=0x7f09006b;
    public static int activity_search_search_bar=0x7f09006c;
    public static int activity_search_search_view=0x7f09006d;
    public static int bottomsheet_downloads_recyclerview=0x7f090089;
    public static int bottomsheet_episodes_recyclerview=0x7f09008a;
    public static int drawer_main_ads=0x7f0900d6;
    public static int drawer_main_bookmark=0x7f0900d7;
    public static int drawer_main_dmca=0x7f0900d8;
    public static int drawer_main_home=0x7f0900d9;
    public static int drawer_main_report=0x7f0900da;
    public static int drawer_main_request=0x7f0900db;
    public static int fragment_detail_additional_info_title=0x7f0900fe;
    public static int fragment_detail_ads_banner_1=0x7f0900ff;
    public static int fragment_detail_ads_banner_custom=0x7f090100;
    public static int fragment_detail_alternative_title=0x7f090101;
    public static int fragment_detail_appbar=0x7f090102;
    public static int fragment_detail_collapsing_toolbar=0x7f090103;
    public static int fragment_detail_cover=0x7f090104;
    public static int fragment_detail_cover_container=0x7f090105;
    public static int fragment_detail_menu=0x7f090106;
    public static int fragment_detail_show_episodes=0x7f090107;
    public static int fragment_detail_synopsis_body=0x7f090108;
    public static int fragment_detail_synopsis_title=0x7f090109;
    public static int fragment_detail_thumbnail=0x7f09010a;
    public static int fragment_detail_title=0x7f09010b;
    public static int fragment_detail_toolbar=0x7f09010c;
    public static int fragment_home_ads_banner=0x7f09010d;
    public static int fragment_home_button_completed=0x7f09010e;
    public static int fragment_home_button_movie=0x7f09010f;
    public static int fragment_home_button_updated=0x7f090110;
    public static int fragment_home_recyclerview_completed=0x7f090111;
    public static int fragment_home_recyclerview_movie=0x7f090112;
    public static int fragment_home_recyclerview_updated=0x7f090113;
    public static int fragment_home_title_completed=0x7f090114;
    public static int fragment_home_title_movie=0x7f090115;
    public static int fragment_home_title_updated=0x7f090116;
    public static int fragment_stream_bottomappbar=0x7f090117;
    public static int fragment_stream_download=0x7f090118;
    public static int fragment_stream_fullscreen_video_container=0x7f090119;
    public static int fragment_stream_source_container=0x7f09011a;
    public static int fragment_stream_webview=0x7f09011b;
    public static int group_external=0x7f090125;
    public static int group_navigation=0x7f090126;
    public static int imageView=0x7f090137;
    public static int nav_graph_anime=0x7f090190;
    public static int nav_graph_main=0x7f090191;
    public static int nav_host_fragment_content_anime=0x7f090193;
    public static int nav_host_fragment_content_main=0x7f090194;
    public static int recyclerview_anime_type_1_cover=0x7f0901d1;
    public static int recyclerview_anime_type_1_meta_episode=0x7f0901d2;
    public static int recyclerview_anime_type_1_meta_type=0x7f0901d3;
    public static int recyclerview_anime_type_1_title=0x7f0901d4;
    public static int recyclerview_anime_type_2_cover=0x7f0901d5;
    public static int recyclerview_anime_type_2_subtitle_episode=0x7f0901d6;
    public static int recyclerview_anime_type_2_subtitle_type=0x7f0901d7;
    public static int recyclerview_anime_type_2_title=0x7f0901d8;
    public static int recyclerview_anime_type_3_cover=0x7f0901d9;
    public static int recyclerview_anime_type_3_divider=0x7f0901da;
    public static int recyclerview_anime_type_3_subtitle_episode=0x7f0901db;
    public static int recyclerview_anime_type_3_subtitle_type=0x7f0901dc;
    public static int recyclerview_anime_type_3_title=0x7f0901dd;
    public static int recyclerview_download_type_1_quality=0x7f0901de;
    public static int recyclerview_download_type_1_source_container=0x7f0901df;
    public static int recyclerview_episode_type_1_bookmark=0x7f0901e0;
    public static int recyclerview_episode_type_1_date=0x7f0901e1;
    public static int recyclerview_episode_type_1_title=0x7f0901e2;
    public static int toolbar=0x7f090251;
    private id_2() {}
  }
  public static final class layout {
    public static int activity_anime=0x7f0c001c;
    public static int activity_explore=0x7f0c001e;
    public static int activity_main=0x7f0c001f;
    public static int activity_search=0x7f0c0020;
    public static int bottom_sheet_downloads=0x7f0c0021;
    public static int bottom_sheet_episodes=0x7f0c0022;
    public static int content_anime=0x7f0c0023;
    public static int content_main=0x7f0c0024;
    public static int fragment_detail=0x7f0c0035;
    public static int fragment_home=0x7f0c0036;
    public static int fragment_stream=0x7f0c0037;
    public static int header_drawer=0x7f0c0038;
    public static int recyclerview_anime_type_1=0x7f0c007d;
    public static int recyclerview_anime_type_2=0x7f0c007e;
    public static int recyclerview_anime_type_3=0x7f0c007f;
    public static int recyclerview_download_type_1=0x7f0c0080;
    public static int recyclerview_episode_type_1=0x7f0c0081;
    private layout() {}
  }
  public static final class menu {
    public static int drawer_main=0x7f0e0000;
    public static int menu_detail=0x7f0e0001;
    public static int menu_main=0x7f0e0002;
    public static int menu_stream=0x7f0e0003;
    private menu() {}
  }
  public static final class mipmap {
    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_round=0x7f0f0001;
    private mipmap() {}
  }
  public static final class navigation {
    public static int nav_graph_anime=0x7f100000;
    public static int nav_graph_main=0x7f100001;
    private navigation() {}
  }
  public static final class string {
    public static int action_ads=0x7f12001b;
    public static int action_bookmark=0x7f12001c;
    public static int action_cancel=0x7f12001d;
    public static int action_comment=0x7f12001e;
    public static int action_dmca=0x7f12001f;
    public static int action_download=0x7f120020;
    public static int action_episodes_list=0x7f120021;
    public static int action_notification=0x7f120022;
    public static int action_report=0x7f120023;
    public static int action_request=0x7f120024;
    public static int action_settings=0x7f120025;
    public static int action_share=0x7f120026;
    public static int app_name=0x7f120028;
    public static int bookmark_fragment_label=0x7f12002a;
    public static int common_additional_info=0x7f12003c;
    public static int common_all=0x7f12003d;
    public static int common_cancel=0x7f12003e;
    public static int common_completed=0x7f12003f;
    public static int common_filter=0x7f120040;
    public static int common_genre=0x7f120041;
    public static int common_more=0x7f120042;
    public static int common_movie=0x7f120043;
    public static int common_order=0x7f120044;
    public static int common_save=0x7f120045;
    public static int common_search=0x7f120046;
    public static int common_season=0x7f120047;
    public static int common_status=0x7f120048;
    public static int common_studio=0x7f120049;
    public static int common_synopsis=0x7f12004a;
    public static int common_type=0x7f12004b;
    public static int common_updated=0x7f12004c;
    public static int common_watch=0x7f12004d;
    public static int detail_fragment_label=0x7f12004f;
    public static int explore_fragment_label=0x7f120052;
    public static int home_fragment_label=0x7f120057;
    public static int lorem_ipsum=0x7f12005a;
    public static int search_fragment_label=0x7f1200c6;
    private string() {}
  }
  public static final class style {
    public static int Base_Theme=0x7f13004b;
    public static int TextAppearance_Shianime_BodyLarge=0x7f13020e;
    public static int TextAppearance_Shianime_BodyMedium=0x7f13020f;
    public static int TextAppearance_Shianime_BodySmall=0x7f130210;
    public static int TextAppearance_Shianime_DisplayLarge=0x7f130211;
    public static int TextAppearance_Shianime_DisplayMedium=0x7f130212;
    public static int TextAppearance_Shianime_DisplaySmall=0x7f130213;
    public static int TextAppearance_Shianime_HeadlineLarge=0x7f130214;
    public static int TextAppearance_Shianime_HeadlineMedium=0x7f130215;
    public static int TextAppearance_Shianime_HeadlineSmall=0x7f130216;
    public static int TextAppearance_Shianime_LabelLarge=0x7f130217;
    public static int TextAppearance_Shianime_LabelMedium=0x7f130218;
    public static int TextAppearance_Shianime_LabelSmall=0x7f130219;
    public static int TextAppearance_Shianime_TitleLarge=0x7f13021a;
    public static int TextAppearance_Shianime_TitleMedium=0x7f13021b;
    public static int TextAppearance_Shianime_TitleSmall=0x7f13021c;
    public static int ThemeOverlay_AppTheme_HighContrast=0x7f130294;
    public static int ThemeOverlay_AppTheme_MediumContrast=0x7f130295;
    public static int Theme_Shianime=0x7f130289;
    public static int Theme_Shianime_FullScreen=0x7f13028a;
    private style() {}
  }
  public static final class xml {
    public static int backup_rules=0x7f150001;
    public static int data_extraction_rules=0x7f150002;
    private xml() {}
  }
}
