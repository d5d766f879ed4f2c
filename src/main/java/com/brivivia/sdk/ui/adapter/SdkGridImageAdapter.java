/*
 * Backs a RecyclerView grid of image paths that ends with a "+" tile while fewer than maxCount
 * images are held. getItemViewType marks the position equal to images.size() as type 1, the "+"
 * tile, and every other position as type 2, an image. Binding an image tries GlideHelper first and
 * falls back to a URI. Tapping a tile's delete area removes that path from the shared list and
 * sends the matching remove, insert and change notifications, while taps on "+" and on images go
 * out through the two listener interfaces.
 */
package com.brivivia.sdk.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.GlideHelper;

import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

/*
 * 类描述：多图网格适配器
 */
public class SdkGridImageAdapter extends RecyclerView.Adapter<SdkGridImageAdapter.ViewHolder> {
    protected LayoutInflater inflater;
    /**
     * Held by reference after setImages, so deletions made in this adapter also change the
     * caller's list.
     */
    private List<String> images = new ArrayList<>();
    private OnAddClickListener addListener;
    /**
     * Upper limit of images; once it is reached the "+" tile is no longer counted or shown.
     */
    private int maxCount = 9;
    private ImageLoader imageLoader;
    private OnItemClickListener2 itemClickListener;

    public SdkGridImageAdapter(Context context, OnAddClickListener addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
        imageLoader = new ImageLoader();
    }

    @Override
    public SdkGridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(ResourceIds.LayoutIds.item_grid_image, parent, false);
        return new SdkGridImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SdkGridImageAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(ResourceIds.DrawableIds.ic_add_image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time rather than the bound one,
                    // since earlier deletions shift items; NO_POSITION means the holder is being
                    // removed and the click is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        images.remove(position);
                        notifyItemRemoved(position);
                        // A full grid had no "+" tile: it comes back after the last image.
                        if (images.size() == maxCount - 1) {
                            // Example: with maxCount 9 and 9 images, deleting one leaves 8, so an
                            // item is inserted at index 8 for the returning "+" tile.
                            notifyItemInserted(images.size());
                        }
                        // Rebinds a range starting at the deleted position with the new list size
                        // as count. Example: 3 images, deleting index 1 leaves 2, so positions 1
                        // and 2 are rebound and the "+" tile moves to index 2.
                        notifyItemRangeChanged(position, images.size());
                    }
                }
            });
            String path = images.get(position);
            try {
                // Only when GlideHelper returns false is the path parsed as a URI and set
                // directly; an exception from either path is logged and not rethrown.
                boolean isSuccess = GlideHelper.tryLoadImage(
                        holder.image, ResourceIds.DrawableIds.ic_image_placeholder,
                        ResourceIds.DrawableIds.ic_image_placeholder, path, -1, -1);
                Logger.log("SdkGridImageAdapter", "use glide " + isSuccess);
                if (!isSuccess) {
                    holder.image.setImageURI(Uri.parse(path));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("SdkGridImageAdapter", "sdk load fail, e = " + e.getMessage());
            }

            // The item listener is attached only if one was set before this bind, so rows bound
            // earlier get none from this branch.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        itemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
            // Example with the default limit of 9: 4 images give 5 items with "+" last, and 9
            // images give 9 items with no "+".
            if (images.size() < maxCount) {
                return images.size() + 1;
            } else {
                return images.size();
            }
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? 1 : 2;
    }

    /**
     * 是否是"+"位置
     */
    private boolean isAddPosition(int position) {
        return position == images.size();
    }

    /**
     * Neither setter notifies the adapter; the grid shows a new list or limit only after the
     * caller requests a refresh.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds.IdRes2.iv_image);
            deleteLayout = itemView.findViewById(ResourceIds.IdRes2.layout_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }
}
