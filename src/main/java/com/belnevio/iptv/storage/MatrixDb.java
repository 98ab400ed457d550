/*
 * Keeps the app's local SQLite data about channels (favorites, recently watched, locked, the
 * startup channel, home screen cells and channel languages) behind one lazily built shared helper.
 * onCreate creates every table and the recent-channels trigger with "if not exists", so each
 * delete method drops one table and calls onCreate to rebuild just that one empty. Recent-channel
 * writes check for an existing stream_id to choose between bumping its watch count and inserting.
 * Reads turn rows back into TvChannel, TvLanguage or MHome objects; recent and startup reads take
 * each streaming URL from RealmController rather than from the stored column.
 */
package com.belnevio.iptv.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.Constant_Methods;
import com.belnevio.iptv.model.MHome;

import java.util.ArrayList;
import java.util.List;

/**
 * @class MatrixDb
 * @pkg com.belnevio.iptv.storage
 */
public class MatrixDb extends SQLiteOpenHelper {


    /**
     * The sole shared instance, created on the first getInstance call.
     */
    private static MatrixDb sInstance;


    /**
     * Synchronized so two threads calling at once cannot build two helpers over the same database
     * file.
     */
    public static synchronized MatrixDb getInstance() {
        if (sInstance == null) {
            sInstance = new MatrixDb();
        }

        return sInstance;
    }


    /**
     * Private so getInstance is the only way to obtain the helper; the database file itself is
     * opened lazily on the first getReadableDatabase or getWritableDatabase call.
     */
    private MatrixDb() {
        super(DragonApplication.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Raising it runs
     * onUpgrade, which drops and recreates every table, so all saved rows are lost.
     */
    private static final int DATABASE_VERSION = 12;
    private static final String DATABASE_NAME = "matrix";

    /**
     * These names must match the names written inside the create statements below, because the
     * drop statements use these constants while creation uses the literal SQL.
     */
    private static final String Table_Favorite = "favorite";
    private static final String Table_RecentChannels = "recent_channels";
    private static final String Trigger_Recent = "recent_ten_channels";

    private static final String Table_LockedChannels = "locked_channels";

    private static final String Table_HomeScreenChannels = "home_channels";

    private static final String Table_ChannelLanguages = "channel_languages";

    private static final String Table_Startup_Channel = "Startup_Channel";


    /**
     * stream_id is unique, so a second row for the same stream cannot be inserted; isFavorite
     * defaults to 0 and _dateTime has no default in this table.
     */
    public static final String Favorite = "create table if not exists favorite(id integer primary key autoincrement,"
            + "stream_id varchar unique,stream_display_name varchar,_number varchar,stream_icon varchar,"
            + "num_past_epg_days varchar,num_future_epg_days varchar,streaming_url varchar,categoryId varchar,"
            + "isFavorite integer(2) not null default 0,_dateTime varchar);";


    /**
     * _dateTime defaults to the insert time, though insertRecentChannels always writes its own
     * value. category_type lets one table hold a separate recent list per category.
     */
    public static final String RecentChannels = "create table if not exists recent_channels(id integer primary key autoincrement,"
            + "stream_id varchar unique,stream_display_name varchar,_number varchar,stream_icon varchar,"
            + "parental_control varchar,streaming_url varchar,watchCount integer,language_id varchar,"
            + "categoryId varchar,category_type varchar, _dateTime DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /**
     * Same layout as recent_channels without category_type; the unique stream_id keeps one lock
     * row per stream.
     */
    public static final String LockedChannels = "create table if not exists locked_channels(id integer primary key autoincrement,"
            + "stream_id varchar unique,stream_display_name varchar,_number varchar,stream_icon varchar,"
            + "parental_control varchar,streaming_url varchar,watchCount integer,language_id varchar,"
            + "categoryId varchar,_dateTime DATETIME DEFAULT CURRENT_TIMESTAMP);";

    /**
     * Same layout as locked_channels; insertStartupChannel empties it before each insert.
     */
    public static final String StartupChannel = "create table if not exists Startup_Channel(id integer primary key autoincrement,"
            + "stream_id varchar unique,stream_display_name varchar,_number varchar,stream_icon varchar,"
            + "parental_control varchar,streaming_url varchar,watchCount integer,language_id varchar,"
            + "categoryId varchar,_dateTime DATETIME DEFAULT CURRENT_TIMESTAMP);";



    /**
     * In this class the rows are only read, by getSettingsAllHomeChannels, which treats visibility
     * as an integer greater than zero.
     */
    public static final String HomeScreenChannels = "create table if not exists home_channels(_id integer primary key autoincrement,"
            + "imageRes integer,name varchar,visibility boolean,_dateTime varchar);";

    /**
     * visibility holds 1 or 0 as written by insertChannelLanguages; isLanguageBlocked looks for
     * rows where it is 0.
     */
    public static final String ChannelLanguages = "create table if not exists channel_languages(_id integer primary key autoincrement,"
            + "language varchar,languageIcon varchar,language_id varchar,visibility boolean);";

    // keeps only the 50 most recently watched entries in recent_channels
    public static final String RecentChannelsTrigger = "CREATE TRIGGER if not exists recent_ten_channels AFTER INSERT ON recent_channels "
            + "WHEN (select count(*) from recent_channels)>50 "
            + "BEGIN DELETE FROM recent_channels WHERE recent_channels.id IN (SELECT recent_channels.id FROM recent_channels "
            + "ORDER BY recent_channels._dateTime, recent_channels.id limit (select count(*) -50 from recent_channels)); END;";

    /**
     * Called by SQLiteOpenHelper when the file is first created, and again by onUpgrade and the
     * delete methods. Every statement uses "if not exists", so existing tables are left untouched.
     * The trigger must come after recent_channels because it is attached to that table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(Favorite);
        db.execSQL(RecentChannels);
        db.execSQL(LockedChannels);
        db.execSQL(HomeScreenChannels);
        // The trigger fires after each insert once the count passes 50. With 51 rows, count(*) -
        // 50 is 1, so the single row with the smallest _dateTime (lowest id on a tie) is deleted.
        // Updates do not fire it.
        db.execSQL(RecentChannelsTrigger);
        System.out.println(" RecentChannelsTrigger  "+RecentChannelsTrigger);
        db.execSQL(ChannelLanguages);
        db.execSQL(StartupChannel);
    }


    /**
     * Both version numbers are ignored: the trigger and every table are dropped and recreated
     * empty, so any version change discards all stored favorites, recents, locks, languages and
     * home cells.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Table_Favorite);
        db.execSQL("DROP TABLE IF EXISTS " + Table_RecentChannels);
        db.execSQL("DROP TABLE IF EXISTS " + Table_LockedChannels);
        db.execSQL("DROP TABLE IF EXISTS " + Table_HomeScreenChannels);
        db.execSQL("DROP TRIGGER IF EXISTS " + Trigger_Recent);
        db.execSQL("DROP TABLE IF EXISTS " + Table_ChannelLanguages);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Startup_Channel);
        this.onCreate(db);
    }

    /**
     * The trigger is dropped together with its table, and onCreate brings both back, giving an
     * empty recent list that is still capped at 50.
     */
    public void deleteRecentData() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + Table_RecentChannels);
        db.execSQL("DROP TRIGGER IF EXISTS " + Trigger_Recent);

        this.onCreate(db);
    }

    /**
     * Drops and recreates only the startup table; the other tables survive because onCreate skips
     * existing ones.
     */
    public void deleteStartupChannel() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + Table_Startup_Channel);

        this.onCreate(db);
    }

    /**
     * Same drop-and-recreate pattern as deleteStartupChannel, clearing every locked channel at
     * once.
     */
    public void deleteLockedData() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + Table_LockedChannels);

        this.onCreate(db);
    }

    /**
     * Table and KEY are joined into the SQL text, so they must be real table and column names,
     * while VALUE is bound as a parameter. Returns true when any row matches.
     */
    public boolean isServerIdExist(String Table, String KEY, String VALUE) {
        String selectQuery = "SELECT * FROM " + Table + " where " + KEY + "=?";
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(VALUE)});
        if (cursor.getCount() > 0) {
            isExist = true;
        }

        cursor.close();
        return isExist;
    }

    /**
     * Same query as isServerIdExist; insertChannelLanguages uses it to match a language by its
     * name.
     */
    public boolean isLanguageExist(String Table, String KEY, String VALUE) {
        String selectQuery = "SELECT * FROM " + Table + " where " + KEY + "=?";
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(VALUE)});
        if (cursor.getCount() > 0) {
            isExist = true;
        }

        cursor.close();
        return isExist;
    }

    /**
     * True only when a row for this language id is stored with visibility 0; a language missing
     * from the table counts as not blocked.
     */
    public boolean isLanguageBlocked(String languageId) {
        String selectQuery = "SELECT * FROM " + Table_ChannelLanguages + " where " + AppConstants.
                stream_language_id + "=?"
                + " AND "+AppConstants.visibility+"='0'";
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(languageId)});
        if (cursor.getCount() > 0) {
            isExist = true;
        }

        cursor.close();
        return isExist;
    }

    /**
     * Returns the number of rows updated when the stream is already present. Otherwise it returns
     * the new row id, or -1 if the unique stream_id makes the insert be ignored.
     */
    public long insertRecentChannels(TvChannel channel,String categoryType) {
        SQLiteDatabase db = this.getWritableDatabase();
        long response = 0;
        ContentValues values = new ContentValues();
        values.put(AppConstants.stream_id, channel.getStream_id());
        values.put(AppConstants._number, channel.getStream_number());
        values.put(AppConstants.stream_display_name, channel.getStream_name());
        values.put(AppConstants.stream_icon, channel.getStream_icon());
        values.put(AppConstants.parental_control, channel.getParental_control());
        values.put(AppConstants.streaming_url, channel.getStreaming_url());
        // Writing _dateTime on both paths refreshes the timestamp that the newest-first read and
        // the trigger's deletion order sort on.
        values.put(AppConstants._dateTime, Constant_Methods.getDateTime());
        values.put(AppConstants.stream_language_id, channel.
                getStream_language_id());
        values.put(AppConstants.category_type, categoryType);

        if(isServerIdExist(Table_RecentChannels,AppConstants.stream_id, channel.getStream_id())){

            // Example: a channel stored with watchCount 2 is written back with 3. A first watch
            // takes the else branch and stores 1.
            int watchCount = getWatchCountValue(channel.getStream_id());

            values.put(AppConstants.watchCount, watchCount + 1);

            response =  db.update(Table_RecentChannels, values, AppConstants.stream_id + "=?",
                    new String[]{String.valueOf(channel.getStream_id())});

        }else {
            values.put(AppConstants.watchCount, 1);
            response =  db.insertWithOnConflict(Table_RecentChannels,
                    null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }

        return response;
    }

    /**
     * Deleting every row before inserting makes this a replace, so the table ends with just the
     * given channel. watchCount is not written, so that column stays null for the startup row.
     */
    public long insertStartupChannel(TvChannel channel) {
        SQLiteDatabase db = this.getWritableDatabase();
        long response = 0;

        db.execSQL("delete from  " + Table_Startup_Channel + "");
        ContentValues values = new ContentValues();
        values.put(AppConstants.stream_id, channel.getStream_id());
        values.put(AppConstants._number, channel.getStream_number());
        values.put(AppConstants.stream_display_name, channel.getStream_name());
        values.put(AppConstants.stream_icon, channel.getStream_icon());
        values.put(AppConstants.parental_control, channel.getParental_control());
        values.put(AppConstants.streaming_url, channel.getStreaming_url());
        values.put(AppConstants._dateTime, Constant_Methods.getDateTime());
        values.put(AppConstants.stream_language_id, channel.
                getStream_language_id());


            response =  db.insertWithOnConflict(Table_Startup_Channel,
                    null, values, SQLiteDatabase.CONFLICT_IGNORE);


        return response;
    }

    /**
     * Returns 0 when the stream is absent. Because stream_id is unique, the loop sees at most one
     * row and returns its count.
     */
    private int getWatchCountValue(String id){
        // Select All Query
        String selectQuery = "SELECT * FROM " + Table_RecentChannels + " where "+AppConstants.stream_id+
                "= ? order by _dateTime desc";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        int watchCount = 0;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    watchCount = cursor.getInt(cursor.getColumnIndex(AppConstants.watchCount));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        return watchCount;
    }


    /**
     * Returns the rows for one category, newest first; each streaming URL is looked up in
     * RealmController by stream id instead of read from the stored column.
     */
    public List<TvChannel> getAllRecentChannels(String categoryType) {
        List<TvChannel> channels = new ArrayList<TvChannel>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + Table_RecentChannels + " where "+AppConstants.
                category_type+"= ? order by _dateTime desc";


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryType)});
        System.out.println(" getRECENT " + cursor.getCount());
        try {

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {

                    TvChannel channel = new TvChannel();

                    System.out.println(" getRECENT 11111");
                    channel.setStream_id(cursor.getString(cursor.getColumnIndex(AppConstants.stream_id)));
                    channel.setStream_number(cursor.getString(cursor.getColumnIndex(AppConstants._number)));
                    channel.setStream_name(cursor.getString(cursor.
                            getColumnIndex(AppConstants.stream_display_name)));
                    channel.setStream_icon(cursor.getString(cursor.getColumnIndex(AppConstants
                            .stream_icon)));
                    
                    channel.setStreaming_url(RealmController.
                            getInstance().getChannelsByChannelId(channel.getStream_id()).getStreaming_url());
                            
                    channel.
                            setParental_control(cursor.getString(cursor.getColumnIndex(AppConstants
                                    .parental_control)));
                    channel.setWatchCount(cursor.getInt(cursor.getColumnIndex(AppConstants
                            .watchCount)));

                    channel.setStream_language_id(cursor.getString(cursor.
                            getColumnIndex
                            (AppConstants.stream_language_id)));


                    channels.add(channel);
                    System.out.println(" getRECENT 22222 " + channels.size());
                } while (cursor.moveToNext());
            }
            System.out.println(" getRECENT 333333 " + channels.size());
        }


            cursor.close();

        }catch (Exception e){
            // Any exception while reading rows is printed, and the channels built so far are still
            // returned.
            e.printStackTrace();
        }
        System.out.println(" getRECENT 4444444 " + channels.size());

        return channels;
    }

    /**
     * Reads the startup table, which holds at most one row when written only through
     * insertStartupChannel. The streaming URL comes from RealmController, as in
     * getAllRecentChannels.
     */
    public List<TvChannel> getAllStartupChannels() {
        List<TvChannel> channels = new ArrayList<TvChannel>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + Table_Startup_Channel  + " order by _dateTime desc";


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {

                    TvChannel channel = new TvChannel();

                    channel.setStream_id(cursor.getString(cursor.getColumnIndex(AppConstants.stream_id)));
                    channel.setStream_number(cursor.getString(cursor.getColumnIndex(AppConstants._number)));
                    channel.setStream_name(cursor.getString(cursor.
                            getColumnIndex(AppConstants.stream_display_name)));
                    channel.setStream_icon(cursor.getString(cursor.getColumnIndex(AppConstants
                            .stream_icon)));

                    channel.setStreaming_url(RealmController.
                            getInstance().getChannelsByChannelId(channel.getStream_id()).getStreaming_url());

                    channel.
                            setParental_control(cursor.getString(cursor.getColumnIndex(AppConstants
                                    .parental_control)));
                    channel.setWatchCount(cursor.getInt(cursor.getColumnIndex(AppConstants
                            .watchCount)));

                    channel.setStream_language_id(cursor.getString(cursor.
                            getColumnIndex
                                    (AppConstants.stream_language_id)));


                    channels.add(channel);

                } while (cursor.moveToNext());
            }

        }


        cursor.close();

        return channels;
    }

    /**
     * visibility is the value stored, and language_visibility decides whether an existing row
     * receives it. Existence is checked by language name, but the update matches by language id.
     * Returns the new row id, -1 if the insert is ignored, or 0 when the language already existed.
     */
    public long insertChannelLanguages(String language,boolean visibility,String icon,boolean language_visibility,String
            language_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        long response = 0;
        ContentValues values = new ContentValues();
        values.put(AppConstants.languageName, language);
        values.put(AppConstants.visibility, visibility ?1:0);
        values.put(AppConstants.languageIcon, icon);
        values.put(AppConstants.stream_language_id, language_id);
        if(isLanguageExist(Table_ChannelLanguages, AppConstants.
                languageName, language)){
            // Example: for an existing language, visibility false with language_visibility false
            // sets the row to 0, so isLanguageBlocked then returns true for its id. With
            // language_visibility true, the row keeps its stored value.
            if(!language_visibility){

                db.execSQL("update " + Table_ChannelLanguages + " set " + AppConstants.visibility
                        + "='" + (visibility ?1:0) + "' where " + AppConstants
                        .stream_language_id + "=?", new Object[]{String.valueOf(language_id)});

            }
             response = 0;

        }else {
             response =  db.insertWithOnConflict(Table_ChannelLanguages,
                null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }

        return response;
    }

    /**
     * Returns every stored language in table order; a visibility greater than zero maps to
     * visible.
     */
    public List<TvLanguage> getSettingsChannelLanguages() {
        List<TvLanguage> languages = new ArrayList<TvLanguage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + Table_ChannelLanguages ;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {

                    TvLanguage language = new TvLanguage();

                    language.setLanguage(cursor.getString(cursor.getColumnIndex(AppConstants.languageName)));

                    language.setVisible(cursor.getInt(cursor.getColumnIndex(AppConstants.visibility)) > 0);
                    language.setLanguage_icon(cursor.getString(cursor.getColumnIndex(AppConstants.languageIcon)));

                    language.setLanguage_id(cursor.getString(cursor.getColumnIndex
                            (AppConstants.stream_language_id)));

                    languages.add(language);
                } while (cursor.moveToNext());
            }

        }


        cursor.close();

        return languages;
    }

    /**
     * Reads every home screen cell; the id comes from the _id column, unlike the channel tables,
     * which use id.
     */
    public List<MHome> getSettingsAllHomeChannels() {
        List<MHome> homeCells = new ArrayList<MHome>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + Table_HomeScreenChannels ;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {

                    MHome mHome = new MHome();

                    mHome.setId(cursor.getInt(cursor.getColumnIndex(AppConstants._id)));
                    mHome.setName(cursor.getString(cursor.getColumnIndex(AppConstants.name)));
                    mHome.setImageRes(cursor.getInt(cursor.getColumnIndex
                            (AppConstants.imageRes)));
                    mHome.setVisibility(cursor.getInt(cursor.getColumnIndex(AppConstants.visibility)) > 0);

                    homeCells.add(mHome);
                } while (cursor.moveToNext());
            }

        }


        cursor.close();

        // return homeCell list
        return homeCells;
    }
}
