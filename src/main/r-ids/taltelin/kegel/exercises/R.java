package taltelin.kegel.exercises;

import androidx.annotation.StringRes;

public final class R {

    private R() {
    }

    public static final class anim {

        public static int dialog_in = 0x7f010020;

        public static int dialog_out = 0x7f010021;

        public static int from_left_new = 0x7f010023;

        public static int from_right_new = 0x7f010024;

        public static int left_out_new = 0x7f010027;

        public static int right_out_new = 0x7f01003b;

        public static int tv_scale_countdown = 0x7f01003c;

        private anim() {
        }
    }

    public static final class animator {

        public static int card_state_animator = 0x7f020000;

        public static int icon_press = 0x7f02000c;

        public static int reduce_size = 0x7f02002e;

        public static int regain_size = 0x7f02002f;

        public static int strength_idle_pulse = 0x7f020030;

        public static int strength_release_pop = 0x7f020031;

        private animator() {
        }
    }

    public static final class array {

        public static int achIconsCompleted = 0x7f030000;

        public static int achIconsNotCompleted = 0x7f030001;

        public static int achNames = 0x7f030002;

        public static int bDoneCompletedRotationV2 = 0x7f030003;

        public static int break_tips_w1 = 0x7f030004;

        public static int breathWay = 0x7f030005;

        public static int breath_benefits_1 = 0x7f030006;

        public static int breath_benefits_2 = 0x7f030007;

        public static int breath_benefits_3 = 0x7f030008;

        public static int breath_benefits_4 = 0x7f030009;

        public static int breath_benefits_5 = 0x7f03000a;

        public static int breath_benefits_6 = 0x7f03000b;

        public static int eBreatheIcon = 0x7f03000c;

        public static int eBreatheType = 0x7f03000d;

        public static int eBreatheTypeText = 0x7f03000e;

        public static int eDescr = 0x7f03000f;

        public static int eHard = 0x7f030010;

        public static int eIcon = 0x7f030011;

        public static int eNames = 0x7f030012;

        public static int eaIcons = 0x7f030013;

        public static int eaPhotos = 0x7f030014;

        public static int eaPhotosOther = 0x7f030015;

        public static int eaSides = 0x7f030016;

        public static int eaVideoOrImg = 0x7f030017;

        public static int exercisesDescriptionsv2 = 0x7f030018;

        public static int exercisesNamesV2 = 0x7f030019;

        public static int infoTexts = 0x7f03001b;

        public static int intimate_health_tips = 0x7f03001c;

        public static int kegel_motivation_quotes = 0x7f03001d;

        public static int prefLangNames = 0x7f03001e;

        public static int prefLangValues = 0x7f03001f;

        public static int prefVibrationNames1 = 0x7f030020;

        public static int prefVibrationValues1 = 0x7f030021;

        public static int proQuestionTexts_v2 = 0x7f030022;

        public static int proQuestionTitles_v2 = 0x7f030023;

        public static int proTablev2 = 0x7f030024;

        public static int programNamesBase = 0x7f030025;

        public static int review_names = 0x7f030026;

        public static int review_texts = 0x7f030027;

        public static int tip_categories = 0x7f030028;

        private array() {
        }
    }

    public static final class attr {

        public static int appWidgetInnerRadius = 0x7f04004a;

        public static int appWidgetPadding = 0x7f04004b;

        public static int appWidgetRadius = 0x7f04004c;

        public static int bar_color = 0x7f04007f;

        public static int bar_width = 0x7f040082;

        public static int bmiPadding = 0x7f040094;

        public static int bmiTextSize = 0x7f040095;

        public static int gaugeDividerColor = 0x7f040286;

        public static int gaugeDividerDrawFirst = 0x7f040287;

        public static int gaugeDividerDrawLast = 0x7f040288;

        public static int gaugeDividerEndG = 0x7f040289;

        public static int gaugeDividerSize = 0x7f04028a;

        public static int gaugeDividerStartG = 0x7f04028b;

        public static int gaugeDividerStep = 0x7f04028c;

        public static int gaugeDividerWidth = 0x7f04028d;

        public static int gaugeEndValue = 0x7f04028e;

        public static int gaugeLittleRadius = 0x7f04028f;

        public static int gaugePointEndColor = 0x7f040290;

        public static int gaugePointSize = 0x7f040291;

        public static int gaugePointStartColor = 0x7f040292;

        public static int gaugeStartAngle = 0x7f040293;

        public static int gaugeStartValue = 0x7f040294;

        public static int gaugeStrokeCap = 0x7f040295;

        public static int gaugeStrokeColor = 0x7f040296;

        public static int gaugeStrokeColorOk = 0x7f040297;

        public static int gaugeStrokeWidth = 0x7f040298;

        public static int gaugeSweepAngle = 0x7f040299;

        public static int progress = 0x7f0404a8;

        public static int progressValue = 0x7f0404ab;

        public static int progress_color = 0x7f0404ac;

        public static int progress_width = 0x7f0404ad;

        public static int text_color = 0x7f0405e7;

        public static int text_size = 0x7f0405e8;

        public static int weekBg = 0x7f04066f;

        public static int weekCompletedBg = 0x7f040670;

        public static int weekMaxProgress = 0x7f040671;

        public static int weekProgress = 0x7f040672;

        private attr() {
        }
    }

    public static final class color {

        public static int Body = 0x7f060000;

        public static int Body2 = 0x7f060001;

        public static int Body2Always = 0x7f060002;

        public static int Body3 = 0x7f060003;

        public static int Headline = 0x7f060004;

        public static int HeadlineAlways = 0x7f060005;

        public static int Subhead = 0x7f060006;

        public static int Subhead2 = 0x7f060007;

        public static int SubheadAlways = 0x7f060008;

        public static int achStatusOkColor = 0x7f060024;

        public static int amScr1Bg = 0x7f060025;

        public static int amScr1Card = 0x7f060026;

        public static int amScr1Second = 0x7f060027;

        public static int aw13 = 0x7f060046;

        public static int aw14 = 0x7f060047;

        public static int aw15 = 0x7f060048;

        public static int bg = 0x7f06004d;

        public static int bg2 = 0x7f06004e;

        public static int bg2Always = 0x7f06004f;

        public static int bgBlur = 0x7f060050;

        public static int bgFrameOb = 0x7f060051;

        public static int bgFrameStrokeOb = 0x7f060052;

        public static int bgTransparent = 0x7f060053;

        public static int bottom_navigation_icon = 0x7f06005e;

        public static int bottom_navigation_text = 0x7f06005f;

        public static int box_color = 0x7f060060;

        public static int cardBgOnDark = 0x7f06006f;

        public static int chartBgDone = 0x7f060074;

        public static int chartColorFill = 0x7f060075;

        public static int chartGrade1 = 0x7f060076;

        public static int chartGrade2 = 0x7f060077;

        public static int chartGrade3 = 0x7f060078;

        public static int chartGrade4 = 0x7f060079;

        public static int chartGrade5 = 0x7f06007a;

        public static int chipSelected = 0x7f06007b;

        public static int chip_color = 0x7f06007c;

        public static int chip_color_history = 0x7f06007d;

        public static int chip_color_stat = 0x7f06007e;

        public static int chip_text_color = 0x7f06007f;

        public static int colorAccent = 0x7f060080;

        public static int colorAccent16 = 0x7f060081;

        public static int colorAccentBreathCountdown = 0x7f060082;

        public static int colorAccentLight = 0x7f060083;

        public static int colorAccentLightRipple = 0x7f060084;

        public static int colorButtonPressed = 0x7f060085;

        public static int colorPrimary = 0x7f060086;

        public static int colorPrimaryDark = 0x7f060087;

        public static int colorSecond = 0x7f060088;

        public static int colorSurface = 0x7f060089;

        public static int dialogProWorkoutBg = 0x7f0600bb;

        public static int educationBg = 0x7f0600c0;

        public static int exerciseIcon = 0x7f0600c3;

        public static int habitCompletedColor = 0x7f0600cf;

        public static int homeColorDone1 = 0x7f0600d2;

        public static int homeColorDone2 = 0x7f0600d3;

        public static int homeProgressEndColor = 0x7f0600d4;

        public static int homeProgressEndColorSecond = 0x7f0600d5;

        public static int homeProgressStartColor = 0x7f0600d6;

        public static int homeProgressStartColorSecond = 0x7f0600d7;

        public static int homeWhiteProgress = 0x7f0600d8;

        public static int infoCardBg = 0x7f0600d9;

        public static int menuBgDark = 0x7f0603de;

        public static int navBarBg = 0x7f060416;

        public static int navBarBgAccent = 0x7f060417;

        public static int obSchedule = 0x7f06041b;

        public static int pfTierBuilding = 0x7f06041c;

        public static int pfTierCurrentText = 0x7f06041d;

        public static int pfTierGaining = 0x7f06041e;

        public static int pfTierPassedText = 0x7f06041f;

        public static int pfTierStrong = 0x7f060420;

        public static int proGradientEnd = 0x7f06042a;

        public static int proGradientStart = 0x7f06042b;

        public static int radio_button_color = 0x7f06042c;

        public static int red = 0x7f06042d;

        public static int save_button_tint = 0x7f060430;

        public static int secondaryElement = 0x7f060431;

        public static int selector_color = 0x7f060436;

        public static int splashBlur = 0x7f060437;

        public static int timePickerFace = 0x7f06043e;

        public static int trainingAddingBg = 0x7f060441;

        public static int trainingExitBg = 0x7f060442;

        public static int white = 0x7f060443;

        public static int white2 = 0x7f060444;

        public static int white3 = 0x7f060445;

        private color() {
        }
    }

    public static final class dimen {

        public static int bigNumber = 0x7f070069;

        public static int buttonHeight = 0x7f07006d;

        public static int buttonHeightBig = 0x7f07006e;

        public static int buttonRadius = 0x7f07006f;

        public static int buttonRadiusBig = 0x7f070070;

        public static int chartHeight = 0x7f070074;

        public static int checkSizze = 0x7f070075;

        public static int corners = 0x7f07007e;

        public static int fhInfoHeight = 0x7f0700db;

        public static int homeWeekHeight = 0x7f0700e3;

        public static int iconSize = 0x7f0700e4;

        public static int iconSizeBig = 0x7f0700e5;

        public static int icon_image_padding = 0x7f0700e6;

        public static int icon_size = 0x7f0700e7;

        public static int icon_size_small = 0x7f0700e8;

        public static int listHardHeight = 0x7f0700ec;

        public static int listHardWidths = 0x7f0700ed;

        public static int ndIcon = 0x7f070441;

        public static int obSelectionHeigth = 0x7f070451;

        public static int paddingLayout = 0x7f070452;

        public static int paddingLayout2 = 0x7f070453;

        public static int paddingText = 0x7f070454;

        public static int paddingVertical = 0x7f070455;

        public static int paddingVertical2 = 0x7f070456;

        public static int prefIcon = 0x7f070457;

        public static int scroll = 0x7f07045f;

        public static int splashTitle = 0x7f070461;

        public static int textBody = 0x7f070462;

        public static int textBody2 = 0x7f070463;

        public static int textBody3 = 0x7f070464;

        public static int textSubTitle = 0x7f070465;

        public static int textTitle = 0x7f070466;

        public static int textTitleBig = 0x7f070467;

        public static int textTitleGreetings = 0x7f070468;

        public static int vpDays = 0x7f070472;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int ach1 = 0x7f0800d0;

        public static int ach10 = 0x7f0800d1;

        public static int ach11 = 0x7f0800d2;

        public static int ach12 = 0x7f0800d3;

        public static int ach13 = 0x7f0800d4;

        public static int ach14 = 0x7f0800d5;

        public static int ach15 = 0x7f0800d6;

        public static int ach16 = 0x7f0800d7;

        public static int ach17 = 0x7f0800d8;

        public static int ach18 = 0x7f0800d9;

        public static int ach19 = 0x7f0800da;

        public static int ach2 = 0x7f0800db;

        public static int ach20 = 0x7f0800dc;

        public static int ach21 = 0x7f0800dd;

        public static int ach22 = 0x7f0800de;

        public static int ach23 = 0x7f0800df;

        public static int ach24 = 0x7f0800e0;

        public static int ach25 = 0x7f0800e1;

        public static int ach26 = 0x7f0800e2;

        public static int ach3 = 0x7f0800e3;

        public static int ach4 = 0x7f0800e4;

        public static int ach5 = 0x7f0800e5;

        public static int ach6 = 0x7f0800e6;

        public static int ach7 = 0x7f0800e7;

        public static int ach8 = 0x7f0800e8;

        public static int ach9 = 0x7f0800e9;

        public static int ach_completed1 = 0x7f0800ea;

        public static int ach_completed10 = 0x7f0800eb;

        public static int ach_completed11 = 0x7f0800ec;

        public static int ach_completed12 = 0x7f0800ed;

        public static int ach_completed13 = 0x7f0800ee;

        public static int ach_completed14 = 0x7f0800ef;

        public static int ach_completed15 = 0x7f0800f0;

        public static int ach_completed16 = 0x7f0800f1;

        public static int ach_completed17 = 0x7f0800f2;

        public static int ach_completed18 = 0x7f0800f3;

        public static int ach_completed19 = 0x7f0800f4;

        public static int ach_completed2 = 0x7f0800f5;

        public static int ach_completed20 = 0x7f0800f6;

        public static int ach_completed21 = 0x7f0800f7;

        public static int ach_completed22 = 0x7f0800f8;

        public static int ach_completed23 = 0x7f0800f9;

        public static int ach_completed24 = 0x7f0800fa;

        public static int ach_completed25 = 0x7f0800fb;

        public static int ach_completed26 = 0x7f0800fc;

        public static int ach_completed3 = 0x7f0800fd;

        public static int ach_completed4 = 0x7f0800fe;

        public static int ach_completed5 = 0x7f0800ff;

        public static int ach_completed6 = 0x7f080100;

        public static int ach_completed7 = 0x7f080101;

        public static int ach_completed8 = 0x7f080102;

        public static int ach_completed9 = 0x7f080103;

        public static int ach_new_badge_bg = 0x7f080104;

        public static int addingmale01 = 0x7f080105;

        public static int addingmale02 = 0x7f080106;

        public static int addingmale03 = 0x7f080107;

        public static int addingmale04 = 0x7f080108;

        public static int addingmale05 = 0x7f080109;

        public static int addingmale06 = 0x7f08010a;

        public static int addingmale07 = 0x7f08010b;

        public static int addingmale08 = 0x7f08010c;

        public static int addingmale09 = 0x7f08010d;

        public static int addingmale13 = 0x7f08010e;

        public static int addingmale14 = 0x7f08010f;

        public static int addingmale15 = 0x7f080110;

        public static int addingmale16 = 0x7f080111;

        public static int addingmale17 = 0x7f080112;

        public static int addingmale18 = 0x7f080113;

        public static int addingmale19 = 0x7f080114;

        public static int addingmale20 = 0x7f080115;

        public static int addingmale21 = 0x7f080116;

        public static int addingmale22 = 0x7f080117;

        public static int addingmale23 = 0x7f080118;

        public static int am2_bg_male = 0x7f08011c;

        public static int am_ben1 = 0x7f08011d;

        public static int am_ben2 = 0x7f08011e;

        public static int am_ben3 = 0x7f08011f;

        public static int am_pw_bottom_bg = 0x7f080120;

        public static int ammorepw_img = 0x7f080121;

        public static int ams1check = 0x7f080122;

        public static int ams1top1 = 0x7f080123;

        public static int ast_avg_day = 0x7f08015b;

        public static int ast_avg_week = 0x7f08015c;

        public static int ast_days_in_app = 0x7f08015d;

        public static int ast_fitn = 0x7f08015e;

        public static int ast_fitn_diff = 0x7f08015f;

        public static int ast_fitn_fav = 0x7f080160;

        public static int ast_fitn_progress = 0x7f080161;

        public static int ast_line_current = 0x7f080162;

        public static int ast_line_max = 0x7f080163;

        public static int ast_max_day = 0x7f080164;

        public static int ast_max_week = 0x7f080165;

        public static int ast_meas = 0x7f080166;

        public static int ast_meas_line = 0x7f080167;

        public static int ast_meas_line_max = 0x7f080168;

        public static int ast_params = 0x7f080169;

        public static int ast_progress = 0x7f08016a;

        public static int ast_str = 0x7f08016b;

        public static int ast_str_change = 0x7f08016c;

        public static int ast_str_max = 0x7f08016d;

        public static int ast_this_mon = 0x7f08016e;

        public static int ast_w_completed = 0x7f08016f;

        public static int at_bg_bottom = 0x7f080170;

        public static int at_bg_top = 0x7f080171;

        public static int atd_mood1 = 0x7f080172;

        public static int atd_mood2 = 0x7f080173;

        public static int atd_mood3 = 0x7f080174;

        public static int atd_next_arrow = 0x7f080175;

        public static int atd_notif_bg = 0x7f080176;

        public static int atd_pro_bg = 0x7f080177;

        public static int atd_pro_icon = 0x7f080178;

        public static int ats_bg = 0x7f080179;

        public static int ats_button_frame = 0x7f08017a;

        public static int ats_button_frame_surface = 0x7f08017b;

        public static int ats_male = 0x7f08017c;

        public static int aw10m = 0x7f08017f;

        public static int awn07 = 0x7f080180;

        public static int awn08 = 0x7f080181;

        public static int awn09 = 0x7f080182;

        public static int awn10bg = 0x7f080183;

        public static int awn11bg = 0x7f080184;

        public static int awn12bg = 0x7f080185;

        public static int bdone_circle1 = 0x7f080186;

        public static int bdone_circle2 = 0x7f080187;

        public static int bdone_hold = 0x7f080188;

        public static int bdone_line1 = 0x7f080189;

        public static int bdone_line2 = 0x7f08018a;

        public static int bdone_pro = 0x7f08018b;

        public static int bdone_pro_img = 0x7f08018c;

        public static int bdone_quest_1 = 0x7f08018d;

        public static int bdone_quest_2 = 0x7f08018e;

        public static int bdone_quest_3 = 0x7f08018f;

        public static int bdone_win = 0x7f080190;

        public static int bg_more_feature = 0x7f080191;

        public static int bg_status_new_pill = 0x7f080192;

        public static int bg_status_new_pill_white = 0x7f080193;

        public static int br_sett_sound_off = 0x7f08019a;

        public static int br_sett_sound_on = 0x7f08019b;

        public static int br_sett_vibrate_off = 0x7f08019c;

        public static int br_sett_vibrate_on = 0x7f08019d;

        public static int breath_circle = 0x7f08019e;

        public static int breath_exale = 0x7f08019f;

        public static int breath_lock = 0x7f0801a0;

        public static int breath_locked = 0x7f0801a1;

        public static int breath_locked_l = 0x7f0801a2;

        public static int breath_pause_circle = 0x7f0801a3;

        public static int breath_pause_circle_no = 0x7f0801a4;

        public static int breath_start_button = 0x7f0801a5;

        public static int breath_stat = 0x7f0801a6;

        public static int breath_stat_done = 0x7f0801a7;

        public static int breath_stat_nd = 0x7f0801a8;

        public static int breath_train_bg = 0x7f0801a9;

        public static int breath_type_mouth = 0x7f0801aa;

        public static int breath_type_none = 0x7f0801ab;

        public static int breath_type_nose = 0x7f0801ac;

        public static int breath_type_nose_left = 0x7f0801ad;

        public static int breath_type_nose_right = 0x7f0801ae;

        public static int button_blink = 0x7f0801b7;

        public static int button_cornered = 0x7f0801b8;

        public static int button_cornered_big = 0x7f0801b9;

        public static int button_cornered_border = 0x7f0801ba;

        public static int button_cornered_can_pressed_big_ripple = 0x7f0801bb;

        public static int button_cornered_can_pressed_big_ripple56 = 0x7f0801bc;

        public static int button_cornered_can_pressed_big_ripple56_gr = 0x7f0801bd;

        public static int button_cornered_can_pressed_border_ripple = 0x7f0801be;

        public static int button_cornered_can_pressed_border_ripple_white = 0x7f0801bf;

        public static int button_cornered_can_pressed_ripple = 0x7f0801c0;

        public static int button_cornered_white = 0x7f0801c1;

        public static int button_frame_white_bold = 0x7f0801c2;

        public static int cal_nd = 0x7f0801c3;

        public static int card_bg = 0x7f0801c4;

        public static int card_bg_accent16 = 0x7f0801c5;

        public static int card_bg_bg = 0x7f0801c6;

        public static int card_bg_bg0 = 0x7f0801c7;

        public static int card_bg_bg0_clickable = 0x7f0801c8;

        public static int card_bg_bg0_ripple = 0x7f0801c9;

        public static int card_bg_bg_8 = 0x7f0801ca;

        public static int card_bg_bg_frame = 0x7f0801cb;

        public static int card_bg_clickable = 0x7f0801cc;

        public static int card_bg_clickable_foreground = 0x7f0801cd;

        public static int card_bg_clickable_scr1 = 0x7f0801ce;

        public static int card_bg_done = 0x7f0801cf;

        public static int card_bg_on_bg = 0x7f0801d0;

        public static int card_bg_scr1 = 0x7f0801d1;

        public static int card_bg_train_start = 0x7f0801d2;

        public static int card_ripple = 0x7f0801d3;

        public static int chart_draw = 0x7f0801d4;

        public static int checkbox_selector = 0x7f0801d5;

        public static int circle = 0x7f0801d6;

        public static int circle_accent = 0x7f0801d7;

        public static int circle_bg = 0x7f0801d8;

        public static int dialog_bg = 0x7f0801f1;

        public static int dialog_exit_button = 0x7f0801f2;

        public static int dialog_pro_button = 0x7f0801f3;

        public static int divider_gradient = 0x7f0801f4;

        public static int divider_gradient_1dp = 0x7f0801f5;

        public static int dot_warn = 0x7f0801f6;

        public static int dte_icon = 0x7f0801f7;

        public static int eb_end_male = 0x7f0801f8;

        public static int exercise_icon_1 = 0x7f0801f9;

        public static int exercise_icon_10 = 0x7f0801fa;

        public static int exercise_icon_2 = 0x7f0801fb;

        public static int exercise_icon_3 = 0x7f0801fc;

        public static int exercise_icon_4 = 0x7f0801fd;

        public static int exercise_icon_5 = 0x7f0801fe;

        public static int exercise_icon_6 = 0x7f0801ff;

        public static int exercise_icon_7 = 0x7f080200;

        public static int exercise_icon_8 = 0x7f080201;

        public static int exercise_icon_9 = 0x7f080202;

        public static int faq_adding = 0x7f080262;

        public static int faq_breath_img = 0x7f080263;

        public static int faq_str_img = 0x7f080264;

        public static int greetings5_frame = 0x7f080267;

        public static int habbit_exclude = 0x7f080268;

        public static int habit_active = 0x7f080269;

        public static int habit_calendar_day_current = 0x7f08026a;

        public static int habit_calendar_day_default = 0x7f08026b;

        public static int habit_calendar_day_done = 0x7f08026c;

        public static int habit_calendar_dot_green = 0x7f08026d;

        public static int habit_calendar_dot_white = 0x7f08026e;

        public static int habit_calendar_indicator_dot_default = 0x7f08026f;

        public static int habit_calendar_indicator_dot_selected = 0x7f080270;

        public static int habit_calendar_indicator_dot_selector = 0x7f080271;

        public static int habit_img1 = 0x7f080272;

        public static int habit_img10 = 0x7f080273;

        public static int habit_img11 = 0x7f080274;

        public static int habit_img12 = 0x7f080275;

        public static int habit_img13 = 0x7f080276;

        public static int habit_img14 = 0x7f080277;

        public static int habit_img15 = 0x7f080278;

        public static int habit_img16 = 0x7f080279;

        public static int habit_img17 = 0x7f08027a;

        public static int habit_img18 = 0x7f08027b;

        public static int habit_img2 = 0x7f08027c;

        public static int habit_img3 = 0x7f08027d;

        public static int habit_img4 = 0x7f08027e;

        public static int habit_img5 = 0x7f08027f;

        public static int habit_img6 = 0x7f080280;

        public static int habit_img7 = 0x7f080281;

        public static int habit_img8 = 0x7f080282;

        public static int habit_img9 = 0x7f080283;

        public static int habit_level1 = 0x7f080284;

        public static int habit_level2 = 0x7f080285;

        public static int habit_level3 = 0x7f080286;

        public static int habit_limit = 0x7f080287;

        public static int habit_limit_banner_bg = 0x7f080288;

        public static int habit_list_faq = 0x7f080289;

        public static int habit_list_faq_banner_bg = 0x7f08028a;

        public static int habit_progress_pill_bg = 0x7f08028b;

        public static int home_day_bg = 0x7f08028c;

        public static int home_day_completed = 0x7f08028d;

        public static int home_habit_banner_bg = 0x7f08028e;

        public static int home_habit_bg = 0x7f08028f;

        public static int home_habit_completed_badge_bg = 0x7f080290;

        public static int home_habit_completed_card_bg = 0x7f080291;

        public static int home_habit_item_bg = 0x7f080292;

        public static int home_habit_unchecked = 0x7f080293;

        public static int home_meas_img = 0x7f080294;

        public static int home_stat_ach_bg_0 = 0x7f080295;

        public static int home_stat_ach_bg_1 = 0x7f080296;

        public static int home_stat_ach_status_bg0 = 0x7f080297;

        public static int home_stat_ach_status_bg1 = 0x7f080298;

        public static int home_week_completed = 0x7f080299;

        public static int i003 = 0x7f08029a;
        public static int i010 = 0x7f08029b;
        public static int i012 = 0x7f08029c;
        public static int i015 = 0x7f08029d;
        public static int i016 = 0x7f08029e;
        public static int i017 = 0x7f08029f;
        public static int i021 = 0x7f0802a0;
        public static int i025 = 0x7f0802a1;
        public static int i031 = 0x7f0802a2;
        public static int i033 = 0x7f0802a3;
        public static int i038 = 0x7f0802a4;
        public static int i042 = 0x7f0802a5;
        public static int i044 = 0x7f0802a6;
        public static int i045 = 0x7f0802a7;
        public static int i052 = 0x7f0802a8;
        public static int i060 = 0x7f0802a9;
        public static int i062 = 0x7f0802aa;
        public static int i067 = 0x7f0802ab;
        public static int i068 = 0x7f0802ac;
        public static int i070 = 0x7f0802ad;
        public static int i071 = 0x7f0802ae;
        public static int i073 = 0x7f0802af;
        public static int i076 = 0x7f0802b0;
        public static int i077 = 0x7f0802b1;
        public static int i080 = 0x7f0802b2;
        public static int i081 = 0x7f0802b3;
        public static int i082 = 0x7f0802b4;
        public static int i083 = 0x7f0802b5;
        public static int i085 = 0x7f0802b6;
        public static int i090 = 0x7f0802b7;
        public static int i091 = 0x7f0802b8;
        public static int i092 = 0x7f0802b9;
        public static int i093 = 0x7f0802ba;
        public static int i094 = 0x7f0802bb;
        public static int i095 = 0x7f0802bc;
        public static int i096 = 0x7f0802bd;
        public static int i097 = 0x7f0802be;
        public static int i098 = 0x7f0802bf;
        public static int i100 = 0x7f0802c0;
        public static int i101 = 0x7f0802c1;
        public static int i104 = 0x7f0802c2;
        public static int i106 = 0x7f0802c3;
        public static int i108 = 0x7f0802c4;
        public static int i110 = 0x7f0802c5;
        public static int i111 = 0x7f0802c6;
        public static int i112 = 0x7f0802c7;
        public static int i113 = 0x7f0802c8;
        public static int i114 = 0x7f0802c9;
        public static int i116 = 0x7f0802ca;
        public static int i117 = 0x7f0802cb;
        public static int i119 = 0x7f0802cc;
        public static int i122 = 0x7f0802cd;
        public static int i123 = 0x7f0802ce;
        public static int i124 = 0x7f0802cf;
        public static int i126 = 0x7f0802d0;
        public static int i133 = 0x7f0802d1;
        public static int i136 = 0x7f0802d2;
        public static int i141 = 0x7f0802d3;
        public static int i142 = 0x7f0802d4;
        public static int i145 = 0x7f0802d5;
        public static int i149 = 0x7f0802d6;
        public static int i152 = 0x7f0802d7;
        public static int i153 = 0x7f0802d8;
        public static int i155 = 0x7f0802d9;
        public static int i156 = 0x7f0802da;
        public static int i158 = 0x7f0802db;
        public static int i160 = 0x7f0802dc;
        public static int i172 = 0x7f0802dd;
        public static int i182 = 0x7f0802de;
        public static int i187 = 0x7f0802df;
        public static int i188 = 0x7f0802e0;
        public static int i189 = 0x7f0802e1;
        public static int i191 = 0x7f0802e2;
        public static int i192 = 0x7f0802e3;
        public static int i193 = 0x7f0802e4;
        public static int i194 = 0x7f0802e5;
        public static int i198 = 0x7f0802e6;
        public static int i199 = 0x7f0802e7;
        public static int i200 = 0x7f0802e8;
        public static int i201 = 0x7f0802e9;
        public static int i203 = 0x7f0802ea;
        public static int i213 = 0x7f0802eb;
        public static int i214 = 0x7f0802ec;
        public static int i215 = 0x7f0802ed;
        public static int i217 = 0x7f0802ee;
        public static int i218 = 0x7f0802ef;
        public static int i223 = 0x7f0802f0;
        public static int i267 = 0x7f0802f1;
        public static int i268 = 0x7f0802f2;
        public static int i269 = 0x7f0802f3;
        public static int i270 = 0x7f0802f4;
        public static int i271 = 0x7f0802f5;
        public static int i272 = 0x7f0802f6;
        public static int i273 = 0x7f0802f7;
        public static int i275 = 0x7f0802f8;
        public static int i276 = 0x7f0802f9;
        public static int i278 = 0x7f0802fa;
        public static int i279 = 0x7f0802fb;
        public static int i280 = 0x7f0802fc;
        public static int ic_adding_locked = 0x7f0802fd;
        public static int ic_ads = 0x7f0802fe;
        public static int ic_arrow_next = 0x7f080301;
        public static int ic_arrow_next16 = 0x7f080302;
        public static int ic_arrow_next_button = 0x7f080303;
        public static int ic_arrow_next_button_bg2 = 0x7f080304;
        public static int ic_arrow_up = 0x7f080305;
        public static int ic_ast_minus = 0x7f080306;
        public static int ic_ast_plus = 0x7f080307;
        public static int ic_backup_save = 0x7f080308;
        public static int ic_breath_cal = 0x7f080309;
        public static int ic_breathe = 0x7f08030a;
        public static int ic_breathe_in = 0x7f08030b;
        public static int ic_breathe_out = 0x7f08030c;
        public static int ic_cal_next = 0x7f08030d;
        public static int ic_cal_prev = 0x7f08030e;
        public static int ic_calendar = 0x7f08030f;
        public static int ic_check = 0x7f080316;
        public static int ic_check__ob_start = 0x7f080317;
        public static int ic_check_aw_yes = 0x7f080318;
        public static int ic_check_aw_yes_white = 0x7f080319;
        public static int ic_check_botton_12 = 0x7f08031a;
        public static int ic_check_habit = 0x7f08031b;
        public static int ic_checkbox_no = 0x7f08031c;
        public static int ic_checkbox_yes = 0x7f08031d;
        public static int ic_close = 0x7f080320;
        public static int ic_delete = 0x7f080321;
        public static int ic_delete_white = 0x7f080322;
        public static int ic_edit = 0x7f080323;
        public static int ic_edit_small = 0x7f080324;
        public static int ic_email = 0x7f080325;
        public static int ic_er_1 = 0x7f080326;
        public static int ic_er_2 = 0x7f080327;
        public static int ic_er_3 = 0x7f080328;
        public static int ic_er_4 = 0x7f080329;
        public static int ic_er_morn_01 = 0x7f08032a;
        public static int ic_er_morn_02 = 0x7f08032b;
        public static int ic_er_morn_03 = 0x7f08032c;
        public static int ic_er_morn_04 = 0x7f08032d;
        public static int ic_er_morn_05 = 0x7f08032e;
        public static int ic_exclam = 0x7f08032f;
        public static int ic_eye = 0x7f080332;
        public static int ic_greet_check = 0x7f080333;
        public static int ic_greet_check_no = 0x7f080334;
        public static int ic_hard1 = 0x7f080335;
        public static int ic_hard1_white = 0x7f080336;
        public static int ic_hard2 = 0x7f080337;
        public static int ic_hard2_white = 0x7f080338;
        public static int ic_hard3 = 0x7f080339;
        public static int ic_hard3_white = 0x7f08033a;
        public static int ic_idea = 0x7f08033b;
        public static int ic_info = 0x7f08033c;
        public static int ic_info_bad = 0x7f08033d;
        public static int ic_info_good = 0x7f08033e;
        public static int ic_info_locked = 0x7f08033f;
        public static int ic_info_viewed = 0x7f080340;
        public static int ic_intensity_down = 0x7f080341;
        public static int ic_intensity_up = 0x7f080342;
        public static int ic_lang = 0x7f080344;
        public static int ic_launcher_background = 0x7f080345;
        public static int ic_launcher_k_background = 0x7f080346;
        public static int ic_level1 = 0x7f080347;
        public static int ic_level2 = 0x7f080348;
        public static int ic_list_faq = 0x7f080349;
        public static int ic_meas = 0x7f08034d;
        public static int ic_minus = 0x7f08034e;
        public static int ic_mode_auto = 0x7f08034f;
        public static int ic_mode_day = 0x7f080350;
        public static int ic_mode_night = 0x7f080351;
        public static int ic_notif_play = 0x7f080357;
        public static int ic_notification = 0x7f080358;
        public static int ic_notifier = 0x7f080359;
        public static int ic_ob17_icon = 0x7f08035a;
        public static int ic_ob7_cal = 0x7f08035b;
        public static int ic_ob7_increase = 0x7f08035c;
        public static int ic_other = 0x7f08035d;
        public static int ic_plus = 0x7f08035e;
        public static int ic_plus2 = 0x7f08035f;
        public static int ic_pr_01 = 0x7f080360;
        public static int ic_pr_02 = 0x7f080361;
        public static int ic_pr_03 = 0x7f080362;
        public static int ic_pr_04 = 0x7f080363;
        public static int ic_pressure16 = 0x7f080364;
        public static int ic_pro_play = 0x7f080365;
        public static int ic_pro_table_no = 0x7f080366;
        public static int ic_pro_table_yes = 0x7f080367;
        public static int ic_progress_dot_filled = 0x7f080368;
        public static int ic_progress_dot_outline = 0x7f080369;
        public static int ic_question = 0x7f08036a;
        public static int ic_rate = 0x7f08036b;
        public static int ic_restore = 0x7f08036c;
        public static int ic_settings = 0x7f08036e;
        public static int ic_sh_breath = 0x7f08036f;
        public static int ic_sh_meas = 0x7f080370;
        public static int ic_sh_workout = 0x7f080371;
        public static int ic_share = 0x7f080372;
        public static int ic_show_bottom = 0x7f080373;
        public static int ic_sort = 0x7f080374;
        public static int ic_sound = 0x7f080375;
        public static int ic_sound2 = 0x7f080376;
        public static int ic_spinner_rest = 0x7f080377;
        public static int ic_stat_trend_down = 0x7f080378;
        public static int ic_stat_trend_up = 0x7f080379;
        public static int ic_streak = 0x7f08037a;
        public static int ic_tension16 = 0x7f08037b;
        public static int ic_terms = 0x7f08037c;
        public static int ic_text_check = 0x7f08037d;
        public static int ic_think = 0x7f08037e;
        public static int ic_tip_icon = 0x7f08037f;
        public static int ic_vibrate = 0x7f080380;
        public static int ic_vibration_type = 0x7f080381;
        public static int ic_voice = 0x7f080382;
        public static int ic_web = 0x7f080383;
        public static int icn_clock2 = 0x7f080384;
        public static int icn_completed = 0x7f080385;
        public static int icn_crown = 0x7f080386;
        public static int icn_exercises = 0x7f080387;
        public static int icn_notif = 0x7f080388;
        public static int icn_time = 0x7f080389;
        public static int icon_me = 0x7f08038a;
        public static int icon_notif = 0x7f08038b;
        public static int ict_eye = 0x7f08038c;
        public static int ict_eye_show = 0x7f08038d;
        public static int ict_next = 0x7f08038e;
        public static int ict_pause = 0x7f08038f;
        public static int ict_play = 0x7f080390;
        public static int ict_sound = 0x7f080391;
        public static int ict_sound_warn = 0x7f080392;
        public static int ict_vibrate = 0x7f080393;
        public static int ict_vibrate_off = 0x7f080394;
        public static int ictd_win = 0x7f080395;
        public static int index_bg = 0x7f080396;
        public static int index_heart0 = 0x7f080397;
        public static int index_heart1 = 0x7f080398;
        public static int index_heart10 = 0x7f080399;
        public static int index_heart2 = 0x7f08039a;
        public static int index_heart3 = 0x7f08039b;
        public static int index_heart4 = 0x7f08039c;
        public static int index_heart5 = 0x7f08039d;
        public static int index_heart6 = 0x7f08039e;
        public static int index_heart7 = 0x7f08039f;
        public static int index_heart8 = 0x7f0803a0;
        public static int index_heart9 = 0x7f0803a1;
        public static int index_img = 0x7f0803a2;
        public static int info00 = 0x7f0803a3;
        public static int info01 = 0x7f0803a4;
        public static int info01icon01 = 0x7f0803a5;
        public static int info01icon02 = 0x7f0803a6;
        public static int info01icon03 = 0x7f0803a7;
        public static int info02 = 0x7f0803a8;
        public static int info03 = 0x7f0803a9;
        public static int info04 = 0x7f0803aa;
        public static int info05 = 0x7f0803ab;
        public static int info06 = 0x7f0803ac;
        public static int info07 = 0x7f0803ad;
        public static int info09 = 0x7f0803ae;
        public static int info09icon2 = 0x7f0803af;
        public static int info09icon3 = 0x7f0803b0;
        public static int info09icon4 = 0x7f0803b1;
        public static int info10 = 0x7f0803b2;
        public static int info10icon1 = 0x7f0803b3;
        public static int info10icon2 = 0x7f0803b4;
        public static int info11 = 0x7f0803b5;
        public static int info12 = 0x7f0803b6;
        public static int info12icon1 = 0x7f0803b7;
        public static int info12icon2 = 0x7f0803b8;
        public static int info14 = 0x7f0803b9;
        public static int info15 = 0x7f0803ba;
        public static int info16 = 0x7f0803bb;
        public static int info17 = 0x7f0803bc;
        public static int info18 = 0x7f0803bd;
        public static int info18icon1 = 0x7f0803be;
        public static int info19 = 0x7f0803bf;
        public static int info21 = 0x7f0803c0;
        public static int info22 = 0x7f0803c1;
        public static int info23 = 0x7f0803c2;
        public static int info23icon1 = 0x7f0803c3;
        public static int info24icon1 = 0x7f0803c4;
        public static int info28 = 0x7f0803c5;
        public static int info29 = 0x7f0803c6;
        public static int info30 = 0x7f0803c7;
        public static int info33 = 0x7f0803c8;
        public static int info35 = 0x7f0803c9;
        public static int info37 = 0x7f0803ca;
        public static int info38 = 0x7f0803cb;
        public static int info39 = 0x7f0803cc;
        public static int info42 = 0x7f0803cd;
        public static int info_cal = 0x7f0803ce;
        public static int info_clock = 0x7f0803cf;
        public static int info_increase = 0x7f0803d0;
        public static int info_male = 0x7f0803d1;
        public static int info_tense = 0x7f0803d2;
        public static int infoimg01 = 0x7f0803d3;
        public static int infoname02 = 0x7f0803d4;
        public static int infoname03 = 0x7f0803d5;
        public static int infoname04 = 0x7f0803d6;
        public static int infoname05 = 0x7f0803d7;
        public static int infoname06 = 0x7f0803d8;
        public static int infoname07 = 0x7f0803d9;
        public static int infoname08 = 0x7f0803da;
        public static int infoname09 = 0x7f0803db;
        public static int infoname10 = 0x7f0803dc;
        public static int infoname11 = 0x7f0803dd;
        public static int infoname12 = 0x7f0803de;
        public static int infoname13 = 0x7f0803df;
        public static int infoname14 = 0x7f0803e0;
        public static int infoname15 = 0x7f0803e1;
        public static int infoname16 = 0x7f0803e2;
        public static int infoname17 = 0x7f0803e3;
        public static int infoname18 = 0x7f0803e4;
        public static int infoname19 = 0x7f0803e5;
        public static int infoname20 = 0x7f0803e6;
        public static int infoname21 = 0x7f0803e7;
        public static int infoname22 = 0x7f0803e8;
        public static int infoname23 = 0x7f0803e9;
        public static int infoname24 = 0x7f0803ea;
        public static int infoname25 = 0x7f0803eb;
        public static int infoname26 = 0x7f0803ec;
        public static int infoname27 = 0x7f0803ed;
        public static int list_bg_selector_ripple = 0x7f0803ee;
        public static int list_home_breath_info = 0x7f0803ef;
        public static int meas_cal = 0x7f080408;
        public static int meas_nd = 0x7f080409;
        public static int menu_back_dark = 0x7f08040a;
        public static int menu_back_light = 0x7f08040b;
        public static int menu_back_light2 = 0x7f08040c;
        public static int menu_back_white = 0x7f08040d;
        public static int menu_close_dark = 0x7f08040e;
        public static int menu_close_icon3 = 0x7f08040f;
        public static int menu_close_icon_always = 0x7f080410;
        public static int menu_close_icon_ob = 0x7f080411;
        public static int menu_close_white = 0x7f080412;
        public static int menu_close_white_always = 0x7f080413;
        public static int menu_close_white_full = 0x7f080414;
        public static int menu_delete = 0x7f080415;
        public static int menu_delete_icon = 0x7f080416;
        public static int menu_faq = 0x7f080417;
        public static int menu_faq_icon = 0x7f080418;
        public static int menu_history_tab1 = 0x7f080419;
        public static int menu_history_tab2 = 0x7f08041a;
        public static int menu_main_faq = 0x7f08041b;
        public static int menu_main_home = 0x7f08041c;
        public static int menu_main_programs = 0x7f08041d;
        public static int menu_main_progress = 0x7f08041e;
        public static int menu_pro = 0x7f08041f;
        public static int menu_pro_icon = 0x7f080420;
        public static int menu_question = 0x7f080421;
        public static int menu_question_dark = 0x7f080422;
        public static int menu_question_icon_dark = 0x7f080423;
        public static int menu_question_icon_light = 0x7f080424;
        public static int menu_settings = 0x7f080425;
        public static int menu_settings_icon = 0x7f080426;
        public static int menu_sound_icon = 0x7f080427;
        public static int menu_sound_white = 0x7f080428;
        public static int mmore_icon1 = 0x7f080429;
        public static int mmore_icon2 = 0x7f08042a;
        public static int mmore_icon3 = 0x7f08042b;
        public static int mmore_icon4 = 0x7f08042c;
        public static int mmore_icon5 = 0x7f08042d;
        public static int mmore_icon6 = 0x7f08042e;
        public static int mmore_icon7 = 0x7f08042f;
        public static int mmore_icon8 = 0x7f080430;
        public static int mon_er = 0x7f080431;
        public static int money_bg_discount = 0x7f080432;
        public static int money_bg_discount_scr1 = 0x7f080433;
        public static int money_bg_discount_scr2 = 0x7f080434;
        public static int money_checked = 0x7f080435;
        public static int money_not_checked = 0x7f080436;
        public static int money_not_checked_light = 0x7f080437;
        public static int not_after_top = 0x7f08045e;
        public static int notif_nd = 0x7f08045f;
        public static int ob19_icon1 = 0x7f08046d;
        public static int ob19_icon2 = 0x7f08046e;
        public static int ob19_img1 = 0x7f08046f;
        public static int ob19_img2 = 0x7f080470;
        public static int ob19_img3 = 0x7f080471;
        public static int ob3m1 = 0x7f080472;
        public static int ob3m2 = 0x7f080473;
        public static int ob3m3 = 0x7f080474;
        public static int ob3m4 = 0x7f080475;
        public static int ob3m5 = 0x7f080476;
        public static int ob3m6 = 0x7f080477;
        public static int ob5rating = 0x7f080478;
        public static int ob_end = 0x7f080479;
        public static int ob_end_cal_end = 0x7f08047a;
        public static int ob_end_cal_end_bg = 0x7f08047b;
        public static int ob_end_cal_start = 0x7f08047c;
        public static int ob_end_cal_start_bg = 0x7f08047d;
        public static int ob_end_crown = 0x7f08047e;
        public static int ob_end_icon1 = 0x7f08047f;
        public static int ob_end_icon2 = 0x7f080480;
        public static int ob_end_icon3 = 0x7f080481;
        public static int ob_end_icon4 = 0x7f080482;
        public static int ob_end_user1 = 0x7f080483;
        public static int ob_end_user2 = 0x7f080484;
        public static int ob_end_user3 = 0x7f080485;
        public static int ob_end_user4 = 0x7f080486;
        public static int ob_end_user5 = 0x7f080487;
        public static int ob_end_user6 = 0x7f080488;
        public static int ob_end_user7 = 0x7f080489;
        public static int ob_end_user8 = 0x7f08048a;
        public static int ob_forgotten_male = 0x7f08048b;
        public static int ob_notif_bg_gradient_dark_bottom = 0x7f08048c;
        public static int ob_notif_bg_text = 0x7f08048d;
        public static int ob_notif_frame = 0x7f08048e;
        public static int ob_notif_men = 0x7f08048f;
        public static int ob_selection = 0x7f080490;
        public static int ob_selection_selected = 0x7f080491;
        public static int ob_selection_selector = 0x7f080492;
        public static int ob_text_bg = 0x7f080493;
        public static int ob_tooltip = 0x7f080494;
        public static int obend1 = 0x7f080495;
        public static int obend2 = 0x7f080496;
        public static int obend3 = 0x7f080497;
        public static int obs18i11 = 0x7f080498;
        public static int obs18i12 = 0x7f080499;
        public static int obs18i13 = 0x7f08049a;
        public static int obs18i21 = 0x7f08049b;
        public static int obs18i22 = 0x7f08049c;
        public static int obs18i23 = 0x7f08049d;
        public static int obs18i31 = 0x7f08049e;
        public static int obs18i32 = 0x7f08049f;
        public static int obs18i33 = 0x7f0804a0;
        public static int obs18time = 0x7f0804a1;
        public static int obs2icon = 0x7f0804a2;
        public static int obs_info = 0x7f0804a3;
        public static int obsf44 = 0x7f0804a4;
        public static int obsm11 = 0x7f0804a5;
        public static int obsm13 = 0x7f0804a6;
        public static int obsm14 = 0x7f0804a7;
        public static int obsm2icon1 = 0x7f0804a8;
        public static int obsm2icon4 = 0x7f0804a9;
        public static int obsm3icon2 = 0x7f0804aa;
        public static int obsm3icon3 = 0x7f0804ab;
        public static int obsm3icon4 = 0x7f0804ac;
        public static int obsm43 = 0x7f0804ad;
        public static int obsm5icon1 = 0x7f0804ae;
        public static int param10icon = 0x7f0804b1;
        public static int param11icon1 = 0x7f0804b2;
        public static int param11icon2 = 0x7f0804b3;
        public static int param11icon3 = 0x7f0804b4;
        public static int param12icon1 = 0x7f0804b5;
        public static int param12icon2 = 0x7f0804b6;
        public static int param12icon3 = 0x7f0804b7;
        public static int param12icon4 = 0x7f0804b8;
        public static int param12icon5 = 0x7f0804b9;
        public static int param13icon1 = 0x7f0804ba;
        public static int param13icon2 = 0x7f0804bb;
        public static int param13icon3 = 0x7f0804bc;
        public static int param13icon4 = 0x7f0804bd;
        public static int param13icon5 = 0x7f0804be;
        public static int param13icon6 = 0x7f0804bf;
        public static int param13icon7 = 0x7f0804c0;
        public static int param13icon8 = 0x7f0804c1;
        public static int param13icon9 = 0x7f0804c2;
        public static int param14icon = 0x7f0804c3;
        public static int param1icon1 = 0x7f0804c4;
        public static int param1icon2 = 0x7f0804c5;
        public static int param1icon3 = 0x7f0804c6;
        public static int param1icon4 = 0x7f0804c7;
        public static int param1icon5 = 0x7f0804c8;
        public static int param1icon6 = 0x7f0804c9;
        public static int param1icon7 = 0x7f0804ca;
        public static int param2icon1 = 0x7f0804cb;
        public static int param2icon2 = 0x7f0804cc;
        public static int param2icon3 = 0x7f0804cd;
        public static int param3icon1 = 0x7f0804ce;
        public static int param3icon2 = 0x7f0804cf;
        public static int param3icon3 = 0x7f0804d0;
        public static int param4icon1 = 0x7f0804d1;
        public static int param4icon2 = 0x7f0804d2;
        public static int param4icon3 = 0x7f0804d3;
        public static int param5icon1 = 0x7f0804d4;
        public static int param5icon2 = 0x7f0804d5;
        public static int param5icon3 = 0x7f0804d6;
        public static int param6icon1 = 0x7f0804d7;
        public static int param6icon2 = 0x7f0804d8;
        public static int param6icon3 = 0x7f0804d9;
        public static int param7icon1 = 0x7f0804da;
        public static int param7icon2 = 0x7f0804db;
        public static int param7icon3 = 0x7f0804dc;
        public static int param8icon1 = 0x7f0804dd;
        public static int param8icon2 = 0x7f0804de;
        public static int param8icon3 = 0x7f0804df;
        public static int param8icon4 = 0x7f0804e0;
        public static int param8icon5 = 0x7f0804e1;
        public static int param9icon1 = 0x7f0804e2;
        public static int param9icon2 = 0x7f0804e3;
        public static int param9icon3 = 0x7f0804e4;
        public static int pf_tier_next_chip = 0x7f0804e5;
        public static int pf_tier_progress = 0x7f0804e6;
        public static int pf_tier_seg_building = 0x7f0804e7;
        public static int pf_tier_seg_current = 0x7f0804e8;
        public static int pf_tier_seg_gaining = 0x7f0804e9;
        public static int pf_tier_seg_locked = 0x7f0804ea;
        public static int pf_tier_seg_strong = 0x7f0804eb;
        public static int pogram_breath1 = 0x7f0804ec;
        public static int pogram_breath2 = 0x7f0804ed;
        public static int pogram_breath3 = 0x7f0804ee;
        public static int pogram_breath4 = 0x7f0804ef;
        public static int pogram_breath5 = 0x7f0804f0;
        public static int pogram_breath6 = 0x7f0804f1;
        public static int pref_app_icon = 0x7f0804f2;
        public static int pref_bg_pro_ripple = 0x7f0804f3;
        public static int pref_bg_selector_ripple = 0x7f0804f4;
        public static int pref_bg_selector_ripple_bottom = 0x7f0804f5;
        public static int pref_bg_selector_ripple_top = 0x7f0804f6;
        public static int pref_widget = 0x7f0804f7;
        public static int pro_benefit_breath = 0x7f0804f9;
        public static int pro_obtained = 0x7f0804fa;
        public static int pro_off = 0x7f0804fb;

        private drawable() {
        }
    }

    public static final class layout {

        public static int activity_about = 2131558428;
        public static int activity_ach = 2131558429;
        public static int activity_adding_info = 2131558430;
        public static int activity_breath = 2131558431;
        public static int activity_breath_done = 2131558432;
        public static int activity_breath_duration_info = 2131558433;
        public static int activity_breath_hard_info = 2131558434;
        public static int activity_breath_info = 2131558435;
        public static int activity_breath_programs = 2131558436;
        public static int activity_breath_start = 2131558437;
        public static int activity_faq = 2131558438;
        public static int activity_greetings = 2131558439;
        public static int activity_greetings_end = 2131558440;
        public static int activity_greetings_starter = 2131558441;
        public static int activity_habit_data = 2131558442;
        public static int activity_habit_info = 2131558443;
        public static int activity_habit_list = 2131558444;
        public static int activity_history = 2131558445;
        public static int activity_history_calendar = 2131558446;
        public static int activity_info_page = 2131558447;
        public static int activity_kegel_info = 2131558448;
        public static int activity_main = 2131558449;
        public static int activity_meas_info = 2131558450;
        public static int activity_meas_params = 2131558451;
        public static int activity_money = 2131558452;
        public static int activity_money_more_pw = 2131558453;
        public static int activity_money_scr1 = 2131558454;
        public static int activity_money_universal = 2131558455;
        public static int activity_money_universal_ob = 2131558456;
        public static int activity_new_meas = 2131558457;
        public static int activity_notif = 2131558458;
        public static int activity_notif_after = 2131558459;
        public static int activity_settings = 2131558460;
        public static int activity_settings_sounds = 2131558461;
        public static int activity_settings_tts = 2131558462;
        public static int activity_settings_widget = 2131558463;
        public static int activity_stats = 2131558464;
        public static int activity_strength_info = 2131558465;
        public static int activity_strength_info1 = 2131558466;
        public static int activity_strength_stat = 2131558467;
        public static int activity_strength_test = 2131558468;
        public static int activity_strength_test_completed = 2131558469;
        public static int activity_training = 2131558470;
        public static int activity_training_adding = 2131558471;
        public static int activity_training_adding_starter = 2131558472;
        public static int activity_training_creator = 2131558473;
        public static int activity_training_creator_select = 2131558474;
        public static int activity_training_done = 2131558475;
        public static int activity_training_starter = 2131558476;
        public static int dialog_ach_view = 2131558512;
        public static int dialog_ach_view2 = 2131558513;
        public static int dialog_adding_exercise = 2131558514;
        public static int dialog_breath_exit = 2131558515;
        public static int dialog_breath_settings = 2131558516;
        public static int dialog_chart_params = 2131558517;
        public static int dialog_exercise = 2131558518;
        public static int dialog_exit_app = 2131558519;
        public static int dialog_info = 2131558520;
        public static int dialog_more_features = 2131558521;
        public static int dialog_notification = 2131558522;
        public static int dialog_param_info = 2131558523;
        public static int dialog_pro_obtained = 2131558524;
        public static int dialog_pro_workout = 2131558525;
        public static int dialog_promo = 2131558526;
        public static int dialog_rate = 2131558527;
        public static int dialog_rate2 = 2131558528;
        public static int dialog_requst_notif = 2131558529;
        public static int dialog_review = 2131558530;
        public static int dialog_selector_options = 2131558531;
        public static int dialog_set_time = 2131558532;
        public static int dialog_train_sounds = 2131558533;
        public static int dialog_training_exit = 2131558534;
        public static int dialog_training_hard_info = 2131558535;
        public static int dialog_training_intensity = 2131558536;
        public static int dialog_units = 2131558537;
        public static int dialog_workouts_day = 2131558538;
        public static int fragment_history_meas = 2131558555;
        public static int fragment_history_training = 2131558556;
        public static int fragment_home_day = 2131558557;
        public static int fragment_home_day_create = 2131558558;
        public static int fragment_home_day_done = 2131558559;
        public static int fragment_home_faq = 2131558560;
        public static int fragment_home_main = 2131558561;
        public static int fragment_home_main_breath = 2131558562;
        public static int fragment_home_main_cal = 2131558563;
        public static int fragment_home_main_cal_item = 2131558564;
        public static int fragment_home_main_habits = 2131558565;
        public static int fragment_home_main_info = 2131558566;
        public static int fragment_home_main_meas = 2131558567;
        public static int fragment_home_main_meas_list = 2131558568;
        public static int fragment_home_main_personal = 2131558569;
        public static int fragment_home_main_pro = 2131558570;
        public static int fragment_home_main_strength = 2131558571;
        public static int fragment_home_main_tip = 2131558572;
        public static int fragment_home_main_weeks = 2131558573;
        public static int fragment_home_meas_nd = 2131558574;
        public static int fragment_home_programs = 2131558575;
        public static int fragment_home_statistics = 2131558576;
        public static int fragment_home_week_current = 2131558577;
        public static int fragment_ob1 = 2131558578;
        public static int fragment_ob11_male = 2131558579;
        public static int fragment_ob12 = 2131558580;
        public static int fragment_ob14 = 2131558581;
        public static int fragment_ob15v2_male = 2131558582;
        public static int fragment_ob17 = 2131558583;
        public static int fragment_ob18 = 2131558584;
        public static int fragment_ob19_male = 2131558585;
        public static int fragment_ob2 = 2131558586;
        public static int fragment_ob5 = 2131558587;
        public static int fragment_ob6_male = 2131558588;
        public static int fragment_ob7_male = 2131558589;
        public static int fragment_ob8_male = 2131558590;
        public static int fragment_ob9_male = 2131558591;
        public static int fragment_ob_notif = 2131558592;
        public static int include_habit_calendar_day = 2131558596;
        public static int include_habit_progress_row = 2131558597;
        public static int include_habit_stat_card = 2131558598;
        public static int info_page_vp = 2131558599;
        public static int item_calendar_day = 2131558600;
        public static int item_calendar_day_end = 2131558601;
        public static int item_calendar_day_start = 2131558602;
        public static int item_carousel_avatar = 2131558603;
        public static int item_habit_calendar_week = 2131558604;
        public static int item_habit_limit_banner = 2131558605;
        public static int item_habit_list_card = 2131558606;
        public static int item_habit_list_faq_banner = 2131558607;
        public static int item_habit_list_header = 2131558608;
        public static int item_home_habit_today = 2131558609;
        public static int item_money_universal_card = 2131558610;
        public static int item_money_universal_ob_card = 2131558611;
        public static int item_stat_tile = 2131558612;
        public static int list_ach = 2131558613;
        public static int list_ami = 2131558614;
        public static int list_ami_bottom = 2131558615;
        public static int list_ami_top = 2131558616;
        public static int list_breath_benefit = 2131558617;
        public static int list_breath_home = 2131558618;
        public static int list_breath_program = 2131558619;
        public static int list_calendar_header = 2131558620;
        public static int list_calendar_measure = 2131558621;
        public static int list_chart_params = 2131558622;
        public static int list_exercise = 2131558623;
        public static int list_exercise_create = 2131558624;
        public static int list_exercise_create_new = 2131558625;
        public static int list_exercise_edit = 2131558626;
        public static int list_exercises_spinner = 2131558627;
        public static int list_faq = 2131558628;
        public static int list_faq_header = 2131558629;
        public static int list_faq_item = 2131558630;
        public static int list_faq_more = 2131558631;
        public static int list_habit_faq_header = 2131558632;
        public static int list_habit_faq_hero = 2131558633;
        public static int list_history_header = 2131558634;
        public static int list_history_meas = 2131558635;
        public static int list_history_nd = 2131558636;
        public static int list_history_workouts = 2131558637;
        public static int list_home_programs_back = 2131558638;
        public static int list_home_programs_back_item = 2131558639;
        public static int list_home_programs_cat2 = 2131558640;
        public static int list_home_programs_cat3 = 2131558641;
        public static int list_home_programs_daily = 2131558642;
        public static int list_home_programs_daily_item = 2131558643;
        public static int list_home_programs_faq = 2131558644;
        public static int list_home_programs_pelvis = 2131558645;
        public static int list_home_programs_relax = 2131558646;
        public static int list_home_programs_relax_item = 2131558647;
        public static int list_home_programs_stretch = 2131558648;
        public static int list_home_programs_stretch_item = 2131558649;
        public static int list_meas_add1 = 2131558650;
        public static int list_meas_add11 = 2131558651;
        public static int list_meas_add12 = 2131558652;
        public static int list_meas_add13 = 2131558653;
        public static int list_meas_add14 = 2131558654;
        public static int list_meas_add2 = 2131558655;
        public static int list_meas_add3 = 2131558656;
        public static int list_meas_add4 = 2131558657;
        public static int list_meas_add5 = 2131558658;
        public static int list_meas_add6 = 2131558659;
        public static int list_meas_add7 = 2131558660;
        public static int list_meas_add8 = 2131558661;
        public static int list_meas_add9 = 2131558662;
        public static int list_meas_add_notes = 2131558663;
        public static int list_meas_add_weight = 2131558664;
        public static int list_meas_param = 2131558665;
        public static int list_meas_param_header = 2131558666;
        public static int list_native_ads = 2131558667;
        public static int list_native_ads_margin = 2131558668;
        public static int list_notifications = 2131558669;
        public static int list_notifications_footer = 2131558670;
        public static int list_pro_review = 2131558671;
        public static int list_pro_review_dark = 2131558672;
        public static int list_pro_table = 2131558673;
        public static int list_pro_table_header = 2131558674;
        public static int list_pro_table_header_scr1 = 2131558675;
        public static int list_pro_table_scr1 = 2131558676;
        public static int list_selector = 2131558677;
        public static int list_stats = 2131558678;
        public static int list_strength_faq_header = 2131558679;
        public static int list_strength_ladder = 2131558680;
        public static int list_strength_ladder_row = 2131558681;
        public static int menu_item_sound_with_badge = 2131558720;
        public static int pref_widget_play = 2131558770;
        public static int preferences_style_comment = 2131558787;
        public static int preferences_style_item = 2131558788;
        public static int preferences_style_item_bottom = 2131558789;
        public static int preferences_style_item_danger = 2131558790;
        public static int preferences_style_item_top = 2131558791;
        public static int preferences_style_pro = 2131558792;
        public static int preferences_style_title = 2131558793;
        public static int preferences_tts_status = 2131558794;
        public static int view_strength_info_page1 = 2131558800;
        public static int view_strength_info_page2 = 2131558801;
        public static int view_tutorial = 2131558802;
        public static int view_tutorial0 = 2131558803;
        public static int view_tutorial_bottom = 2131558804;
        public static int view_tutorial_top = 2131558805;
        public static int widget_kegel = 2131558806;
        public static int widget_kegel_preview2 = 2131558807;

        private layout() {
        }
    }

    public static final class menu {

        public static int menu_adding_start = 2131689474;
        public static int menu_breath = 2131689475;
        public static int menu_breath_programs = 2131689476;
        public static int menu_breath_start = 2131689477;
        public static int menu_faq = 2131689478;
        public static int menu_habit_list = 2131689479;
        public static int menu_history_meas = 2131689480;
        public static int menu_kegel_start = 2131689481;
        public static int menu_main = 2131689482;
        public static int menu_money = 2131689483;
        public static int menu_new_meas = 2131689484;
        public static int menu_strength_stat = 2131689485;
        public static int menu_training_creator = 2131689486;
        public static int nav_history = 2131689487;
        public static int nav_home = 2131689488;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_k = 2131755010;
        public static int ic_launcher_k_foreground = 2131755011;
        public static int ic_launcher_round = 2131755012;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static int history_navigation = 2131820544;
        public static int home_navigation = 2131820545;

        private navigation() {
        }
    }

    public static final class plurals {

        public static int atdAddingDoneTimes = 2131886084;
        public static int atdLeft1Completed = 2131886085;
        public static int atdLeftSomeLeft = 2131886086;
        public static int atsExercises = 2131886087;
        public static int fhCalStreakInARow = 2131886090;
        public static int fhsAchStatusNone = 2131886091;
        public static int historyHeaderStreak = 2131886092;
        public static int homeWeekLeft = 2131886093;
        public static int homeWeekSkipped = 2131886094;
        public static int listHomeBreatInfoTimes = 2131886095;
        public static int pr_completed = 2131886097;
        public static int smW1Series = 2131886098;
        public static int smW1SeriesMeas = 2131886099;
        public static int strengthDateDaysAgo = 2131886100;

        private plurals() {
        }
    }

    public static final class raw {

        public static int phase_01 = 2131951622;
        public static int phase_countdown = 2131951623;
        public static int phase_end = 2131951624;
        public static int phase_pause = 2131951625;
        public static int v003 = 2131951626;
        public static int v010 = 2131951627;
        public static int v012 = 2131951628;
        public static int v015 = 2131951629;
        public static int v016 = 2131951630;
        public static int v017 = 2131951631;
        public static int v021 = 2131951632;
        public static int v025 = 2131951633;
        public static int v031 = 2131951634;
        public static int v033 = 2131951635;
        public static int v042 = 2131951636;
        public static int v044 = 2131951637;
        public static int v045 = 2131951638;
        public static int v052 = 2131951639;
        public static int v060 = 2131951640;
        public static int v062 = 2131951641;
        public static int v067 = 2131951642;
        public static int v068 = 2131951643;
        public static int v070 = 2131951644;
        public static int v073 = 2131951645;
        public static int v076 = 2131951646;
        public static int v077 = 2131951647;
        public static int v080 = 2131951648;
        public static int v082 = 2131951649;
        public static int v083 = 2131951650;
        public static int v083o = 2131951651;
        public static int v085 = 2131951652;
        public static int v090 = 2131951653;
        public static int v095 = 2131951654;
        public static int v096 = 2131951655;
        public static int v097 = 2131951656;
        public static int v098 = 2131951657;
        public static int v100 = 2131951658;
        public static int v101 = 2131951659;
        public static int v108 = 2131951660;
        public static int v110 = 2131951661;
        public static int v111 = 2131951662;
        public static int v112 = 2131951663;
        public static int v113 = 2131951664;
        public static int v114 = 2131951665;
        public static int v117 = 2131951666;
        public static int v141 = 2131951667;
        public static int v142 = 2131951668;
        public static int v152 = 2131951669;
        public static int v152o = 2131951670;
        public static int v182 = 2131951671;
        public static int v187 = 2131951672;
        public static int v188 = 2131951673;
        public static int v189 = 2131951674;
        public static int v193 = 2131951675;
        public static int v198 = 2131951676;
        public static int v199 = 2131951677;
        public static int v200 = 2131951678;
        public static int v203 = 2131951679;
        public static int v218 = 2131951680;
        public static int v223 = 2131951681;
        public static int v268 = 2131951682;
        public static int v279 = 2131951683;
        public static int vstart = 2131951684;

        private raw() {
        }
    }

    public static final class string {

        public static int ObEndFeature1 = 2132017152;
        public static int ObEndFeature1Text = 2132017153;
        public static int ObEndFeature1TextAdvanced = 2132017154;
        public static int ObEndFeature1TextBeginner = 2132017155;
        public static int ObEndFeature1TextIntermediate = 2132017156;
        public static int ObEndFeature1Title = 2132017157;
        public static int ObEndFeature2 = 2132017158;
        public static int ObEndFeature2Text = 2132017159;
        public static int ObEndFeature2TextGoal1 = 2132017160;
        public static int ObEndFeature2TextGoal2_v2 = 2132017161;
        public static int ObEndFeature2TextGoal3 = 2132017162;
        public static int ObEndFeature2TextGoal4 = 2132017163;
        public static int ObEndFeature2TextGoal5 = 2132017164;
        public static int ObEndFeature2TextGoal6 = 2132017165;
        public static int ObEndFeature2Title = 2132017166;
        public static int ObEndFeature3 = 2132017167;
        public static int ObEndFeature3Goal1 = 2132017168;
        public static int ObEndFeature3Goal2 = 2132017169;
        public static int ObEndFeature3Goal3 = 2132017170;
        public static int ObEndFeature3Goal4_v2 = 2132017171;
        public static int ObEndFeature3Goal5 = 2132017172;
        public static int ObEndFeature3Goal6 = 2132017173;
        public static int ObEndFeature3Text = 2132017174;
        public static int ObEndFeature3TextGoal1 = 2132017175;
        public static int ObEndFeature3TextGoal2 = 2132017176;
        public static int ObEndFeature3TextGoal3 = 2132017177;
        public static int ObEndFeature3TextGoal4 = 2132017178;
        public static int ObEndFeature3TextGoal5 = 2132017179;
        public static int ObEndFeature3TextGoal6 = 2132017180;
        public static int ObEndFeature3Title = 2132017181;
        public static int ObEndFeature4 = 2132017182;
        public static int ObEndFeature4Text = 2132017183;
        public static int ObEndFeature4Title = 2132017184;
        public static int OnboardingScr15Step1Text1 = 2132017185;
        public static int OnboardingScr15Step1Titlev2 = 2132017186;
        public static int OnboardingScr15Step2Text2 = 2132017187;
        public static int OnboardingScr15Step2Text21 = 2132017188;
        public static int OnboardingScr15Step2Text3 = 2132017189;
        public static int OnboardingScr15Step2Text31 = 2132017190;
        public static int OnboardingScr15Step2Text32 = 2132017191;
        public static int OnboardingScr15Step2Text33 = 2132017192;
        public static int OnboardingScr15Step2Title = 2132017193;
        public static int OnboardingScr15Step2Title2 = 2132017194;
        public static int OnboardingScr19v2DescrMale = 2132017195;
        public static int OnboardingScr19v2Formula11 = 2132017196;
        public static int OnboardingScr19v2Formula12 = 2132017197;
        public static int OnboardingScr19v2Formula21 = 2132017198;
        public static int OnboardingScr19v2Formula22 = 2132017199;
        public static int OnboardingScr19v2Formula3 = 2132017200;
        public static int OnboardingScr19v2Text = 2132017201;
        public static int OnboardingScr19v2Title = 2132017202;
        public static int OnboardingScr7MTitlev3 = 2132017203;
        public static int ShareAppText = 2132017204;
        public static int TestingCommand = 2132017205;
        public static int TestingCompletedCompare = 2132017206;
        public static int TestingCompletedTitle = 2132017207;
        public static int TestingDone = 2132017208;
        public static int TestingHomebutton = 2132017209;
        public static int TestingHomeresult1v2 = 2132017210;
        public static int TestingHomeresult2textv2 = 2132017211;
        public static int TestingHomeresult2v2 = 2132017212;
        public static int TestingHometitle = 2132017213;
        public static int TestingIntro1Disclaimer = 2132017214;
        public static int TestingIntro1TierBuildingRange = 2132017215;
        public static int TestingIntro1TierEstimateFootnote = 2132017216;
        public static int TestingIntro1TierGainingRange = 2132017217;
        public static int TestingIntro1TierStrongRange = 2132017218;
        public static int TestingIntro1TierTopRange = 2132017219;
        public static int TestingIntro1TiersPreviewTitle = 2132017220;
        public static int TestingIntro1TitleV2 = 2132017221;
        public static int TestingIntro1maletext1 = 2132017222;
        public static int TestingIntro1maletext2 = 2132017223;
        public static int TestingIntro1maletext3v2 = 2132017224;
        public static int TestingIntro2text1 = 2132017225;
        public static int TestingIntro2text1Hint = 2132017226;
        public static int TestingIntro2text2v2 = 2132017227;
        public static int TestingIntro2text3 = 2132017228;
        public static int TestingIntro2text4 = 2132017229;
        public static int TestingIntro2title = 2132017230;
        public static int TestingStatChartV2 = 2132017231;
        public static int TestingStatCommentv4 = 2132017232;
        public static int TestingStatText1v2 = 2132017233;
        public static int TestingStatText2v2 = 2132017234;
        public static int TestingTime = 2132017235;
        public static int Testingcommentv2 = 2132017236;
        public static int aAchCatExtra = 2132017237;
        public static int aAchCatPerseverance = 2132017238;
        public static int aAchCatStreak = 2132017239;
        public static int aAchCatStrength = 2132017240;
        public static int aAchCatTracking = 2132017241;
        public static int aAchEarnedLabel = 2132017242;
        public static int aAchSubTitle = 2132017243;
        public static int aAchSubtitleAllDone = 2132017244;
        public static int aAchSubtitleNext = 2132017245;
        public static int aAchTitle = 2132017246;
        public static int aKegelInfo1Rv = 2132017247;
        public static int aKegelInfo2Rv_v2 = 2132017248;
        public static int aStSubTitle_v2 = 2132017249;
        public static int aStrCommandHold = 2132017250;
        public static int about_account_section = 2132017278;
        public static int about_contact_body = 2132017279;
        public static int about_contact_title = 2132017280;
        public static int about_legal_section = 2132017281;
        public static int about_licenses_body = 2132017282;
        public static int about_licenses_title = 2132017283;
        public static int about_manage_subscription_body = 2132017284;
        public static int about_manage_subscription_title = 2132017285;
        public static int about_private_daily_training = 2132017286;
        public static int about_restore_body = 2132017287;
        public static int about_support_subject = 2132017288;
        public static int about_trust_billing_body = 2132017289;
        public static int about_trust_billing_title = 2132017290;
        public static int about_trust_cancel_body = 2132017291;
        public static int about_trust_cancel_title = 2132017292;
        public static int about_trust_private_body = 2132017293;
        public static int about_trust_private_title = 2132017294;
        public static int about_trust_section = 2132017295;
        public static int about_version_format = 2132017296;
        public static int about_website_body = 2132017297;
        public static int absAboutTitle = 2132017298;
        public static int absDiff0 = 2132017299;
        public static int absDiffFrom = 2132017300;
        public static int absDiffIncrease = 2132017301;
        public static int absDiffLevel = 2132017302;
        public static int absDiffLockedSnackbarAction = 2132017303;
        public static int absDiffLockedSnackbar_v2 = 2132017304;
        public static int absDiffTitle = 2132017305;
        public static int absDiffTo = 2132017306;
        public static int day = 2132017787;
        public static int dbSetSound = 2132017788;
        public static int dbSetVibrate = 2132017789;
        public static int dchTitle = 2132017790;
        public static int deaTitlev2 = 2132017791;
        public static int defaultText = 2132017792;
        public static int delete = 2132017793;
        public static int deleteMeasurementMessage = 2132017794;
        public static int deleteMeasurementTitle = 2132017795;
        public static int deleteWorkoutMessage = 2132017796;
        public static int deleteWorkoutTitle = 2132017797;
        public static int dialogSetTimeComment = 2132017799;
        public static int discardChangesAction = 2132017800;
        public static int discardChangesMessage = 2132017801;
        public static int discardChangesTitle = 2132017802;
        public static int discardWorkoutChangesMessage = 2132017803;
        public static int dnDescr2 = 2132017804;
        public static int dnDescrHint = 2132017805;
        public static int dnName = 2132017806;
        public static int dnName2 = 2132017807;
        public static int dnRb = 2132017808;
        public static int dnT1 = 2132017809;
        public static int dnT2 = 2132017810;
        public static int dnTime2 = 2132017811;
        public static int dnt2Text = 2132017812;
        public static int dntitle1 = 2132017813;
        public static int doTtsTest = 2132017814;
        public static int doTtsTestS = 2132017815;
        public static int dpText = 2132017816;
        public static int dpTitle = 2132017817;
        public static int dpoT2 = 2132017818;
        public static int dpwB = 2132017819;
        public static int dpwT = 2132017820;
        public static int dpwT2 = 2132017821;
        public static int dr3E1 = 2132017822;
        public static int dr3E2 = 2132017823;
        public static int dr3E3 = 2132017824;
        public static int dr3E4 = 2132017825;
        public static int drnButton1v2 = 2132017826;
        public static int drnButton2v2 = 2132017827;
        public static int drvText = 2132017828;
        public static int drvTitle = 2132017829;
        public static int dst_readytime = 2132017830;
        public static int dst_resttime = 2132017831;
        public static int dteStatusType1 = 2132017832;
        public static int dteStatusType3 = 2132017833;
        public static int dteTitle = 2132017834;
        public static int dteTitle2 = 2132017835;
        public static int dteTitle2Breath = 2132017836;
        public static int dteTitleBreath = 2132017837;
        public static int dteType1 = 2132017838;
        public static int dteType2 = 2132017839;
        public static int dteType3 = 2132017840;
        public static int dtsBreathe = 2132017841;
        public static int dtsComplete = 2132017842;
        public static int dtsEnd = 2132017843;
        public static int dtsStartT = 2132017844;
        public static int dtsVolumeHint = 2132017845;
        public static int dtsVolumePercent = 2132017846;
        public static int dtsVolumeT = 2132017847;
        public static int dwd2Text1 = 2132017848;
        public static int dwd2Text2 = 2132017849;
        public static int dwd2Title = 2132017850;
        public static int dwdPerDay = 2132017851;
        public static int eAppendix01 = 2132017852;
        public static int eAppendix02 = 2132017853;
        public static int eBreatheTypeText1 = 2132017854;
        public static int eBreatheTypeText2 = 2132017855;
        public static int eBreatheTypeText3 = 2132017856;
        public static int eDescr1 = 2132017857;
        public static int eDescr10 = 2132017858;
        public static int eDescr2 = 2132017859;
        public static int eDescr3 = 2132017860;
        public static int eDescr4 = 2132017861;
        public static int eDescr5 = 2132017862;
        public static int eDescr6 = 2132017863;
        public static int eDescr7 = 2132017864;
        public static int eDescr8 = 2132017865;
        public static int eDescr9 = 2132017866;
        public static int eName1 = 2132017867;
        public static int eName2 = 2132017868;
        public static int eName3 = 2132017869;
        public static int eName4 = 2132017870;
        public static int eType1 = 2132017871;
        public static int eType2 = 2132017872;
        public static int eTypeR = 2132017873;
        public static int edit = 2132017874;
        public static int editNotif = 2132017875;
        public static int exercise = 2132017878;
        public static int exerciseDetails = 2132017879;
        public static int exerciseNotSelected = 2132017880;
        public static int exerciseSelected = 2132017881;
        public static int exercises = 2132017882;
        public static int exportSend = 2132017938;
        public static int extraWorkoutDesc10_v2 = 2132017940;
        public static int extraWorkoutDesc11_v2 = 2132017941;
        public static int extraWorkoutDesc12_v2 = 2132017942;
        public static int extraWorkoutDesc13_v2 = 2132017943;
        public static int extraWorkoutDesc14_v2 = 2132017944;
        public static int extraWorkoutDesc15_v2 = 2132017945;
        public static int extraWorkoutDesc16_v2 = 2132017946;
        public static int extraWorkoutDesc17_v2 = 2132017947;
        public static int extraWorkoutDesc18_v2 = 2132017948;
        public static int extraWorkoutDesc19_v2 = 2132017949;
        public static int extraWorkoutDesc1_v2 = 2132017950;
        public static int extraWorkoutDesc20_v2 = 2132017951;
        public static int extraWorkoutDesc21_v2 = 2132017952;
        public static int extraWorkoutDesc22_v2 = 2132017953;
        public static int extraWorkoutDesc23_v2 = 2132017954;
        public static int extraWorkoutDesc2_v2 = 2132017955;
        public static int extraWorkoutDesc3_v2 = 2132017956;
        public static int extraWorkoutDesc4_v2 = 2132017957;
        public static int extraWorkoutDesc5_v2 = 2132017958;
        public static int extraWorkoutDesc6_v2 = 2132017959;
        public static int extraWorkoutDesc7_v2 = 2132017960;
        public static int extraWorkoutDesc8_v2 = 2132017961;
        public static int extraWorkoutDesc9_v2 = 2132017962;
        public static int extraWorkoutName10_v2 = 2132017963;
        public static int extraWorkoutName11_v2 = 2132017964;
        public static int extraWorkoutName12_v2 = 2132017965;
        public static int extraWorkoutName13_v2 = 2132017966;
        public static int extraWorkoutName14_v2 = 2132017967;
        public static int extraWorkoutName15_v2 = 2132017968;
        public static int extraWorkoutName16_v2 = 2132017969;
        public static int extraWorkoutName17_v2 = 2132017970;
        public static int extraWorkoutName18_v2 = 2132017971;
        public static int extraWorkoutName19_v2 = 2132017972;
        public static int extraWorkoutName1_v2 = 2132017973;
        public static int extraWorkoutName20_v2 = 2132017974;
        public static int extraWorkoutName21_v2 = 2132017975;
        public static int extraWorkoutName22_v2 = 2132017976;
        public static int extraWorkoutName23_v2 = 2132017977;
        public static int extraWorkoutName2_v2 = 2132017978;
        public static int extraWorkoutName3_v2 = 2132017979;
        public static int extraWorkoutName4_v2 = 2132017980;
        public static int extraWorkoutName5_v2 = 2132017981;
        public static int extraWorkoutName6_v2 = 2132017982;
        public static int extraWorkoutName7_v2 = 2132017983;
        public static int extraWorkoutName8_v2 = 2132017984;
        public static int extraWorkoutName9_v2 = 2132017985;
        public static int fSchTitle2_v2 = 2132017986;
        public static int fSchTitle_v2 = 2132017987;
        public static int fSchWorkout1Title = 2132017988;
        public static int fSchWorkout1TitleOb = 2132017989;
        public static int fSchWorkout2Title = 2132017990;
        public static int fSchWorkout2TitleOb = 2132017991;
        public static int fSchWorkout3Title = 2132017992;
        public static int fSchWorkout3TitleOb = 2132017993;
        public static int faqManageButton = 2132017999;
        public static int faqMore = 2132018000;
        public static int faqTrustBilling = 2132018001;
        public static int faqTrustCancel = 2132018002;
        public static int faqTrustTitle = 2132018003;
        public static int faqTrustTrial = 2132018004;
        public static int faq_habits = 2132018005;
        public static int feedback = 2132018006;
        public static int fhBreathTitle = 2132018007;
        public static int fhCalLogFeeling = 2132018008;
        public static int fhCalStat1 = 2132018009;
        public static int fhCalStatTitle = 2132018010;
        public static int fhCalStreakStarted = 2132018011;
        public static int fhCalT = 2132018012;
        public static int fhCalTodayT1 = 2132018013;
        public static int fhCalTodayTDone = 2132018014;
        public static int fhCalTodayTEmpty = 2132018015;
        public static int fhCalTodayTPlan = 2132018016;
        public static int fhCalTodayTStart = 2132018017;
        public static int fhDayCommentCompleted = 2132018018;
        public static int fhMeasCollapse = 2132018019;
        public static int fhMeasReminderText = 2132018020;
        public static int fhMeasShowAll = 2132018021;
        public static int fhMeasT = 2132018022;
        public static int fhPersonalSText = 2132018023;
        public static int fhProButtonv2 = 2132018024;
        public static int fhProDescrv2 = 2132018025;
        public static int fhProTitlev2 = 2132018026;
        public static int fhStatAchNd1 = 2132018027;
        public static int fhStatAchNd2 = 2132018028;
        public static int fhStatNDWorkoutsv2 = 2132018029;
        public static int fhStatNDWorkoutsv3 = 2132018030;
        public static int fhStrengthNdTitle2v2 = 2132018031;
        public static int fhdStartFirstWorkout = 2132018032;
        public static int fhdStartLocked = 2132018033;
        public static int fhdStartRepeat = 2132018034;
        public static int fhdcStart = 2132018035;
        public static int fhdcTextv2 = 2132018036;
        public static int fhddCommentNotAllv2 = 2132018037;
        public static int fhddCommentProv2 = 2132018038;
        public static int fhddText2 = 2132018039;
        public static int fhddText2v2 = 2132018040;
        public static int fhddTitle2 = 2132018041;
        public static int fhddTitle2v2 = 2132018042;
        public static int fhddTitleNotAll = 2132018043;
        public static int fhddTitlePro = 2132018044;
        public static int fhfInfo1Title_v2 = 2132018045;
        public static int fhfInfo2Title_v2 = 2132018046;
        public static int fhfInfo4Title_v2 = 2132018047;
        public static int fhmtProText1 = 2132018048;
        public static int fhmtProText2 = 2132018049;
        public static int fhmtTitle = 2132018050;
        public static int finish = 2132018051;
        public static int firstKegelTutorialIntro = 2132018052;
        public static int firstKegelTutorialProgress = 2132018053;
        public static int firstKegelTutorialRelax = 2132018054;
        public static int firstKegelTutorialStart = 2132018055;
        public static int firstKegelTutorialTense = 2132018056;
        public static int fnlNDn = 2132018057;
        public static int fs4L1tv2 = 2132018058;
        public static int fs4L2tv2 = 2132018059;
        public static int fs4L3tv2 = 2132018060;
        public static int fsChartsChartEntry = 2132018061;
        public static int fsWorkouts = 2132018062;
        public static int fwlNDv3 = 2132018063;
        public static int gcm_defaultSenderId = 2132018064;
        public static int get_ready = 2132018065;
        public static int google_api_key = 2132018066;
        public static int google_app_id = 2132018067;
        public static int google_crash_reporting_api_key = 2132018068;
        public static int google_storage_bucket = 2132018069;
        public static int greetStartRating = 2132018070;
        public static int habitLimitBannerDescription_v2 = 2132018071;
        public static int habitLimitBannerTitle_v2 = 2132018072;
        public static int habitListFaqBannerButton = 2132018073;
        public static int habitListFaqBannerDescription = 2132018074;
        public static int habitListFaqBannerTitle = 2132018075;
        public static int habitListSectionAll = 2132018076;
        public static int habitListSectionRecommended = 2132018077;
        public static int habit_01_daily = 2132018078;
        public static int habit_01_intimate = 2132018079;
        public static int habit_01_why = 2132018080;
        public static int habit_02_daily = 2132018081;
        public static int habit_02_intimate = 2132018082;
        public static int habit_02_why = 2132018083;
        public static int habit_03_daily = 2132018084;
        public static int habit_03_intimate = 2132018085;
        public static int habit_03_why = 2132018086;
        public static int habit_04_daily = 2132018087;
        public static int habit_04_intimate = 2132018088;
        public static int habit_04_why = 2132018089;
        public static int habit_05_daily = 2132018090;
        public static int habit_05_intimate = 2132018091;
        public static int habit_05_why = 2132018092;
        public static int habit_06_daily = 2132018093;
        public static int habit_06_intimate = 2132018094;
        public static int habit_06_why = 2132018095;
        public static int habit_07_daily = 2132018096;
        public static int habit_07_intimate = 2132018097;
        public static int habit_07_why = 2132018098;
        public static int habit_08_daily = 2132018099;
        public static int habit_08_intimate = 2132018100;
        public static int habit_08_why = 2132018101;
        public static int habit_09_daily = 2132018102;
        public static int habit_09_intimate = 2132018103;
        public static int habit_09_why = 2132018104;
        public static int habit_10_daily = 2132018105;
        public static int habit_10_intimate = 2132018106;
        public static int habit_10_why = 2132018107;
        public static int habit_11_daily = 2132018108;
        public static int habit_11_intimate = 2132018109;
        public static int habit_11_why = 2132018110;
        public static int habit_12_daily = 2132018111;
        public static int habit_12_intimate = 2132018112;
        public static int habit_12_why = 2132018113;
        public static int habit_13_daily = 2132018114;
        public static int habit_13_intimate = 2132018115;
        public static int habit_13_why = 2132018116;
        public static int habit_14_daily = 2132018117;
        public static int habit_14_intimate = 2132018118;
        public static int habit_14_why = 2132018119;
        public static int habit_15_daily = 2132018120;
        public static int habit_15_intimate = 2132018121;
        public static int habit_15_why = 2132018122;
        public static int habit_16_daily = 2132018123;
        public static int habit_16_intimate = 2132018124;
        public static int habit_16_why = 2132018125;
        public static int habit_17_daily = 2132018126;
        public static int habit_17_intimate = 2132018127;
        public static int habit_17_why = 2132018128;
        public static int habit_18_daily = 2132018129;
        public static int habit_18_intimate = 2132018130;
        public static int habit_18_why = 2132018131;
        public static int habit_badge_recommended = 2132018132;
        public static int habit_block_daily_title = 2132018133;
        public static int habit_block_intimate_title = 2132018134;
        public static int habit_block_why_title = 2132018135;
        public static int habit_desc_1 = 2132018136;
        public static int habit_desc_10 = 2132018137;
        public static int habit_desc_11 = 2132018138;
        public static int habit_desc_12 = 2132018139;
        public static int habit_desc_13 = 2132018140;
        public static int habit_desc_14 = 2132018141;
        public static int habit_desc_15 = 2132018142;
        public static int habit_desc_16 = 2132018143;
        public static int habit_desc_17 = 2132018144;
        public static int habit_desc_18 = 2132018145;
        public static int habit_desc_2 = 2132018146;
        public static int habit_desc_3 = 2132018147;
        public static int habit_desc_4 = 2132018148;
        public static int habit_desc_5 = 2132018149;
        public static int habit_desc_6 = 2132018150;
        public static int habit_desc_7 = 2132018151;
        public static int habit_desc_8 = 2132018152;
        public static int habit_desc_9 = 2132018153;
        public static int habit_faq_answer_01 = 2132018154;
        public static int habit_faq_answer_02 = 2132018155;
        public static int habit_faq_answer_03 = 2132018156;
        public static int habit_faq_answer_04 = 2132018157;
        public static int habit_faq_answer_05 = 2132018158;
        public static int habit_faq_answer_06 = 2132018159;
        public static int habit_faq_answer_07 = 2132018160;
        public static int habit_faq_answer_08 = 2132018161;
        public static int habit_faq_answer_09 = 2132018162;
        public static int habit_faq_answer_10 = 2132018163;
        public static int habit_faq_answer_11 = 2132018164;
        public static int habit_faq_answer_12 = 2132018165;
        public static int habit_faq_answer_13 = 2132018166;
        public static int habit_faq_answer_14 = 2132018167;
        public static int habit_faq_answer_15 = 2132018168;
        public static int habit_faq_answer_16 = 2132018169;
        public static int habit_faq_answer_17 = 2132018170;
        public static int habit_faq_answer_18 = 2132018171;
        public static int habit_faq_answer_19 = 2132018172;
        public static int habit_faq_answer_20 = 2132018173;
        public static int habit_faq_cta = 2132018174;
        public static int habit_faq_hero = 2132018175;
        public static int habit_faq_question_01 = 2132018176;
        public static int habit_faq_question_02 = 2132018177;
        public static int habit_faq_question_03 = 2132018178;
        public static int habit_faq_question_04 = 2132018179;
        public static int habit_faq_question_05 = 2132018180;
        public static int habit_faq_question_06 = 2132018181;
        public static int habit_faq_question_07 = 2132018182;
        public static int habit_faq_question_08 = 2132018183;
        public static int habit_faq_question_09 = 2132018184;
        public static int habit_faq_question_10 = 2132018185;
        public static int habit_faq_question_11 = 2132018186;
        public static int habit_faq_question_12 = 2132018187;
        public static int habit_faq_question_13 = 2132018188;
        public static int habit_faq_question_14 = 2132018189;
        public static int habit_faq_question_15 = 2132018190;
        public static int habit_faq_question_16 = 2132018191;
        public static int habit_faq_question_17 = 2132018192;
        public static int habit_faq_question_18 = 2132018193;
        public static int habit_faq_question_19 = 2132018194;
        public static int habit_faq_question_20 = 2132018195;
        public static int habit_faq_section_privacy = 2132018196;
        public static int habit_faq_section_progress = 2132018197;
        public static int habit_faq_section_using = 2132018198;
        public static int habit_faq_section_why = 2132018199;
        public static int habit_faq_title_v2 = 2132018200;
        public static int habit_title_1 = 2132018201;
        public static int habit_title_10 = 2132018202;
        public static int habit_title_11 = 2132018203;
        public static int habit_title_12 = 2132018204;
        public static int habit_title_13 = 2132018205;
        public static int habit_title_14 = 2132018206;
        public static int habit_title_15 = 2132018207;
        public static int habit_title_16 = 2132018208;
        public static int habit_title_17 = 2132018209;
        public static int habit_title_18 = 2132018210;
        public static int habit_title_2 = 2132018211;
        public static int habit_title_3 = 2132018212;
        public static int habit_title_4 = 2132018213;
        public static int habit_title_5 = 2132018214;
        public static int habit_title_6 = 2132018215;
        public static int habit_title_7 = 2132018216;
        public static int habit_title_8 = 2132018217;
        public static int habit_title_9 = 2132018218;
        public static int habit_type_1 = 2132018219;
        public static int habit_type_2 = 2132018220;
        public static int habit_type_3 = 2132018221;
        public static int hard = 2132018222;
        public static int historyBucketLastWeek = 2132018224;
        public static int historyBucketThisWeek = 2132018225;
        public static int historyCalendarTitle = 2132018226;
        public static int historyDeleteWorkoutMessage = 2132018227;
        public static int historyDeleteWorkoutTitle = 2132018228;
        public static int historyHeaderControl = 2132018229;
        public static int historyHeaderExpectation = 2132018230;
        public static int historyHeaderWorkoutsLabel = 2132018231;
        public static int historyStartFirstWorkout = 2132018232;
        public static int historyWorkoutDeleted = 2132018233;
        public static int homeHabitsPraise = 2132018234;
        public static int homeHabitsPromoButton = 2132018235;
        public static int homeHabitsPromoText = 2132018236;
        public static int homeHabitsTrackNew = 2132018237;
        public static int homeProRunningText = 2132018238;
        public static int homeProRunningTextv2 = 2132018239;
        public static int homeProRunningTitle = 2132018240;
        public static int homeProSuperText = 2132018241;
        public static int homeProSuperTitle = 2132018242;
        public static int homeWeekCommentCompleted = 2132018243;
        public static int homeWeekContinue = 2132018244;
        public static int homeWeekPersonal = 2132018245;
        public static int homeWeekStart = 2132018246;
        public static int hourShort = 2132018247;
        public static int hours = 2132018248;
        public static int indexTitleMale = 2132018250;
        public static int infoDescr0Part1 = 2132018251;
        public static int infoDescr0Part10 = 2132018252;
        public static int infoDescr0Part2 = 2132018253;
        public static int infoDescr0Part20 = 2132018254;
        public static int infoDescr0Part3 = 2132018255;
        public static int infoDescr0Part30 = 2132018256;
        public static int infoDescr10Part1_v2 = 2132018257;
        public static int infoDescr10Part2 = 2132018258;
        public static int infoDescr10Part3 = 2132018259;
        public static int infoDescr11Part1_v2 = 2132018260;
        public static int infoDescr11Part2 = 2132018261;
        public static int infoDescr11Part3_v2 = 2132018262;
        public static int infoDescr11Part4 = 2132018263;
        public static int infoDescr11Part5 = 2132018264;
        public static int infoDescr12Part1 = 2132018265;
        public static int infoDescr12Part2 = 2132018266;
        public static int infoDescr12Part3_v3 = 2132018267;
        public static int infoDescr12Part4 = 2132018268;
        public static int infoDescr13Part1 = 2132018269;
        public static int infoDescr13Part2 = 2132018270;
        public static int infoDescr13Part3 = 2132018271;
        public static int infoDescr13Part4 = 2132018272;
        public static int infoDescr13Part5_v2 = 2132018273;
        public static int infoDescr13Part6 = 2132018274;
        public static int infoDescr13Part7 = 2132018275;
        public static int infoDescr14Part1 = 2132018276;
        public static int infoDescr14Part2 = 2132018277;
        public static int infoDescr14Part3 = 2132018278;
        public static int infoDescr14Part4 = 2132018279;
        public static int infoDescr14Part5 = 2132018280;
        public static int infoDescr14Part6 = 2132018281;
        public static int infoDescr14Part7 = 2132018282;
        public static int infoDescr14Part8 = 2132018283;
        public static int infoDescr16Part1 = 2132018284;
        public static int infoDescr16Part2 = 2132018285;
        public static int infoDescr16Part3 = 2132018286;
        public static int infoDescr16Part4 = 2132018287;
        @StringRes
        public static int infoDescr16Part5 = 0x7f140470;
        @StringRes
        public static int infoDescr17Part1 = 0x7f140471;
        @StringRes
        public static int infoDescr17Part2 = 0x7f140472;
        @StringRes
        public static int infoDescr17Part3 = 0x7f140473;
        @StringRes
        public static int infoDescr17Part4 = 0x7f140474;
        @StringRes
        public static int infoDescr17Part5 = 0x7f140475;
        @StringRes
        public static int infoDescr17Part6 = 0x7f140476;
        @StringRes
        public static int infoDescr18Part1 = 0x7f140477;
        @StringRes
        public static int infoDescr18Part2 = 0x7f140478;
        @StringRes
        public static int infoDescr18Part3 = 0x7f140479;
        @StringRes
        public static int infoDescr19Part1 = 0x7f14047a;
        @StringRes
        public static int infoDescr19Part2 = 0x7f14047b;
        @StringRes
        public static int infoDescr19Part3 = 0x7f14047c;
        @StringRes
        public static int infoDescr19Part4 = 0x7f14047d;
        @StringRes
        public static int infoDescr1Part1 = 0x7f14047e;
        @StringRes
        public static int infoDescr1Part10 = 0x7f14047f;
        @StringRes
        public static int infoDescr1Part2 = 0x7f140480;
        @StringRes
        public static int infoDescr1Part20 = 0x7f140481;
        @StringRes
        public static int infoDescr1Part3 = 0x7f140482;
        @StringRes
        public static int infoDescr1Part30 = 0x7f140483;
        @StringRes
        public static int infoDescr22Part1 = 0x7f140484;
        @StringRes
        public static int infoDescr22Part2 = 0x7f140485;
        @StringRes
        public static int infoDescr22Part3 = 0x7f140486;
        @StringRes
        public static int infoDescr22Part4 = 0x7f140487;
        @StringRes
        public static int infoDescr22Part5 = 0x7f140488;
        @StringRes
        public static int infoDescr23Part1 = 0x7f140489;
        @StringRes
        public static int infoDescr23Part2 = 0x7f14048a;
        @StringRes
        public static int infoDescr23Part3 = 0x7f14048b;
        @StringRes
        public static int infoDescr23Part4 = 0x7f14048c;
        @StringRes
        public static int infoDescr23Part5 = 0x7f14048d;
        @StringRes
        public static int infoDescr24Part1 = 0x7f14048e;
        @StringRes
        public static int infoDescr24Part2 = 0x7f14048f;
        @StringRes
        public static int infoDescr24Part3 = 0x7f140490;
        @StringRes
        public static int infoDescr24Part4 = 0x7f140491;
        @StringRes
        public static int infoDescr24Part5 = 0x7f140492;
        @StringRes
        public static int infoDescr24Part6 = 0x7f140493;
        @StringRes
        public static int infoDescr24Part7 = 0x7f140494;
        @StringRes
        public static int infoDescr25Part1 = 0x7f140495;
        @StringRes
        public static int infoDescr25Part2 = 0x7f140496;
        @StringRes
        public static int infoDescr25Part3 = 0x7f140497;
        @StringRes
        public static int infoDescr25Part4 = 0x7f140498;
        @StringRes
        public static int infoDescr25Part5 = 0x7f140499;
        @StringRes
        public static int infoDescr26Part1 = 0x7f14049a;
        @StringRes
        public static int infoDescr26Part2 = 0x7f14049b;
        @StringRes
        public static int infoDescr26Part3 = 0x7f14049c;
        @StringRes
        public static int infoDescr26Part4 = 0x7f14049d;
        @StringRes
        public static int infoDescr26Part5 = 0x7f14049e;
        @StringRes
        public static int infoDescr27Part1 = 0x7f14049f;
        @StringRes
        public static int infoDescr27Part2 = 0x7f1404a0;
        @StringRes
        public static int infoDescr27Part3 = 0x7f1404a1;
        @StringRes
        public static int infoDescr27Part4 = 0x7f1404a2;
        @StringRes
        public static int infoDescr27Part5 = 0x7f1404a3;
        @StringRes
        public static int infoDescr5Part1 = 0x7f1404a4;
        @StringRes
        public static int infoDescr5Part2 = 0x7f1404a5;
        @StringRes
        public static int infoDescr5Part3 = 0x7f1404a6;
        @StringRes
        public static int infoDescr5Part4 = 0x7f1404a7;
        @StringRes
        public static int infoDescr9Part1 = 0x7f1404a8;
        @StringRes
        public static int infoDescr9Part2 = 0x7f1404a9;
        @StringRes
        public static int infoDescr9Part3 = 0x7f1404aa;
        @StringRes
        public static int infoDescr9Part4 = 0x7f1404ab;
        @StringRes
        public static int infoDescrx1Part1 = 0x7f1404ac;
        @StringRes
        public static int infoDescrx1Part10 = 0x7f1404ad;
        @StringRes
        public static int infoDescrx1Part2 = 0x7f1404ae;
        @StringRes
        public static int infoDescrx1Part20 = 0x7f1404af;
        @StringRes
        public static int infoDescrx1Part3 = 0x7f1404b0;
        @StringRes
        public static int infoDescrx1Part30 = 0x7f1404b1;
        @StringRes
        public static int infoDescrx1Part4 = 0x7f1404b2;
        @StringRes
        public static int infoDescrx1Part40 = 0x7f1404b3;
        @StringRes
        public static int infoEmail = 0x7f1404b4;
        @StringRes
        public static int infoHd10_1 = 0x7f1404b5;
        @StringRes
        public static int infoHd10_2 = 0x7f1404b6;
        @StringRes
        public static int infoHd10_3 = 0x7f1404b7;
        @StringRes
        public static int infoHd11_1 = 0x7f1404b8;
        @StringRes
        public static int infoHd11_2 = 0x7f1404b9;
        @StringRes
        public static int infoHd11_3 = 0x7f1404ba;
        @StringRes
        public static int infoHd11_4 = 0x7f1404bb;
        @StringRes
        public static int infoHd11_5 = 0x7f1404bc;
        @StringRes
        public static int infoHd12_1 = 0x7f1404bd;
        @StringRes
        public static int infoHd12_2 = 0x7f1404be;
        @StringRes
        public static int infoHd12_3 = 0x7f1404bf;
        @StringRes
        public static int infoHd12_4 = 0x7f1404c0;
        @StringRes
        public static int infoHd13_1 = 0x7f1404c1;
        @StringRes
        public static int infoHd13_2 = 0x7f1404c2;
        @StringRes
        public static int infoHd13_3 = 0x7f1404c3;
        @StringRes
        public static int infoHd13_4 = 0x7f1404c4;
        @StringRes
        public static int infoHd13_5 = 0x7f1404c5;
        @StringRes
        public static int infoHd13_6 = 0x7f1404c6;
        @StringRes
        public static int infoHd13_7 = 0x7f1404c7;
        @StringRes
        public static int infoHd14_1 = 0x7f1404c8;
        @StringRes
        public static int infoHd14_2 = 0x7f1404c9;
        @StringRes
        public static int infoHd14_3 = 0x7f1404ca;
        @StringRes
        public static int infoHd14_4 = 0x7f1404cb;
        @StringRes
        public static int infoHd14_5 = 0x7f1404cc;
        @StringRes
        public static int infoHd14_6 = 0x7f1404cd;
        @StringRes
        public static int infoHd14_7 = 0x7f1404ce;
        @StringRes
        public static int infoHd14_8 = 0x7f1404cf;
        @StringRes
        public static int infoHd16_1 = 0x7f1404d0;
        @StringRes
        public static int infoHd16_2 = 0x7f1404d1;
        @StringRes
        public static int infoHd16_3 = 0x7f1404d2;
        @StringRes
        public static int infoHd16_4 = 0x7f1404d3;
        @StringRes
        public static int infoHd16_5 = 0x7f1404d4;
        @StringRes
        public static int infoHd17_1 = 0x7f1404d5;
        @StringRes
        public static int infoHd17_2 = 0x7f1404d6;
        @StringRes
        public static int infoHd17_3 = 0x7f1404d7;
        @StringRes
        public static int infoHd17_4 = 0x7f1404d8;
        @StringRes
        public static int infoHd17_5 = 0x7f1404d9;
        @StringRes
        public static int infoHd17_6 = 0x7f1404da;
        @StringRes
        public static int infoHd18_1 = 0x7f1404db;
        @StringRes
        public static int infoHd18_2 = 0x7f1404dc;
        @StringRes
        public static int infoHd18_3 = 0x7f1404dd;
        @StringRes
        public static int infoHd19_1 = 0x7f1404de;
        @StringRes
        public static int infoHd19_2 = 0x7f1404df;
        @StringRes
        public static int infoHd19_3 = 0x7f1404e0;
        @StringRes
        public static int infoHd19_4 = 0x7f1404e1;
        @StringRes
        public static int infoHd22_1 = 0x7f1404e2;
        @StringRes
        public static int infoHd22_2 = 0x7f1404e3;
        @StringRes
        public static int infoHd22_3 = 0x7f1404e4;
        @StringRes
        public static int infoHd22_4 = 0x7f1404e5;
        @StringRes
        public static int infoHd22_5 = 0x7f1404e6;
        @StringRes
        public static int infoHd23_1 = 0x7f1404e7;
        @StringRes
        public static int infoHd23_2 = 0x7f1404e8;
        @StringRes
        public static int infoHd23_3 = 0x7f1404e9;
        @StringRes
        public static int infoHd23_4 = 0x7f1404ea;
        @StringRes
        public static int infoHd23_5 = 0x7f1404eb;
        @StringRes
        public static int infoHd24_1 = 0x7f1404ec;
        @StringRes
        public static int infoHd24_2 = 0x7f1404ed;
        @StringRes
        public static int infoHd24_3 = 0x7f1404ee;
        @StringRes
        public static int infoHd24_4 = 0x7f1404ef;
        @StringRes
        public static int infoHd24_5 = 0x7f1404f0;
        @StringRes
        public static int infoHd24_6 = 0x7f1404f1;
        @StringRes
        public static int infoHd24_7 = 0x7f1404f2;
        @StringRes
        public static int infoHd25_1 = 0x7f1404f3;
        @StringRes
        public static int infoHd25_2 = 0x7f1404f4;
        @StringRes
        public static int infoHd25_3 = 0x7f1404f5;
        @StringRes
        public static int infoHd25_4 = 0x7f1404f6;
        @StringRes
        public static int infoHd25_5 = 0x7f1404f7;
        @StringRes
        public static int infoHd26_1 = 0x7f1404f8;
        @StringRes
        public static int infoHd26_2 = 0x7f1404f9;
        @StringRes
        public static int infoHd26_3 = 0x7f1404fa;
        @StringRes
        public static int infoHd26_4 = 0x7f1404fb;
        @StringRes
        public static int infoHd26_5 = 0x7f1404fc;
        @StringRes
        public static int infoHd27_1 = 0x7f1404fd;
        @StringRes
        public static int infoHd27_2 = 0x7f1404fe;
        @StringRes
        public static int infoHd27_3 = 0x7f1404ff;
        @StringRes
        public static int infoHd27_4 = 0x7f140500;
        @StringRes
        public static int infoHd27_5 = 0x7f140501;
        @StringRes
        public static int infoHd7_1 = 0x7f140502;
        @StringRes
        public static int infoHd7_2 = 0x7f140503;
        @StringRes
        public static int infoHd7_3 = 0x7f140504;
        @StringRes
        public static int infoHd7_4 = 0x7f140505;
        @StringRes
        public static int infoHd9_1 = 0x7f140506;
        @StringRes
        public static int infoHd9_2 = 0x7f140507;
        @StringRes
        public static int infoHd9_3 = 0x7f140508;
        @StringRes
        public static int infoHd9_4 = 0x7f140509;
        @StringRes
        public static int infoName1 = 0x7f14050a;
        @StringRes
        public static int infoName10 = 0x7f14050b;
        @StringRes
        public static int infoName11_v2 = 0x7f14050c;
        @StringRes
        public static int infoName12_v3 = 0x7f14050d;
        @StringRes
        public static int infoName13_v2 = 0x7f14050e;
        @StringRes
        public static int infoName14 = 0x7f14050f;
        @StringRes
        public static int infoName15 = 0x7f140510;
        @StringRes
        public static int infoName16 = 0x7f140511;
        @StringRes
        public static int infoName17 = 0x7f140512;
        @StringRes
        public static int infoName18 = 0x7f140513;
        @StringRes
        public static int infoName19 = 0x7f140514;
        @StringRes
        public static int infoName2 = 0x7f140515;
        @StringRes
        public static int infoName20 = 0x7f140516;
        @StringRes
        public static int infoName21 = 0x7f140517;
        @StringRes
        public static int infoName22_v2 = 0x7f140518;
        @StringRes
        public static int infoName23_v2 = 0x7f140519;
        @StringRes
        public static int infoName24_v2 = 0x7f14051a;
        @StringRes
        public static int infoName25 = 0x7f14051b;
        @StringRes
        public static int infoName26 = 0x7f14051c;
        @StringRes
        public static int infoName27 = 0x7f14051d;
        @StringRes
        public static int infoName3 = 0x7f14051e;
        @StringRes
        public static int infoName4_v2 = 0x7f14051f;
        @StringRes
        public static int infoName5 = 0x7f140520;
        @StringRes
        public static int infoName6 = 0x7f140521;
        @StringRes
        public static int infoName7_v2 = 0x7f140522;
        @StringRes
        public static int infoName8_v2 = 0x7f140523;
        @StringRes
        public static int infoName9_v2 = 0x7f140524;
        @StringRes
        public static int kegelFaqA1 = 0x7f140526;
        @StringRes
        public static int kegelFaqA10 = 0x7f140527;
        @StringRes
        public static int kegelFaqA11 = 0x7f140528;
        @StringRes
        public static int kegelFaqA12 = 0x7f140529;
        @StringRes
        public static int kegelFaqA13 = 0x7f14052a;
        @StringRes
        public static int kegelFaqA14 = 0x7f14052b;
        @StringRes
        public static int kegelFaqA15 = 0x7f14052c;
        @StringRes
        public static int kegelFaqA16 = 0x7f14052d;
        @StringRes
        public static int kegelFaqA2 = 0x7f14052e;
        @StringRes
        public static int kegelFaqA3 = 0x7f14052f;
        @StringRes
        public static int kegelFaqA4 = 0x7f140530;
        @StringRes
        public static int kegelFaqA5 = 0x7f140531;
        @StringRes
        public static int kegelFaqA6 = 0x7f140532;
        @StringRes
        public static int kegelFaqA7 = 0x7f140533;
        @StringRes
        public static int kegelFaqA8 = 0x7f140534;
        @StringRes
        public static int kegelFaqA9_v2 = 0x7f140535;
        @StringRes
        public static int kegelFaqQ1 = 0x7f140536;
        @StringRes
        public static int kegelFaqQ10 = 0x7f140537;
        @StringRes
        public static int kegelFaqQ11 = 0x7f140538;
        @StringRes
        public static int kegelFaqQ12 = 0x7f140539;
        @StringRes
        public static int kegelFaqQ13 = 0x7f14053a;
        @StringRes
        public static int kegelFaqQ14 = 0x7f14053b;
        @StringRes
        public static int kegelFaqQ15 = 0x7f14053c;
        @StringRes
        public static int kegelFaqQ16 = 0x7f14053d;
        @StringRes
        public static int kegelFaqQ2 = 0x7f14053e;
        @StringRes
        public static int kegelFaqQ3 = 0x7f14053f;
        @StringRes
        public static int kegelFaqQ4 = 0x7f140540;
        @StringRes
        public static int kegelFaqQ5 = 0x7f140541;
        @StringRes
        public static int kegelFaqQ6 = 0x7f140542;
        @StringRes
        public static int kegelFaqQ7 = 0x7f140543;
        @StringRes
        public static int kegelFaqQ8 = 0x7f140544;
        @StringRes
        public static int kegelFaqQ9 = 0x7f140545;
        @StringRes
        public static int kegelInfoFaqFilterAll = 0x7f140546;
        @StringRes
        public static int kegelInfoFaqFilterResults = 0x7f140547;
        @StringRes
        public static int kegelInfoFaqFilterRoutine = 0x7f140548;
        @StringRes
        public static int kegelInfoFaqFilterSafety = 0x7f140549;
        @StringRes
        public static int kegelInfoFaqFilterTechnique = 0x7f14054a;
        @StringRes
        public static int kegelInfoTitle = 0x7f14054b;
        @StringRes
        public static int kegelInfoTitle_v2 = 0x7f14054c;
        @StringRes
        public static int lamiBecome = 0x7f14054d;
        @StringRes
        public static int lecRepeatT = 0x7f14054e;
        @StringRes
        public static int lecW1T = 0x7f14054f;
        @StringRes
        public static int lecW2T = 0x7f140550;
        @StringRes
        public static int lhndText = 0x7f140551;
        @StringRes
        public static int lhpfMore = 0x7f140552;
        @StringRes
        public static int lhpfText = 0x7f140553;
        @StringRes
        public static int lhpfTitle = 0x7f140554;
        @StringRes
        public static int lifetime = 0x7f140555;
        @StringRes
        public static int listHomeBreatInfoRecomv2 = 0x7f140556;
        @StringRes
        public static int lma14TitleNotesL = 0x7f140557;
        @StringRes
        public static int lpthFree = 0x7f140558;
        @StringRes
        public static int lpthPro = 0x7f140559;
        @StringRes
        public static int mMoreFeatureDesc1 = 0x7f14056b;
        @StringRes
        public static int mMoreFeatureDesc2 = 0x7f14056c;
        @StringRes
        public static int mMoreFeatureDesc3 = 0x7f14056d;
        @StringRes
        public static int mMoreFeatureDesc4 = 0x7f14056e;
        @StringRes
        public static int mMoreFeatureDesc5 = 0x7f14056f;
        @StringRes
        public static int mMoreFeatureDesc6 = 0x7f140570;
        @StringRes
        public static int mMoreFeatureDesc7 = 0x7f140571;
        @StringRes
        public static int mMoreFeatureDesc8 = 0x7f140572;
        @StringRes
        public static int mMoreFeatureTitle1 = 0x7f140573;
        @StringRes
        public static int mMoreFeatureTitle2 = 0x7f140574;
        @StringRes
        public static int mMoreFeatureTitle3 = 0x7f140575;
        @StringRes
        public static int mMoreFeatureTitle4 = 0x7f140576;
        @StringRes
        public static int mMoreFeatureTitle5 = 0x7f140577;
        @StringRes
        public static int mMoreFeatureTitle6 = 0x7f140578;
        @StringRes
        public static int mMoreFeatureTitle7 = 0x7f140579;
        @StringRes
        public static int mMoreFeatureTitle8 = 0x7f14057a;
        @StringRes
        public static int mMoreSubtitle = 0x7f14057b;
        @StringRes
        public static int mMoreTtitle = 0x7f14057c;
        @StringRes
        public static int mPaywall2Bullet1GoalMale1 = 0x7f14057d;
        @StringRes
        public static int mPaywall2Bullet1GoalMale2 = 0x7f14057e;
        @StringRes
        public static int mPaywall2Bullet1GoalMale3 = 0x7f14057f;
        @StringRes
        public static int mPaywall2Bullet1GoalMale4 = 0x7f140580;
        @StringRes
        public static int mPaywall2Bullet1GoalMale5 = 0x7f140581;
        @StringRes
        public static int mPaywall2Bullet1GoalMale6 = 0x7f140582;
        @StringRes
        public static int mPaywall2Bullet2GoalMale1 = 0x7f140583;
        @StringRes
        public static int mPaywall2Bullet2GoalMale2 = 0x7f140584;
        @StringRes
        public static int mPaywall2Bullet2GoalMale3 = 0x7f140585;
        @StringRes
        public static int mPaywall2Bullet2GoalMale4 = 0x7f140586;
        @StringRes
        public static int mPaywall2Bullet2GoalMale5 = 0x7f140587;
        @StringRes
        public static int mPaywall2Bullet2GoalMale6 = 0x7f140588;
        @StringRes
        public static int mPaywallFeatureDescGoal1_1 = 0x7f140589;
        @StringRes
        public static int mPaywallFeatureDescGoal1_2 = 0x7f14058a;
        @StringRes
        public static int mPaywallFeatureDescGoal1_3 = 0x7f14058b;
        @StringRes
        public static int mPaywallFeatureDescGoal1_4 = 0x7f14058c;
        @StringRes
        public static int mPaywallFeatureDescGoal2_1 = 0x7f14058d;
        @StringRes
        public static int mPaywallFeatureDescGoal2_2 = 0x7f14058e;
        @StringRes
        public static int mPaywallFeatureDescGoal2_3 = 0x7f14058f;
        @StringRes
        public static int mPaywallFeatureDescGoal2_4 = 0x7f140590;
        @StringRes
        public static int mPaywallFeatureDescGoal3_1 = 0x7f140591;
        @StringRes
        public static int mPaywallFeatureDescGoal3_2 = 0x7f140592;
        @StringRes
        public static int mPaywallFeatureDescGoal3_3 = 0x7f140593;
        @StringRes
        public static int mPaywallFeatureDescGoal3_4 = 0x7f140594;
        @StringRes
        public static int mPaywallFeatureDescGoal4_1 = 0x7f140595;
        @StringRes
        public static int mPaywallFeatureDescGoal4_2 = 0x7f140596;
        @StringRes
        public static int mPaywallFeatureDescGoal4_3 = 0x7f140597;
        @StringRes
        public static int mPaywallFeatureDescGoal4_4 = 0x7f140598;
        @StringRes
        public static int mPaywallFeatureDescGoal56_1 = 0x7f140599;
        @StringRes
        public static int mPaywallFeatureDescGoal56_2 = 0x7f14059a;
        @StringRes
        public static int mPaywallFeatureDescGoal56_3 = 0x7f14059b;
        @StringRes
        public static int mPaywallFeatureDescGoal56_4 = 0x7f14059c;
        @StringRes
        public static int mPaywallFeatureTitle1 = 0x7f14059d;
        @StringRes
        public static int mPaywallFeatureTitle2 = 0x7f14059e;
        @StringRes
        public static int mPaywallFeatureTitle3 = 0x7f14059f;
        @StringRes
        public static int mPaywallFeatureTitle4 = 0x7f1405a0;
        @StringRes
        public static int measChooseWhatToTrack = 0x7f1405b7;
        @StringRes
        public static int measDescr1v2 = 0x7f1405b8;
        @StringRes
        public static int measFaqA1 = 0x7f1405b9;
        @StringRes
        public static int measFaqA10 = 0x7f1405ba;
        @StringRes
        public static int measFaqA11 = 0x7f1405bb;
        @StringRes
        public static int measFaqA12 = 0x7f1405bc;
        @StringRes
        public static int measFaqA13 = 0x7f1405bd;
        @StringRes
        public static int measFaqA14 = 0x7f1405be;
        @StringRes
        public static int measFaqA15 = 0x7f1405bf;
        @StringRes
        public static int measFaqA2 = 0x7f1405c0;
        @StringRes
        public static int measFaqA3 = 0x7f1405c1;
        @StringRes
        public static int measFaqA4 = 0x7f1405c2;
        @StringRes
        public static int measFaqA5 = 0x7f1405c3;
        @StringRes
        public static int measFaqA6 = 0x7f1405c4;
        @StringRes
        public static int measFaqA7 = 0x7f1405c5;
        @StringRes
        public static int measFaqA8 = 0x7f1405c6;
        @StringRes
        public static int measFaqA9 = 0x7f1405c7;
        @StringRes
        public static int measFaqQ1 = 0x7f1405c8;
        @StringRes
        public static int measFaqQ10 = 0x7f1405c9;
        @StringRes
        public static int measFaqQ11 = 0x7f1405ca;
        @StringRes
        public static int measFaqQ12 = 0x7f1405cb;
        @StringRes
        public static int measFaqQ13 = 0x7f1405cc;
        @StringRes
        public static int measFaqQ14 = 0x7f1405cd;
        @StringRes
        public static int measFaqQ15 = 0x7f1405ce;
        @StringRes
        public static int measFaqQ2 = 0x7f1405cf;
        @StringRes
        public static int measFaqQ3 = 0x7f1405d0;
        @StringRes
        public static int measFaqQ4 = 0x7f1405d1;
        @StringRes
        public static int measFaqQ5 = 0x7f1405d2;
        @StringRes
        public static int measFaqQ6 = 0x7f1405d3;
        @StringRes
        public static int measFaqQ7 = 0x7f1405d4;
        @StringRes
        public static int measFaqQ8 = 0x7f1405d5;
        @StringRes
        public static int measFaqQ9 = 0x7f1405d6;
        @StringRes
        public static int measInfoIntro = 0x7f1405d7;
        @StringRes
        public static int measInfoTitle = 0x7f1405d8;
        @StringRes
        public static int measInfoTitle_v2 = 0x7f1405d9;
        @StringRes
        public static int measNoDataGoalDesire = 0x7f1405da;
        @StringRes
        public static int measNoDataGoalDuration = 0x7f1405db;
        @StringRes
        public static int measNoDataGoalErection = 0x7f1405dc;
        @StringRes
        public static int measNoDataGoalLongTerm = 0x7f1405dd;
        @StringRes
        public static int measNoDataGoalPeak = 0x7f1405de;
        @StringRes
        public static int measNoDataGoalPelvicHealth = 0x7f1405df;
        @StringRes
        public static int measNoParamsGoalDesire = 0x7f1405e0;
        @StringRes
        public static int measNoParamsGoalDuration = 0x7f1405e1;
        @StringRes
        public static int measNoParamsGoalErection = 0x7f1405e2;
        @StringRes
        public static int measNoParamsGoalLongTerm = 0x7f1405e3;
        @StringRes
        public static int measNoParamsGoalPeak = 0x7f1405e4;
        @StringRes
        public static int measNoParamsGoalPelvicHealth = 0x7f1405e5;
        @StringRes
        public static int measSavedDescr = 0x7f1405e6;
        @StringRes
        public static int measSavedFirstDescr = 0x7f1405e7;
        @StringRes
        public static int measSavedFirstTitle = 0x7f1405e8;
        @StringRes
        public static int measSavedTitle = 0x7f1405e9;
        @StringRes
        public static int measSelectPickParam = 0x7f1405ea;
        @StringRes
        public static int measSelectPromise = 0x7f1405eb;
        @StringRes
        public static int measSelectSectionOther = 0x7f1405ec;
        @StringRes
        public static int measSelectSectionRecommended = 0x7f1405ed;
        @StringRes
        public static int measSelectStartTracking = 0x7f1405ee;
        @StringRes
        public static int measSelectTitleChoose = 0x7f1405ef;
        @StringRes
        public static int measSetupParamsFirst = 0x7f1405f0;
        @StringRes
        public static int measTitle = 0x7f1405f1;
        @StringRes
        public static int measurementBaselineBadge = 0x7f1405f2;
        @StringRes
        public static int measurementDescr10v2 = 0x7f1405f3;
        @StringRes
        public static int measurementDescr11v2 = 0x7f1405f4;
        @StringRes
        public static int measurementDescr12v2 = 0x7f1405f5;
        @StringRes
        public static int measurementDescr13v2 = 0x7f1405f6;
        @StringRes
        public static int measurementDescr14v2 = 0x7f1405f7;
        @StringRes
        public static int measurementDescr1v2 = 0x7f1405f8;
        @StringRes
        public static int measurementDescr2v2 = 0x7f1405f9;
        @StringRes
        public static int measurementDescr3v2 = 0x7f1405fa;
        @StringRes
        public static int measurementDescr4v2 = 0x7f1405fb;
        @StringRes
        public static int measurementDescr5v2 = 0x7f1405fc;
        @StringRes
        public static int measurementDescr6v2 = 0x7f1405fd;
        @StringRes
        public static int measurementDescr7v2 = 0x7f1405fe;
        @StringRes
        public static int measurementDescr8v2 = 0x7f1405ff;
        @StringRes
        public static int measurementDescr9v2 = 0x7f140600;
        @StringRes
        public static int measurementDescrMorningErec = 0x7f140601;
        @StringRes
        public static int measurementName10v2 = 0x7f140602;
        @StringRes
        public static int measurementName11v2 = 0x7f140603;
        @StringRes
        public static int measurementName12v2 = 0x7f140604;
        @StringRes
        public static int measurementName13v2 = 0x7f140605;
        @StringRes
        public static int measurementName14v2 = 0x7f140606;
        @StringRes
        public static int measurementName1v2 = 0x7f140607;
        @StringRes
        public static int measurementName2v2 = 0x7f140608;
        @StringRes
        public static int measurementName3v2 = 0x7f140609;
        @StringRes
        public static int measurementName4v2 = 0x7f14060a;
        @StringRes
        public static int measurementName5v2 = 0x7f14060b;
        @StringRes
        public static int measurementName6v2 = 0x7f14060c;
        @StringRes
        public static int measurementName7v2 = 0x7f14060d;
        @StringRes
        public static int measurementName8v2 = 0x7f14060e;
        @StringRes
        public static int measurementName9v2 = 0x7f14060f;
        @StringRes
        public static int measurementNameMorningErec = 0x7f140610;
        @StringRes
        public static int menuMoney = 0x7f140611;
        @StringRes
        public static int minShort = 0x7f140612;
        @StringRes
        public static int minutesExtraShort = 0x7f140613;
        @StringRes
        public static int minutesShort = 0x7f140614;
        @StringRes
        public static int money2HasPro = 0x7f140615;
        @StringRes
        public static int money2ProB = 0x7f140616;
        @StringRes
        public static int money_universal_active_subscription_switch_info = 0x7f140617;
        @StringRes
        public static int money_universal_load_error = 0x7f140618;
        @StringRes
        public static int money_universal_no_switch_options = 0x7f140619;
        @StringRes
        public static int money_universal_pay_comment_generic = 0x7f14061a;
        @StringRes
        public static int money_universal_pay_comment_trial_generic = 0x7f14061b;
        public static int money_universal_per_day = 0x7f14061c;
        public static int money_universal_per_year = 0x7f14061d;
        public static int money_universal_period_days = 0x7f14061e;
        public static int money_universal_period_months = 0x7f14061f;
        public static int money_universal_period_weeks = 0x7f140620;
        public static int money_universal_period_years = 0x7f140621;
        @StringRes
        public static int nav1 = 0x7f140667;
        @StringRes
        public static int nav2 = 0x7f140668;
        @StringRes
        public static int nav3 = 0x7f140669;
        @StringRes
        public static int nav4Longv2 = 0x7f14066a;
        @StringRes
        public static int nav4v2 = 0x7f14066b;
        public static int nav_history_measurements = 0x7f14066e;
        @StringRes
        public static int nav_history_workouts = 0x7f14066f;
        @StringRes
        public static int newMeasHeadline = 0x7f140672;
        @StringRes
        public static int new_measurement = 0x7f140673;
        @StringRes
        public static int new_measurement_plus = 0x7f140674;
        @StringRes
        public static int nextExercise = 0x7f140676;
        @StringRes
        public static int nextStep = 0x7f140677;
        @StringRes
        public static int nextgo = 0x7f140678;
        @StringRes
        public static int nitifUniversalMessage2v2 = 0x7f140679;
        @StringRes
        public static int nitifUniversalMessagev2 = 0x7f14067a;
        @StringRes
        public static int nitifUniversalTitle = 0x7f14067b;
        @StringRes
        public static int no = 0x7f14067c;
        @StringRes
        public static int notif = 0x7f14067e;
        @StringRes
        public static int notifAddReminder = 0x7f14067f;
        @StringRes
        public static int notifAfterRecieverMessage = 0x7f140680;
        @StringRes
        public static int notifAfterRecieverTitle = 0x7f140681;
        @StringRes
        public static int notifAfterSetReminder = 0x7f140682;
        @StringRes
        public static int notifAfterTime = 0x7f140683;
        @StringRes
        public static int notifAfterTimeToday1 = 0x7f140684;
        @StringRes
        public static int notifAfterTimeToday2 = 0x7f140685;
        @StringRes
        public static int notifAfterTimeToday3 = 0x7f140686;
        @StringRes
        public static int notifAfterTimeToday4 = 0x7f140687;
        public static int prefTTSNoSoundHint = 2132019258;
        public static int prefTTSSettingsSummary = 2132019259;
        public static int prefTTSSettings_v2 = 2132019260;
        public static int prefTTSStatusChecking = 2132019261;
        public static int prefTTSStatusNoEngine = 2132019262;
        public static int prefTTSStatusNoLang = 2132019263;
        public static int prefTTSStatusOk = 2132019264;
        public static int prefTTSStatusPlaying = 2132019265;
        public static int prefTTSStatusReady = 2132019266;
        public static int prefTTSStatusTitle = 2132019267;
        public static int prefTTSTroubleshoot = 2132019268;
        public static int prefTTSVoiceDesc = 2132019269;
        public static int prefTTSVoice_v2 = 2132019270;
        public static int prefTerms = 2132019271;
        public static int prefUnits = 2132019272;
        public static int prefVersionS = 2132019273;
        public static int prefVibrateType = 2132019274;
        public static int prefVoiceT = 2132019275;
        public static int prefWebS = 2132019276;
        public static int prefWidget = 2132019277;
        public static int prefWorkoutCat = 2132019278;
        public static int prefWorkoutsCnt = 2132019279;
        public static int pref_ads = 2132019280;
        public static int pref_ads_off = 2132019281;
        public static int pref_ads_on = 2132019282;
        public static int pref_clear_summary = 2132019283;
        public static int pref_clear_summary2 = 2132019284;
        public static int pref_ideas = 2132019285;
        public static int pref_other = 2132019286;
        public static int pref_share = 2132019287;
        public static int premium_version = 2132019289;
        public static int preparingPlanWait = 2132019290;
        public static int pressKegelTutorialExercise = 2132019291;
        public static int pressKegelTutorialStart = 2132019292;
        public static int proActiveSub = 2132019294;
        public static int proActuveSubtextNoWeb = 2132019295;
        public static int proPerMonth = 2132019296;
        public static int proPerWeek = 2132019297;
        public static int proPeriod1 = 2132019298;
        public static int proPeriod12 = 2132019299;
        public static int proPeriod3 = 2132019300;
        public static int proPeriodWeek = 2132019301;
        public static int proQuestionTitle = 2132019302;
        public static int proRulesMore = 2132019303;
        public static int proRulesv2 = 2132019304;
        public static int pro_button = 2132019305;
        public static int programBenefit1 = 2132019306;
        public static int programBenefit10 = 2132019307;
        public static int programBenefit11 = 2132019308;
        public static int programBenefit12 = 2132019309;
        public static int programBenefit13 = 2132019310;
        public static int programBenefit14 = 2132019311;
        public static int programBenefit15 = 2132019312;
        public static int programBenefit16 = 2132019313;
        public static int programBenefit17 = 2132019314;
        public static int programBenefit18 = 2132019315;
        public static int programBenefit19 = 2132019316;
        public static int programBenefit2 = 2132019317;
        public static int programBenefit20 = 2132019318;
        public static int programBenefit3 = 2132019319;
        public static int programBenefit4 = 2132019320;
        public static int programBenefit5 = 2132019321;
        public static int programBenefit6 = 2132019322;
        public static int programBenefit7 = 2132019323;
        public static int programBenefit8 = 2132019324;
        public static int programBenefit9 = 2132019325;
        public static int programNameBase1 = 2132019326;
        public static int programNameBase10 = 2132019327;
        public static int programNameBase11 = 2132019328;
        public static int programNameBase12 = 2132019329;
        public static int programNameBase13 = 2132019330;
        public static int programNameBase14 = 2132019331;
        public static int programNameBase15 = 2132019332;
        public static int programNameBase16 = 2132019333;
        public static int programNameBase17 = 2132019334;
        public static int programNameBase18 = 2132019335;
        public static int programNameBase19 = 2132019336;
        public static int programNameBase2 = 2132019337;
        public static int programNameBase20 = 2132019338;
        public static int programNameBase3 = 2132019339;
        public static int programNameBase4 = 2132019340;
        public static int programNameBase5 = 2132019341;
        public static int programNameBase6 = 2132019342;
        public static int programNameBase7 = 2132019343;
        public static int programNameBase8 = 2132019344;
        public static int programNameBase9 = 2132019345;
        public static int project_id = 2132019346;
        public static int purchase_canceled_message = 2132019347;
        public static int purchase_error_message = 2132019348;
        public static int purchase_pending_message = 2132019349;
        public static int pwHeadlineGoalMale1 = 2132019350;
        public static int pwHeadlineGoalMale2 = 2132019351;
        public static int pwHeadlineGoalMale3 = 2132019352;
        public static int pwHeadlineGoalMale4 = 2132019353;
        public static int pwHeadlineGoalMale5 = 2132019354;
        public static int pwHeadlineGoalMale6 = 2132019355;
        public static int pwSubheadlineGoalMale1 = 2132019356;
        public static int pwSubheadlineGoalMale2 = 2132019357;
        public static int pwSubheadlineGoalMale3 = 2132019358;
        public static int pwSubheadlineGoalMale4 = 2132019359;
        public static int pwSubheadlineGoalMale5 = 2132019360;
        public static int pwSubheadlineGoalMale6 = 2132019361;
        public static int rateSubject = 2132019362;
        public static int restorePurchases = 2132019363;
        public static int restore_error_message = 2132019364;
        public static int reviewBetter = 2132019365;
        public static int review_text1 = 2132019366;
        public static int review_text2 = 2132019367;
        public static int rewarded_not_available = 2132019368;
        public static int save = 2132019376;
        public static int saveWorkout = 2132019377;
        public static int saveWorkoutChanges = 2132019378;
        public static int sec = 2132019383;
        public static int secShort = 2132019384;
        public static int selected_exercises_count = 2132019385;
        public static int send = 2132019386;
        public static int settings = 2132019387;
        public static int shortcutAddMeasurementLabelLong = 2132019388;
        public static int shortcutAddMeasurementLabelShort = 2132019389;
        public static int shortcutStartBreathingPracticeLabelLong = 2132019390;
        public static int shortcutStartBreathingPracticeLabelShort = 2132019391;
        public static int shortcutStartWorkoutLabelLong = 2132019392;
        public static int shortcutStartWorkoutLabelShort = 2132019393;
        public static int side = 2132019394;
        public static int side_counter = 2132019395;
        public static int skipped = 2132019398;
        public static int smW1BaselineGrowth = 2132019399;
        public static int smW1BaselineStrong = 2132019400;
        public static int smW1Recap = 2132019401;
        public static int smW1RecapNoData = 2132019402;
        public static int soundResetToDefaultMsg = 2132019403;
        public static int splashTitlev2 = 2132019404;
        public static int stExercisesProText = 2132019405;
        public static int stStartTextFree = 2132019406;
        public static int start = 2132019407;
        public static int startNow = 2132019408;
        public static int statIndexInfoText_v2 = 2132019409;
        public static int statParamTrendDown = 2132019410;
        public static int statParamTrendStable = 2132019411;
        public static int statParamTrendUp = 2132019412;
        public static int statSeeFull = 2132019413;
        public static int statStat1 = 2132019414;
        public static int statStat2Short = 2132019415;
        public static int statStat3Short = 2132019416;
        public static int statStat4Short = 2132019417;
        public static int statStat5Short = 2132019418;
        public static int statStat6 = 2132019419;
        public static int statStat7Short = 2132019420;
        public static int statStat8Short = 2132019421;
        public static int statStat9Short = 2132019422;
        public static int statStatSubTitle = 2132019423;
        public static int statStatSubTitleGoalDesire = 2132019424;
        public static int statStatSubTitleGoalDuration = 2132019425;
        public static int statStatSubTitleGoalErection = 2132019426;
        public static int statStatSubTitleGoalLongTerm = 2132019427;
        public static int statStatSubTitleGoalPeak = 2132019428;
        public static int statStatSubTitleGoalPelvicHealth = 2132019429;
        public static int statStatTitle = 2132019430;
        public static int stats_load_error = 2132019431;
        public static int statusNew = 2132019432;

        public static int strengthBaselineLabel = 2132019434;
        public static int strengthBaselineMessage = 2132019435;
        public static int strengthBaselineNextHint = 2132019436;
        public static int strengthCadenceReady = 2132019437;
        public static int strengthCelebratePrevBeat = 2132019438;
        public static int strengthCelebrateTier = 2132019439;
        public static int strengthControlHeld = 2132019440;
        public static int strengthCtaEarly = 2132019441;
        public static int strengthCtaFirst = 2132019442;
        public static int strengthDateToday = 2132019443;
        public static int strengthDateYesterday = 2132019444;
        public static int strengthDipNormal = 2132019445;
        public static int strengthInfoBtnFind = 2132019446;
        public static int strengthInfoBtnHow = 2132019447;
        public static int strengthInfoTitle_v2 = 2132019448;
        public static int strengthLevelBuilding = 2132019449;
        public static int strengthLevelBuildingIntimacyPreview = 2132019450;
        public static int strengthLevelBuildingIntimacyV2 = 2132019451;
        public static int strengthLevelBuildingShort = 2132019452;
        public static int strengthLevelChipPrefix = 2132019453;
        public static int strengthLevelGaining = 2132019454;
        public static int strengthLevelGainingIntimacyPreview = 2132019455;
        public static int strengthLevelGainingIntimacyV2 = 2132019456;
        public static int strengthLevelGainingShort = 2132019457;
        public static int strengthLevelStrong = 2132019458;
        public static int strengthLevelStrongIntimacyPreview = 2132019459;
        public static int strengthLevelStrongIntimacyV2 = 2132019460;
        public static int strengthLevelStrongShort = 2132019461;
        public static int strengthLevelTop = 2132019462;
        public static int strengthLevelTopIntimacyPreview = 2132019463;
        public static int strengthLevelTopIntimacyV2 = 2132019464;
        public static int strengthLevelTopShort = 2132019465;
        public static int strengthNewBest = 2132019466;
        public static int strengthNotifBlockedMessage = 2132019467;
        public static int strengthNotifBlockedTitle = 2132019468;
        public static int strengthPhaseCountdown = 2132019469;
        public static int strengthPhaseIdle = 2132019470;
        public static int strengthReminderChannel = 2132019471;
        public static int strengthReminderMessage = 2132019472;
        public static int strengthReminderTitle = 2132019473;
        public static int strengthReminderToggle = 2132019474;
        public static int strengthRetryTest = 2132019475;
        public static int strengthSaveError = 2132019476;
        public static int strengthStartHereBadge = 2132019477;
        public static int strengthStatTitle = 2132019478;
        public static int strengthTestHoldNow = 2132019479;
        public static int strengthTestInterruptedMessage = 2132019480;
        public static int strengthTestInterruptedTitle = 2132019481;
        public static int strengthTestNext = 2132019482;
        public static int strengthToNextTier = 2132019483;

        public static int tChangeSide = 2132019485;
        public static int t_doactivity = 2132019486;
        public static int t_getready = 2132019487;
        public static int t_otherleg = 2132019488;
        public static int t_rest = 2132019489;
        public static int tab1_name = 2132019490;
        public static int tab2_name = 2132019491;
        public static int tab3_name = 2132019492;

        public static int takeABreak = 2132019493;
        public static int takeABreakMidpoint = 2132019494;
        public static int testBreakTip = 2132019495;
        public static int time = 2132019496;
        public static int time_left = 2132019497;
        public static int today = 2132019498;

        public static int trainStartMotivationCounter = 2132019499;
        public static int trainStartMotivationCounterOne = 2132019500;
        public static int trainStartMotivationDurationCurrent = 2132019501;
        public static int trainStartMotivationDurationImproved = 2132019502;
        public static int trainStartMotivationFirst = 2132019503;
        public static int trainStartMotivationStreak = 2132019504;
        public static int trainingIntensityChipEasier = 2132019505;
        public static int trainingIntensityChipHarder = 2132019506;
        public static int trainingIntensityChipNormal = 2132019507;
        public static int trainingIntensityDialogExplain = 2132019508;
        public static int trainingIntensityDialogHint = 2132019509;
        public static int trainingIntensityDialogTitle = 2132019510;
        public static int trainingIntensityEasierDescr = 2132019511;
        public static int trainingIntensityHarderDescr = 2132019512;
        public static int trainingIntensityNormalDescr = 2132019513;
        public static int trainingResumeChannel = 2132019514;
        public static int training_countdown_go = 2132019515;

        public static int try_again = 2132019516;
        public static int ttsEngineError = 2132019517;
        public static int ttsLangError = 2132019518;
        public static int tutorial01n = 2132019519;
        public static int tutorial02n = 2132019520;
        public static int tutorial03n = 2132019521;
        public static int tutorial04n = 2132019522;
        public static int tutorial05n = 2132019523;

        public static int understand = 2132019524;
        public static int undo = 2132019525;
        public static int unitsSelect = 2132019526;
        public static int vibrateTypeAll = 2132019529;
        public static int vibrateTypeStart = 2132019530;
        public static int wCreator2Title = 2132019531;

        public static int week = 2132019533;
        public static int weight = 2132019534;
        public static int weight_kg = 2132019535;
        public static int weight_lb = 2132019536;
        public static int widgetKegelPrivatePickerTitle = 2132019537;
        public static int widgetKegelPrivateTitle = 2132019538;
        public static int widgteKegelPrivateDescription = 2132019539;
        public static int workout = 2132019540;
        public static int workout_load_error = 2132019541;
        public static int yes = 2132019542;

        private string() {
        }
    }

    public static final class style {

        public static int AlertDialogMaterialTheme = 2132082691;
        public static int Alert_Button_Negative = 2132082688;
        public static int AppTheme = 2132082702;
        public static int AppTheme_ActionBarTheme = 2132082703;
        public static int AppTheme_Alert_Button = 2132082704;
        public static int AppTheme_AppWidgetContainer = 2132082705;
        public static int AppTheme_AppWidgetContainerParent = 2132082706;
        public static int AppTheme_DatePickerDialog = 2132082707;
        public static int AppTheme_Dialog = 2132082708;
        public static int AppTheme_MyActionBarStyle = 2132082709;
        public static int AppTheme_MyActionBarStyle_White = 2132082710;
        public static int AppTheme_NoActionBar = 2132082711;
        public static int AppTheme_NoActionBar_BreathStart = 2132082712;
        public static int AppTheme_NoActionBar_Imaged = 2132082713;
        public static int AppTheme_NoActionBar_MainActivity = 2132082714;
        public static int AppTheme_NoActionBar_White = 2132082715;
        public static int AppTheme_NoTopBar = 2132082716;
        public static int AppTheme_TimePicker = 2132082717;
        public static int App_Custom_Indicator = 2132082701;
        public static int Body = 2132083000;
        public static int Body2 = 2132083003;
        public static int Body3 = 2132083004;
        public static int Body_AsTitle = 2132083001;
        public static int Body_AsTitle_Bold = 2132083002;
        public static int BottomSheet = 2132083005;
        public static int BottomSheetStyle = 2132083006;
        public static int Breath1 = 2132083007;

        public static int ButtonMain = 2132083008;
        public static int ButtonMainBig = 2132083010;
        public static int ButtonMainBordered = 2132083011;
        public static int ButtonMainBordered_White = 2132083012;
        public static int ButtonMain_NoScale = 2132083009;
        public static int ButtonOb = 2132083013;
        public static int ButtonObMain = 2132083014;
        public static int ButtonText = 2132083015;
        public static int ButtonTextBg = 2132083016;
        public static int ButtonTextOnly = 2132083017;
        public static int CalendarHeader = 2132083018;
        public static int CalendarText = 2132083019;
        public static int CalendarWeekday = 2132083020;
        public static int CheckBox = 2132083024;
        public static int CircleImage = 2132083025;
        public static int DialogButtonStyled = 2132083026;
        public static int DialogPoint = 2132083027;
        public static int DialogTitle = 2132083028;
        public static int EditTextReview = 2132083029;
        public static int EditTextSingleLineNoBG = 2132083030;
        public static int HabitData = 2132083064;
        public static int HabitData_CalendarDay = 2132083065;
        public static int HabitData_CalendarDay_Card = 2132083066;
        public static int HabitData_CalendarDay_Dot = 2132083067;
        public static int HabitData_CalendarDay_Label = 2132083068;
        public static int HabitData_CalendarDay_Number = 2132083069;
        public static int HabitData_CalendarDay_Root = 2132083070;
        public static int HabitData_Progress = 2132083071;
        public static int HabitData_Progress_Check = 2132083072;
        public static int HabitData_Progress_Icon = 2132083073;
        public static int HabitData_Progress_Percent = 2132083074;
        public static int HabitData_Progress_Row = 2132083075;
        public static int HabitData_Progress_Target = 2132083076;
        public static int HabitData_Progress_Title = 2132083077;
        public static int HabitData_StatCard = 2132083078;
        public static int HabitData_StatCard_Label = 2132083079;
        public static int HabitData_StatCard_Root = 2132083080;
        public static int HabitData_StatCard_Value = 2132083081;
        public static int IconClickable = 2132083082;
        public static int IconClickable_Press = 2132083083;
        public static int ListViewStyle = 2132083085;
        public static int MainActivityActionBar = 2132083086;
        public static int MainActivityActionBar_TS = 2132083087;
        public static int MainActivityActionBar_TSw = 2132083088;
        public static int MainActivityActionBar_White = 2132083089;
        public static int MainActivityActionBar_White_Text = 2132083090;
        public static int MaterialEditText = 2132083111;
        public static int MyChip = 2132083119;
        public static int MyChipHistory = 2132083120;
        public static int MyChipHome = 2132083121;
        public static int MyChipStat = 2132083122;
        public static int NestedSVStyle = 2132083123;
        public static int NotifChip = 2132083124;
        public static int NumberBig = 2132083126;
        public static int NumberBigStat = 2132083127;
        public static int Number_Medium = 2132083125;
        public static int OB_Selection = 2132083128;
        public static int OB_Title = 2132083129;
        public static int ObSelectionCardBig = 2132083130;
        public static int ObSelectionCardBig2 = 2132083131;
        public static int RadioButton_Body = 2132083177;
        public static int RatingBar = 2132083178;
        public static int RecyclerViewStyle = 2132083179;
        public static int RoundedCorners16 = 2132083180;
        public static int RoundedSquare = 2132083181;
        public static int Selector = 2132083199;
        public static int SubTitle = 2132083292;
        public static int SubTitle_As_Body = 2132083293;
        public static int SubTitle_Bold = 2132083294;
        public static int ThemeOverlay_App_BottomNavigationView = 2132083561;
        public static int Title = 2132083682;
        public static int TitleBig = 2132083684;
        public static int Title_Greetings = 2132083683;
        public static int Widget_App_AppBarLayout = 2132083685;
        public static int Widget_App_BottomNavigationView = 2132083686;
        public static int Widget_App_Toolbar = 2132083687;
        public static int roundedImageView = 2132084128;

        private style() {
        }
    }

    public static final class styleable {

        public static int[] AppWidgetAttrs = {2130968650, 2130968651, 2130968652};
        public static int[] BmiView = {2130968724, 2130968725};
        public static int[] CircleProgressBar = {2130968703, 2130968706, 2130969768, 2130969772, 2130969773, 2130970087,
                2130970088};
        public static int[] CustomGauge = {2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
                2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969771};
        public static int[] WeekProgress = {2130970223, 2130970224, 2130970225, 2130970226};
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
        public static int BmiView_bmiPadding = 0;
        public static int BmiView_bmiTextSize = 1;
        public static int CircleProgressBar_bar_color = 0;
        public static int CircleProgressBar_bar_width = 1;
        public static int CircleProgressBar_progress = 2;
        public static int CircleProgressBar_progress_color = 3;
        public static int CircleProgressBar_progress_width = 4;
        public static int CircleProgressBar_text_color = 5;
        public static int CircleProgressBar_text_size = 6;
        public static int CustomGauge_gaugeDividerColor = 0;
        public static int CustomGauge_gaugeDividerDrawFirst = 1;
        public static int CustomGauge_gaugeDividerDrawLast = 2;
        public static int CustomGauge_gaugeDividerEndG = 3;
        public static int CustomGauge_gaugeDividerSize = 4;
        public static int CustomGauge_gaugeDividerStartG = 5;
        public static int CustomGauge_gaugeDividerStep = 6;
        public static int CustomGauge_gaugeDividerWidth = 7;
        public static int CustomGauge_gaugeEndValue = 8;
        public static int CustomGauge_gaugeLittleRadius = 9;
        public static int CustomGauge_gaugePointEndColor = 10;
        public static int CustomGauge_gaugePointSize = 11;
        public static int CustomGauge_gaugePointStartColor = 12;
        public static int CustomGauge_gaugeStartAngle = 13;
        public static int CustomGauge_gaugeStartValue = 14;
        public static int CustomGauge_gaugeStrokeCap = 15;
        public static int CustomGauge_gaugeStrokeColor = 16;
        public static int CustomGauge_gaugeStrokeColorOk = 17;
        public static int CustomGauge_gaugeStrokeWidth = 18;
        public static int CustomGauge_gaugeSweepAngle = 19;
        public static int CustomGauge_progressValue = 20;
        public static int WeekProgress_weekBg = 0;
        public static int WeekProgress_weekCompletedBg = 1;
        public static int WeekProgress_weekMaxProgress = 2;
        public static int WeekProgress_weekProgress = 3;
        // indexes for attributes
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

        private styleable() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2132213762;
        public static int data_extraction_rules = 2132213764;
        public static int network_security_config = 2132213770;
        public static int settings = 2132213771;
        public static int settings_sounds = 2132213772;
        public static int settings_tts = 2132213773;
        public static int shortcuts = 2132213774;
        public static int windget_kegel_info = 2132213775;

        private xml() {
        }
    }

}
