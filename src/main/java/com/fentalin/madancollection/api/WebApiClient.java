package com.fentalin.madancollection.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebApiClient {

    // the one setting that names the servers' address: the shop API, the club API and directions lie under it
    public static final String SERVER_PROPERTY = "madan.server";
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    public static String shopUrl() {
        return serverUrl() + "shop/";
    }

    // shop API: index.php?route=api/..., update_location.php
    public Retrofit retrofit() {
        return build(shopUrl());
    }

    // club (RCS) API: CheckLoginStatus, GetMemberDetails, ...
    public Retrofit retrofit1() {
        return build(serverUrl() + "club/");
    }

    // directions API: maps/api/directions/json
    public Retrofit retrofit2() {
        return build(serverUrl() + "directions/");
    }

    private Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
