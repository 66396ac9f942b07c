/*
 * Wraps a list of CustomContact entries. The list is stored and returned as the same reference and
 * is null until setContact is called.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class Custom {

    private List<CustomContact> contact;

    public List<CustomContact> getContact() {
        return contact;
    }

    public void setContact(List<CustomContact> contact) {
        this.contact = contact;
    }
}
