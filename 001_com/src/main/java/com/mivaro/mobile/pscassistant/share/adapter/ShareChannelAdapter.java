/*
 * Shows a row of share channels in a RecyclerView, each item an icon and a title taken from a
 * ShareChannel in the list given to the constructor. onCreateViewHolder sizes each item to a share
 * of the screen width based on getItemCount. onBindViewHolder fills the icon and title and wires
 * both views to one callback, set through setChannelClickListener, which receives the bound
 * channel. The adapter holds the list it was given, so that list must be non-null before the
 * RecyclerView asks for a count.
 */
package com.mivaro.mobile.pscassistant.share.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;

import java.util.List;

public class ShareChannelAdapter extends RecyclerView.Adapter {

    /**
     * Robust patch hook shared by all instances; while it is null every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing list; its size drives both the item count and the width split, and bind positions
     * index into it directly.
     */
    private List<ShareChannel> channels;

    public ShareChannelAdapter(List<ShareChannel> channels) {
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a patch is installed and supports this method, its result replaces everything
        // below.
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,25602,new Class[]{ViewGroup.class,int.class},RecyclerView.ViewHolder.class)){
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,25602,new Class[]{ViewGroup.class,int.class},RecyclerView.ViewHolder.class);
        }
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_share_channel_item_layout, parent, false);
        // Stays 0 when getItemCount returns 0.
        int width = 0;
        DisplayMetrics metrics = parent.getContext().getResources().getDisplayMetrics();
        // Items share the screen width, at most four per screen
        if (getItemCount() <= 4 && getItemCount() > 0) {
            // On a 1080-pixel-wide screen with 3 channels each item is 1080 / 3 = 360 px; integer
            // division drops any remainder.
            width = metrics.widthPixels / getItemCount();
        } else if (getItemCount() > 4) {
            // With 6 channels each item is 1080 / 4 = 270 px, so only four fit across the screen
            // width.
            width = metrics.widthPixels / 4;
        }
        // Inflating against parent without attaching gives the root RecyclerView layout params,
        // which extend MarginLayoutParams, so this cast holds and the width set here is kept.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
        holder = new ChannelViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[]{viewHolder,new Integer(position)},this,changeQuickRedirect,false,25603,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder,new Integer(position)},this,changeQuickRedirect,false,25603,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE);
            return;
        }
        // Any holder that is not a ChannelViewHolder is left untouched.
        if (viewHolder instanceof ChannelViewHolder) {
            final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            final ShareChannel channel = channels.get(position);
            // getChannelIcon is used as a drawable resource id and getChannelName as display text.
            holder.icon.setImageResource(channel.getChannelIcon());
            holder.title.setText(channel.getChannelName());
            // New listeners are set on every bind, replacing those left by the channel a recycled
            // holder showed before; the final channel captured here is what the callback receives.
            holder.icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,25605,new Class[]{View.class},Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,25605,new Class[]{View.class},Void.TYPE);
                        return;
                    }
                    // listener is read when the click happens, not at bind time, so setting it
                    // after binding still takes effect; with no listener the click is ignored.
                    if (listener != null) {
                        listener.onClick(channel);
                    }
                }
            });

            // The title forwards to the same callback, so tapping either view gives the same
            // result.
            holder.title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,25606,new Class[]{View.class},Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,25606,new Class[]{View.class},Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        listener.onClick(channel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,25604,new Class[0],Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,25604,new Class[0],Integer.TYPE)).intValue();
        }
        // Throws NullPointerException if the adapter was built with a null list.
        return channels.size();
    }

    /**
     * Looks up the icon and title once per inflated view so each bind reuses them.
     */
    private static class ChannelViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.share_channel_icon);
            title = (TextView) itemView.findViewById(R.id.share_channel_title);
        }
    }

    /**
     * Receives the ShareChannel whose icon or title was tapped.
     */
    public interface OnChannelClickListener {
        public void onClick(ShareChannel channel);
    }

    private OnChannelClickListener listener;

    /**
     * Returns this so the call can be chained onto the constructor; passing null turns clicks off.
     */
    public ShareChannelAdapter setChannelClickListener(OnChannelClickListener listener) {
        this.listener = listener;
        return this;
    }

}
