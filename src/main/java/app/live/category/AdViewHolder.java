/*
 * Keeps the views of one ad row in a RecyclerView, looked up once when the holder is built so
 * binding code can fill them directly. The constructor finds the NativeAdLayout in the row first
 * and then searches only inside it for the title, description, media and action views, so the
 * inflated row must contain that layout or the later lookups throw.
 */
package app.live.category;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public class AdViewHolder extends RecyclerView.ViewHolder
 {


    public NativeAdLayout adLayout;
    public TextView titleView;
    public TextView descriptionView;
    public MediaView mediaView;

    public Button getActionButton() {
        return actionButton;
    }

    public Button actionButton;


    public MediaView getMediaView() {
        return mediaView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public NativeAdLayout getAdLayout() {
        return adLayout;
    }

    public AdViewHolder(View itemView) {
            super(itemView);
        adLayout=itemView.findViewById(R.id.no_record_found);
        titleView=adLayout.findViewById(R.id.no_record);
        descriptionView=adLayout.findViewById(R.id.no_arrangement_found);
        mediaView=adLayout.findViewById(com.amazonaws.services.s3.R.id.none);
        actionButton=adLayout.findViewById(R.id.noScroll);



    }


}
