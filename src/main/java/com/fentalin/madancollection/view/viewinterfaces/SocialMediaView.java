/*
 * Extends BaseView with a single setter that receives a list of SocialMediaItem entries.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.socilamedia.SocialMediaItem;

import java.util.List;

public interface SocialMediaView extends BaseView {
    void setSocialMedialList(List<SocialMediaItem> socialMediaItemList);
}
