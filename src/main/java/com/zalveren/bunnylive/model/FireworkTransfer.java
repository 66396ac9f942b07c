/*
 * Decodes a fixed 680-byte binary record that names a sender and a receiver, each with an id, a
 * nickname, a photo, two level values and a sex value, followed by a room id and a server id. Call
 * fillBuffer before any getter, because nothing else assigns the fields and until then they hold 0
 * or null. The two halves share one 336-byte layout, so each receiver offset is the matching
 * sender offset plus 336.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class FireworkTransfer {
	/**
	 * 送烟花的人的ID
	 */
	private int fromIdx;

	/**
	 * 发送人昵称
	 */
	private String fromName;

	/**
	 * 头像地址
	 */
	private String fromPhoto;

	/**
	 * 发送人等级
	 */
	private int fromLevel;

	/**
	 * 发送人等级
	 */
	private int fromGreadLevel;

	/**
	 * 性别
	 */
	private int fromSex;

	/**
	 * 接收人ID
	 */
	private int toIdx;
	/**
	 * 用户昵称
	 */
	private String toName;
	/**
	 * 头像地址
	 */
	private String toPhoto;
	/**
	 * 接收人等级
	 */
	private int toLevel;
	/**
	 * 接收人等级
	 */
	private int toGreadLevel;
	/**
	 * 性别
	 */
	private int toSex;
	/**
	 * 房间ID
	 */
	private int roomid;
	/**
	 * 服务器ID
	 */
	private int serverid;
	
	/**
	 * Each field is read at a fixed offset: ints take four bytes, names 64 bytes and photos 256
	 * bytes. serverid runs from 676 to 680, so the buffer must hold at least 680 bytes. Only the
	 * two names pass through StringUtil.filterEmptyChar; the photo strings are kept as read.
	 */
	public void fillBuffer(byte[] buffer){
		fromIdx = ByteUtil.copyIntFromByte(buffer, 0);
		fromName = new String(ByteUtil.getString(buffer, 4, 64));
		fromName = StringUtil.filterEmptyChar(fromName);
		fromPhoto = new String(ByteUtil.getString(buffer, 68, 256));
		fromLevel = ByteUtil.copyIntFromByte(buffer, 324);
		fromGreadLevel = ByteUtil.copyIntFromByte(buffer, 328);
		fromSex = ByteUtil.copyIntFromByte(buffer, 332);
		toIdx = ByteUtil.copyIntFromByte(buffer, 336);
		toName = new String(ByteUtil.getString(buffer, 340, 64));
		toName = StringUtil.filterEmptyChar(toName);
		toPhoto = new String(ByteUtil.getString(buffer, 404, 256));
		toLevel = ByteUtil.copyIntFromByte(buffer, 660);
		toGreadLevel = ByteUtil.copyIntFromByte(buffer, 664);
		toSex = ByteUtil.copyIntFromByte(buffer, 668);
		roomid = ByteUtil.copyIntFromByte(buffer, 672);
		serverid = ByteUtil.copyIntFromByte(buffer, 676);
	}
	
	public int getFromGreadLevel() {
		return fromGreadLevel;
	}

	public int getFromIdx() {
		return fromIdx;
	}

	public int getFromLevel() {
		return fromLevel;
	}

	public String getFromName() {
		return fromName;
	}

	public String getFromPhoto() {
		return fromPhoto;
	}
	
	public int getFromSex() {
		return fromSex;
	}
	
	public int getRoomid() {
		return roomid;
	}
	
	public int getServerid() {
		return serverid;
	}

	public int getToIdx() {
		return toIdx;
	}
	
	public int getToLevel() {
		return toLevel;
	}
	
	public int getToGreadLevel() {
		return toGreadLevel;
	}
	
	public String getToName() {
		return toName;
	}
	
	public String getToPhoto() {
		return toPhoto;
	}
	
	public int getToSex() {
		return toSex;
	}

}
