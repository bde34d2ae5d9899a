/*
 * Holds a fixed table of int identifiers, one per name, with no methods, no logic and no mutable
 * state, so nothing here depends on call order. Each field is a compile-time constant, so Java
 * copies its number into every class that reads it rather than loading it from this class at run
 * time. The values start at 2131296256 and rise by exactly one per field, in the character-code
 * order of the names. Every value is therefore unique, and any field's value follows from its
 * position in the list.
 */
package com.zalmevo.carpio;

/**
 * The class is final and declares no constructor, so the implicit public no-argument constructor
 * exists, but an instance carries no state; all 507 fields are static and are read as R$id.name.
 * Since the class cannot be subclassed, no other type can extend this id table under the same
 * name.
 */
public final class R$id {
    /**
     * The first value and the base for all others: 2131296256 is 0x7F090000. In Android's
     * 0xPPTTEEEE resource-id layout, 0x7F sits in the package byte, 0x09 in the type byte and the
     * entry index in the low 16 bits, here 0. Each later field equals 2131296256 plus its
     * zero-based position; btnLogin is the 53rd field, position 52, and 2131296256 + 52 =
     * 2131296308, matching its declared value.
     */
    public static final int LayoutCounters = 2131296256;
    /**
     * Names starting with an upper-case letter come before all lower-case ones because 'L' is code
     * 76 and 'a' is 97, which is why these two lead the table. LinearLayout (2131296257) and
     * linearLayout (2131296494) differ only in the case of one letter, yet they are separate
     * constants 237 apart; Java names are case-sensitive, so a wrong capital compiles and silently
     * yields the other id.
     */
    public static final int LinearLayout = 2131296257;
    public static final int accounts_list = 2131296258;
    /**
     * The order follows character codes, not dictionary rules: '0' (48) sorts before 'B' (66),
     * which sorts before '_' (95). That puts action0 first, then actionButtonLayout, then every
     * action_ name. A new name's slot, and so the renumbering of every field after it, has to be
     * worked out by these codes.
     */
    public static final int action0 = 2131296259;
    public static final int actionButtonLayout = 2131296260;
    public static final int action_add_boilie = 2131296261;
    public static final int action_add_catch = 2131296262;
    public static final int action_add_missed_catch = 2131296263;
    public static final int action_add_note = 2131296264;
    public static final int action_bar = 2131296265;
    public static final int action_bar_activity_content = 2131296266;
    public static final int action_bar_container = 2131296267;
    public static final int action_bar_root = 2131296268;
    public static final int action_bar_spinner = 2131296269;
    public static final int action_bar_subtitle = 2131296270;
    public static final int action_bar_title = 2131296271;
    public static final int action_container = 2131296272;
    public static final int action_context_bar = 2131296273;
    public static final int action_counters = 2131296274;
    public static final int action_divider = 2131296275;
    public static final int action_image = 2131296276;
    public static final int action_menu_divider = 2131296277;
    public static final int action_menu_presenter = 2131296278;
    public static final int action_mode_bar = 2131296279;
    public static final int action_mode_bar_stub = 2131296280;
    public static final int action_mode_close_button = 2131296281;
    public static final int action_text = 2131296282;
    public static final int actions = 2131296283;
    public static final int activity_chooser_view_content = 2131296284;
    /**
     * Callers that were compiled against a value keep their own copy of it. A class built while
     * add was 2131296285 keeps using 2131296285 even if this line changes, until that class is
     * recompiled. Any edit to a value here therefore needs every class that read it rebuilt, or
     * lookups by id will go to a different entry or to none.
     */
    public static final int add = 2131296285;
    public static final int adjust_height = 2131296286;
    public static final int adjust_width = 2131296287;
    public static final int airHumidityBar = 2131296288;
    public static final int airHumidityValue = 2131296289;
    public static final int airPressureBar = 2131296290;
    public static final int airPressureValue = 2131296291;
    public static final int airTemperatureBar = 2131296292;
    public static final int airTemperatureValue = 2131296293;
    public static final int alertTitle = 2131296294;
    public static final int all = 2131296295;
    public static final int always = 2131296296;
    public static final int auto = 2131296297;
    public static final int autoCompleteLocation = 2131296298;
    public static final int autoCompleteManufacturer = 2131296299;
    public static final int autoCompleteName = 2131296300;
    public static final int autoCompleteOtherBait = 2131296301;
    public static final int avgLableLayout = 2131296302;
    public static final int background_shadow_view = 2131296303;
    public static final int beginning = 2131296304;
    public static final int boiliesLayout = 2131296305;
    public static final int boiliesSpiner = 2131296306;
    public static final int bottom = 2131296307;
    public static final int btnLogin = 2131296308;
    public static final int btnResumeLastTrip = 2131296309;
    public static final int btnReturnToLastTrip = 2131296310;
    public static final int btnSignUpLogin = 2131296311;
    public static final int btnSignUpWithGoogle = 2131296312;
    public static final int btnStartApplication = 2131296313;
    public static final int btnStartTrip = 2131296314;
    public static final int btnStopTrip = 2131296315;
    public static final int buttonPanel = 2131296316;
    /**
     * buttonsLayout (2131296317) and buttons_layout (2131296318) are distinct ids that sit next to
     * each other because 's' (115) sorts before '_' (95) is false and the shorter name wins. Only
     * the separator tells them apart, and both compile, so mixing them up selects the other entry
     * without any error.
     */
    public static final int buttonsLayout = 2131296317;
    public static final int buttons_layout = 2131296318;
    public static final int cancel_action = 2131296319;
    public static final int cancel_btn = 2131296320;
    public static final int catchLayout = 2131296321;
    public static final int catches_tab_layout = 2131296322;
    public static final int center = 2131296323;
    public static final int center_horizontal = 2131296324;
    public static final int center_vertical = 2131296325;
    public static final int chaches_middle_area = 2131296326;
    public static final int chartLayout = 2131296327;
    public static final int checkbox = 2131296328;
    public static final int chkApplyHookbait = 2131296329;
    public static final int chkApplyToAllRods = 2131296330;
    public static final int chkCountDown = 2131296331;
    public static final int chkRestartCounter = 2131296332;
    public static final int chkTrackHookbaits = 2131296333;
    public static final int chkTrackWeather = 2131296334;
    public static final int chkUseCatches = 2131296335;
    public static final int chkUseCounters = 2131296336;
    public static final int chkUseRodCatches = 2131296337;
    public static final int chkUseRods = 2131296338;
    public static final int chkUseStatistics = 2131296339;
    public static final int chkUseTripNotes = 2131296340;
    public static final int chronometer = 2131296341;
    public static final int clamp = 2131296342;
    public static final int clip_horizontal = 2131296343;
    public static final int clip_vertical = 2131296344;
    public static final int collapseActionView = 2131296345;
    public static final int commnadLayout = 2131296346;
    public static final int container = 2131296347;
    public static final int container_scroll_view = 2131296348;
    public static final int contentPanel = 2131296349;
    public static final int content_box = 2131296350;
    public static final int content_frame = 2131296351;
    public static final int controlButtonsLayout = 2131296352;
    public static final int coordinator = 2131296353;
    public static final int coordinator_layout = 2131296354;
    public static final int countrySpinner = 2131296355;
    public static final int current_trip_layout = 2131296356;
    public static final int custom = 2131296357;
    public static final int customPanel = 2131296358;
    public static final int dark = 2131296359;
    public static final int dateAndTimeLayout = 2131296360;
    public static final int dateLayout = 2131296361;
    public static final int decor_content_parent = 2131296362;
    public static final int default_activity_button = 2131296363;
    /**
     * descriptionLayout (2131296364) and description_layout (2131296365) follow the same pattern
     * as the buttons pair. 'L' (76) sorts before '_' (95), which is why the camel-case spelling
     * comes first. Each spelling names its own id.
     */
    public static final int descriptionLayout = 2131296364;
    public static final int description_layout = 2131296365;
    public static final int design_bottom_sheet = 2131296366;
    public static final int design_menu_item_action_area = 2131296367;
    public static final int design_menu_item_action_area_stub = 2131296368;
    public static final int design_menu_item_text = 2131296369;
    public static final int design_navigation_view = 2131296370;
    public static final int disableHome = 2131296371;
    public static final int down = 2131296372;
    public static final int drawer_layout = 2131296373;
    public static final int durationValue = 2131296374;
    public static final int editAbout = 2131296375;
    /**
     * Each edit name here is followed directly by its _layout companion, one higher. For example,
     * editEmail is 2131296377 and editEmail_layout is 2131296378, and editName is 2131296381 and
     * editName_layout is 2131296382. The name with the added suffix always comes second because a
     * name sorts before any longer name that starts with it.
     */
    public static final int editAbout_layout = 2131296376;
    public static final int editEmail = 2131296377;
    public static final int editEmail_layout = 2131296378;
    public static final int editEndDateLayout = 2131296379;
    public static final int editManufacturer_layout = 2131296380;
    public static final int editName = 2131296381;
    public static final int editName_layout = 2131296382;
    public static final int editPassword = 2131296383;
    public static final int editPassword_layout = 2131296384;
    public static final int editTxtDescription = 2131296385;
    public static final int editView = 2131296386;
    public static final int edit_query = 2131296387;
    public static final int end = 2131296388;
    public static final int endDateLayout = 2131296389;
    public static final int endDateValue = 2131296390;
    public static final int end_padder = 2131296391;
    public static final int enterAlways = 2131296392;
    public static final int enterAlwaysCollapsed = 2131296393;
    public static final int exitUntilCollapsed = 2131296394;
    public static final int expand_activities_button = 2131296395;
    public static final int expanded_menu = 2131296396;
    public static final int fab_expand_menu_button = 2131296397;
    public static final int fab_label = 2131296398;
    public static final int fill = 2131296399;
    public static final int fill_horizontal = 2131296400;
    public static final int fill_vertical = 2131296401;
    public static final int fish_type = 2131296402;
    public static final int fixed = 2131296403;
    public static final int gridViewColors = 2131296404;
    public static final int header = 2131296405;
    public static final int headerLayout = 2131296406;
    public static final int header_frame = 2131296407;
    public static final int home = 2131296408;
    public static final int homeAsUp = 2131296409;
    public static final int hookBaitLayout = 2131296410;
    public static final int hookbait_type_selector_layout = 2131296411;
    public static final int icon = 2131296412;
    public static final int icon_group = 2131296413;
    public static final int icon_only = 2131296414;
    public static final int idDatePicker = 2131296415;
    public static final int idTimePicker = 2131296416;
    public static final int ifRoom = 2131296417;
    public static final int image = 2131296418;
    public static final int imageView = 2131296419;
    public static final int imgAlbum = 2131296420;
    public static final int imgAudioThemes = 2131296421;
    public static final int imgBoilieColor = 2131296422;
    public static final int imgCamera = 2131296423;
    public static final int imgChooseHookbait = 2131296424;
    public static final int imgDelete = 2131296425;
    public static final int imgEditTone = 2131296426;
    public static final int imgLogo = 2131296427;
    /**
     * The four imgMusicSong values run 2131296428 to 2131296431 with nothing between them, so
     * imgMusicSong0 + 2 equals imgMusicSong2 (2131296430). The same contiguity holds for txtSong0
     * to txtSong3 and for layoutRadio1 to layoutRadio4. That arithmetic stays true only while no
     * other name sorts between the members of a run.
     */
    public static final int imgMusicSong0 = 2131296428;
    public static final int imgMusicSong1 = 2131296429;
    public static final int imgMusicSong2 = 2131296430;
    public static final int imgMusicSong3 = 2131296431;
    public static final int imgNoteImage = 2131296432;
    public static final int imgOpen = 2131296433;
    public static final int imgOptionMenuIcon = 2131296434;
    public static final int imgPersonalBest = 2131296435;
    /**
     * imgPic1 to imgPic3 are consecutive (2131296436 to 2131296438), but the next field, imgPlus1,
     * follows at once. As a result, imgPic1 + 3 gives imgPlus1, not another imgPic id.
     */
    public static final int imgPic1 = 2131296436;
    public static final int imgPic2 = 2131296437;
    public static final int imgPic3 = 2131296438;
    public static final int imgPlus1 = 2131296439;
    public static final int imgPreview = 2131296440;
    public static final int imgPreview1 = 2131296441;
    public static final int imgProfilePicture = 2131296442;
    public static final int imgSearch = 2131296443;
    public static final int imgSelectDay = 2131296444;
    public static final int imgSelectTime = 2131296445;
    public static final int imgShare = 2131296446;
    public static final int imgSort = 2131296447;
    public static final int imgSort2 = 2131296448;
    public static final int imgTrigger = 2131296449;
    public static final int imgTriggerStarted = 2131296450;
    public static final int info = 2131296451;
    public static final int info_layout = 2131296452;
    public static final int item_list = 2131296453;
    public static final int item_touch_helper_previous_elevation = 2131296454;
    public static final int largeLabel = 2131296455;
    public static final int layoutAirTemperature = 2131296456;
    public static final int layoutCenter = 2131296457;
    public static final int layoutConfigureRod = 2131296458;
    public static final int layoutCurrentTrip = 2131296459;
    public static final int layoutDate = 2131296460;
    public static final int layoutFishingTrips = 2131296461;
    public static final int layoutHeader = 2131296462;
    public static final int layoutHumidity = 2131296463;
    public static final int layoutLocation = 2131296464;
    public static final int layoutPicture1 = 2131296465;
    public static final int layoutPicture2 = 2131296466;
    public static final int layoutPictures = 2131296467;
    public static final int layoutPressure = 2131296468;
    public static final int layoutRadio1 = 2131296469;
    public static final int layoutRadio2 = 2131296470;
    public static final int layoutRadio3 = 2131296471;
    public static final int layoutRadio4 = 2131296472;
    public static final int layoutRadioRod = 2131296473;
    public static final int layoutShare = 2131296474;
    public static final int layoutSizes = 2131296475;
    public static final int layoutType = 2131296476;
    public static final int layoutUKCrucian = 2131296477;
    public static final int layoutUKGhost = 2131296478;
    public static final int layoutUKLeather = 2131296479;
    public static final int layoutUsedSpecies = 2131296480;
    public static final int layoutWaterTemperature = 2131296481;
    public static final int layoutWeight = 2131296482;
    public static final int layoutWindDirection = 2131296483;
    public static final int layoutWindSpeed = 2131296484;
    public static final int layout_totals = 2131296485;
    public static final int left = 2131296486;
    public static final int left_drawer = 2131296487;
    public static final int light = 2131296488;
    /**
     * The digits in names do not track offsets between values. line1 is 2131296489 and line3 is
     * 2131296490, only one apart, because no line2 field sits between them.
     */
    public static final int line1 = 2131296489;
    public static final int line3 = 2131296490;
    public static final int linearChildRow = 2131296491;
    public static final int linearCustom = 2131296492;
    public static final int linearForFun = 2131296493;
    /**
     * linearLayout (2131296494) and linearLayout1 (2131296495) differ only by a trailing digit.
     * Both are also distinct from the capitalised LinearLayout near the top of the table, so three
     * similar spellings name three different ids.
     */
    public static final int linearLayout = 2131296494;
    public static final int linearLayout1 = 2131296495;
    public static final int linearTraining = 2131296496;
    public static final int list = 2131296497;
    public static final int listMode = 2131296498;
    public static final int list_item = 2131296499;
    public static final int locationSpinner = 2131296500;
    public static final int location_layout = 2131296501;
    public static final int lvAbout = 2131296502;
    public static final int lvAudioThemes = 2131296503;
    public static final int main_frame = 2131296504;
    public static final int marker_progress = 2131296505;
    public static final int masked = 2131296506;
    public static final int media_actions = 2131296507;
    public static final int menu_icon = 2131296508;
    public static final int menu_label = 2131296509;
    public static final int menu_row_layout = 2131296510;
    public static final int menu_selected = 2131296511;
    public static final int middle = 2131296512;
    public static final int mini = 2131296513;
    public static final int mirror = 2131296514;
    public static final int multiple_actions = 2131296515;
    public static final int multiply = 2131296516;
    public static final int myExpandableListView = 2131296517;
    public static final int navigation_header_container = 2131296518;
    public static final int never = 2131296519;
    public static final int none = 2131296520;
    public static final int normal = 2131296521;
    public static final int notification_background = 2131296522;
    public static final int notification_main_column = 2131296523;
    public static final int notification_main_column_container = 2131296524;
    public static final int otherLayout = 2131296525;
    public static final int parallax = 2131296526;
    public static final int parentPanel = 2131296527;
    public static final int pbProgress = 2131296528;
    public static final int pin = 2131296529;
    public static final int popupLayout = 2131296530;
    public static final int popupSpiner = 2131296531;
    public static final int popup_slots = 2131296532;
    public static final int previewLayout = 2131296533;
    public static final int progress_circular = 2131296534;
    public static final int progress_horizontal = 2131296535;
    public static final int radio = 2131296536;
    public static final int rbCustom = 2131296537;
    public static final int rbForFun = 2131296538;
    public static final int rbSelectTheme = 2131296539;
    public static final int rbTraining = 2131296540;
    public static final int recyclerView = 2131296541;
    public static final int repeat = 2131296542;
    public static final int right = 2131296543;
    public static final int right_icon = 2131296544;
    public static final int right_side = 2131296545;
    public static final int rodLayout = 2131296546;
    public static final int rodLine = 2131296547;
    public static final int rodValueSpinner = 2131296548;
    public static final int rods_list = 2131296549;
    public static final int row = 2131296550;
    public static final int save_btn = 2131296551;
    public static final int screen = 2131296552;
    public static final int scroll = 2131296553;
    public static final int scrollIndicatorDown = 2131296554;
    public static final int scrollIndicatorUp = 2131296555;
    /**
     * Prefix rules and case decide this run. scroll (2131296553) comes first because a name
     * precedes its own extensions. scrollIndicatorDown and scrollIndicatorUp come next since 'I'
     * (73) is below 'V' (86), then scrollView, then scrollable, because 'V' (86) is below 'a'
     * (97).
     */
    public static final int scrollView = 2131296556;
    public static final int scrollable = 2131296557;
    public static final int search_badge = 2131296558;
    public static final int search_bar = 2131296559;
    public static final int search_button = 2131296560;
    public static final int search_close_btn = 2131296561;
    public static final int search_edit_frame = 2131296562;
    public static final int search_go_btn = 2131296563;
    public static final int search_mag_icon = 2131296564;
    public static final int search_plate = 2131296565;
    public static final int search_src_text = 2131296566;
    public static final int search_voice_btn = 2131296567;
    public static final int secondBoiliesLayout = 2131296568;
    public static final int secondBoiliesSpiner = 2131296569;
    public static final int select_dialog_listview = 2131296570;
    public static final int shortcut = 2131296571;
    public static final int showCustom = 2131296572;
    public static final int showHome = 2131296573;
    public static final int showTitle = 2131296574;
    public static final int smallLabel = 2131296575;
    public static final int snackbar_action = 2131296576;
    public static final int snackbar_text = 2131296577;
    public static final int snap = 2131296578;
    public static final int spacer = 2131296579;
    public static final int split_action_bar = 2131296580;
    public static final int src_atop = 2131296581;
    public static final int src_in = 2131296582;
    public static final int src_over = 2131296583;
    public static final int standard = 2131296584;
    public static final int start = 2131296585;
    public static final int startDateLayout = 2131296586;
    public static final int startDateValue = 2131296587;
    public static final int start_trip_title = 2131296588;
    public static final int status_bar_latest_event_content = 2131296589;
    public static final int submenuarrow = 2131296590;
    public static final int submit_area = 2131296591;
    public static final int summaryLayout = 2131296592;
    public static final int tabMode = 2131296593;
    public static final int text = 2131296594;
    public static final int text2 = 2131296595;
    public static final int textSpacerNoButtons = 2131296596;
    public static final int textSpacerNoTitle = 2131296597;
    /**
     * textView1, textView4 and textView5 take the consecutive values 2131296598 to 2131296600. The
     * suffix is not an offset, so textView1 + 3 lands on text_input_password_toggle (2131296601),
     * not on any textView id.
     */
    public static final int textView1 = 2131296598;
    public static final int textView4 = 2131296599;
    public static final int textView5 = 2131296600;
    public static final int text_input_password_toggle = 2131296601;
    public static final int textinput_counter = 2131296602;
    public static final int textinput_error = 2131296603;
    public static final int time = 2131296604;
    public static final int title = 2131296605;
    public static final int titleDividerNoCustom = 2131296606;
    public static final int title_template = 2131296607;
    public static final int toolbar = 2131296608;
    public static final int top = 2131296609;
    public static final int topPanel = 2131296610;
    public static final int touch_outside = 2131296611;
    public static final int tpTimeout = 2131296612;
    public static final int transition_current_scene = 2131296613;
    public static final int transition_scene_layoutid_cache = 2131296614;
    public static final int tv_content = 2131296615;
    public static final int tv_dismiss = 2131296616;
    public static final int tv_title = 2131296617;
    public static final int txtAboutInfo = 2131296618;
    public static final int txtAddNew = 2131296619;
    public static final int txtAirHumidityUnit = 2131296620;
    public static final int txtAirPressureUnit = 2131296621;
    public static final int txtAirTemperature = 2131296622;
    public static final int txtAirTemperatureLabel = 2131296623;
    public static final int txtAlarmDuration = 2131296624;
    /**
     * Five near-identical names hold five consecutive values: txtAvgLable 2131296625, txtAvgWeight
     * 2131296626, txtAvgWeightLabel 2131296627, txtAvgWeightLable 2131296628 and
     * txtAvgWeighttUnitWeight 2131296629. Because all of them exist, a one-letter slip between
     * Label and Lable still compiles and reads a neighbouring id.
     */
    public static final int txtAvgLable = 2131296625;
    public static final int txtAvgWeight = 2131296626;
    public static final int txtAvgWeightLabel = 2131296627;
    public static final int txtAvgWeightLable = 2131296628;
    public static final int txtAvgWeighttUnitWeight = 2131296629;
    public static final int txtBiggestAmur = 2131296630;
    public static final int txtBiggestAmurUnitWeight = 2131296631;
    public static final int txtBiggestCommon = 2131296632;
    public static final int txtBiggestCommonUnitWeight = 2131296633;
    public static final int txtBiggestFish = 2131296634;
    public static final int txtBiggestFishLabel = 2131296635;
    public static final int txtBiggestFishtUnitWeight = 2131296636;
    public static final int txtBiggestLable = 2131296637;
    public static final int txtBiggestMirror = 2131296638;
    public static final int txtBiggestMirrorUnit = 2131296639;
    public static final int txtBiggestWeight = 2131296640;
    public static final int txtBoilies = 2131296641;
    public static final int txtCatchHour = 2131296642;
    public static final int txtCatchType = 2131296643;
    public static final int txtChooseHookbait = 2131296644;
    public static final int txtCounterTime = 2131296645;
    public static final int txtCounterTimeSeconds = 2131296646;
    public static final int txtCustom = 2131296647;
    public static final int txtDate = 2131296648;
    public static final int txtDay = 2131296649;
    public static final int txtDescription = 2131296650;
    public static final int txtDivider = 2131296651;
    public static final int txtDuration = 2131296652;
    public static final int txtEmailAddress = 2131296653;
    public static final int txtEmptyView = 2131296654;
    public static final int txtFishTripStatus = 2131296655;
    public static final int txtFishWeight = 2131296656;
    public static final int txtFishWeightLable = 2131296657;
    public static final int txtFishingTrips = 2131296658;
    public static final int txtFishingTripsCount = 2131296659;
    public static final int txtForFun = 2131296660;
    public static final int txtFrom = 2131296661;
    public static final int txtHookBait = 2131296662;
    public static final int txtHookBaitLable = 2131296663;
    public static final int txtHour = 2131296664;
    public static final int txtHourLable = 2131296665;
    public static final int txtHours = 2131296666;
    public static final int txtHumidity = 2131296667;
    public static final int txtHumidityLabel = 2131296668;
    public static final int txtLabelBiggestAmur = 2131296669;
    public static final int txtLabelBiggestCommon = 2131296670;
    public static final int txtLabelBiggestMirror = 2131296671;
    public static final int txtLabelFishingTripsCount = 2131296672;
    public static final int txtLocation = 2131296673;
    public static final int txtLocationUnitWeightLabel = 2131296674;
    public static final int txtLocationWeightLabel = 2131296675;
    public static final int txtManufacturer = 2131296676;
    public static final int txtMiddleTitle = 2131296677;
    public static final int txtMissedCatchLabel = 2131296678;
    public static final int txtName = 2131296679;
    public static final int txtNote = 2131296680;
    public static final int txtOptionMenuTitle = 2131296681;
    public static final int txtPopUp = 2131296682;
    public static final int txtPressure = 2131296683;
    public static final int txtPressureLabel = 2131296684;
    public static final int txtRodHookBait = 2131296685;
    public static final int txtRodLable = 2131296686;
    public static final int txtRodValue = 2131296687;
    public static final int txtSecondBoilies = 2131296688;
    public static final int txtSize = 2131296689;
    public static final int txtSizeUnitLabel = 2131296690;
    public static final int txtSong = 2131296691;
    public static final int txtSong0 = 2131296692;
    public static final int txtSong1 = 2131296693;
    public static final int txtSong2 = 2131296694;
    public static final int txtSong3 = 2131296695;
    public static final int txtStartApplicationDescription = 2131296696;
    public static final int txtStartApplicationGreeting = 2131296697;
    public static final int txtTemperatureUnit = 2131296698;
    public static final int txtTime = 2131296699;
    public static final int txtTimeout = 2131296700;
    public static final int txtTimeoutText = 2131296701;
    public static final int txtTitle = 2131296702;
    /**
     * The total-related names are separate ids even where they read alike. txtTotalNb
     * (2131296704), txtTotalNo (2131296706) and txtTotalNumber (2131296707) are three distinct
     * values. txtTotalWeightLabel (2131296711) and txtTotalWeightLable (2131296712) likewise
     * differ by one.
     */
    public static final int txtTotalCatches = 2131296703;
    public static final int txtTotalNb = 2131296704;
    public static final int txtTotalNbLabel = 2131296705;
    public static final int txtTotalNo = 2131296706;
    public static final int txtTotalNumber = 2131296707;
    public static final int txtTotalNumberLabel = 2131296708;
    public static final int txtTotalUnitWeightLable = 2131296709;
    public static final int txtTotalWeight = 2131296710;
    public static final int txtTotalWeightLabel = 2131296711;
    public static final int txtTotalWeightLable = 2131296712;
    public static final int txtTotalWeightUnitWeight = 2131296713;
    public static final int txtTraining = 2131296714;
    public static final int txtTripType = 2131296715;
    public static final int txtType = 2131296716;
    public static final int txtTypeLabel = 2131296717;
    public static final int txtUnitFishCount = 2131296718;
    public static final int txtUnitWeight = 2131296719;
    public static final int txtUnitWeightLabel = 2131296720;
    public static final int txtUsedRods = 2131296721;
    public static final int txtWaterTemperature = 2131296722;
    public static final int txtWaterTemperatureLabel = 2131296723;
    public static final int txtWaterTemperatureUnit = 2131296724;
    public static final int txtWeatherLabel = 2131296725;
    public static final int txtWeatherType = 2131296726;
    public static final int txtWeight = 2131296727;
    public static final int txtWeightLabel = 2131296728;
    public static final int txtWindDirection = 2131296729;
    public static final int txtWindDirectionLabel = 2131296730;
    public static final int txtWindSpeed = 2131296731;
    public static final int txtWindSpeedLabel = 2131296732;
    public static final int txtWindSpeedUnit = 2131296733;
    public static final int txtYear = 2131296734;
    /**
     * Each type name is followed immediately by its Inactive variant, one higher, because the
     * added suffix sorts right after the shared prefix. This gives type2Bolies 2131296735 and
     * 2131296736, typeBoilies 737 and 738, typeOther 739 and 740, typePopup 741 and 742, and
     * typeSnowman 743 and 744 (the last three digits of each value). For all five pairs the
     * Inactive value is the plain value plus one.
     */
    public static final int type2Bolies = 2131296735;
    public static final int type2BoliesInactive = 2131296736;
    public static final int typeBoilies = 2131296737;
    public static final int typeBoiliesInactive = 2131296738;
    public static final int typeOther = 2131296739;
    public static final int typeOtherInactive = 2131296740;
    public static final int typePopup = 2131296741;
    public static final int typePopupInactive = 2131296742;
    public static final int typeSnowman = 2131296743;
    public static final int typeSnowmanInactive = 2131296744;
    public static final int up = 2131296745;
    public static final int useLogo = 2131296746;
    public static final int viewLayout = 2131296747;
    public static final int view_offset_helper = 2131296748;
    public static final int visible = 2131296749;
    public static final int waterTemperatureBar = 2131296750;
    public static final int waterTemperatureValue = 2131296751;
    public static final int weatherLayout = 2131296752;
    public static final int weatherSpinner = 2131296753;
    public static final int weightValue = 2131296754;
    public static final int weight_layout = 2131296755;
    public static final int wide = 2131296756;
    public static final int windDirectionSpinner = 2131296757;
    public static final int windSpeedBar = 2131296758;
    public static final int windSpeedValue = 2131296759;
    public static final int withText = 2131296760;
    public static final int wrap_content = 2131296761;
    /**
     * The last and largest value is 2131296762, which is 0x7F0901FA: low 16 bits 0x01FA (506), the
     * 507th field. It stays below Integer.MAX_VALUE (2147483647) by 16186885, so every constant
     * here is a positive int with no overflow.
     */
    public static final int yearSpinner = 2131296762;
}
