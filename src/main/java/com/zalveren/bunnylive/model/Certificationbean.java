/*
 * Carries a status code and contact, address, email, birthday and real-name strings, read and
 * written only through getters and setters. Gson fills and writes the fields under the capitalised
 * JSON keys given in each SerializedName annotation, not under the Java field names. A key missing
 * from the JSON leaves status at 0 and the strings at null.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class Certificationbean {

    /**
     * The JSON key comes from this annotation value, so renaming the Java field is harmless but
     * changing "Status" changes which key is read and written.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("ContactPhone")
    private String contactPhone;
    @SerializedName("Address")
    private String address;
    @SerializedName("EmailAddress")
    private String emailAddress;
    @SerializedName("Birthday")
    private String birthday;
    @SerializedName("RealName")
    private String realName;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getRealName() {
        return realName;
    }

    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Status is a bare int with no range check, so any value Gson parses or a caller passes is
     * stored as is.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
