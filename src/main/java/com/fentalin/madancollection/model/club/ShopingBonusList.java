/*
 * Holds two display strings that Gson reads from the "SlabText1" and "SlabText2" keys. Each stays
 * null when its key is missing, and the class does no formatting of its own.
 */
package com.fentalin.madancollection.model.club;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopingBonusList {

    @SerializedName("SlabText1")
    @Expose
    private String slabText1;
    @SerializedName("SlabText2")
    @Expose
    private String slabText2;

    public String getSlabText1() {
        return slabText1;
    }

    public String getSlabText2() {
        return slabText2;
    }

    public void setSlabText1(String slabText1) {
        this.slabText1 = slabText1;
    }

    public void setSlabText2(String slabText2) {
        this.slabText2 = slabText2;
    }


}
