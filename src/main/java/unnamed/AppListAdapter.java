/*
 * Shows a list of apps in a RecyclerView, one row per index of three parallel lists: link URLs,
 * icon URLs and names. onCreateViewHolder and onBindViewHolder hand off to inflateHolder and
 * bindHolder. bindHolder fills the row's title, loads its icon and sets a click listener that
 * opens the row's link through an ACTION_VIEW intent. The item count comes from the link list
 * alone, so the name and icon lists must be at least as long, or binding throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melretix.screenmirroring.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    private static LayoutInflater inflater = null;
    ArrayList<String> linkUrls = new ArrayList<String>();
    ArrayList<String> appNames = new ArrayList<String>();
    ArrayList<String> iconUrls = new ArrayList<String>();
    private Context context;
    SparseBooleanArray checkedItems;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AppViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public int adapterPosition;

        public AppViewHolder(View view) {
            super(view);

            adapterPosition = getAdapterPosition();
            iconView = (ImageView) view.findViewById(R.id.iconView);
            titleView = (TextView) view.findViewById(R.id.native_ad_title);
        }
    }

    /**
     * Keeps the caller's list references rather than copying them. Later changes to those lists
     * reach the adapter, which shows them once it is notified.
     */
    public AppListAdapter(Context context, ArrayList<String> linkList, ArrayList<String> iconList, ArrayList<String> nameList) {
        this.context = context;
        linkUrls = linkList;
        appNames = nameList;
        iconUrls = iconList;

        checkedItems = new SparseBooleanArray(linkUrls.size());
    }

    public AppViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row root's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_appstore_splash, parent, false);

        return new AppViewHolder(itemView);
    }

    public void bindHolder(AppViewHolder holder, final int position) {
        holder.titleView.setText(appNames.get(position));
        // A TextView with marquee ellipsizing scrolls only while selected, so a long name can
        // scroll across the row.
        holder.titleView.setSelected(true);

        // Loads the icon URL at the same index into the row's image, with the launcher icon given
        // as the placeholder.
        ImageLoader.with(context).load(iconUrls.get(position)).placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time. Each rebind replaces this listener,
                // so a recycled row opens the link of its current entry.
                Uri uri = Uri.parse(linkUrls.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException, and a toast is shown instead of the app crashing.
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        System.gc();
    }

    @Override
    public int getItemCount() {
        return linkUrls.size();
    }
}
