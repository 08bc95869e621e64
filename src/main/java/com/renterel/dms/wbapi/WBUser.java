/*
 * A read-only holder that Gson fills from a Weibo user lookup by matching JSON keys to field
 * names, so renaming a field, the underscore one included, loses its value.
 */
package com.renterel.dms.wbapi;

/**
 * A Weibo user as users/show returns it.
 */
public class WBUser {

    private long id;
    private String name;
    private String profile_image_url;
    private String description;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public String getDescription() {
        return description;
    }
}
