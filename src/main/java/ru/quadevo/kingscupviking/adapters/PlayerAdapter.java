/*
 * Rows come from player_item, and only the delete button gets a listener, so tapping the rest of a
 * row does nothing. The list is held by reference; AddPlayerScreen refills that same list from the
 * database and calls notifyDataSetChanged.
 */
package ru.quadevo.kingscupviking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.entities.Player;

/**
 * Lists the players by name; a player's delete button hands that player to the callback.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerHolder> {
    private final List<Player> players;
    private final AdapterCallback callback;

    public PlayerAdapter(List<Player> players, AdapterCallback callback) {
        this.players = players;
        this.callback = callback;
    }

    @NonNull
    @Override
    public PlayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PlayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerHolder holder, int position) {
        Player player = players.get(position);
        holder.name.setText(player.getName());
        // Set anew on each bind so that a recycled row deletes the player it now shows.
        holder.deleteButton.setOnClickListener(v -> callback.onElementDeleteClicked(player));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    static class PlayerHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View deleteButton;

        PlayerHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.playerName);
            // Both views are looked up once per holder and reused across binds.
            deleteButton = itemView.findViewById(R.id.deletePlayerButton);
        }
    }
}
