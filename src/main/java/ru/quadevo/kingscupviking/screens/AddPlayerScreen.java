/*
 * Every add or delete goes straight to the database, after which loadPlayers refills the players
 * list from it, so the list always mirrors the stored rows. The list lives as long as the
 * fragment, while the bound views and the adapter are made in onCreateView and released in
 * onDestroyView. All database calls run on the main thread.
 */
package ru.quadevo.kingscupviking.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import ru.quadevo.kingscupviking.ActivityHolder;
import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.TransactionManager;
import ru.quadevo.kingscupviking.adapters.AdapterCallback;
import ru.quadevo.kingscupviking.adapters.PlayerAdapter;
import ru.quadevo.kingscupviking.database.AppDatabase;
import ru.quadevo.kingscupviking.database.PlayerDao;
import ru.quadevo.kingscupviking.entities.Player;

/**
 * Adds, lists and deletes the stored players, and starts a game that shows whose turn it is.
 */
public class AddPlayerScreen extends Fragment implements AdapterCallback {
    @BindView(R.id.playerNameInput)
    EditText nameInput;
    @BindView(R.id.playerList)
    RecyclerView playerList;

    /**
     * Given to PlayerAdapter, so it is cleared and refilled in place and never replaced.
     */
    private final List<Player> players = new ArrayList<>();

    private PlayerDao playerDao;

    /**
     * Set in onCreate; the click handlers rely on it.
     */
    private ActivityHolder parentActivity;

    private Unbinder unbinder;

    @OnClick(R.id.buttonToMenu)
    void onToMenu() {
        parentActivity.getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.addPlayerButton)
    void onAddPlayer() {
        // trim makes a name of only spaces count as empty.
        String name = nameInput.getText().toString().trim();
        // An empty name is refused and not stored.
        if (name.isEmpty())
            return;
        // Room assigns the id to the stored row; loadPlayers reads it back with the others.
        playerDao.insert(new Player(name));
        nameInput.setText("");
        loadPlayers();
    }

    @OnClick(R.id.startGameButton)
    void onStartGame() {
        // GamePlay divides by the number of players, so a game needs at least one.
        if (players.isEmpty())
            return;
        Bundle data = new Bundle();
        data.putBoolean("nicknames", true);
        GamePlay gamePlay = new GamePlay();
        gamePlay.setArguments(data);
        // GamePlay takes this screen's place, so leaving the game returns to the menu.
        parentActivity.getSupportFragmentManager().popBackStack();
        TransactionManager.translateFragment(parentActivity, true, true, R.id.content_frame, gamePlay);
    }

    /**
     * Re-reads every player in id order and redraws the whole list. It needs playerList bound, so
     * it may run only while the view exists.
     */
    private void loadPlayers() {
        players.clear();
        players.addAll(playerDao.getAllSync());
        playerList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws if the host is any other activity.
        parentActivity = (ActivityHolder) getActivity();
        playerDao = AppDatabase.getDataBase(getContext()).PlayerDao();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_player_screen, container, false);
        // Must come before playerList is used below, since binding fills it and wires the click
        // handlers.
        unbinder = ButterKnife.bind(this, root);

        playerList.setLayoutManager(new LinearLayoutManager(getContext()));
        playerList.setAdapter(new PlayerAdapter(players, this));
        // Loaded every time the view is made, so coming back to this screen shows the current
        // table.
        loadPlayers();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Row taps do nothing; PlayerAdapter only reports deletes.
     */
    @Override
    public <T> void onElementClicked(T element) {

    }

    @Override
    public <T> void onElementDeleteClicked(T element) {
        playerDao.delete((Player) element);
        loadPlayers();
    }
}
