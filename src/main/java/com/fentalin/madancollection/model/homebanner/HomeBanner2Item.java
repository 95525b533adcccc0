/*
 * One entry of a home banner reply; Gson fills only its image string.
 */
package com.fentalin.madancollection.model.homebanner;

import com.google.gson.annotations.SerializedName;

public class HomeBanner2Item {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
