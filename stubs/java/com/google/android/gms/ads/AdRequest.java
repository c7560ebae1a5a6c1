package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class AdRequest {
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /** Targeting goes nowhere: the stand-in serves no ads over the network. */
    public static class Builder {
        public Builder setLocation(Location location) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean forFamilies) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean forChildren) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
