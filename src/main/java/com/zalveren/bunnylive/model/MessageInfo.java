/*
 * Holds one decoded chat or notice message, built either empty for setters to fill or straight
 * from a received byte buffer. The byte constructor reads a type code, a time string and a message
 * string, then fills only the fields that match that type. Type 0 keeps the message as plain text,
 * and any other type parses it as JSON. The fields that type did not touch stay null or 0.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfo {

    /**
     * Title is never set by the byte constructor, so it stays null unless setTitle is called.
     */
    private String title;
    private String url;
    private String time;
    private String content;
    /**
     * The constructor branches on 0, 2, 3 and 5, and every other non-zero value takes the url-only
     * branch.
     */
    private int contentType;
    private String imgurl;
    private int roomId;
    private int userIdx;
    private int serverId;


    public MessageInfo() {

    }

    /**
     * The int at offset 0 selects the type; the time and message strings come from the ByteUtil
     * regions given by (4, 20) and (24, 512), so the buffer must be large enough for those calls.
     */
    public MessageInfo(byte[] receiveBytes) {
        contentType = ByteUtil.copyIntFromByte(receiveBytes, 0);
        time = ByteUtil.getString(receiveBytes, 4, 20);
        String message = ByteUtil.getString(receiveBytes, 24, 512);
        if (contentType == 0) {
            content = message;
        } else {
            try {
                // For a non-zero type the message must be a JSON object with a "content" key, or
                // getString throws before any type-specific field is read.
                JSONObject jsonObject = new JSONObject(message);
                content = jsonObject.getString("content");
                if(contentType == 2){
                    roomId = jsonObject.getInt("roomId");
                    serverId = jsonObject.getInt("serverId");
                    // The JSON key is lowercase "useridx" even though the field is userIdx.
                    userIdx = jsonObject.getInt("useridx");
                }else if(contentType == 5){
                    imgurl = jsonObject.getString("imgurl");
                    url = jsonObject.getString("url");
                }else if(contentType == 3){
                    imgurl = jsonObject.getString("imgurl");
                }else {
                    // Types 1, 4, 6 and above, and negative values, all read only "url" here.
                    url = jsonObject.getString("url");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getImgurl() {
        return imgurl;
    }


    public int getRoomId() {
        return roomId;
    }


    public int getServerId() {
        return serverId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }


    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }


    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
