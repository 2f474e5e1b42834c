/*
 * Row of the players table. id is 0 until Room inserts the row and assigns one, so only players
 * read back from the database carry a real id; Room fills it through setId.
 */
package ru.quadevo.kingscupviking.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "players")
public class Player {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String name;

    public Player(@NonNull String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
