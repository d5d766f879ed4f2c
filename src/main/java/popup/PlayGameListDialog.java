/*
 * Lists the given games in a titled dialog with one close button. createContentView builds a
 * vertical RecyclerView in code, fills it through GameAdapter with the list passed to the
 * constructor, and wires the item click. A tap dismisses the dialog and then opens that game's
 * default detail page.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JumpNavigator;
import app.dialog3.BaseMvpDialog;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The games the user plays (cmd 13102), to pick one to use a welfare in: a tap opens the game.
 */
public class PlayGameListDialog extends BaseMvpDialog {

    /**
     * Held as the caller passed it. It becomes the adapter's data each time createContentView
     * runs.
     */
    public final List<AppInfo> apps;

    public PlayGameListDialog(Context context, List<AppInfo> apps) {
        super(context);
        this.apps = apps;
        setTitle("选择游戏");
        // One button only, labelled "关闭". It is the close action and not a choice.
        setSingleButton(true);
        setConfirmText("关闭");
    }

    @Override
    public View createContentView() {
        // The view is built in code, with no layout file. LinearLayoutManager gives a single
        // vertical column of rows.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GameAdapter adapter = new GameAdapter();
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo data) {
                // The dialog is dismissed before navigating, so it does not stay over the detail
                // page that opens.
                dismiss();
                JumpNavigator.openGameDetailDefault(data.getAppId(), data.getAppName());
            }
        });
        adapter.setData(apps);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Inflates app_item_play_game per row and fills it with the game's icon through Glide and its
     * name.
     */
    public static class GameAdapter extends BaseRecyclerAdapter<AppInfo, GameAdapter.GameHolder> {
        @NonNull
        @Override
        public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_play_game, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GameHolder holder, int position) {
            // The base adapter's binding runs first. Icon and name are set after it.
            super.onBindViewHolder(holder, position);
            AppInfo info = getItem(position);
            Glide.with(holder.itemView.getContext()).load(info.getIcon()).into(holder.iconView);
            holder.nameView.setText(info.getAppName());
        }

        public static class GameHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameView;

            /**
             * The icon and name views are looked up once per holder and reused on every bind.
             */
            public GameHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.iv_icon);
                nameView = view.findViewById(R.id.tv_name);
            }
        }
    }
}
