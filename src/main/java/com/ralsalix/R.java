package com.ralsalix;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int custom_letters_sets = 2130903040;
    }

    public static final class bool {
        private bool() {}

        public static int ui_windowLightNavigationBar = 2131034118;
        public static int ui_windowLightStatusBar = 2131034119;
    }

    public static final class color {
        private color() {}

        public static int app_name = 2131099677;
        public static int color_card_bg = 2131099700;
        public static int color_card_bg_border = 2131099701;
        public static int color_keyboard_letters = 2131099702;
        public static int color_navigation_bg_active = 2131099703;
        public static int color_navigation_icon_active = 2131099704;
        public static int color_text_box_bg_error = 2131099705;
        public static int color_text_box_bg_success = 2131099706;
        public static int color_text_box_bg_unactive = 2131099707;
        public static int color_text_box_error = 2131099708;
        public static int color_text_box_success = 2131099709;
        public static int color_text_box_unactive = 2131099710;
        public static int md_theme_background = 2131100369;
        public static int md_theme_error = 2131100370;
        public static int md_theme_errorContainer = 2131100371;
        public static int md_theme_inverseOnSurface = 2131100372;
        public static int md_theme_inversePrimary = 2131100373;
        public static int md_theme_inverseSurface = 2131100374;
        public static int md_theme_onBackground = 2131100375;
        public static int md_theme_onError = 2131100376;
        public static int md_theme_onErrorContainer = 2131100377;
        public static int md_theme_onPrimary = 2131100378;
        public static int md_theme_onPrimaryContainer = 2131100379;
        public static int md_theme_onSecondary = 2131100380;
        public static int md_theme_onSecondaryContainer = 2131100381;
        public static int md_theme_onSurface = 2131100382;
        public static int md_theme_onSurfaceVariant = 2131100383;
        public static int md_theme_onTertiary = 2131100384;
        public static int md_theme_onTertiaryContainer = 2131100385;
        public static int md_theme_outline = 2131100386;
        public static int md_theme_outlineVariant = 2131100387;
        public static int md_theme_primary = 2131100388;
        public static int md_theme_primaryContainer = 2131100389;
        public static int md_theme_scrim = 2131100390;
        public static int md_theme_secondary = 2131100391;
        public static int md_theme_secondaryContainer = 2131100392;
        public static int md_theme_shadow = 2131100393;
        public static int md_theme_surface = 2131100394;
        public static int md_theme_surfaceContainerHigh = 2131100395;
        public static int md_theme_surfaceContainerHighest = 2131100396;
        public static int md_theme_surfaceTint = 2131100397;
        public static int md_theme_surfaceVariant = 2131100398;
        public static int md_theme_tertiary = 2131100399;
        public static int md_theme_tertiaryContainer = 2131100400;
        public static int nav_item_icon_tint = 2131100456;
        public static int text_default = 2131100479;
        public static int text_muted = 2131100480;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_height_landscape = 2131165330;
        public static int typing_letter_text_size = 2131165990;
        public static int typing_letter_text_size_large = 2131165991;
        public static int typing_letter_text_size_xlarge = 2131165992;
        public static int typing_text_text_size = 2131165993;
        public static int typing_text_text_size_large = 2131165994;
        public static int ui_16dp = 2131165995;
        public static int ui_4dp = 2131165996;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_background_splash = 2131230842;
        public static int app_bottom_nav_bg = 2131230843;
        public static int app_nav_item_home_selector = 2131230844;
        public static int app_nav_item_letters_selector = 2131230845;
        public static int app_nav_item_settings_selector = 2131230846;
        public static int ic_ad_image = 2131230883;
        public static int ic_arrow_back_24 = 2131230884;
        public static int ic_arrow_forward_24 = 2131230886;
        public static int ic_check_24 = 2131230893;
        public static int ic_copy_24_outline = 2131230896;
        public static int ic_cross_24 = 2131230897;
        public static int ic_empty_folder = 2131230898;
        public static int ic_lesson_1_24_outline = 2131230900;
        public static int ic_lesson_2_24_outline = 2131230901;
        public static int ic_lesson_3_24_outline = 2131230902;
        public static int ic_lesson_4_24_outline = 2131230903;
        public static int ic_lesson_5_24_outline = 2131230904;
        public static int ic_lesson_6_24_outline = 2131230905;
        public static int ic_lesson_7_24_outline = 2131230906;
        public static int ic_lesson_characters_24_outline = 2131230907;
        public static int ic_lesson_custom_24 = 2131230908;
        public static int ic_lesson_numbers_24_ouline = 2131230909;
        public static int ic_lesson_sentence_24_outline = 2131230910;
        public static int ic_lesson_word_24_outline = 2131230911;
        public static int ic_nav_home_24_filled = 2131230919;
        public static int ic_nav_home_24_outline = 2131230920;
        public static int ic_nav_letters_24_filled = 2131230921;
        public static int ic_nav_letters_24_outline = 2131230922;
        public static int ic_nav_settings_24_filled = 2131230923;
        public static int ic_nav_settings_24_outline = 2131230924;
        public static int ic_report_24_outline = 2131230925;
        public static int ic_splashscreen = 2131230927;
        public static int ic_timer_24_outline = 2131230928;
        public static int settings_auto_stories_24 = 2131231004;
        public static int settings_dialpad_24 = 2131231005;
        public static int settings_keyboard_alt_24 = 2131231006;
        public static int settings_match_case_24 = 2131231007;
        public static int settings_shield_24_outline = 2131231008;
        public static int settings_sports_score_24 = 2131231009;
        public static int ui_keyboard_bg = 2131231013;
        public static int ui_keyboard_item = 2131231014;
        public static int ui_keyboard_item_active = 2131231015;
        public static int ui_lesson_card = 2131231016;
        public static int ui_lesson_card_btn_subtle = 2131231017;
        public static int ui_lesson_custom_bg = 2131231018;
        public static int ui_lesson_custom_divider = 2131231019;
        public static int ui_lesson_input_bg = 2131231020;
        public static int ui_letters_item = 2131231021;
        public static int ui_letters_item_error = 2131231022;
        public static int ui_letters_item_result_error = 2131231023;
        public static int ui_letters_item_result_success = 2131231024;
        public static int ui_letters_item_success = 2131231025;
        public static int ui_letters_timer_control = 2131231026;
        public static int ui_native_ad_bg = 2131231027;
        public static int ui_native_ad_rounded_shape = 2131231028;
        public static int ui_settings_card = 2131231029;
        public static int ui_settings_card_rate_us = 2131231030;
    }

    public static final class id {
        private id() {}

        public static int ad_notification_view = 2131296326;
        public static int advertiser = 2131296330;
        public static int auto_num_img = 2131296347;
        public static int auto_scroll_img = 2131296348;
        public static int bottom_navigation = 2131296356;
        public static int btnBack = 2131296366;
        public static int btnCopyData = 2131296367;
        public static int btnSaveData = 2131296368;
        public static int btnStartLesson = 2131296369;
        public static int btnSubmit = 2131296370;
        public static int btnTimerControl = 2131296371;
        public static int case_sense_img = 2131296377;
        public static int controlInputCheckbox = 2131296404;
        public static int cta = 2131296409;
        public static int customTxtAutoScroll = 2131296413;
        public static int dataView = 2131296416;
        public static int data_recycler_view = 2131296417;
        public static int dialogMin = 2131296430;
        public static int dialogTime = 2131296431;
        public static int dialogTitleAccuracy = 2131296432;
        public static int dialogTitleCorrect = 2131296433;
        public static int dialogTitleWrong = 2131296434;
        public static int dialogTxtSpeed = 2131296435;
        public static int divider_view = 2131296444;
        public static int editText = 2131296459;
        public static int editTextView = 2131296460;
        public static int fragment_container = 2131296487;
        public static int icon = 2131296506;
        public static int icon_image_view = 2131296508;
        public static int isAutoNumPadSwitch = 2131296520;
        public static int isCaseSensitiveSwitch = 2131296521;
        public static int isKeyboardAssistSwitch = 2131296522;
        public static int isSaveTopScore = 2131296523;
        public static int isTxtAutoScroll = 2131296524;
        public static int keyboardRecyclerView = 2131296529;
        public static int keyboard_assist_img = 2131296530;
        public static int lesson_1 = 2131296536;
        public static int lesson_2 = 2131296537;
        public static int lesson_3 = 2131296538;
        public static int lesson_4 = 2131296539;
        public static int lesson_5 = 2131296540;
        public static int lesson_custom = 2131296541;
        public static int lessons_recycler_view = 2131296542;
        public static int menu_home = 2131296575;
        public static int menu_letters = 2131296576;
        public static int menu_settings = 2131296577;
        public static int native_ad_view = 2131296612;
        public static int navigation = 2131296613;
        public static int navigation_rail = 2131296621;
        public static int primary = 2131296671;
        public static int progressIndicator = 2131296672;
        public static int rating_bar = 2131296676;
        public static int recyclerView = 2131296679;
        public static int report_button = 2131296680;
        public static int scrollTextView = 2131296697;
        public static int shimmer = 2131296715;
        public static int speed_text_view = 2131296731;
        public static int spinner_lesson_length = 2131296732;
        public static int textArea = 2131296770;
        public static int textView = 2131296776;
        public static int timeFab = 2131296787;
        public static int timeSlider = 2131296788;
        public static int timerTextView = 2131296789;
        public static int titleLesson = 2131296792;
        public static int title_text_view = 2131296794;
        public static int toolbar = 2131296796;
        public static int topScore = 2131296799;
        public static int top_score_img = 2131296800;
        public static int tvAutoNumpad = 2131296813;
        public static int tvCaseSensitive = 2131296814;
        public static int tvKeyboardHelper = 2131296815;
        public static int valueAccuracy = 2131296821;
        public static int valueCorrect = 2131296822;
        public static int valueDuration = 2131296823;
        public static int valueSpeed = 2131296824;
        public static int valueSpeedType = 2131296825;
        public static int valueSummary = 2131296826;
        public static int valueWrong = 2131296827;
        public static int viewEmpty = 2131296829;
        public static int viewOpenAppLink = 2131296830;
        public static int viewOpenPrivacyPolicy = 2131296831;
        public static int viewResult = 2131296832;
        public static int window = 2131296843;
    }

    public static final class layout {
        private layout() {}

        public static int activity_custom_letters = 2131492892;
        public static int activity_custom_letters_item = 2131492893;
        public static int activity_custom_text = 2131492894;
        public static int activity_letters = 2131492895;
        public static int activity_letters_item = 2131492896;
        public static int activity_main = 2131492897;
        public static int activity_main_nav_logo = 2131492898;
        public static int activity_result = 2131492899;
        public static int activity_text = 2131492900;
        public static int fragment_home = 2131492920;
        public static int fragment_home_shimmer = 2131492921;
        public static int fragment_lesson_card = 2131492922;
        public static int fragment_letters = 2131492923;
        public static int fragment_settings = 2131492924;
        public static int keyboard_letter_item = 2131492927;
        public static int keyboard_letter_item_disable = 2131492928;
        public static int ui_dialog_duration = 2131492991;
        public static int ui_dialog_result = 2131492992;
        public static int ui_native_ad = 2131492993;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_navigation_menu = 2131623936;
        public static int custom_letters_popup_menu = 2131623937;
        public static int custom_text_popup_menu = 2131623938;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;
        public static int timer_format = 2131820754;
        public static int timer_format_double = 2131820755;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_TypingMasterApex = 2131886200;
        public static int BottomNavStyleIndicator = 2131886368;
        public static int BottomNavStyleText = 2131886369;
        public static int BottomNavigationViewStyle = 2131886370;
        public static int SplashTheme = 2131886487;
        public static int SubtleMaterialButton = 2131886488;
        public static int Theme_TypingMasterApex = 2131886715;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
