/*
 * Holds a flat table of 630 named int constants, with no methods, no changing state and no calls
 * between members. The values run without gaps: ALT is 2131361792, each later declaration is one
 * greater, and wrap_content ends the run at 2131362421, so no two names share a value. Names
 * appear in character-code order, with uppercase letters before underscore and underscore before
 * lowercase, and value order follows declaration order. Each field is a static final int set from
 * a literal, so Java treats it as a compile-time constant and copies the number into every class
 * that reads it.
 */
package app.crash;

/**
 * The class is final, so it cannot be subclassed, and every field is static, so callers read the
 * values through the class name. Because the fields are compile-time constants, they can be used
 * as case labels in a switch. They are all distinct, so such a switch never gets duplicate labels
 * from this table. A changed value here only reaches classes compiled against it after those
 * classes are compiled again, because the old number is stored in their compiled code.
 */
public final class ViewIds {
  /**
   * ALT opens the run, and its value is the base for checking any other field: a field's value
   * equals 2131361792 plus its zero-based position in this listing. SHIFT is the seventh field
   * after ALT, so its value is 2131361792 + 7 = 2131361799.
   */
  public static final int ALT = 2131361792;

  /**
   * ALWAYS and the lowercase always further down are separate fields, because Java names are
   * case-sensitive. ALWAYS is 2131361793 and always is 2131361860. Using one name in place of the
   * other still compiles, but it yields a number 67 away.
   */
  public static final int ALWAYS = 2131361793;

  public static final int CTRL = 2131361794;

  public static final int FUNCTION = 2131361795;

  public static final int META = 2131361796;

  /**
   * NEVER is 2131361797 and is not the same field as the lowercase never, which is 2131362245. A
   * comparison or switch case written with one name never matches the other value.
   */
  public static final int NEVER = 2131361797;

  public static final int OVER = 2131361798;

  public static final int SHIFT = 2131361799;

  public static final int SYM = 2131361800;

  /**
   * UNDER ends the uppercase-led names. Uppercase letters have lower character codes than
   * lowercase ones, so every name starting with a capital comes before
   * accessibility_action_clickable_span, which takes the next value, 2131361802.
   */
  public static final int UNDER = 2131361801;

  public static final int accessibility_action_clickable_span = 2131361802;

  /**
   * The numbered accessibility_custom_action_ fields are ordered as text, not by their numeric
   * suffix, so _10 through _19 sit between _1 and _2. A value cannot be found by adding the suffix
   * to _0's value: _0 is 2131361803, and _0 plus 2 gives 2131361805, which is _10, while _2 is
   * 2131361815.
   */
  public static final int accessibility_custom_action_0 = 2131361803;

  public static final int accessibility_custom_action_1 = 2131361804;

  public static final int accessibility_custom_action_10 = 2131361805;

  public static final int accessibility_custom_action_11 = 2131361806;

  public static final int accessibility_custom_action_12 = 2131361807;

  public static final int accessibility_custom_action_13 = 2131361808;

  public static final int accessibility_custom_action_14 = 2131361809;

  public static final int accessibility_custom_action_15 = 2131361810;

  public static final int accessibility_custom_action_16 = 2131361811;

  public static final int accessibility_custom_action_17 = 2131361812;

  public static final int accessibility_custom_action_18 = 2131361813;

  public static final int accessibility_custom_action_19 = 2131361814;

  /**
   * accessibility_custom_action_2 comes after all of _10 through _19 because the character 2 sorts
   * after 1. By the same rule _20 through _29 follow it, and then _3 and _30.
   */
  public static final int accessibility_custom_action_2 = 2131361815;

  public static final int accessibility_custom_action_20 = 2131361816;

  public static final int accessibility_custom_action_21 = 2131361817;

  public static final int accessibility_custom_action_22 = 2131361818;

  public static final int accessibility_custom_action_23 = 2131361819;

  public static final int accessibility_custom_action_24 = 2131361820;

  public static final int accessibility_custom_action_25 = 2131361821;

  public static final int accessibility_custom_action_26 = 2131361822;

  public static final int accessibility_custom_action_27 = 2131361823;

  public static final int accessibility_custom_action_28 = 2131361824;

  public static final int accessibility_custom_action_29 = 2131361825;

  public static final int accessibility_custom_action_3 = 2131361826;

  public static final int accessibility_custom_action_30 = 2131361827;

  public static final int accessibility_custom_action_31 = 2131361828;

  public static final int accessibility_custom_action_4 = 2131361829;

  public static final int accessibility_custom_action_5 = 2131361830;

  public static final int accessibility_custom_action_6 = 2131361831;

  public static final int accessibility_custom_action_7 = 2131361832;

  public static final int accessibility_custom_action_8 = 2131361833;

  public static final int accessibility_custom_action_9 = 2131361834;

  /**
   * Names that begin with action_ come before actions, because underscore has a lower character
   * code than the letter s. This puts actions, at 2131361852, after action_text, at 2131361851.
   */
  public static final int action_bar = 2131361835;

  public static final int action_bar_activity_content = 2131361836;

  public static final int action_bar_container = 2131361837;

  public static final int action_bar_root = 2131361838;

  public static final int action_bar_spinner = 2131361839;

  public static final int action_bar_subtitle = 2131361840;

  public static final int action_bar_title = 2131361841;

  public static final int action_container = 2131361842;

  public static final int action_context_bar = 2131361843;

  public static final int action_divider = 2131361844;

  public static final int action_image = 2131361845;

  public static final int action_menu_divider = 2131361846;

  public static final int action_menu_presenter = 2131361847;

  public static final int action_mode_bar = 2131361848;

  public static final int action_mode_bar_stub = 2131361849;

  public static final int action_mode_close_button = 2131361850;

  public static final int action_text = 2131361851;

  public static final int actions = 2131361852;

  public static final int activity_chooser_view_content = 2131361853;

  /**
   * actnBarRootView follows activity_chooser_view_content because the fourth character n sorts
   * after i. The capital letters inside the name do not affect where it falls relative to names
   * that differ earlier.
   */
  public static final int actnBarRootView = 2131361854;

  public static final int actnBarTitle = 2131361855;

  public static final int actnBarToolbar = 2131361856;

  public static final int add = 2131361857;

  public static final int alertTitle = 2131361858;

  public static final int all = 2131361859;

  public static final int always = 2131361860;

  /**
   * appBar and appbar differ only in the case of one letter, yet the appUseful fields sit between
   * them. Capital B sorts before U and lowercase b sorts after it, so appBar is 2131361861 and
   * appbar is 2131361866. A lookup that mixes them up returns a value five apart.
   */
  public static final int appBar = 2131361861;

  public static final int appUsefulDialogFooterMsg = 2131361862;

  public static final int appUsefulDialogMessage = 2131361863;

  public static final int appUsefulDialogTitle = 2131361864;

  public static final int appUsefulResponseRoot = 2131361865;

  public static final int appbar = 2131361866;

  public static final int async = 2131361867;

  public static final int auto = 2131361868;

  public static final int bannerAdapterImg = 2131361869;

  public static final int barrier = 2131361870;

  public static final int beginning = 2131361871;

  public static final int blocking = 2131361872;

  public static final int bottom = 2131361873;

  public static final int bottom_to_top = 2131361874;

  public static final int buttonPanel = 2131361875;

  public static final int cancel_button = 2131361876;

  public static final int center = 2131361877;

  public static final int center_horizontal = 2131361878;

  public static final int center_vertical = 2131361879;

  public static final int chains = 2131361880;

  public static final int checkbox = 2131361881;

  public static final int checked = 2131361882;

  public static final int chip = 2131361883;

  public static final int chip_group = 2131361884;

  public static final int chronometer = 2131361885;

  public static final int clear_text = 2131361886;

  public static final int clip_horizontal = 2131361887;

  public static final int clip_vertical = 2131361888;

  public static final int collapseActionView = 2131361889;

  /**
   * Names that share a prefix form one contiguous block of values, because sorting groups them.
   * The block from companyListActAppbar at 2131361890 to companyListingItemName at 2131361914
   * holds 25 fields. The companyListingItem fields come after the companyListFilter fields because
   * lowercase i sorts after capital F.
   */
  public static final int companyListActAppbar = 2131361890;

  public static final int companyListActDataNoResult = 2131361891;

  public static final int companyListActDataRecview = 2131361892;

  public static final int companyListActDataRoot = 2131361893;

  public static final int companyListActDataSwipeRefresh = 2131361894;

  public static final int companyListActSearchBarRoot = 2131361895;

  public static final int companyListActShimmerRoot = 2131361896;

  public static final int companyListActToolbar = 2131361897;

  public static final int companyListActToolbarTitle = 2131361898;

  /**
   * Within the companyListFilter block, the Business and Category entries sort before ClearBtn.
   * This gives companyListFilterBusinessDropDown 2131361899 and companyListFilterClearBtn
   * 2131361904.
   */
  public static final int companyListFilterBusinessDropDown = 2131361899;

  public static final int companyListFilterBusinessSpinner = 2131361900;

  public static final int companyListFilterBusinessTxt = 2131361901;

  public static final int companyListFilterCategorySpinner = 2131361902;

  public static final int companyListFilterCategoryTxt = 2131361903;

  public static final int companyListFilterClearBtn = 2131361904;

  public static final int companyListFilterSearchBtn = 2131361905;

  public static final int companyListFilterTitle = 2131361906;

  public static final int companyListingItemLoc = 2131361907;

  public static final int companyListingItemLocIcon = 2131361908;

  public static final int companyListingItemLocView = 2131361909;

  public static final int companyListingItemLogo = 2131361910;

  public static final int companyListingItemMob = 2131361911;

  public static final int companyListingItemMobIcon = 2131361912;

  public static final int companyListingItemMobView = 2131361913;

  public static final int companyListingItemName = 2131361914;

  /**
   * The companyProf fields whose next letter is a capital all come before the companyProfile
   * fields, because a capital sorts before lowercase i. As a result, companyProfProductRageRoot is
   * 2131361943 and companyProfileDataViewRoot follows it at 2131361944.
   */
  public static final int companyProfActAppbar = 2131361915;

  public static final int companyProfActToolbar = 2131361916;

  public static final int companyProfActToolbarTitle = 2131361917;

  public static final int companyProfBannerDots = 2131361918;

  public static final int companyProfBannerRootView = 2131361919;

  public static final int companyProfBannerViewPager = 2131361920;

  public static final int companyProfBottomNav = 2131361921;

  public static final int companyProfCategoryRoot = 2131361922;

  /**
   * The CompanyInfo entries pair a Txt name with a View name, for example Mail, Mob and Site.
   * Within each pair the Txt name, such as companyProfCompanyInfoMailTxt at 2131361923, sorts
   * before its View name because T comes before V.
   */
  public static final int companyProfCompanyInfoMailTxt = 2131361923;

  public static final int companyProfCompanyInfoMailView = 2131361924;

  public static final int companyProfCompanyInfoMobIcon = 2131361925;

  public static final int companyProfCompanyInfoMobTxt = 2131361926;

  public static final int companyProfCompanyInfoMobView = 2131361927;

  public static final int companyProfCompanyInfoSiteTxt = 2131361928;

  public static final int companyProfCompanyInfoSiteView = 2131361929;

  public static final int companyProfCompanyLogImg = 2131361930;

  public static final int companyProfCompanyLogo = 2131361931;

  public static final int companyProfCompanyName = 2131361932;

  public static final int companyProfContactContainer = 2131361933;

  public static final int companyProfContactRootView = 2131361934;

  public static final int companyProfGalleryItemImg = 2131361935;

  public static final int companyProfGalryRecview = 2131361936;

  public static final int companyProfGalryRootView = 2131361937;

  public static final int companyProfInfoDescrptn = 2131361938;

  public static final int companyProfInfoMailIcon = 2131361939;

  public static final int companyProfInfoRootView = 2131361940;

  public static final int companyProfInfoSiteIcon = 2131361941;

  public static final int companyProfProductCategoryRoot = 2131361942;

  public static final int companyProfProductRageRoot = 2131361943;

  public static final int companyProfileDataViewRoot = 2131361944;

  public static final int companyProfileFeatureItemTxt = 2131361945;

  public static final int companyProfileShimmerRoot = 2131361946;

  /**
   * confirm_button falls between companyProfileShimmerRoot and contactDialogDataRoot because n
   * sorts after m and before t at the fourth character. Its value, 2131361947, is one more than
   * the shimmer root's.
   */
  public static final int confirm_button = 2131361947;

  public static final int contactDialogDataRoot = 2131361948;

  public static final int contactDialogHelpMsg = 2131361949;

  public static final int contactDialogMail = 2131361950;

  public static final int contactDialogMob = 2131361951;

  public static final int contactDialogPhn = 2131361952;

  public static final int contactDialogTopIcon = 2131361953;

  /**
   * The contactUs fields run from contactUsAddress at 2131361954 to contactUsWebsite at
   * 2131361973, twenty consecutive values. contactUsPerson comes directly before
   * contactUsPersonView, because a name that is a prefix of another always sorts first.
   */
  public static final int contactUsAddress = 2131361954;

  public static final int contactUsAppHelpfulTxt = 2131361955;

  public static final int contactUsAppbar = 2131361956;

  public static final int contactUsDislikeApp = 2131361957;

  public static final int contactUsEmail = 2131361958;

  public static final int contactUsLikeApp = 2131361959;

  public static final int contactUsMobile = 2131361960;

  public static final int contactUsPerson = 2131361961;

  public static final int contactUsPersonView = 2131361962;

  public static final int contactUsPhone = 2131361963;

  public static final int contactUsSiteName = 2131361964;

  public static final int contactUsSmallBottomButton = 2131361965;

  public static final int contactUsSmallLinRoot = 2131361966;

  public static final int contactUsSmallMessage1 = 2131361967;

  public static final int contactUsSmallMessage2 = 2131361968;

  public static final int contactUsSmallRoot = 2131361969;

  public static final int contactUsSmallTopIcon = 2131361970;

  public static final int contactUsToolbar = 2131361971;

  public static final int contactUsToolbarTitle = 2131361972;

  public static final int contactUsWebsite = 2131361973;

  /**
   * container, content and contentPanel follow one another at 2131361974 through 2131361976. Here
   * too the shorter name content sorts ahead of the longer contentPanel that begins with it.
   */
  public static final int container = 2131361974;

  public static final int content = 2131361975;

  public static final int contentPanel = 2131361976;

  public static final int coordinator = 2131361977;

  public static final int custom = 2131361978;

  public static final int customPanel = 2131361979;

  public static final int cut = 2131361980;

  public static final int dataRoot = 2131361981;

  public static final int date_picker_actions = 2131361982;

  public static final int decor_content_parent = 2131361983;

  public static final int default_activity_button = 2131361984;

  public static final int design_bottom_sheet = 2131361985;

  public static final int design_menu_item_action_area = 2131361986;

  public static final int design_menu_item_action_area_stub = 2131361987;

  public static final int design_menu_item_text = 2131361988;

  public static final int design_navigation_view = 2131361989;

  /**
   * The dialogSearchMain block spans 2131361990 to 2131362001. The value passes 2131362000 at
   * dialogSearchMainToolbarClear, which is still exactly one more than dialogSearchMainToolbar at
   * 2131361999.
   */
  public static final int dialogSearchMainAppbar = 2131361990;

  public static final int dialogSearchMainBarDivider = 2131361991;

  public static final int dialogSearchMainBarEdit = 2131361992;

  public static final int dialogSearchMainBarEmptyTxt = 2131361993;

  public static final int dialogSearchMainBarLImg = 2131361994;

  public static final int dialogSearchMainBarProgressBar = 2131361995;

  public static final int dialogSearchMainBarRImg = 2131361996;

  public static final int dialogSearchMainBarRecview = 2131361997;

  public static final int dialogSearchMainBarRoot = 2131361998;

  public static final int dialogSearchMainToolbar = 2131361999;

  public static final int dialogSearchMainToolbarClear = 2131362000;

  public static final int dialogSearchMainToolbarTitle = 2131362001;

  /**
   * dialog_button comes after every dialogSearchMain field, because underscore has a higher
   * character code than capital S. It therefore takes 2131362002.
   */
  public static final int dialog_button = 2131362002;

  public static final int dimensions = 2131362003;

  public static final int direct = 2131362004;

  public static final int disableHome = 2131362005;

  public static final int dropdown_menu = 2131362006;

  public static final int edit_query = 2131362007;

  public static final int emailView = 2131362008;

  public static final int emptyDataTxt = 2131362009;

  public static final int end = 2131362010;

  /**
   * The enquiryCompany fields, 2131362011 to 2131362014, precede the enquiryMain fields because C
   * sorts before M. Each enquiryMain Edit name is followed directly by its InputLayout name, since
   * E sorts before I.
   */
  public static final int enquiryCompanyCloseBtn = 2131362011;

  public static final int enquiryCompanyRoot = 2131362012;

  public static final int enquiryCompanyScrollView = 2131362013;

  public static final int enquiryCompanySubmitBtn = 2131362014;

  public static final int enquiryMainAppbar = 2131362015;

  public static final int enquiryMainBusinessEdit = 2131362016;

  public static final int enquiryMainBusinessInputLayout = 2131362017;

  public static final int enquiryMainEmailEdit = 2131362018;

  public static final int enquiryMainEmailInputLayout = 2131362019;

  public static final int enquiryMainIndustryEdit = 2131362020;

  public static final int enquiryMainIndustryInputLayout = 2131362021;

  public static final int enquiryMainIndustryLayout = 2131362022;

  public static final int enquiryMainIndustryTypeSpinner = 2131362023;

  public static final int enquiryMainMobEdit = 2131362024;

  public static final int enquiryMainMobInputLayout = 2131362025;

  public static final int enquiryMainMsgEdit = 2131362026;

  public static final int enquiryMainMsgInputLayout = 2131362027;

  public static final int enquiryMainNameEdit = 2131362028;

  public static final int enquiryMainNameInputLayout = 2131362029;

  public static final int enquiryMainSubmitBtn = 2131362030;

  public static final int enquiryMainToolbar = 2131362031;

  public static final int enquiryMainToolbarTitle = 2131362032;

  public static final int enterAlways = 2131362033;

  public static final int enterAlwaysCollapsed = 2131362034;

  /**
   * The errDialog block covers six values, 2131362035 to 2131362040, from errDialogBottomButton to
   * errDialogTopIcon. errDialogResponseRoot comes before errDialogRootView because e sorts before
   * o at the second letter after R.
   */
  public static final int errDialogBottomButton = 2131362035;

  public static final int errDialogMessage = 2131362036;

  public static final int errDialogResponseRoot = 2131362037;

  public static final int errDialogRootView = 2131362038;

  public static final int errDialogTitle = 2131362039;

  public static final int errDialogTopIcon = 2131362040;

  public static final int exitUntilCollapsed = 2131362041;

  public static final int expand_activities_button = 2131362042;

  public static final int expanded_menu = 2131362043;

  public static final int fade = 2131362044;

  /**
   * The fairDet block runs from fairDetActAppbar at 2131362045 to fairDetShimmerRoot at
   * 2131362072, 28 values in all. The fairList fields follow it because the capital L after fair
   * sorts after the capital D.
   */
  public static final int fairDetActAppbar = 2131362045;

  public static final int fairDetActToolbar = 2131362046;

  public static final int fairDetActToolbarTitle = 2131362047;

  public static final int fairDetBannerDots = 2131362048;

  public static final int fairDetBannerRootView = 2131362049;

  public static final int fairDetBannerViewPager = 2131362050;

  public static final int fairDetBottomNav = 2131362051;

  public static final int fairDetCompanyInfoAddrsTxt = 2131362052;

  public static final int fairDetCompanyInfoAddrsView = 2131362053;

  public static final int fairDetCompanyInfoDateTxt = 2131362054;

  public static final int fairDetCompanyInfoDateView = 2131362055;

  public static final int fairDetCompanyInfoMobIcon = 2131362056;

  public static final int fairDetCompanyInfoMobTxt = 2131362057;

  public static final int fairDetCompanyInfoMobView = 2131362058;

  public static final int fairDetCompanyName = 2131362059;

  public static final int fairDetContactContainer = 2131362060;

  public static final int fairDetContactRootView = 2131362061;

  public static final int fairDetDataViewRoot = 2131362062;

  public static final int fairDetEmptyGallaery = 2131362063;

  public static final int fairDetGalryRecview = 2131362064;

  public static final int fairDetGalryRootView = 2131362065;

  public static final int fairDetInfoAddrsIcon = 2131362066;

  public static final int fairDetInfoDateIcon = 2131362067;

  public static final int fairDetInfoDescription = 2131362068;

  public static final int fairDetInfoDescriptionIcon = 2131362069;

  public static final int fairDetInfoDescriptionView = 2131362070;

  public static final int fairDetInfoRootView = 2131362071;

  public static final int fairDetShimmerRoot = 2131362072;

  /**
   * fairListAct fields, from 2131362073 to 2131362081, precede fairListingItem fields, which start
   * at 2131362082. Capital A sorts before lowercase i.
   */
  public static final int fairListActAppbar = 2131362073;

  public static final int fairListActDataNoResult = 2131362074;

  public static final int fairListActDataRecview = 2131362075;

  public static final int fairListActDataRoot = 2131362076;

  public static final int fairListActDataSwipeRefresh = 2131362077;

  public static final int fairListActSearchBarRoot = 2131362078;

  public static final int fairListActShimmerRoot = 2131362079;

  public static final int fairListActToolbar = 2131362080;

  public static final int fairListActToolbarTitle = 2131362081;

  public static final int fairListingItemAddrView = 2131362082;

  public static final int fairListingItemDate = 2131362083;

  public static final int fairListingItemDateIcon = 2131362084;

  public static final int fairListingItemDateView = 2131362085;

  public static final int fairListingItemLoc = 2131362086;

  public static final int fairListingItemLocIcon = 2131362087;

  public static final int fairListingItemLogo = 2131362088;

  public static final int fairListingItemName = 2131362089;

  /**
   * fairsIcon and fairsName come after every fairList and fairListing field, because lowercase s
   * sorts after capital L. They take 2131362090 and 2131362091.
   */
  public static final int fairsIcon = 2131362090;

  public static final int fairsName = 2131362091;

  public static final int fill = 2131362092;

  public static final int fill_horizontal = 2131362093;

  public static final int fill_vertical = 2131362094;

  public static final int filled = 2131362095;

  public static final int filter_chip = 2131362096;

  public static final int fitToContents = 2131362097;

  public static final int fixed = 2131362098;

  public static final int forever = 2131362099;

  public static final int freeCompanyDetailsAddrRoot = 2131362100;

  public static final int freeCompanyDetailsName = 2131362101;

  /**
   * Most freeListing names come in pairs, an Edit name followed by a TIL name. Edit sorts first
   * because E comes before T, so freeListingAddressEdit is 2131362102 and freeListingAddressTIL is
   * 2131362103.
   */
  public static final int freeListingAddressEdit = 2131362102;

  public static final int freeListingAddressTIL = 2131362103;

  public static final int freeListingBusnsSelSpin = 2131362104;

  public static final int freeListingBusnsSelTxt = 2131362105;

  public static final int freeListingCatSelSpin = 2131362106;

  public static final int freeListingCatSelTxt = 2131362107;

  public static final int freeListingCityEdit = 2131362108;

  public static final int freeListingCityTIL = 2131362109;

  public static final int freeListingCompanyNameEdit = 2131362110;

  public static final int freeListingCompanyNameTIL = 2131362111;

  public static final int freeListingCountryEdit = 2131362112;

  public static final int freeListingCountryTIL = 2131362113;

  public static final int freeListingEmailEdit = 2131362114;

  public static final int freeListingEmailTIL = 2131362115;

  /**
   * The Sel names order by the letter after freeListing: Busns, Cat, then Industry. That puts
   * freeListingBusnsSelSpin at 2131362104 and freeListingIndustrySelSpin at 2131362116, with other
   * freeListing fields between them.
   */
  public static final int freeListingIndustrySelSpin = 2131362116;

  public static final int freeListingMobEdit = 2131362117;

  public static final int freeListingMobTIL = 2131362118;

  public static final int freeListingPhnEdit = 2131362119;

  public static final int freeListingPhnTIL = 2131362120;

  public static final int freeListingPinEdit = 2131362121;

  public static final int freeListingPinTIL = 2131362122;

  public static final int freeListingProductEdit = 2131362123;

  public static final int freeListingProductTIL = 2131362124;

  public static final int freeListingProgressBar = 2131362125;

  public static final int freeListingSiteEdit = 2131362126;

  public static final int freeListingSiteTIL = 2131362127;

  public static final int freeListingStatEdit = 2131362128;

  public static final int freeListingStatTIL = 2131362129;

  public static final int freeListingSubmitBtn = 2131362130;

  /**
   * The galleryView block runs from 2131362131 to 2131362137. galleryViewFrag names come before
   * galleryViewItem names because F sorts before I.
   */
  public static final int galleryViewFragAppbar = 2131362131;

  public static final int galleryViewFragCountTxt = 2131362132;

  public static final int galleryViewFragToolbar = 2131362133;

  public static final int galleryViewFragToolbarTitle = 2131362134;

  public static final int galleryViewFragViewPager = 2131362135;

  public static final int galleryViewItemImg = 2131362136;

  public static final int galleryViewItemProgressBar = 2131362137;

  public static final int ghost_view = 2131362138;

  /**
   * The give_us_a_review_landmine fields take four consecutive values, 2131362139 to 2131362142.
   * They sort after ghost_view because i sorts after h, and before glide_custom_view_target_tag
   * because i sorts before l.
   */
  public static final int give_us_a_review_landmine_button = 2131362139;

  public static final int give_us_a_review_landmine_main_layout = 2131362140;

  public static final int give_us_a_review_landmine_text_1 = 2131362141;

  public static final int give_us_a_review_landmine_text_2 = 2131362142;

  public static final int glide_custom_view_target_tag = 2131362143;

  public static final int gone = 2131362144;

  public static final int grid = 2131362145;

  public static final int group_divider = 2131362146;

  public static final int groups = 2131362147;

  public static final int hideable = 2131362148;

  public static final int home = 2131362149;

  public static final int homeAsUp = 2131362150;

  public static final int horizontal = 2131362151;

  public static final int icon = 2131362152;

  public static final int icon_group = 2131362153;

  public static final int ifRoom = 2131362154;

  public static final int image = 2131362155;

  public static final int info = 2131362156;

  public static final int invisible = 2131362157;

  public static final int italic = 2131362158;

  /**
   * item_touch_helper_previous_elevation is 2131362159. It stands alone between italic and
   * labeled, so code that compares ids by range would find no neighbor sharing its prefix.
   */
  public static final int item_touch_helper_previous_elevation = 2131362159;

  public static final int labeled = 2131362160;

  public static final int largeLabel = 2131362161;

  public static final int left = 2131362162;

  public static final int leftImgBtn = 2131362163;

  public static final int left_to_right = 2131362164;

  public static final int line1 = 2131362165;

  public static final int line3 = 2131362166;

  public static final int linear = 2131362167;

  public static final int listMode = 2131362168;

  public static final int list_item = 2131362169;

  public static final int listingCustomTabTxt = 2131362170;

  public static final int machIcon = 2131362171;

  public static final int machName = 2131362172;

  /**
   * The mainAct block runs from mainActBannerDots at 2131362173 to mainActTopStoneRootView at
   * 2131362198, 26 values. Its SearchBar names group by the next word, Loc then Title, giving
   * mainActSearchBarLocBtn 2131362186 and mainActSearchBarTitleBtn 2131362190.
   */
  public static final int mainActBannerDots = 2131362173;

  public static final int mainActBannerRootView = 2131362174;

  public static final int mainActBannerViewPager = 2131362175;

  public static final int mainActCatFair = 2131362176;

  public static final int mainActCatMach = 2131362177;

  public static final int mainActCatRootView = 2131362178;

  public static final int mainActCatStone = 2131362179;

  public static final int mainActCatTool = 2131362180;

  public static final int mainActEnquiryBtn = 2131362181;

  public static final int mainActFooterRootView = 2131362182;

  public static final int mainActFreeAdRegBtn = 2131362183;

  public static final int mainActRootView = 2131362184;

  public static final int mainActScrollView = 2131362185;

  public static final int mainActSearchBarLocBtn = 2131362186;

  public static final int mainActSearchBarLocEdit = 2131362187;

  public static final int mainActSearchBarLocRoot = 2131362188;

  public static final int mainActSearchBarRoot = 2131362189;

  public static final int mainActSearchBarTitleBtn = 2131362190;

  public static final int mainActSearchBarTitleClrBtn = 2131362191;

  public static final int mainActSearchBarTitleEdit = 2131362192;

  public static final int mainActSearchBarTitleRoot = 2131362193;

  public static final int mainActShimmerRoot = 2131362194;

  public static final int mainActTopOtherRecview = 2131362195;

  public static final int mainActTopOtherRootView = 2131362196;

  public static final int mainActTopStoneRecview = 2131362197;

  public static final int mainActTopStoneRootView = 2131362198;

  public static final int masked = 2131362199;

  /**
   * The menu fields run from menuActionContact at 2131362200 to menuMainRoot at 2131362213.
   * menuCompanyListingFilter comes before the menuCompanyProf names because L sorts before P.
   */
  public static final int menuActionContact = 2131362200;

  public static final int menuActionHelp = 2131362201;

  public static final int menuActionRate = 2131362202;

  public static final int menuActionShare = 2131362203;

  public static final int menuCompanyListingFilter = 2131362204;

  public static final int menuCompanyProfCall = 2131362205;

  public static final int menuCompanyProfEnquiry = 2131362206;

  public static final int menuCompanyProfLoc = 2131362207;

  public static final int menuCompanyProfShare = 2131362208;

  public static final int menuCompanyProfSite = 2131362209;

  public static final int menuFairDetailCall = 2131362210;

  public static final int menuFairDetailMail = 2131362211;

  public static final int menuFairDetailSite = 2131362212;

  public static final int menuMainRoot = 2131362213;

  public static final int message = 2131362214;

  public static final int middle = 2131362215;

  public static final int mini = 2131362216;

  /**
   * The month_ fields, 2131362217 to 2131362222, precede the mtrl_ fields because o sorts before
   * t. month_navigation_bar comes first among the navigation names because b is the lowest next
   * letter.
   */
  public static final int month_grid = 2131362217;

  public static final int month_navigation_bar = 2131362218;

  public static final int month_navigation_fragment_toggle = 2131362219;

  public static final int month_navigation_next = 2131362220;

  public static final int month_navigation_previous = 2131362221;

  public static final int month_title = 2131362222;

  /**
   * The mtrl_ block runs from 2131362223 to 2131362241. The mtrl_calendar names come before
   * mtrl_card and mtrl_child because l sorts before r at the fifth letter after the underscore.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362223;

  public static final int mtrl_calendar_days_of_week = 2131362224;

  public static final int mtrl_calendar_frame = 2131362225;

  public static final int mtrl_calendar_selection_frame = 2131362226;

  public static final int mtrl_calendar_text_input_frame = 2131362227;

  public static final int mtrl_calendar_viewpager = 2131362228;

  public static final int mtrl_calendar_year_selector_frame = 2131362229;

  public static final int mtrl_card_checked_layer_id = 2131362230;

  public static final int mtrl_child_content_container = 2131362231;

  public static final int mtrl_internal_children_alpha_tag = 2131362232;

  public static final int mtrl_picker_fullscreen = 2131362233;

  public static final int mtrl_picker_header = 2131362234;

  public static final int mtrl_picker_header_selection_text = 2131362235;

  public static final int mtrl_picker_header_title_and_selection = 2131362236;

  public static final int mtrl_picker_header_toggle = 2131362237;

  public static final int mtrl_picker_text_input_date = 2131362238;

  public static final int mtrl_picker_text_input_range_end = 2131362239;

  public static final int mtrl_picker_text_input_range_start = 2131362240;

  public static final int mtrl_picker_title_text = 2131362241;

  public static final int multiply = 2131362242;

  public static final int navigation_header_container = 2131362243;

  public static final int networkStatItemProgressBar = 2131362244;

  public static final int never = 2131362245;

  public static final int noScroll = 2131362246;

  public static final int none = 2131362247;

  public static final int normal = 2131362248;

  public static final int notification_background = 2131362249;

  public static final int notification_main_column = 2131362250;

  public static final int notification_main_column_container = 2131362251;

  public static final int off = 2131362252;

  public static final int on = 2131362253;

  public static final int outline = 2131362254;

  public static final int packed = 2131362255;

  /**
   * paddingTopOtherRecview and paddingTopStonesRecview sit at 2131362256 and 2131362257. Other
   * comes before Stones because O sorts before S.
   */
  public static final int paddingTopOtherRecview = 2131362256;

  public static final int paddingTopStonesRecview = 2131362257;

  public static final int parallax = 2131362258;

  public static final int parent = 2131362259;

  public static final int parentPanel = 2131362260;

  public static final int parent_matrix = 2131362261;

  public static final int password_toggle = 2131362262;

  public static final int peekHeight = 2131362263;

  public static final int percent = 2131362264;

  public static final int pin = 2131362265;

  public static final int progressWheel = 2131362266;

  public static final int progress_circular = 2131362267;

  public static final int progress_horizontal = 2131362268;

  public static final int radial = 2131362269;

  public static final int radio = 2131362270;

  public static final int recyclerView = 2131362271;

  public static final int refreshBtn = 2131362272;

  public static final int restart = 2131362273;

  public static final int reverse = 2131362274;

  public static final int right = 2131362275;

  public static final int rightImgBtn = 2131362276;

  public static final int right_icon = 2131362277;

  public static final int right_side = 2131362278;

  public static final int right_to_left = 2131362279;

  public static final int rounded = 2131362280;

  public static final int save_image_matrix = 2131362281;

  public static final int save_non_transition_alpha = 2131362282;

  public static final int save_scale_type = 2131362283;

  public static final int scale = 2131362284;

  public static final int screen = 2131362285;

  public static final int scroll = 2131362286;

  public static final int scrollIndicatorDown = 2131362287;

  public static final int scrollIndicatorUp = 2131362288;

  public static final int scrollView = 2131362289;

  public static final int scrollable = 2131362290;

  /**
   * The search_ block holds ten consecutive values, 2131362291 to 2131362300, from search_badge to
   * search_voice_btn. search_go_btn falls between search_edit_frame and search_mag_icon by plain
   * letter order.
   */
  public static final int search_badge = 2131362291;

  public static final int search_bar = 2131362292;

  public static final int search_button = 2131362293;

  public static final int search_close_btn = 2131362294;

  public static final int search_edit_frame = 2131362295;

  public static final int search_go_btn = 2131362296;

  public static final int search_mag_icon = 2131362297;

  public static final int search_plate = 2131362298;

  public static final int search_src_text = 2131362299;

  public static final int search_voice_btn = 2131362300;

  public static final int select_dialog_listview = 2131362301;

  public static final int selected = 2131362302;

  public static final int shimmerRoot = 2131362303;

  public static final int shortcut = 2131362304;

  public static final int showCustom = 2131362305;

  public static final int showHome = 2131362306;

  public static final int showTitle = 2131362307;

  public static final int singleCompanyAddressAddrIcon = 2131362308;

  public static final int singleCompanyAddressAddrRoot = 2131362309;

  public static final int singleCompanyAddressAddrTxt = 2131362310;

  public static final int singleCompanyAddressDivider = 2131362311;

  public static final int singleCompanyAddressMailIcon = 2131362312;

  public static final int singleCompanyAddressMailRoot = 2131362313;

  public static final int singleCompanyAddressMailTxt = 2131362314;

  public static final int singleCompanyAddressMobIcon = 2131362315;

  public static final int singleCompanyAddressMobRoot = 2131362316;

  public static final int singleCompanyAddressMobTxt = 2131362317;

  public static final int singleCompanyAddressPhnIcon = 2131362318;

  public static final int singleCompanyAddressPhnRoot = 2131362319;

  public static final int singleCompanyAddressPhnTxt = 2131362320;

  public static final int singleCompanyAddressSiteIcon = 2131362321;

  public static final int singleCompanyAddressSiteRoot = 2131362322;

  public static final int singleCompanyAddressSiteTxt = 2131362323;

  /**
   * The singleSearchMain fields take 2131362324 to 2131362327. singleSearchMainCountryTxt comes
   * before the Item names because C sorts before I.
   */
  public static final int singleSearchMainCountryTxt = 2131362324;

  public static final int singleSearchMainItemLeftImg = 2131362325;

  public static final int singleSearchMainItemRightImg = 2131362326;

  public static final int singleSearchMainItemTxt = 2131362327;

  public static final int skipCollapsed = 2131362328;

  public static final int slide = 2131362329;

  public static final int smallLabel = 2131362330;

  public static final int snackbar_action = 2131362331;

  public static final int snackbar_text = 2131362332;

  public static final int snap = 2131362333;

  public static final int snapMargins = 2131362334;

  public static final int spacer = 2131362335;

  public static final int splashScreenProgressBar = 2131362336;

  public static final int split_action_bar = 2131362337;

  public static final int spread = 2131362338;

  public static final int spread_inside = 2131362339;

  public static final int src_atop = 2131362340;

  public static final int src_in = 2131362341;

  public static final int src_over = 2131362342;

  public static final int standard = 2131362343;

  public static final int start = 2131362344;

  public static final int stonesIcon = 2131362345;

  public static final int stonesName = 2131362346;

  public static final int stretch = 2131362347;

  public static final int submenuarrow = 2131362348;

  /**
   * submitAdAct fields precede submit_area because capital A sorts before underscore. This gives
   * submitAdActViewPager 2131362352 and submit_area 2131362353.
   */
  public static final int submitAdActTabLayout = 2131362349;

  public static final int submitAdActToolbar = 2131362350;

  public static final int submitAdActToolbarTitle = 2131362351;

  public static final int submitAdActViewPager = 2131362352;

  public static final int submit_area = 2131362353;

  public static final int tabLayout = 2131362354;

  public static final int tabMode = 2131362355;

  /**
   * The tag_ fields are eight consecutive values, 2131362356 to 2131362363.
   * tag_accessibility_actions comes before tag_accessibility_clickable_spans because a sorts
   * before c.
   */
  public static final int tag_accessibility_actions = 2131362356;

  public static final int tag_accessibility_clickable_spans = 2131362357;

  public static final int tag_accessibility_heading = 2131362358;

  public static final int tag_accessibility_pane_title = 2131362359;

  public static final int tag_screen_reader_focusable = 2131362360;

  public static final int tag_transition_group = 2131362361;

  public static final int tag_unhandled_key_event_manager = 2131362362;

  public static final int tag_unhandled_key_listeners = 2131362363;

  public static final int text = 2131362364;

  public static final int text2 = 2131362365;

  public static final int textEnd = 2131362366;

  public static final int textSpacerNoButtons = 2131362367;

  public static final int textSpacerNoTitle = 2131362368;

  public static final int textStart = 2131362369;

  public static final int text_input_end_icon = 2131362370;

  public static final int text_input_start_icon = 2131362371;

  public static final int textinput_counter = 2131362372;

  public static final int textinput_error = 2131362373;

  public static final int textinput_helper_text = 2131362374;

  public static final int time = 2131362375;

  /**
   * title is 2131362376 and titleDividerNoCustom follows at 2131362377, the shorter name first.
   * title_template comes after it at 2131362378 because underscore sorts after capital D.
   */
  public static final int title = 2131362376;

  public static final int titleDividerNoCustom = 2131362377;

  public static final int title_template = 2131362378;

  public static final int toolbar = 2131362379;

  public static final int toolbarTitle = 2131362380;

  public static final int toolsIcon = 2131362381;

  public static final int toolsName = 2131362382;

  public static final int top = 2131362383;

  /**
   * topOtherViewAll and topStonesViewAll are separated by topPanel and the three topPickItem
   * names. O, Pa, Pi and S sort in that order, so the values are 2131362384 and 2131362389.
   */
  public static final int topOtherViewAll = 2131362384;

  public static final int topPanel = 2131362385;

  public static final int topPickItemImg = 2131362386;

  public static final int topPickItemName = 2131362387;

  public static final int topPickItemRootView = 2131362388;

  public static final int topStonesViewAll = 2131362389;

  public static final int top_to_bottom = 2131362390;

  public static final int touch_outside = 2131362391;

  /**
   * The transition_ fields run from 2131362392 to 2131362396. transition_scene_layoutid_cache
   * sorts before transition_transform because s comes before t.
   */
  public static final int transition_current_scene = 2131362392;

  public static final int transition_layout_save = 2131362393;

  public static final int transition_position = 2131362394;

  public static final int transition_scene_layoutid_cache = 2131362395;

  public static final int transition_transform = 2131362396;

  public static final int txtListingPlan = 2131362397;

  public static final int txtPleaseWait = 2131362398;

  public static final int txtTariffPlan = 2131362399;

  public static final int unchecked = 2131362400;

  public static final int uniform = 2131362401;

  public static final int unlabeled = 2131362402;

  public static final int up = 2131362403;

  /**
   * updateCancelBtn through updateNowBtn span 2131362404 to 2131362410. updateNowBtn ends the
   * block because N sorts after D. up, at 2131362403, comes before all of them because it is their
   * shorter prefix.
   */
  public static final int updateCancelBtn = 2131362404;

  public static final int updateDialogMessage = 2131362405;

  public static final int updateDialogResponseRoot = 2131362406;

  public static final int updateDialogRootView = 2131362407;

  public static final int updateDialogTitle = 2131362408;

  public static final int updateDialogTopIcon = 2131362409;

  public static final int updateNowBtn = 2131362410;

  public static final int useLogo = 2131362411;

  public static final int userIcon = 2131362412;

  public static final int vertical = 2131362413;

  public static final int viewListingPlan = 2131362414;

  public static final int viewPager = 2131362415;

  public static final int viewTariffPlan = 2131362416;

  public static final int view_offset_helper = 2131362417;

  public static final int visible = 2131362418;

  public static final int withText = 2131362419;

  public static final int wrap = 2131362420;

  /**
   * wrap_content is the last field and holds the highest value, 2131362421. That is 629 above
   * ALT's 2131361792, matching 630 fields with no gaps. wrap precedes it at 2131362420 because a
   * name sorts before any longer name it begins.
   */
  public static final int wrap_content = 2131362421;
}
