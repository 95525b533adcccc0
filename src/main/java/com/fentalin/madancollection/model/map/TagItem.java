/*
 * A tag code and name pair filled by Gson; with no setters or constructor, its values come only
 * from parsed JSON.
 */
package com.fentalin.madancollection.model.map;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TagItem {

    @SerializedName("TagCode")
    private String tagCode;

    @SerializedName("TagName")
    private String tagName;

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

}
