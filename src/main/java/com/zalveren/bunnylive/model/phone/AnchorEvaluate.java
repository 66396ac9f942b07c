/*
 * A page of user evaluations: totalPage plus a list of DataListBean rows. Each row holds the
 * evaluator, call length, feeling state, time string and label tags. getHeadDate gives a row's
 * heading date. It takes the explicit headDate when one is set and otherwise derives the date from
 * addtime through TimeUtil.getEvaluation.
 */
package com.zalveren.bunnylive.model.phone;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.zalveren.bunnylive.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnchorEvaluate {


    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int rowNo;
        private int useridx;
        private int talkTime;
        private int feelState;
        private String addtime;
        private String myName;
        private String smallPic;
        private List<FeatureTag> userEvaluationLabel;

        @Expose
        private String headDate;


        /**
         * The only declared constructor; it sets headDate and leaves every other field at its
         * default.
         */
        public DataListBean(String headDate) {
            this.headDate = headDate;
        }

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public int getUseridx() {
            return useridx;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public int getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(int talkTime) {
            this.talkTime = talkTime;
        }

        public int getFeelState() {
            return feelState;
        }

        public void setFeelState(int feelState) {
            this.feelState = feelState;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getMyName() {
            return myName;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }

        public List<FeatureTag> getUserEvaluationLabel() {
            // A null label list yields a new empty list, so anything added to the result is not
            // stored on the row.
            return userEvaluationLabel == null ? new ArrayList<>() : userEvaluationLabel;
        }

        public void setUserEvaluationLabel(List<FeatureTag> userEvaluationLabel) {
            this.userEvaluationLabel = userEvaluationLabel;
        }

        public String getHeadDate() {
            // TextUtils.isEmpty treats null and "" alike, so either one falls through to the date
            // derived from addtime.
            if (!TextUtils.isEmpty(headDate)) {
                return headDate;
            }
            // Uses the first element of the array that TimeUtil.getEvaluation returns for addtime.
            // The result is not saved back into headDate, so it is recomputed on each call.
            return TimeUtil.getEvaluation(addtime)[0];
        }

        public void setHeadDate(String headDate) {
            this.headDate = headDate;
        }
    }
}
