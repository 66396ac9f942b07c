/*
 * Launches a game chosen by id. startGame sends a signed request for the game's details, then
 * enterGame opens the first game returned. A game with an Android package name is started as a
 * separate app that carries the user's login data, or its URL is opened when that app is not
 * installed. Any other game is treated as a web game: an encrypted key is appended to its URL,
 * which then opens either in WebGameActivity or in an external viewer.
 */
package com.zalveren.bunnylive.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.model.Game;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.DesEncrypt;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.WebGameActivity;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GameManager {

    public static void startGame(Activity activity, int gameId) {
        String userIdx = String.valueOf(User.get().getIdx());
        String token = BaseSocket.getInstance().getToken();
        // Unix time in seconds, sent both inside the signed string and as the timestamp parameter.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String data = "a=" + userIdx + "&b=" + gameId + "&c=" + timeStamp;
        String enData = "YOUR_SIGN_SALT";
        // The signature is the lowercase MD5 hex of "a=<user>&b=<game>&c=<seconds>" followed by a
        // fixed suffix; for example, user 12 and game 5 at second 1000 sign "a=12&b=5&c=1000" plus
        // that suffix.
        String signature = MD5.encrypt(data + enData).toLowerCase();
        // If the socket has no token, a fixed literal is sent instead, so usertoken is never
        // empty.
        if (TextUtils.isEmpty(token)) {
            token = "examplecompanyteamwillcrashsoon.";
        }
        RequestParam requestParam = new RequestParam(Constants.getLives("/GameCenter/GetGameInfo"));
        requestParam.add("gameid", gameId);
        requestParam.add("curuseridx", userIdx);
        requestParam.add("usertoken", token);
        requestParam.add("timestamp", timeStamp);
        requestParam.add("signature", signature);
        HttpSender.get().from(requestParam, new DataParser<List<Game>>() {
        }).map(new Function<List<Game>, Game>() {
            @Override
            public Game apply(List<Game> gameList) {
                // Only the first game in the response is used; an empty list makes get(0) throw,
                // which ends the stream with an error.
                return gameList.get(0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Game>() {
            @Override
            public void accept(Game game) {
                // The requested id is copied onto the game because enterGame reads getGameId for
                // the web key and the activity extras; this runs on the Android main thread
                // because of the observeOn above.
                game.setGameId(gameId);
                enterGame(activity, game);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }).subscribe();
    }

    /**
     * 进入游戏
     *
     * @param game 游戏实体
     */
    private static void enterGame(Activity activity, Game game) {
        User user = User.get();
        String idx = String.valueOf(user.getIdx());
        String upwd = user.getPassword();
        int loginType = user.getLoginType();
        String andriodName = game.getAndroidName();
        // Whether Util.isLegal accepts the package name chooses between the native-app path and
        // the web path.
        if (Util.isLegal(andriodName)) {//安卓游戏
            Intent it = new Intent();
            it.setComponent(new ComponentName(andriodName, game.getLauncherActivity()));
            // NEW_TASK starts the game in its own task, and RESET_TASK_IF_NEEDED resets that task
            // when it is brought forward.
            it.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // Login type 0 is sent as "LOCAL", and any other value as "Third".
            String source = loginType == 0 ? "LOCAL" : "Third";
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Background processes of the game's package are killed before launch; this affects
            // only processes not in the foreground.
            am.killBackgroundProcesses(game.getAndroidName());
            JSONObject loginJson = new JSONObject();
            try {
                loginJson.put("appid", 1);
                loginJson.put("uid", idx);
                loginJson.put("upwd", upwd);
                loginJson.put("source", source);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The login JSON travels Base64-encoded under "sourcedata"; flag 0 is Base64.DEFAULT,
            // which inserts line breaks every 76 characters.
            bundle.putString("sourcedata", new String(android.util.Base64.encode(loginJson.toString().getBytes(), 0)));
            it.putExtras(bundle);
            // When the package is not installed, the game's url is opened with ACTION_VIEW
            // instead.
            if (AppUtil.checkApp(activity, game.getAndroidName())) {
                activity.startActivity(it);
            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(game.getUrl());
                intent.setData(content_url);
                activity.startActivity(intent);
            }
        } else {//网页游戏
            String keyStr = idx + "&YOUR_KEY_SECRET&" + game.getToken();
            // The key is DesEncrypt of an underscore-joined string with five parts: a fixed
            // prefix, the user id, a fixed marker, the NO_WRAP Base64 of "<idx>&<secret>&<game
            // token>", and the game id.
            String key = DesEncrypt.encode("YOUR_KEY", "DHFUVNCJ" + '_' + idx + '_' + "mb*game"
                    + '_' + Base64.encodeToString(keyStr.getBytes(), Base64.NO_WRAP)
                    + '_' + game.getGameId());
            String webGameUrl = game.getUrl();
            // For example, "game.html" becomes "game.html?key=K", and "game.html?x=1" becomes
            // "game.html?x=1&key=K".
            if (webGameUrl.contains("?")) {
                webGameUrl += "&key=" + key;
            } else {
                webGameUrl += "?key=" + key;
            }
            Intent intent = new Intent();
            // Open mode 1 shows the game inside WebGameActivity, with title, id, url and
            // orientation passed as extras; any other value hands the URL to an external viewer.
            if (game.getOpenMode() == 1) {

                intent = new Intent(activity, WebGameActivity.class);
                intent.putExtra("web_type", "web_ad");
                intent.putExtra("web_game_id", game.getGameId());
                intent.putExtra("web_title", game.getGameName());
                intent.putExtra("web_url", webGameUrl);
                intent.putExtra("web_orientation", game.getOrientation());
            } else {
                Uri webGameUri = Uri.parse(webGameUrl);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(webGameUri);
            }
            activity.startActivity(intent);
        }

    }

}
