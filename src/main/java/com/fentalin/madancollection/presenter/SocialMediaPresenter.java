/*
 * Contract for fetching the social media list using an API token.
 */
package com.fentalin.madancollection.presenter;

public interface SocialMediaPresenter {
    void getSocialMediaList(String apitoken);
}
