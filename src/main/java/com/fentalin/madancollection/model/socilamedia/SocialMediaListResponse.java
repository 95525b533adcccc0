/*
 * Read-only list of social media items parsed from the store_list key; it has no setter.
 */
package com.fentalin.madancollection.model.socilamedia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialMediaListResponse {

    @SerializedName("store_list")
    private List<SocialMediaItem> socilaMediaList;

    public List<SocialMediaItem> getSocialMediaList() {
        return socilaMediaList;
    }
}
