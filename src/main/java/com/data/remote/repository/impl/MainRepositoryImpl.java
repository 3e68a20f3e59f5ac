/*
 * Holds the context, account preferences and selected car that the home-screen repository is built
 * with. The constructor only stores the three references and checks none of them for null.
 */
package com.data.remote.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.domain.model.selectcar.Car;
import com.domain.repository.base.main.MainRepository;

/**
 * Home-screen repository over the account preferences and the selected car.
 */
public class MainRepositoryImpl implements MainRepository {

    private Context context;
    private SharedPreferences preferences;
    private Car car;

    public MainRepositoryImpl(Context context, SharedPreferences preferences, Car car) {
        this.context = context;
        this.preferences = preferences;
        this.car = car;
    }
}
