/*
 * Keeps the app's gift catalogue in memory as one shared instance, and keeps the matching icon,
 * voice and animation files in cache folders. loginSuccess or initGiftData fetch the app config,
 * and that drives two download paths. downloadGiftIcon refreshes the gift, tab, active and
 * backpack lists, then fetches per-gift files on a new thread. downloadBigGift queues animation
 * archives on a bounded pool, and those archives are unzipped on arrival. Backpack counts from
 * setHaveBackPackList are matched against the backpack list, and counts that cannot be matched yet
 * are kept so the next list refresh can apply them.
 */
package com.zalveren.bunnylive.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.network.http.OkHttpUtil;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.BackPackCount;
import com.zalveren.bunnylive.model.BigGiftConfig;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.HomeTab;
import com.zalveren.bunnylive.net.DownloadCallback;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.IOUtil;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.miaolive.util.KV;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * GiftManager
 * 礼物管理类
 */

public class GiftManager {

    private Context context;
    private List<Gift> giftList = new ArrayList<>();
    private List<Gift> activeList = new ArrayList<>();
    private List<Gift> backPackALLList = new ArrayList<>();
    private List<Gift> backPackHaveList = new ArrayList<>();
    private List<HomeTab> tabList = new ArrayList<>();
    private List<HomeTab> activeTabList = new ArrayList<>();
    private List<HomeTab> backPackTabList = new ArrayList<>();
    /**
     * Time in milliseconds of the last config fetch started by initGiftData, used to limit fetches
     * to one per five minutes.
     */
    private volatile long lastFetchTime = 0;
    private static volatile GiftManager giftManager;
    private String giftPath, voiceGiftPath, bigGiftPath;
    private ThreadPoolExecutor threadPool;
    /**
     * Backpack counts whose gift was not in the backpack list when they arrived, kept so they can
     * be applied after the next list fetch.
     */
    private List<BackPackCount> mBackPackHaveInfos = new ArrayList<>();
    private List<Gift> blindBoxList = new ArrayList<>();

    /**
     * 载具
     */
    private String mountCart;

    private GiftManager(Context context) {
        this.context = context.getApplicationContext();
        // The path fields are still null here, so each getter falls back to its cache folder and
        // the result is stored.
        giftPath = getGiftPath();
        bigGiftPath = getBigGiftPath();
        voiceGiftPath = getVoicePath();
        HomeTab activeHomeTab = new HomeTab();
        activeHomeTab.setTabid(100);
        activeHomeTab.setTabName("");
        activeTabList.add(activeHomeTab);

        HomeTab activityTab = new HomeTab();
        activityTab.setTabid(1000);
        activityTab.setTabName(context.getString(R.string.pkrandmon));
        HomeTab miniGameTab = new HomeTab();
        miniGameTab.setTabid(2000);
        miniGameTab.setTabName(context.getString(R.string.mini_game));
        backPackTabList.add(activityTab);
        backPackTabList.add(miniGameTab);
        // The pool size is the core count, kept between 2 and 8: 1 core gives 2, 4 cores give 4
        // and 12 cores give 8.
        int max = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 8));
        threadPool = new ThreadPoolExecutor(max, max, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Idle threads, core ones included, end after 30 seconds, so the pool holds no threads
        // between downloads.
        threadPool.allowCoreThreadTimeOut(true);
    }
    
    public static GiftManager getGiftManager(Context context) {
        if (giftManager == null) {
            synchronized (GiftManager.class) {
                if (giftManager == null) {
                    giftManager = new GiftManager(context);
                }
            }
        }
        return giftManager;
    }

    /**
     * Keys follow tabList order, and each value keeps giftList order. A tab that has no matching
     * gift gets no entry, and a null argument yields null.
     */
    public static LinkedHashMap<HomeTab, List<Gift>> getGiftMap(List<HomeTab> tabList, List<Gift> giftList) {
        if (tabList == null || giftList == null) {
            return null;
        }
        LinkedHashMap<HomeTab, List<Gift>> map = new LinkedHashMap<>();
        for (HomeTab tab : tabList) {
            for (Gift gift : giftList) {
                if (gift.getTabid() != tab.getTabid()) {
                    continue;
                }
                List<Gift> tabGiftList = map.get(tab);
                if (tabGiftList == null) {
                    tabGiftList = new ArrayList<>();
                    map.put(tab, tabGiftList);
                }
                tabGiftList.add(gift);
            }
        }
        return map;
    }

    /**
     * Empty lists make downloadGiftIcon's size check true, so a fresh gift list is always fetched
     * after login.
     */
    public void loginSuccess() {
        giftList = new ArrayList<>();
        tabList = new ArrayList<>();

        HttpWrapper.getAppConfig().subscribe(appConfig -> {
            Log.e("jyt_config", new Gson().toJson(appConfig));
            mountCart = AppHolder.getInstance().isAr() ? appConfig.getArabmountCartoonUrl() : appConfig.getMountCartoonUrl();
            downloadGiftIcon(appConfig);
            if (appConfig.getBigGift().getConfig() != null) {
                downloadBigGift(appConfig.getBigGift());
            }
        });
    }

    public void initGiftData() {
        boolean isDownloadError = false;
        File file = new File(bigGiftPath);
        // Missing gift files or a missing or empty big gift folder bypass the five-minute throttle
        // below.
        if (getGiftFileNum() == 0 || !file.exists() || file.length() <= 0) isDownloadError = true;
        // For example, a fetch 200 seconds ago with files in place returns early, but one 400
        // seconds ago fetches again.
        boolean isDownloadAvailable = (System.currentTimeMillis() - lastFetchTime) / 1000 < 5 * 60;
        if (isDownloadAvailable && !isDownloadError) return;
        lastFetchTime = System.currentTimeMillis();
        HttpWrapper.getAppConfig().subscribe(appConfig -> {
            Log.e("jyt_config", new Gson().toJson(appConfig));
            mountCart = AppHolder.getInstance().isAr() ? appConfig.getArabmountCartoonUrl() : appConfig.getMountCartoonUrl();
            downloadGiftIcon(appConfig);
            if (appConfig.getBigGift().getConfig() != null) {
                downloadBigGift(appConfig.getBigGift());
            }
        });
    }

    /**
     * Refetches the lists when the server version beats the stored one, the gift folder is empty,
     * or no lists are held. The stored version is raised only after every file downloads.
     */
    private void downloadGiftIcon(AppConfig appConfig) {
        String giftPath = getGiftPath();
        File giftFile = new File(giftPath);
        boolean giftFileExist = giftFile.exists() && giftFile.length() > 0 && giftFile.listFiles().length > 0;

        int existVersion = KV.getValue("gift_version", 0);
        int version = appConfig.getGiftVer();
        if (version > existVersion || !giftFileExist || giftList.size() == 0 || tabList.size() == 0) {
            HttpWrapper.getGiftList().subscribe(giftNewRes -> {
                giftList = giftNewRes.getGiftList();
                tabList = giftNewRes.getTabList();
                activeList = giftNewRes.getActiveList();
                backPackALLList = giftNewRes.getPackageList();
                blindBoxList = giftNewRes.getBlindBoxList();

                //修改Gift中的tabid
                for (Gift activeGift : activeList) {
                    activeGift.setTabid(100);
                }
                backPackALLList.addAll(blindBoxList);
                for (Gift blindbox : backPackALLList) {
                    blindbox.setTabid(200);
                }
                // Counts that arrived before this backpack list existed are applied now.
                setHaveBackPackList(mBackPackHaveInfos);

                //下载礼物图标
                new Thread() {
                    @Override
                    public void run() {
                        boolean allOk = true;
                        for (Gift gift : giftList) {
                            // Files are named by gift id, which lets getGiftFile find the icon
                            // without a lookup.
                            allOk &= downFile(gift.getIcon(), getGiftPath() + "/" + gift.getGiftId() + ".png");

                            if (!TextUtils.isEmpty(gift.getGiftVoice())) {
                                allOk &= downFile(gift.getGiftVoice(), getVoicePath() + "/" + gift.getGiftId() + ".mp3");
                            }
                            if (!TextUtils.isEmpty(gift.getStickerFile())) {
                                allOk &= downFile(gift.getStickerFile(), getGiftPath() + "/" + gift.getGiftId() + ".zip");
                            }
                        }
                        // Counts every non-empty file in the gift folder, sticker zips included.
                        // If any download failed, the version is not saved, and the next check
                        // retries.
                        int fileNum = getGiftFileNum();
                        if (!allOk || fileNum < giftList.size()) {
                            return;
                        }

                        //下载成功后更新本地版本号
                        KV.putValue("gift_version", version);
                    }
                }.start();
            });
        }
    }

    private void downloadBigGift(BigGiftConfig bigGiftConfig) {
        File file = new File(bigGiftPath);
        String[] anims = bigGiftConfig.getGiftRange();
        // Each range entry is expected to leave two entries in the folder, plus one config file: 3
        // animations need at least 7 entries.
        boolean allExist = file.exists() && file.listFiles().length >= anims.length * 2 + 1;
        int existVer = KV.getValue("big_gift_version", 0);
        int version = bigGiftConfig.getVersion();

        if (version > existVer || !allExist) {
            String configSrc = bigGiftConfig.getConfig();
            // The config file name is the last URL segment, and the version goes in the query
            // string, so version 7 of a/b/c.zip is fetched as a/b/c.zip?7 and saved as c.zip.
            String configName = configSrc.substring(configSrc.lastIndexOf("/") + 1);
            String configUrl = configSrc + "?" + bigGiftConfig.getVersion();
            File configFile = new File(file, configName);
            if (version > existVer || !configFile.exists()) {
                threadPool.execute(new DownFileRunnable(configUrl, configFile.getAbsolutePath()));
            }
            for (String anim : anims) {
                File dic = new File(bigGiftPath, anim);
                // Only animations missing from disk are fetched, even when the version changed.
                if (!dic.exists()) {
                    String bigUrl = bigGiftConfig.getPath() + anim;
                    threadPool.execute(new DownFileRunnable(bigUrl, dic.getAbsolutePath()));
                }
            }
            // The version is stored as soon as the tasks are queued, not when they finish.
            KV.putValue("big_gift_version", version);
        }
    }

    private class DownFileRunnable implements Runnable {

        private String url, destPath;

        DownFileRunnable(String url, String destPath) {
            this.url = url;
            this.destPath = destPath;
        }

        @Override
        public void run() {
            OkHttpUtil.executeGet(url, new DownloadCallback(destPath, false) {
                @Override
                public void onResponse(boolean isSuccess, String filePath) {
                    // Zip downloads are unpacked into the big gift folder, and other files stay
                    // where they were saved.
                    if (isSuccess && filePath.endsWith(".zip")) {
                        FileUtil.unzipFile(filePath, bigGiftPath + "/");
                    }
                }
            });
        }
    }

    /**
     * Blocking download used on the icon thread. It returns true only for an HTTP 200 response
     * that IOUtil.write reports as written, and false for a bad URL, an IO error or any other
     * status.
     */
    private boolean downFile(String urlStr, String path) {
        boolean isSuccess;
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3 * 1000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                isSuccess = IOUtil.write(is, path);
            } else {
                isSuccess = false;
            }
            conn.disconnect();
        } catch (MalformedURLException e) {
            isSuccess = false;
            e.printStackTrace();
        } catch (IOException e) {
            isSuccess = false;
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when the write throws.
            IOUtil.close(is);
        }
        return isSuccess;
    }

    public List<HomeTab> getTabList() {
        return tabList;
    }

    public List<HomeTab> getActiveTabList() {
        return activeTabList;
    }

    public List<Gift> getActiveList() {
        return activeList;
    }

    public List<Gift> getBackPackListList() {
        // Returns the live list, so clearBackPack and setHaveBackPackList change what callers
        // hold.
        return backPackHaveList;
    }

    public void clearBackPack() {
        backPackHaveList.clear();
        mBackPackHaveInfos.clear();
    }

    /**
     * Applies gift counts, which are stored in the gift's price field, in two passes. The first
     * pass updates gifts already held. The second adds gifts found in the full backpack list.
     * Entries matched in either pass are removed from the argument list, which the method
     * therefore changes.
     */
    public void setHaveBackPackList(List<BackPackCount> backPackCountList) {
        if (backPackCountList == null || backPackCountList.size() == 0) {
            return;
        }
        List<Integer> index = new ArrayList<>();
        //修改已有包裹中的数量
        for (int i = 0, size = backPackCountList.size(); i < size; ++i) {
            for (int j = 0, size2 = backPackHaveList.size(); j < size2; ++j) {
                if (backPackCountList.get(i).getGiftid() == backPackHaveList.get(j).getGiftId()) {
                    backPackHaveList.get(j).setPrice(backPackCountList.get(i).getNum());
                    index.add(i);
                }
            }
        }
        //去除已从包裹中取到赋值的内容
        for (int i = index.size() - 1; i >= 0; --i) {
            // Indexes are ascending and may repeat when several gifts match, so each distinct
            // index is removed once, from the back, keeping earlier positions valid: [0,0,2]
            // removes 2 then 0.
            if (i == 0 || !index.get(i).equals(index.get(i - 1))) {
                backPackCountList.remove((int) index.get(i));
            }
        }
        index.clear();
        //遍历包裹全部内容并添加到对应的列表
        for (int i = 0, size = backPackCountList.size(); i < size; ++i) {
            for (int j = 0, size2 = backPackALLList.size(); j < size2; ++j) {
                if (backPackCountList.get(i).getGiftid() == backPackALLList.get(j).getGiftId()) {
                    Gift temp = backPackALLList.get(j);
                    temp.setPackGiftType(backPackCountList.get(i).getGtype());
                    temp.setPrice(backPackCountList.get(i).getNum());
                    // contains stops a gift from being listed twice when several counts share its
                    // id.
                    if (!backPackHaveList.contains(temp)) {
                        backPackHaveList.add(temp);
                    }
                    index.add(i);
                }
            }
        }
        //去除已添加到列表内容
        for (int i = index.size() - 1; i >= 0; --i) {
            if (i == 0 || !index.get(i).equals(index.get(i - 1))) {
                backPackCountList.remove((int) index.get(i));
            }
        }
        // When the stored list is passed back in, its leftovers already sit there, so adding them
        // again would double them.
        if (backPackCountList != mBackPackHaveInfos) {
            mBackPackHaveInfos.addAll(backPackCountList);
        }
    }

    public LinkedHashMap<HomeTab, List<Gift>> getGiftMap() {
        return getGiftMap(tabList, giftList);
    }

    public LinkedHashMap<HomeTab, List<Gift>> getActiveGiftMap() {
        return getGiftMap(activeTabList, activeList);
    }

    /**
     * Zeroing the time and both versions lets initGiftData pass its throttle and makes any
     * positive server version count as newer, which forces a full redownload.
     */
    public void clearGift() {
        lastFetchTime = 0;
        KV.putValue("gift_version", 0);
        KV.putValue("big_gift_version", 0);
        initGiftData();
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    /**
     * Works on a copy and keeps only lock gifts, so giftList itself is untouched.
     */
    public List<Gift> getPasswordGiftList() {
        List<Gift> tempGiftList =  new ArrayList<>(giftList);
        Iterator<Gift> iterator = tempGiftList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isLockGift()) iterator.remove();
        }
        return tempGiftList;
    }

    public String getGiftFile(int giftId) {
        return getGiftPath() + "/" + giftId + ".png";
    }

    /**
     * Counts only non-empty plain files, so empty or partly created entries don't count as
     * downloaded. A missing or empty folder gives 0.
     */
    private int getGiftFileNum() {
        File gift = new File(getGiftPath());

        if (!gift.exists() || gift.length() == 0) {
            return 0;
        }
        File[] subFile = gift.listFiles();
        if (subFile == null || subFile.length == 0) {
            return 0;
        }

        int num = 0;
        for (File file : subFile) {
            if (!file.isDirectory() && file.length() > 0) {
                num++;
            }
        }
        return num;
    }

    /**
     * Checks the gift list first, so when an id is in both lists the gift list's entry wins.
     */
    public Gift getGiftWithId(int giftId) {
        for (Gift gift : giftList) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        for (Gift gift : backPackALLList) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        return null;
    }

    /**
     * Searches only the backpack list, not activeList.
     */
    public Gift getActiveGiftWithId(int giftId) {
        for (Gift gift : backPackALLList) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        return null;
    }
    
    public String getGiftPath() {
        // Returns the stored path when Util.isLegal accepts it, and otherwise the cache folder for
        // the type.
        if (Util.isLegal(giftPath)) return giftPath;
        return FileUtil.getCacheFileByType(context, "gift").getAbsolutePath();
    }

    public String getBigGiftPath() {
        if (Util.isLegal(bigGiftPath)) return bigGiftPath;
        return FileUtil.getCacheFileByType(context, "big_gift").getAbsolutePath();
    }

    public String getVoicePath() {
        if (Util.isLegal(voiceGiftPath)) return voiceGiftPath;
        return FileUtil.getCacheFileByType(context, "VoiceCache").getAbsolutePath();
    }

    public String getMountCart() {
        return mountCart;
    }
}
