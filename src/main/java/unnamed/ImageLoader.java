/*
 * Hands out Glide's request manager for a context; callers chain Glide's own loading calls on it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image loading through Glide: with(context).load(url).placeholder(id).centerCrop().into(view). */
public class ImageLoader {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
