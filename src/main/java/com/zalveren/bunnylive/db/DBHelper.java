/*
 * Creates and migrates the local SQLite database bunny.db at schema version 6 through
 * SQLiteOpenHelper. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored
 * version is lower. onCreate builds the login, chat_list, chat_content, city, black_list,
 * system_message, system_message_new and sysmessage_reddot tables. onUpgrade adds the columns that
 * older schemas lacked, then creates system_message_new if it is missing.
 */
package com.zalveren.bunnylive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising the version number makes SQLiteOpenHelper run onUpgrade on existing files. The null
     * factory selects the default cursor.
     */
    public DBHelper(Context context) {
        super(context, "bunny.db", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        String sqlLogin = " CREATE TABLE IF NOT EXISTS "+"login"
                +" (id integer primary key autoincrement, "
                +" uid text not null, "
                +" password text not null, "
                +" idx integer not null, "
                +" type integer not null, "
                +"time integer not null "
                +"); " ;
        db.execSQL(sqlLogin);

        //collection chat
        String sqlChatLst = " CREATE TABLE IF NOT EXISTS "+"chat_list"
                +" (from_id integer primary key, "
                +" from_name text not null, "
                +" from_head text not null, "
                +" from_sex integer not null, "
                +" from_level integer not null, "
                +"from_gradle_level integer not null, "
                +"user_id integer not null, "
                +"content text not null, "
                +"content_type integer not null, "
                +"time integer not null, "
                +"nplatform integer not null, "
                +"unread integer not null); " ;
        db.execSQL(sqlChatLst);

        //chat detail
        String sqlChatContent = " CREATE TABLE IF NOT EXISTS "+"chat_content"
                +" (from_id integer not null, "
                +" from_name text, "
                +" from_head text, "
                +" from_sex integer, "
                +" from_level integer, "
                +"to_id integer not null, "
                +" to_name text, "
                +" to_head text, "
                +" to_sex integer, "
                +" to_level integer, "
                +"content text not null, "
                +"linkurl text , "
                +"content_type integer not null, "
                +"is_read integer, "
                +"tab_time integer, "
                +"time integer not null "
                +"); " ;
        db.execSQL(sqlChatContent);

        // FTS3 makes both columns searchable with MATCH. This statement has no IF NOT EXISTS, so
        // executing it where city already exists throws SQLException.
        String sqlCity= "CREATE VIRTUAL TABLE city USING fts3 ( suggest_text_1 , suggest_text_2 ); ";
        db.execSQL(sqlCity);


        //black list
        String blackList = " CREATE TABLE IF NOT EXISTS "+"black_list"
                +" (id integer primary key autoincrement, "
                +" useridx integer not null, "
                +"blackidx integer not null, "
                +"name text not null, "
                +" head text not null, "
                +" time integer not null "
                +"); " ;
        db.execSQL(blackList);


        //message list
        String sqlMsgLst = " CREATE TABLE IF NOT EXISTS "+"system_message"
                +" (id integer primary key autoincrement, "
                +" idx integer not null, "
                +"contentType integer not null, "
                +"time text not null, "
                +"content text, "
                +" title text, "
                +" imgurl text, "
                +" url text , "
                +" roomId integer , "
                +" serverId integer , "
                +" userIdx integer , "
                +" insertTime long "
                +"); " ;
        db.execSQL(sqlMsgLst);

        // This definition is repeated in onUpgrade, and both copies must match so that new and
        // upgraded databases share one schema.
        String  newMsg= " CREATE TABLE IF NOT EXISTS "+"system_message_new"
                +" (id integer primary key autoincrement, "
                +"userId integer not null,"
                +"msgId integer not null,"
                +"type integer,"
                +"readFlag integer,"
                +"content text, "
                +"imgurl text, "
                +"url text,"
                +"title text,"
                +"time text "
                +"); " ;

        db.execSQL(newMsg);

        // praiseFlag is the only flag column here that may hold NULL.
        String sqlSysMsgReddot=" CREATE TABLE IF NOT EXISTS "+"sysmessage_reddot"+
                 " (id integer primary key autoincrement, "
                +" idx integer not null, "
                +"sysFlag integer not null, "
                +"commentFlag integer not null, "
                +"praiseFlag integer "
                +"); " ;
        db.execSQL(sqlSysMsgReddot);

        Log.i("DBHelper", "SQLiteOpenHelper onCreate");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("DBHelper", "SQLiteOpenHelper onUpgrade   oldVersion="+ oldVersion +"  newVersion="+newVersion);

        // Each case lists every column change from that version up to 6 and then breaks instead of
        // falling through. For example, an old version of 3 adds linkurl to chat_content and
        // nplatform to chat_list, then reaches the table creation below. An old version of 5
        // changes no columns and only creates system_message_new.
        switch (oldVersion){
            case 1:
                // Columns added here are nullable, while onCreate declares the same columns not
                // null, so rows in upgraded databases may hold NULL in them.
                db.execSQL("alter table chat_list add from_gradle_level integer");
                db.execSQL("alter table chat_list add content_type integer");
                db.execSQL("alter table chat_content add content_type integer");
                db.execSQL("alter table chat_content add linkurl text");
                db.execSQL("alter table chat_list add nplatform integer");
                break;
            case 2:
                db.execSQL("alter table chat_list add content_type integer");
                db.execSQL("alter table chat_content add content_type integer");
                db.execSQL("alter table chat_content add linkurl text");
                db.execSQL("alter table chat_list add nplatform integer");
                break;
            case 3:
                db.execSQL("alter table chat_content add linkurl text");
                db.execSQL("alter table chat_list add nplatform integer");
                break;
            case 4:
                db.execSQL("alter table chat_list add nplatform integer");
                break;
            case 5:
                break;
            default:
                // Any other old version returns before system_message_new is created.
                return;
        }

        // IF NOT EXISTS makes this a no-op when the table is already present.
        String  newMsg= " CREATE TABLE IF NOT EXISTS "+"system_message_new"
                +" (id integer primary key autoincrement, "
                +"userId integer not null,"
                +"msgId integer not null,"
                +"type integer,"
                +"readFlag integer,"
                +"content text, "
                +"imgurl text, "
                +"url text,"
                +"title text,"
                +"time text "
                +"); " ;

        db.execSQL(newMsg);


    }
}
