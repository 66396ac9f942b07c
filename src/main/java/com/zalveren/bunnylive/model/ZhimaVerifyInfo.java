/*
 * Holds the two identifiers described in the field comment, bizNo and zimId, as plain strings with
 * no decoding or validation.
 */
package com.zalveren.bunnylive.model;

public class ZhimaVerifyInfo {

    /**
     * bizNo : biz_no,认证请求号，接口调用成功，会产生该请求号，作为业务的唯一标识来查询认证结果；
     * zimId :  zim_id，ZIM 初始化及调用的标识
     */

    private String bizNo;
    private String zimId;

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getZimId() {
        return zimId;
    }

    public void setZimId(String zimId) {
        this.zimId = zimId;
    }
}
