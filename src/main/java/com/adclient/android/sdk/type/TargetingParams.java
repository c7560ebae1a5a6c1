package com.adclient.android.sdk.type;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Targeting data passed on to the ad networks. Every value may be unset (0, false or null), except
 * the interests, which are never null.
 */
public class TargetingParams {

    private int age;
    private Gender gender;
    private String language;
    private Location location;
    private Date birthdayDate;
    private boolean forFamily;
    private boolean forChildren;
    private Collection<String> keywords;
    private Collection<String> searchQueries;
    private Collection<String> interests = new ArrayList<String>();

    /** Age in years; 0 when unset. */
    public int getAge() {
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    public Location getLocation() {
        return location;
    }

    public Date getBirthdayDate() {
        return birthdayDate;
    }

    public boolean isForFamily() {
        return forFamily;
    }

    public boolean isForChildren() {
        return forChildren;
    }

    public Collection<String> getKeywords() {
        return keywords;
    }

    public Collection<String> getSearchQueries() {
        return searchQueries;
    }

    public Collection<String> getInterests() {
        return interests;
    }
}
