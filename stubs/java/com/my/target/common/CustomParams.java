/** Stand-in for the myTarget SDK: only the members this app calls. */
package com.my.target.common;

public class CustomParams {
    public void setAge(int age) {
    }

    public void setGender(int gender) {
    }

    public void setLang(String lang) {
    }
}
