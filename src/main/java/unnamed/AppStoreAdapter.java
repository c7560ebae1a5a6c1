/*
 * RecyclerView adapter that shows a row for each app from three parallel lists (link URL, icon
 * URL, name), all indexed by adapter position. Each bound row shows the name, loads the icon into
 * the logo view and starts a blink animation on the tag image. Tapping a row opens its link with
 * an ACTION_VIEW intent and shows a toast if no activity can handle it. The item count comes from
 * linkUrls, so icons and names must hold at least as many entries or binding throws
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melretix.screenmirroring.R;

import java.util.ArrayList;

public class AppStoreAdapter extends RecyclerView.Adapter  {
    /**
     * Placeholder lists; the constructor replaces all three with the caller's list references.
     */
    ArrayList<String> linkUrls = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> icons = new ArrayList<>();
    private Context context;
    private static LayoutInflater inflater=null;
    SparseBooleanArray selectedItems;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns an AppViewHolder.
        bindItem((AppViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return createItemViewHolder(viewGroup, viewType);
    }
    public AppStoreAdapter(Context context, ArrayList<String> linkUrls,ArrayList<String> icons,  ArrayList<String> names) {
        this.context = context;
        this.linkUrls = linkUrls;
        this.names = names;
        this.icons = icons;
        // The initial capacity matches the number of links.
        selectedItems = new SparseBooleanArray(linkUrls.size());
    }

    public  class  AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView  logoImage;
        public ImageView  tagImage;
        public TextView nameText;
        public int position = getAdapterPosition();
        public AppViewHolder(View view) {

            super(view);
            logoImage = (ImageView) view.findViewById(R.id.imglogo);
            tagImage = (ImageView) view.findViewById(R.id.tag_image);
            nameText = (TextView) view.findViewById(R.id.txtname);
        }
    }

    public AppStoreAdapter.AppViewHolder createItemViewHolder(ViewGroup  parent, final  int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false);
        return new AppStoreAdapter.AppViewHolder(itemView);
    }

    public void bindItem(final   AppStoreAdapter.AppViewHolder holder, final int position ) {
        // The animation is loaded anew on every bind, so each row gets its own instance.
        Animation animBlink = AnimationUtils.loadAnimation(context,
                R.anim.blink);
        holder.nameText.setText(names.get(position));
        holder.tagImage.startAnimation(animBlink);
        // A TextView must be selected before marquee ellipsizing runs, if the layout enables it.
        holder.nameText.setSelected(true);

        // The launcher icon is shown until the icon for this position loads.
        ImageLoader.with(context).load(icons.get(position)).placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.logoImage);

        View itemView = holder.itemView;
        // The listener is replaced on every bind, so a recycled row never keeps an earlier row's
        // link.
        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Uses the position captured when the row was bound, not the holder's current
                // position.
                Uri uri = Uri.parse(linkUrls.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {

                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                }
            }});

        System.gc();

    }
    @Override
    public int getItemCount() {
        return linkUrls.size();
    }
}
