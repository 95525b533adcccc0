/*
 * Wraps two banner lists, parsed from the home_banner_1 and home_banner_2 keys. Each list has its
 * own item type, getter and setter.
 */
package com.fentalin.madancollection.model.homebanner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBannerResponse {

	@SerializedName("home_banner_2")
	private List<HomeBanner2Item> homeBanner2;

	@SerializedName("home_banner_1")
	private List<HomeBanner1Item> homeBanner1;

	/**
	 * Prints banner 1 before banner 2, each inside single quotes, using each list's own
	 * toString(); a null list prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"HomeBannerResponse{" + 
			"home_banner_1 = '" + homeBanner1 + '\'' + 
			",home_banner_2 = '" + homeBanner2 + '\'' + 
			"}";
		}

	public List<HomeBanner1Item> getHomeBanner1() {
		return homeBanner1;
	}

	public List<HomeBanner2Item> getHomeBanner2() {
		return homeBanner2;
	}

	public void setHomeBanner1(List<HomeBanner1Item> homeBanner1) {
		this.homeBanner1 = homeBanner1;
	}

	public void setHomeBanner2(List<HomeBanner2Item> homeBanner2) {
		this.homeBanner2 = homeBanner2;
	}
}
