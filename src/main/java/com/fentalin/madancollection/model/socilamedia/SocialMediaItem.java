/*
 * One social media entry made of image, title and link strings, read from keys of the same names;
 * each is null when its key is absent.
 */
package com.fentalin.madancollection.model.socilamedia;

import com.google.gson.annotations.SerializedName;

public class SocialMediaItem {

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
