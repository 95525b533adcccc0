/*
 * Callback that receives the link string of a tapped social media entry.
 */
package com.fentalin.madancollection.interfaces;

public interface SocialMediaClickListener {
    void onClickSocialMedia(String link);
}
