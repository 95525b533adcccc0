/*
 * One promo entry; Gson fills only its image string, from the image key.
 */
package com.fentalin.madancollection.model.promos;

import com.google.gson.annotations.SerializedName;

public class PromosItem {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
