package melretix.screenmirroring.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melretix.screenmirroring.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppStoreAdapter;
import unnamed.HttpClient;
import unnamed.PrefStore;

/**
 * One of four fragments that read the same cached "exit_json" response and fetch time. This one
 * shows entries 21–29 of "data", which is 9 apps.
 */
public class ToolsApps extends Fragment {

    /**
     * Static, so every instance of this class shares these lists. showCachedApps clears them
     * before refilling.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    RecyclerView recyclerView;
    Context context;
    private PrefStore prefStore;
    private int hoursSinceFetch;
    /**
     * Set once a fetch answers, so an empty answer or an empty "data" array in it does not start yet
     * another fetch.
     */
    private boolean responseReceived = false;
    private boolean hasApps = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_tools_apps, container, false);
        this.context = container.getContext();
        prefStore = PrefStore.getInstance(context);
        recyclerView = rootview.findViewById(R.id.grid_More_Apps);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        loadApps();
        return rootview;
    }

    /**
     * The request runs on a new thread, and errors are ignored, which leaves the cache and the
     * fetch time unchanged.
     */
    private void fetchExitApps(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient.request("", "exit_20/" + AppConfig.versionCode, false, new HttpClient.ResponseCallback() {
                    @Override
                    public void onError(int responseCode, String strResponse) {

                    }

                    @Override
                    public void onResponse(int responseCode, String strResponse) {
                        responseReceived = true;
                        System.out.println("Response-"+strResponse);
                        System.out.println("Code-"+responseCode);
                        // The JSON and the time are stored before loadApps runs, so it sees an age
                        // of 0 hours and renders the new response from the cache.
                        prefStore.put("exit_json", strResponse);
                        saveFetchTime();
                        // The lists and the grid belong to the UI thread. A detached grid never
                        // runs the post, and a new view reads the cache in onCreateView.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadApps();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private void loadApps(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Formatting and then reparsing truncates to whole seconds, so both times compare at the
        // same precision.
        String strCurrDate = simpledateformat.format(calendar.getTime());
        String strLastDate = prefStore.get("time_of_get_app_EXIT");
        try {
            // parse the date strings
            Date currDate = simpledateformat.parse(strCurrDate);
            // An absent or malformed stored time makes parse throw. The catch then counts the
            // cache as 0 hours old, and showCachedApps still fetches if no JSON is stored.
            Date lastDate = simpledateformat.parse(strLastDate);
            // track the difference in milliseconds
            long diffInMs = currDate.getTime() - lastDate.getTime();
            // convert to hours
            hoursSinceFetch = (int) (diffInMs / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceFetch = 0;
        }
        // use cached data if it was fetched less than 6 hours ago
        if(hoursSinceFetch >= 0 && hoursSinceFetch < 6) {
            showCachedApps();
        } else {
            // Reached when the age is 6 hours or more, or negative because the clock was set back.
            // Example: stored 10:00:00 and now 15:59:59 gives 5, so the cache is used; at 16:00:00
            // the age is 6 and this branch runs.
            if(isNetworkAvailable()) {
                fetchExitApps();
            } else {
                // Offline with a stale cache, the old list is shown rather than nothing.
                showCachedApps();
            }
        }
    }

    private void showCachedApps(){
        String strResponse = prefStore.get("exit_json");
        if(!TextUtils.isEmpty(strResponse)){
            try {
                JSONObject json = new JSONObject (strResponse);
                // Links are overwritten only by non-empty values, so earlier ones survive a
                // response that lacks them.
                if(json.optString("ac_link")!= null && !TextUtils.isEmpty(json.optString("ac_link"))){
                    AppConfig.developerPageUrl = json.optString("ac_link");
                }
                if(json.optString("privacy_link")!= null && !TextUtils.isEmpty(json.optString("privacy_link"))){
                    AppConfig.blogUrl = json.optString("privacy_link");
                }
                JSONArray jArray = json.getJSONArray("data");
                // An empty "data" array leaves the previous lists and adapter in place.
                if(jArray.length() != 0) {
                    hasApps = true;
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    // Fixed slice of indices 21 to 29. "data" needs at least 30 entries; with
                    // fewer, getJSONObject throws at the first missing index.
                    for (int index = 21; index < 30; index++) {
                        JSONObject objJson = jArray.getJSONObject(index);
                        String appName = objJson.getString("application_name");
                        String appLink = objJson.getString("application_link");
                        String appIcon = objJson.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + appIcon);
                        Log.e(" data ", "photo_name -" + appName);
                        Log.e(" data ", "photo_link -" + appLink);
                        Log.e(" data ", "photo_icon -" + appIcon);
                        //add Strings to  ArrayList
                        iconUrls.add("http://catalog.example/store/images/" + appIcon);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    //Set Adapter
                    final AppStoreAdapter adapterApp = new AppStoreAdapter(context, appLinks, iconUrls, appNames);
                    // This runs on the UI thread while the grid is shown, so getActivity() is set.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setAdapter(adapterApp);
                        }
                    });
                } else {
                    if(!responseReceived)
                        fetchExitApps();
                }
            } catch (JSONException e) {
                // A missing field or index stops the loop. The lists keep what was added so far,
                // and no new adapter is set.
                e.printStackTrace();
            }
        } else if(!responseReceived) {
            // With nothing cached, a fetch starts without checking the network. An empty answer
            // is not fetched again.
            fetchExitApps();
        }
    }

    //Save Fetch Time Method
    void saveFetchTime(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currDate = simpledateformat.format(calendar.getTime());
        // store fetch time
        prefStore.put("time_of_get_app_EXIT", currDate);
    }

    /**
     * A network that is still connecting counts as available. This needs an attached activity.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo	netInfo = cm.getActiveNetworkInfo();
        return	netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
