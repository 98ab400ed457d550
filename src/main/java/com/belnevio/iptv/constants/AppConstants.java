/*
 * Process-wide static values shared across the app: storage keys, module and request codes, key
 * strings, header labels, icon URLs, display sizes and timeouts, plus some mutable flags. The only
 * work happens once, in the static initializer. It builds the icon URLs from a system property and
 * reads UPDATE_URL from a string resource. Fields not marked final act as global state: any caller
 * can reassign them, and every later reader sees the change.
 */
package com.belnevio.iptv.constants;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;

/**
 * javac inlines final int and String-literal constants, so reading them does not load this class.
 * Reading any other field first runs the static initializer, including the resource lookup for
 * UPDATE_URL.
 */
public class AppConstants {


    /**
     * Index 0 holds 0 and index 1 holds 1, so trueFalse[flag ? 1 : 0] yields the matching int. The
     * array's elements can still be overwritten.
     */
    public static int[] trueFalse = { 0, 1 };

    public static String firstLaunch = "firstLaunch";


    /**
     * Neither timeout is final, so a runtime reassignment affects every later reader.
     */
    public static int SPLASH_TIME_OUT =1000;
    public static int FLASH_TIME_OUT =5000;

    /**
     * The distinct values 1 and 2 let a single int say which of the two paths applies.
     */
    public static int isFromActivation =1;
    public static int isFromRestoreCode =2;


    public static String preferenceName="MatrixTV";
    public static String channels="channels";

    public static String serverProtocolName = "SAMPLE-TV";
    public static String devicePrefix = "SAMPLE-TV-APK";
    public static String softwareVersion = "3";
    public static String hardwareVersion = "SAMPLE-TV-APK";
    public static String usr = "SAMPLE-TV-APK";
    public static String pwd = "YOUR_API_PASSWORD";
    public static String AUTH_USERNAME="YOUR_AUTH_USERNAME";
    public static String AUTH_PASSWORD="YOUR_AUTH_PASSWORD";
    public static String firstlaunch="1";
    public static String android="1";


    public static String key="";


    public static final String KEY_FRESH_LAUNCH ="KEY_FRESH_LAUNCH";
    public static final String KEY_STARTUP_PAGE ="KEY_STARTUP_PAGE";

    /**
     * These final ints are inlined into the classes that read them. Changing a value here takes
     * effect only after those classes are recompiled.
     */
    public static final int CodeLive=1001;
    public static final int CodeSeries=1002;
    public static final int CodeEntertainment=1003;
    public static final int CodeRadio=1004;
    public static final int CodeMovies=1005;
    public static final int CodeRestoreCode=1007;

    public static final int CodeKids=1017;
    public static final int CodeMusic=1016;
    public static final int CodeQuran=1018;
    public static final int CodeEducation=1019;

    public static final int CodeDocumentary=1020;



    /**
     * Lower-case module names. categoryType below starts equal to PREF_live.
     */
    public static String PREF_live="live";
    public static String PREF_radio="radio";
    public static String PREF_movie="movie";
    public static String PREF_series="series";
    public static String PREF_entertainment="entertainment";

    public static String PREF_music="music";
    public static String PREF_kids="kids";
    public static String PREF_education="education";
    public static String PREF_documentary="documentary";
    public static String PREF_quran="quran";



    /**
     * The stored text is spelled "favourite", while the constant name says "favorite". Matching
     * uses the text.
     */
    public static String PREF_favorite="favourite";

    public static String PREF_PREVIOUS_SELECTED_MODULE="PREF_PREVIOUS_SELECTED_MODULE";

    /**
     * Unlike the final keys that follow, these can be reassigned at runtime. That would change the
     * key later reads and writes use.
     */
    public static String PREF_mMac="mMac";
    public static String PREF_mSerialNo="mSerialNo";
    public static String PREF_mUniqueDeviceId="mUniqueDeviceId";
    public static String PREF_mServerProtocolName="mServerProtocolName";
    public static String PREF_mDevicePrefix="mDevicePrefix";
    public static String PREF_mSoftwareVersion="mSoftwareVersion";
    public static String PREF_mHardwareVersion="mHardwareVersion";
    public static String PREF_mDeviceId="mDeviceId";

    /**
     * Where these strings key stored values, changing their text leaves data saved under the old
     * text unreachable.
     */
    public static final String PREF_dev_id="dev_id";
    public static final String PREF_package_name="package_name";
    public static final String PREF_password="password";
    public static final String PREF_username="username";
    public static final String PREF_expire="expire";
    public static final String PREF_firstLaunch="first_launch";
    public static final String PREF_status="status";
    public static final String PREF_category="category";
    public static final String PREF_sort="sort";
    public static final String PREF_activationCode="activation_code";
    public static final String PREF_lang_pos="lang_pos";
    public static final String PREF_parental_password="parental_password";
    public static final String PREF_parental_password_unlocked="PREF_parental_password_unlocked";

    public static final String PREF_parental_age="parental_age";
    public static final String PREF_ip_address="ip_address";
    public static final String PREF_useragent="useragent";
    public static final String PREF_token="token";
    public static final String PREF_boot="boot";
    public static final String PREF_settings_Switch_AutoStart="settings_Switch_AutoStart";
    public static final String PREF_isRestoreMessagedShown ="isRestoreMessagedShown";



    public static String _dateTime="_dateTime";



    public static String watchCount ="watchCount";



    /**
     * Code uses the string value, not the constant name. For example, stream_language_id yields
     * "language_id", and favorite yields "isFavorite", which matches FavoriteTvChannel's field
     * name.
     */
    public static String id="id";
    public static String _id="_id";


    public static String imageRes="imageRes";
    public static String name="name";

    public static String visibility="visibility";

    public static String stream_id="stream_id";
    public static String channelId="channelId";
    public static String stream_display_name="stream_display_name";
    public static String _number="_number";
    public static String stream_icon="stream_icon";
    public static String num_past_epg_days="num_past_epg_days";
    public static String num_future_epg_days="num_future_epg_days";
    public static String streaming_url="streaming_url";
    public static String favorite="isFavorite";
    public static String category_id="stream_category_id";
    public static String stream_category_id="stream_category_id";
    public static String stream_language_id="language_id";
    public static String tv_category_id="tv_category_id";
    public static String tv_stream_name="stream_name";


    public static String languageName="language";
    public static String languageIcon="languageIcon";


    public static String deletable="deletable";
    public static String channel_favorite="favorite";
    public static String deleted="deleted";
    public static String locked="locked";
    public static String tv_category_id_Sec ="tv_category_id_Sec";


    public static String categoryId="categoryId";
    public static String category_name="category_name";
    public static String category_type="category_type";
    public static String parent_category_name="parent_category_name";
    public static String category_icon="category_icon";
    public static String parent_id="parent_id";
    public static String parental_control="parental_control";


    public static String iMDbId="imdb_id";
    public static String movie_image="movie_image";
    public static String genre="genre";
    public static String plot="plot";
    public static String cast="cast";
    public static String rating="rating";
    public static String director="director";
    public static String releaseDate="releaseDate";
    public static String duration_secs="duration_secs";
    public static String duration="duration";

    /**
     * Each label pairs with the icon constant that shares its prefix, for example FAVS_Header with
     * FAVS_Icon.
     */
    public static String FAVS_Header="FAVORITES";
    public static String RecentChannels_Header="RECENT CHANNELS";
    public static String LockedChannels_Header="LOCKED CHANNELS";
    public static String All_Header="ALL";

    /**
     * Built once at class load. If the iptv.server system property is set, its value replaces the
     * default base. A base ending in "/" gives a double slash, because the path starts with one.
     * Setting the property after this class loads has no effect.
     */
    public static String FAVS_Icon=System.getProperty("iptv.server", "https://portal.example") + "/assets/images/category_icons/CAT_Fav.png";
    public static String RecentChannels_Icon=System.getProperty("iptv.server", "https://portal.example") + "/assets/images/category_icons/CAT_Recent.png";
    /**
     * A set iptv.server also replaces this icon's base, even though its default base differs from
     * the other three.
     */
    public static String LockedChannels_Icon=System.getProperty("iptv.server", "http://icons.iconarchive.com") + "/icons/paomedia/small-n-flat/256/lock-icon.png";
    public static String All_Icon=System.getProperty("iptv.server", "https://portal.example") + "/assets/images/category_icons/CAT_All.png";



    /**
     * Shared mutable flags that start false. Nothing here synchronizes writes from different
     * threads.
     */
    public static boolean setFocusChannelItem =false;
    public static boolean setFocusCategoryItem =false;

    public static boolean setFocusRadioChannelItem =false;
    public static boolean setFocusFavoriteChannelItem =false;
    /**
     * Resolved during class initialization through the application context. If that context is not
     * yet available, initialization fails, and every later use of the class fails too.
     */
    public static final String UPDATE_URL = DragonApplication.getAppContext().getResources().getString(R.string.app_version);


    /**
     * Non-final, unlike the module codes above. Reads go to the field rather than an inlined copy,
     * so reassignments show up everywhere.
     */
    public static int CodeFavorite=1006;
    public static int CodeRemoveFavorite=1008;

    public static int CodeRemoveAllFavorite=1018;
    public static int CodeAddFavorite=1009;


    /**
     * Final, so these are inlined into callers like the module codes.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1001;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 1002;
    public static final int REQUEST_CODE_CROP_RESIZE_IMAGE = 1003;

    public static int CodeParental=1011;

    public static int CodeAddLocked=1012;
    public static int CodeRemoveLocked=1013;

    public static int CodeAddDeleted=1014;
    public static int CodeRemoveDeleted=1015;


    /**
     * Three sizes in increasing order: 15, 20, 24.
     */
    public static int textSizeStandard=15;
    public static int textSizeMedium=20;
    public static int textSizeLarge=24;


    /**
     * The names spell out the values in thousands: Three is 3000, Six is 6000, Ten is 10000 and
     * Thirty is 30000.
     */
    public static int infoBarTimeOutThree=3000;
    public static int infoBarTimeOutSix=6000;
    public static int infoBarTimeTen=10000;
    public static int infoBarTimeThirty=30000;

    public static int cdnzoneRequestCode=1011;


    /**
     * These start with the live-TV values but are not final, so whichever code assigns them last
     * decides what every reader gets.
     */
    public static String categoryType="live";
    public static String categoryTypeHeader="LiveTV";


    /**
     * Fixed display words, one per module. categoryTypeHeader starts equal to the LiveTv one.
     */
    public static String categoryTypeHeaderLiveTv="LiveTV";
    public static String categoryTypeHeaderRadio="Radio";
    public static String categoryTypeHeaderEducation="Education";
    public static String categoryTypeHeaderDocumentary="Documentary";

    public static String categoryTypeHeaderMovies="Movies";
    public static String categoryTypeHeaderSeries="Series";
    public static String categoryTypeHeaderEntertainment="Entertainment";
    public static String categoryTypeHeaderMusic="Music";
    public static String categoryTypeHeaderKids="Kids";

    public static String categoryTypeHeaderQuran ="Quran";


   //preference
   public static final String PREF_HeaderColorCode="PREF_HeaderColorCode";
    /**
     * Each *Position key sits beside the value key it accompanies, such as
     * PREF_LiveTvSelectorColor and PREF_LiveTvSelectorColorPosition.
     */
    public static final String PREF_AlertDialogTheme="PREF_AlertDialogTheme";

    public static final String PREF_LiveTvSelectorColor="PREF_LiveTvSelectorColor";
    public static final String PREF_LiveTvSelectorColorPosition="PREF_LiveTvSelectorColorPosition";


    /**
     * The stored text omits the PREF_ prefix. Spellings such as "Alphabatically" and "Postion" are
     * part of the key text, so saved values are found only under those exact strings.
     */
    public static final String PREF_SortLanguagesAlphabatically="SortLanguagesAlphabatically";
    public static final String PREF_SmartSorting="PREF_SmartSorting";
    public static final String PREF_OSDTimeOut="PREF_OSDTimeOut";
    public static final String PREF_OSDTimeOutPostion="PREF_OSDTimeOutPostion";


    public static final String PREF_TextSize="PREF_TextSize";
    public static final String PREF_TextSizePosition="PREF_TextSizePosition";

    /**
     * Unlike its neighbours these two keys are not final, so a runtime reassignment would redirect
     * where the player setting is read and written.
     */
    public static String PREF_AUDIO_VIDEO_PLAYER="PREF_AUDIO_VIDEO_PLAYER";
    public static String PREF_AUDIO_VIDEO_PLAYERPostion="PREF_AUDIO_VIDEO_PLAYERPostion";

    /**
     * Final like the other display keys, so its text is inlined into callers.
     */
    public static final String PREF_Media_Player_SW_Encoding="PREF_Media_Player_SW_Encoding";




}
