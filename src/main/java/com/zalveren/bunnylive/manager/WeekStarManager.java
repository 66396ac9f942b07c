/*
 * Keeps one shared WeekStar list in a lazily built singleton; setWeekStars swaps the list and
 * isWeekStar searches it by user id.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.WeekStar;

import java.util.List;

public class WeekStarManager {
    /**
     * Volatile makes the double-checked locking in getManager publish a fully built instance.
     */
    private static volatile WeekStarManager manager;
    private List<WeekStar> weekStars;

    private WeekStarManager() {
    }

    public static WeekStarManager getManager() {
        if (manager == null) {
            synchronized (WeekStarManager.class) {
                if (manager == null) {
                    manager = new WeekStarManager();
                }
            }
        }
        return manager;
    }

    public List<WeekStar> getWeekStars() {
        return weekStars;
    }

    public void setWeekStars(List<WeekStar> stars) {
        weekStars = stars;
    }


    /**
     * A null or empty list gives false; otherwise the list is scanned linearly, stopping at the
     * first match.
     */
    public boolean isWeekStar(int userIdx) {
        if (weekStars != null && weekStars.size() > 0) {
            for (WeekStar star : weekStars) {
                if (star.getUserId() == userIdx) {
                    return true;
                }
            }
        }
        return false;
    }
}
