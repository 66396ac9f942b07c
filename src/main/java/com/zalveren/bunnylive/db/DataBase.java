/*
 * Keeps the app's local SQLite data behind one process-wide instance: saved logins, the
 * recent-chat list and its messages, a blacklist, system messages and a city search table. Every
 * public method that uses the shared sqLiteDatabase field brackets its work with open() and
 * close(). A counter makes only the first open acquire the writable database and only the last
 * close release it. The recent-chat list is also cached in memory in recentChatList, and the
 * chat-list methods keep that cache and the chat_list table in step. Rows are tied to the
 * signed-in user through User.get().getIdx(), so that user must be set before those methods run.
 */
package com.zalveren.bunnylive.db;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zalveren.bunnylive.message.model.SystemMessageBean;
import com.zalveren.bunnylive.message.model.SystemMessageListBean;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.MessageInfo;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SimpleUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserBase;
import com.zalveren.bunnylive.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton wrapper over DBHelper; callers obtain it only through getDbInstance because the
 * constructor is private.
 */
public class DataBase {
    /**
     * Volatile so the double-checked lock in getDbInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DataBase dbInstance;
    private DBHelper dbHelper;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Number of open() calls not yet matched by close(); the database handle stays open while this
     * is above zero.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    //最近聊天人列表
    private List<RoomUser> recentChatList = null;
    /**
     * Projection map for the city search table, built once inside the singleton lock and read by
     * query().
     */
    private static HashMap<String, String> columnMap;

    /**
     * Double-checked locking: the outer null test avoids the lock after creation, and the inner
     * test stops two threads that both saw null from building two instances. The Context passed on
     * the first call is the one kept by DBHelper; later contexts are ignored.
     */
    public static DataBase getDbInstance(Context context) {
        if (dbInstance == null) {
            synchronized (DataBase.class) {
                if (dbInstance == null) {
                    columnMap = buildColumnMap();
                    dbInstance = new DataBase(context);
                }
            }
        }
        return dbInstance;
    }

    private DataBase(Context mContext) {
        dbHelper = new DBHelper(mContext);
    }

    /**
     * Maps the column names that the search framework asks for onto SQL expressions over the city
     * table.
     */
    private static HashMap<String, String> buildColumnMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Both _ID here and the intent data id below are aliases of SQLite's rowid, so a
        // suggestion's id is the row's rowid, which getCity later takes back as the Uri's last
        // path segment.
        map.put(BaseColumns._ID, "rowid AS " + BaseColumns._ID);
        map.put(SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_1);
        map.put(SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_TEXT_2);
        map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "rowid AS "
                + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        // The icon column is a quoted string literal, so every returned row carries the same
        // drawable resource URI.
        map.put(SearchManager.SUGGEST_COLUMN_ICON_1,
                "'"
                        + Uri.parse("android.resource://com.zalveren.bunnylive/drawable/dot_search")
                        + "' AS " + SearchManager.SUGGEST_COLUMN_ICON_1);
        return map;
    }

    //打开数据库
    private synchronized void open() {
        // Only the transition from 0 to 1 opens the handle, so nested or concurrent open() calls
        // share one SQLiteDatabase.
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            sqLiteDatabase = dbHelper.getWritableDatabase();
        }
    }

    //关闭数据库
    private synchronized void close() {
        // Only the transition back to 0 closes it; each open() must be matched by exactly one
        // close() or the handle stays open or is closed while still in use.
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            sqLiteDatabase.close();

        }
    }

    /**
     * 插入登录的用户列表
     */
    public void insertLogin(String uid, String password, long idx, int type, long time) {
        open();
        ContentValues values = new ContentValues();
        // The id column gets the same value as idx, which is what lets deleteUser remove the row
        // with id=?.
        values.put("id", idx);
        values.put("uid", uid);
        values.put("password", password);
        values.put("idx", idx);
        values.put("type", type);
        values.put("time", time);
        sqLiteDatabase.replaceOrThrow("login", null, values);
        close();
    }

    /**
     * 删除登录的用户列表
     */
    public void deleteUser(long idx) {
        open();
        String[] args = new String[]{String.valueOf(idx)};
        sqLiteDatabase.delete("login", "id=?", args);
        close();
    }

    /**
     * 最后一次登录的用户
     */
    public SimpleUser getLastLoginUser() {
        open();
        SimpleUser user = null;
        Cursor c = sqLiteDatabase.rawQuery(
                " select * from login order by time desc ; ", null);
        // 直接到从数据库取出最后一条。
        c.moveToFirst();
        // The loop body runs at most once because of the break; on an empty cursor isAfterLast is
        // already true, so user stays null.
        while (!c.isAfterLast()) {
            String uid = c.getString(c.getColumnIndexOrThrow("uid"));
            String password = c.getString(c.getColumnIndexOrThrow("password"));
            int idx = c.getInt(c.getColumnIndexOrThrow("idx"));
            int type = c.getInt(c.getColumnIndexOrThrow("type"));
            user = new SimpleUser();
            user.setIdx(idx);
            user.setUid(uid);
            user.setPassword(password);
            user.setLoginType(type);
            break;
        }
        c.close();
        close();


        return user;
    }

    /**
     * 插入聊天联系人
     */
    public void insertChatFriend(RoomUser richRoomUser, String content,
                                 boolean userIsRead) {
        // Read up front so the row is stored under the signed-in user.
        int myIdx = User.get().getIdx();
        if (recentChatList != null) {
            boolean had = false;
            for (Iterator<RoomUser> it = recentChatList.iterator(); it
                    .hasNext(); ) {
                RoomUser richRoomUser2 = it.next();
                if (richRoomUser2.getIdx() == richRoomUser.getIdx()) {
                    // Removing inside the iterator loop is allowed here only because the loop
                    // breaks right after, before the iterator is used again.
                    recentChatList.remove(richRoomUser2);
                    richRoomUser2.setRecentContent(content);
                    richRoomUser2.setChatTime(new Date(System.currentTimeMillis()));
                    if (!userIsRead)
                        richRoomUser2.setUnreadCount(richRoomUser2.getUnreadCount() + 1);
                    recentChatList.add(0, richRoomUser2);
                    had = true;
                    break;
                }
            }
            // A peer not yet in the cache is added at the front; when read it keeps whatever
            // unread count the passed object already has.
            if (!had) {
                richRoomUser.setRecentContent(content);
                richRoomUser.setChatTime(new Date(System.currentTimeMillis()));
                if (!userIsRead)
                    richRoomUser.setUnreadCount(1);
                recentChatList.add(0, richRoomUser);
            }

        }
        open();

        // Reads the stored unread count for this peer so the replacement row can carry it forward;
        // the filter is on from_id alone.
        String sql = " select unread from chat_list where from_id = "
                + richRoomUser.getIdx() + " ; ";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        c.moveToFirst();
        int unread = 0;
        // At most one row is read; with no row, unread stays 0. Example: a stored value of 2 and
        // userIsRead false gives 3.
        while (!c.isAfterLast()) {
            unread = c.getInt(0);
            break;
        }
        c.close();
        if (!userIsRead) {
            unread += 1;
        }
        // 插入聊天列表。
        ContentValues values = new ContentValues();
        values.put("from_id", richRoomUser.getIdx());
        values.put("from_name", richRoomUser.getNickname());

        // A null photo is stored as an empty string so from_head always holds text.
        if (richRoomUser.getPhoto() == null) {
            values.put("from_head", "");
        } else {
            values.put("from_head", richRoomUser.getPhoto());
        }
        values.put("from_sex", richRoomUser.getSex());
        values.put("from_level", richRoomUser.getLevel());
        values.put("from_gradle_level", richRoomUser.getGrandLevel());
        values.put("content", content);
        values.put("content_type", richRoomUser.getContentType());
        values.put("time", System.currentTimeMillis());
        values.put("unread", unread);
        values.put("nplatform", richRoomUser.getPlatform());
        values.put("user_id", myIdx);

        // Writes the full row with replace semantics, so the row's time and content become the
        // latest message.
        sqLiteDatabase.replaceOrThrow("chat_list", null, values);
        close();
    }

    /**
     * Marks one peer as read by clearing its cached unread count and setting unread to 0 in every
     * chat_list row with that from_id.
     */
    public void userIsRead(int userIdx) {
        if (recentChatList != null) {
            for (Iterator<RoomUser> it = recentChatList.iterator(); it
                    .hasNext(); ) {
                RoomUser richRoomUser2 = it.next();

                if (richRoomUser2.getIdx() == userIdx) {
                    richRoomUser2.setUnreadCount(0);
                    break;
                }
            }

        }
        open();

        ContentValues values = new ContentValues();
        values.put("unread", 0);
        String[] args = new String[]{String.valueOf(userIdx)};
        sqLiteDatabase.update("chat_list", values,
                "from_id=?", args);
        close();
    }

    /**
     * Clears every cached unread count and sets unread to 0 on all chat_list rows of the signed-in
     * user.
     */
    public void userIsReadAll(int userIdx) {
        if (recentChatList != null) {
            for (Iterator<RoomUser> it = recentChatList.iterator(); it
                    .hasNext(); ) {
                RoomUser richRoomUser2 = it.next();
                richRoomUser2.setUnreadCount(0);
            }

        }
        open();

        ContentValues values = new ContentValues();
        values.put("unread", 0);
        String[] args = new String[]{String.valueOf(User.get().getIdx())};
        sqLiteDatabase.update("chat_list", values,
                "user_id=?",
                args);
        close();
    }

    /**
     * 清除过期记录
     */
    private void clearExpireChat() {
        long t = System.currentTimeMillis() - 259200000;
        open();
        String[] args = new String[]{String.valueOf(t)};
        // Both tables use the same cutoff string, so an aged-out list entry and its messages go
        // together.
        sqLiteDatabase.delete("chat_list", "time<=?", args);
        sqLiteDatabase.delete("chat_content", "time<=?",
                args);
        close();
    }

    /**
     * 最近聊天人列表
     */
    public List<RoomUser> getRecentChatList() {
        if (recentChatList != null && recentChatList.size() != 0) {
            return recentChatList;
        }
        // Runs before open() here; clearExpireChat does its own open/close, so the counter returns
        // to its previous value before the read starts.
        clearExpireChat();//删除大于有效时间的
        int idx = User.get().getIdx();
        open();

        String sql = " select * from chat_list where user_id = " + idx + " order by time desc ; ";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        // The cache is replaced before rows are read, so an empty table leaves an empty list and
        // the next call queries again.
        recentChatList = new ArrayList<RoomUser>();

        // moveToNext from the initial position before the first row visits each row once and ends
        // cleanly on an empty cursor.
        while (c.moveToNext()) {

            RoomUser chatFireId;
            int userIdx = c.getInt(c.getColumnIndexOrThrow("user_id"));
            chatFireId = new RoomUser();
            chatFireId.setUserIdx(userIdx);
            int fromId = c.getInt(c.getColumnIndexOrThrow("from_id"));
            chatFireId.setIdx(fromId);
            String fromName = c.getString(c.getColumnIndexOrThrow("from_name"));
            chatFireId.setNickname(fromName);
            String fromHead = c.getString(c.getColumnIndexOrThrow("from_head"));
            chatFireId.setPhoto(fromHead);
            int fromSex = c.getInt(c.getColumnIndexOrThrow("from_sex"));
            chatFireId.setSex(fromSex);
            int fromLevel = c.getInt(c.getColumnIndexOrThrow("from_level"));
            chatFireId.setLevel(fromLevel);
            String content = c.getString(c.getColumnIndexOrThrow("content"));
            chatFireId.setRecentContent(content);
            int contentType = c.getInt(c.getColumnIndexOrThrow("content_type"));
            chatFireId.setContentType(contentType);
            int unread = c.getInt(c.getColumnIndexOrThrow("unread"));
            chatFireId.setUnreadCount(unread);
            int platform = c.getInt(c.getColumnIndexOrThrow("nplatform"));
            chatFireId.setPlatform(platform);
            long chatTime = c.getLong(c.getColumnIndexOrThrow("time"));
            chatFireId.setChatTime(new Date(chatTime));
            int grandLevel = c.getInt(c.getColumnIndexOrThrow("from_gradle_level"));
            chatFireId.setGrandLevel(grandLevel);
            recentChatList.add(chatFireId);


        }
        c.close();
        close();


        return recentChatList;
    }

    /**
     * 设置最近聊天人列表
     */
    public void setRecentChatList(List<RoomUser> recentChatList) {
        this.recentChatList = recentChatList;
    }

    /**
     * 插入聊天记录
     */
    public void insertChatContent(Chat chat) {
        open();

        // Must run after open(), because selectChatTabTime reads sqLiteDatabase without opening
        // it.
        long old_time = selectChatTabTime(chat);
        long new_time = System.currentTimeMillis();
        // 插入聊天记录。
        ContentValues values = new ContentValues();
        values.put("from_id", chat.getFromUserIdx());
        values.put("to_id", chat.getToUserIdx());
        values.put("content", chat.getContent());
        // A null link is stored as an empty string.
        String link = "";
        if (chat.getLinkUrl() != null) {
            link = chat.getLinkUrl();
        }
        values.put("linkurl", link);
        values.put("content_type", chat.getContenType());
        values.put("time", new_time);
        // The gap is measured from the last message flagged tab_time=1, not the last message.
        // Example with messages every 2 minutes: minute 0 gets 1 because no flagged row exists,
        // minutes 2 and 4 get 0, and minute 6 gets 1 because 6 − 0 ≥ 5 minutes (300000 ms).
        if (old_time == 0 || (new_time - old_time >= 1000 * 60 * 5)) {
            values.put("tab_time", 1);
        } else {
            values.put("tab_time", 0);
        }

        sqLiteDatabase.replaceOrThrow("chat_content", null, values);
        close();
    }

    /**
     * Returns the time of the newest tab_time=1 message between the two users in either direction,
     * or 0 when none exists. The caller must have the database open.
     */
    private long selectChatTabTime(Chat chat) {
        long old_time = 0;
        String sql = " select * from chat_content where (("
                + "from_id = '" + chat.getToUserIdx() + "' and "
                + "to_id = '" + chat.getFromUserIdx() + "')" + " or ("
                + "to_id = '" + chat.getToUserIdx() + "' and "
                + "from_id = '" + chat.getFromUserIdx() + "'))"
                + " and tab_time=1"
                + " order by time desc limit 0,1";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        c.moveToFirst();
        // The limit 0,1 means the loop runs at most once.
        while (!c.isAfterLast()) {
            long time = c.getLong(c.getColumnIndexOrThrow("time"));
            old_time = time;
            c.moveToNext();
        }
        c.close();

        return old_time;
    }

    /**
     * Returns the newest message between the two users of chat in either direction, or null when
     * they have no messages.
     */
    public Chat selectChatLast(Chat chat, RoomUser richRoomUser) {
        open();
        Chat c_chat = null;
        String sql = " select * from chat_content where ("
                + "from_id = '" + chat.getToUserIdx() + "' and "
                + "to_id = '" + chat.getFromUserIdx() + "')" + " or ("
                + "to_id = '" + chat.getToUserIdx() + "' and "
                + "from_id = '" + chat.getFromUserIdx() + "')"
                + " order by time desc limit 0,1";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            c_chat = new Chat();
            String content = c.getString(c.getColumnIndexOrThrow("content"));
            c_chat.setContent(content);
            int fromId = c.getInt(c.getColumnIndexOrThrow("from_id"));
            c_chat.setFromUserIdx(fromId);
            // The sender's head picture comes from the peer when the peer sent the message, or
            // from the signed-in user when they sent it; any other sender leaves it unset.
            if (c_chat.getFromUserIdx() == richRoomUser.getIdx()) {
                c_chat.setFromHead(richRoomUser.getPhoto());
            } else if (c_chat.getFromUserIdx() == User.get().getIdx()) {
                c_chat.setFromHead(User.get().getPhoto());
            }
            long time = c.getLong(c.getColumnIndexOrThrow("time"));
            c_chat.setTime(new Date(time));
            int toId = c.getInt(c.getColumnIndexOrThrow("to_id"));
            c_chat.setToUserIdx(toId);
            int tab_time = c.getInt(c.getColumnIndexOrThrow("tab_time"));
            c_chat.setTab_time(tab_time);
            String linkUrl = c.getString(c.getColumnIndexOrThrow("linkurl"));
            c_chat.setLinkUrl(linkUrl);

            c.moveToNext();
        }
        c.close();
        close();

        return c_chat;
    }

    /**
     * 和某人聊天的聊天记录
     */
    public List<Chat> chatContentsWithId(RoomUser richRoomUser, User user) {
        List<Chat> chatContents = new ArrayList<Chat>();
        open();

        String sql = " select * from chat_content where ("
                + "from_id = '" + richRoomUser.getIdx() + "' and "
                + "to_id = '" + user.getIdx() + "')" + " or ("
                + "to_id = '" + richRoomUser.getIdx() + "' and "
                + "from_id = '" + user.getIdx() + "')"
                + " order by time asc";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);

        while (c.moveToNext()) {
            Chat chat = new Chat();
            String content = c.getString(c.getColumnIndexOrThrow("content"));
            chat.setContent(content);
            int fromId = c.getInt(c.getColumnIndexOrThrow("from_id"));
            chat.setFromUserIdx(fromId);
            // The head picture is taken from whichever of the two participants sent the row; a row
            // from neither leaves it unset.
            if (chat.getFromUserIdx() == richRoomUser.getIdx()) {
                chat.setFromHead(richRoomUser.getPhoto());
            } else if (chat.getFromUserIdx() == user.getIdx()) {
                chat.setFromHead(user.getPhoto());
            }
            long time = c.getLong(c.getColumnIndexOrThrow("time"));
            chat.setTime(new Date(time));
            int type = c.getInt(c.getColumnIndexOrThrow("content_type"));
            chat.setContenType(type);
            int toId = c.getInt(c.getColumnIndexOrThrow("to_id"));
            chat.setToUserIdx(toId);
            int tab_time = c.getInt(c.getColumnIndexOrThrow("tab_time"));
            chat.setTab_time(tab_time);
            String linkUrl = c.getString(c.getColumnIndexOrThrow("linkurl"));
            chat.setLinkUrl(linkUrl);
            chatContents.add(chat);

        }
        c.close();

        close();
        return chatContents;
    }

    /**
     * Runs a search on the city table through columnMap, so requested column names become the
     * mapped expressions. It uses a readable database straight from DBHelper instead of the
     * open/close counter. It returns a cursor already on its first row, or null when no row
     * matches; the caller must close a returned cursor.
     */
    private Cursor query(String selection, String[] selectionArgs, String[] columns) {
        // Use the SQLiteQueryBuilder to qualify the table name for projection
        // serialization
        // It's a simple table with no joins, so the builder just serves the
        // convenience of automated
        // projection serialization
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("city");
        builder.setProjectionMap(columnMap);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = builder.query(db, columns, selection, selectionArgs, null, null,
                null);

        if (cursor == null) {
            cursor.close();
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;

    }

    /**
     * Returns a Cursor over all cities that match the given query
     * 
     * @param query
     *            The string to search for
     * @param columns
     *            The columns to include, if null then all are included
     * @return Cursor over all cities that match, or null if none found.
     */
    public Cursor getCityMatches(String query, String[] columns) {
        String selection = SearchManager.SUGGEST_COLUMN_TEXT_1 + " like ? or "
                + SearchManager.SUGGEST_COLUMN_TEXT_2 + " like ?";
        String[] selectionArgs = new String[] { "%" + query + "%",
                "%" + query + "%" };

        return query(selection, selectionArgs, columns);


    }

    /**
     * Returns a Cursor positioned at the city specified by rowId
     * 
     * @param rowId
     *            uri whose last path segment is the id of the city to retrieve
     * @param columns
     *            The columns to include, if null then all are included
     * @return Cursor positioned to matching city, or null if not found.
     */
    public Cursor getCity(Uri rowId, String[] columns) {
        String selection = "rowid = ?";
        String[] selectionArgs = new String[] { rowId.getLastPathSegment() };

        return query(selection, selectionArgs, columns);
    }

    /**
     * 插入黑名单
     */
    public void insertBlackUser(UserInfo userInfo) {
        open();
        ContentValues values = new ContentValues();
        values.put("useridx", User.get().getIdx());
        values.put("blackidx", userInfo.getUserBase().getUserIdx());
        values.put("name", userInfo.getUserBase().getAnchorName());
        values.put("head", userInfo.getUserBase().getSmallPic());
        values.put("time", System.currentTimeMillis());
        sqLiteDatabase.replaceOrThrow("black_list", null, values);
        close();
    }

    /**
     * 删除黑名单
     */
    public void deleteBlackUser(long idx) {
        open();
        String[] args1 = new String[] { String.valueOf(idx),
                String.valueOf(User.get().getIdx()) };
        sqLiteDatabase.delete("black_list",
                "blackidx=? and useridx=?",
                args1);
        close();
    }

    private void deleteExpireData() {
        // Cutoff of 15 days in milliseconds; the trailing L makes the product long, since the same
        // product in int arithmetic would exceed the int range.
        long t = System.currentTimeMillis() - 15 * 24 * 60 * 60 * 1000L;
        open();
        String[] args = new String[] { String.valueOf(t) };
        sqLiteDatabase.delete("black_list", "time<=?", args);
        close();
    }

    /**
     * 获取黑名单
     */
    public List<UserInfo> getBlackList() {
        deleteExpireData();
        open();
        List<UserInfo> userList = new ArrayList<UserInfo>();
        String sql = " select * from black_list where useridx=" + User.get().getIdx();

        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        while (c.moveToNext()) {
            UserInfo userInfo = new UserInfo();
            UserBase userBase = new UserBase();
            int userIdx = c.getInt(c.getColumnIndexOrThrow("blackidx"));
            userBase.setUserIdx(userIdx);
            String userName = c.getString(c.getColumnIndexOrThrow("name"));
            userBase.setAnchorName(userName);
            String userHead = c.getString(c.getColumnIndexOrThrow("head"));
            userBase.setSmallPic(userHead);
            userInfo.setUserBase(userBase);

            userList.add(userInfo);

        }
        c.close();

        close();

        return userList;
    }

    /**
     * Writes each message into system_message under the signed-in user, with the local insert time
     * added.
     */
    public void insertMessage(List<MessageInfo> messageInfos) {
        open();
        for (MessageInfo messageInfo : messageInfos) {
            ContentValues values = new ContentValues();
            int idx = User.get().getIdx();
            values.put("idx", idx);
            values.put("contentType",
                    messageInfo.getContentType());
            values.put("time", messageInfo.getTime());
            values.put("title", messageInfo.getTitle());
            values.put("content",
                    messageInfo.getContent());
            values.put("imgurl", messageInfo.getImgurl());
            values.put("url", messageInfo.getUrl());
            values.put("roomId", messageInfo.getRoomId());
            values.put("serverId",
                    messageInfo.getServerId());
            values.put("userIdx", messageInfo.getUserIdx());
            values.put("insertTime", System.currentTimeMillis());
            sqLiteDatabase.replaceOrThrow("system_message", null,
                    values);
        }
        close();
    }

    /**
     * 保存系统消息
     */
    public void insertSystemMessage(List<SystemMessageListBean> systemMsgList) {
        open();
        for (SystemMessageListBean bean : systemMsgList) {
            if (bean != null && bean.getContent() != null) {
                ContentValues values = new ContentValues();
                int idx = User.get().getIdx();
                values.put("userId", idx);
                values.put("msgId", bean.getMsgId());
                values.put("type",
                        bean.getContent().getType());
                values.put("content", bean.getContent().getContent());
                values.put("imgurl", bean.getContent().getImgurl());
                values.put("time", bean.getContent().getTime());
                values.put("title", bean.getContent().getTitle());
                values.put("url", bean.getContent().getUrl());
                values.put("readFlag", 0);
                sqLiteDatabase.replaceOrThrow("system_message_new", null, values);
            }
        }
        close();

    }

    /**
     * Counts the signed-in user's system messages whose readFlag equals isRead; COUNT(*) yields
     * one row, and result stays 0 if none is returned.
     */
    public int queryReadSystemMsgCount(int isRead) {
        open();

        String sql = "SELECT COUNT(*) FROM system_message_new" +
                " WHERE  userId=" + User.get().getIdx() + " AND " +
                "readFlag=" + isRead;
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        int result = 0;
        while (c.moveToNext()) {
            result = c.getInt(0);
        }
        c.close();
        close();
        return result;
    }

    /**
     * 更新系统消息 0->未读 1->已读
     */
    public void updateSystemMsgReadState(int readFlag, List<SystemMessageBean> messageInfos) {
        open();
        sqLiteDatabase.beginTransaction();

        for (SystemMessageBean bean : messageInfos) {
            String[] args = new String[]{String.valueOf(User.get().getIdx()), String.valueOf(bean.getMsgId())};
            ContentValues cv = new ContentValues();
            cv.put("readFlag", readFlag);

            sqLiteDatabase.update("system_message_new", cv, "userId=? and " +
                    "msgId=?", args);

        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        close();
    }

    /**
     * 获取最新消息Id
     */
    public int getLastMsgId() {
        open();
        int msgId = 0;
        String sql = "SELECT msgId FROM system_message_new"
                + " WHERE userId=" + User.get().getIdx() + " ORDER By "
                + "msgId DESC";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        if (c.moveToNext()) {
            msgId = c.getInt(c.getColumnIndexOrThrow("msgId"));
        }
        c.close();
        close();
        return msgId;
    }

    /**
     * 获取系统消息
     */
    public List<SystemMessageBean> querySystemMessage(Integer readFlag) {
        open();
        List<SystemMessageBean> messageList = new ArrayList<>();
        String flag = " AND readFlag=" + readFlag;
        String sql = "SELECT * FROM system_message_new WHERE "
                + "userId=" + User.get().getIdx() + (readFlag == null ? "" : flag) + " ORDER By msgId DESC";
        Cursor c = sqLiteDatabase.rawQuery(sql, null);
        while (c.moveToNext()) {
            SystemMessageBean bean = new SystemMessageBean();
            String content = c.getString(c.getColumnIndexOrThrow("content"));
            bean.setContent(content);
            String imgUrl = c.getString(c.getColumnIndexOrThrow("imgurl"));
            bean.setImgurl(imgUrl);
            // time is read back as a string, whatever type it was stored with.
            String time = c.getString(c.getColumnIndexOrThrow("time"));
            bean.setTime(time);
            String title = c.getString(c.getColumnIndexOrThrow("title"));
            bean.setTitle(title);
            int type = c.getInt(c.getColumnIndexOrThrow("type"));
            bean.setType(type);
            int msgId = c.getInt(c.getColumnIndexOrThrow("msgId"));
            bean.setMsgId(msgId);
            int readFla = c.getInt(c.getColumnIndexOrThrow("readFlag"));
            bean.setReadFlag(readFla);
            String url = c.getString(c.getColumnIndexOrThrow("url"));
            bean.setUrl(url);


            messageList.add(bean);

        }
        c.close();

        close();

        return messageList;
    }

    /**
     * 删除聊天列表
     */
    public void deleteChatMessage(long idx) {

        open();
        String[] args = new String[] { String.valueOf(idx), String.valueOf(User.get().getIdx()) };
        sqLiteDatabase.delete("chat_list", "from_id=? and "
                + "user_id=?", args);

        // Argument order matches the two groups of the where clause: (peer to signed-in user) or
        // (signed-in user to peer).
        String[] argss = new String[] { String.valueOf(idx),
                String.valueOf(User.get().getIdx()),
                String.valueOf(User.get().getIdx()), String.valueOf(idx) };
        sqLiteDatabase.delete(
                "chat_content",
                "(from_id=? and "
                        + "to_id=?" + ") or ("
                        + "from_id=? and "
                        + "to_id=?" + ")",
                argss);
        close();

    }

 
}
