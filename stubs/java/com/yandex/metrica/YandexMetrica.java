/** Stand-in for the Yandex AppMetrica SDK: only the members this app calls. */
package com.yandex.metrica;

import android.content.Context;

public class YandexMetrica {
    public static void activate(Context context, String apiKey) {
    }
}
