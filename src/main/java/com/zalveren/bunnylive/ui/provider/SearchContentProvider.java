/*
 * Serves city search suggestions to the platform search framework. A static UriMatcher maps the
 * collection path, a numeric item path and the search-suggestion paths to codes 0, 1 and 2. query
 * sends codes 0 and 2 to a lowercased city match and code 1 to a single-city lookup in the app
 * database. getType names the MIME types for the first two codes.
 */
package com.zalveren.bunnylive.ui.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zalveren.bunnylive.db.DataBase;

public class SearchContentProvider extends ContentProvider {
    /**
     * Built once in the static block and only read afterwards.
     */
    private static UriMatcher uriMatcher;

    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = "com.zalveren.bunnylive.SearchContentProvider";
        matcher.addURI(authority, "city", 0);
        // # matches one numeric segment, so city/42 gives code 1.
        matcher.addURI(authority, "city/#", 1);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, 2);
        // Suggestion queries may come with or without a trailing text segment; both map to code 2.
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 2);
        return matcher;
    }

    static {
        uriMatcher = buildUriMatcher();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)) {

            case 0:
            case 2:
                // The search text comes from selectionArgs[0] rather than the URI, so callers must
                // pass it; lowercasing makes "ABC" and "abc" search alike.
                String query = selectionArgs[0].toLowerCase();
                // Columns the search framework reads to show each suggestion row and build its
                // intent data.
                String[] columns = {
                        BaseColumns._ID,
                        SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                        SearchManager.SUGGEST_COLUMN_ICON_1};
                return DataBase.getDbInstance(getContext()).
                        getCityMatches(query, columns);

            case 1:
                // A single item needs only its id and display text.
                String[] col = {
                        BaseColumns._ID,
                        SearchManager.SUGGEST_COLUMN_TEXT_1};
                return DataBase.getDbInstance(getContext()).getCity(uri, col);

            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            // Suggestion URIs with code 2 fall to the default and report no type.
            case 0:
                return "vnd.android.cursor.dir/city";

            case 1:
                return "vnd.android.cursor.item/city";

            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onCreate() {
        // No setup is needed, since the database is fetched on each query through getDbInstance.
        return true;
    }
}
