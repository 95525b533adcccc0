/*
 * One store's details, all as Strings: title, address, email, telephone, opening time, image, link
 * and coordinates. It implements Serializable, so an item can be written with Java serialization
 * as one object.
 */
package com.fentalin.madancollection.model.storelist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreListDataItem implements Serializable {

	@SerializedName("opentime")
	private String opentime;

	@SerializedName("address")
	private String address;

	@SerializedName("image")
	private String image;

	@SerializedName("link")
	private String link;

	/**
	 * lat and longt are Strings, so callers must parse them (for example with Double.parseDouble)
	 * before using them as coordinates; a malformed value throws NumberFormatException at that
	 * point.
	 */
	@SerializedName("longt")
	private String longt;

	@SerializedName("lat")
	private String lat;

	@SerializedName("email")
	private String email;

	@SerializedName("title")
	private String title;

	@SerializedName("telephone")
	private String telephone;

	public String getAddress() {
		return address;
	}

	public String getEmail() {
		return email;
	}

	public String getImage() {
		return image;
	}

	public String getLat() {
		return lat;
	}

	public String getLink() {
		return link;
	}

	public String getLongt() {
		return longt;
	}

	public String getOpentime() {
		return opentime;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTitle() {
		return title;
	}
}
