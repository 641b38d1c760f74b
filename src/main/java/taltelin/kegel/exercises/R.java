package taltelin.kegel.exercises;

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
    }
}
