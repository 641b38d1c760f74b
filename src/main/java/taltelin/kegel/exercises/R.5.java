package taltelin.kegel.exercises;

import androidx.annotation.StringRes;

public final class R {
    public static final class string {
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
    }
}
