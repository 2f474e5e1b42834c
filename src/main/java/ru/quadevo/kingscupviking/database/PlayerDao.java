/*
 * Room reads, adds and removes player rows on the caller's thread. Reads come back in id order,
 * and delete matches a row by its id.
 */
package ru.quadevo.kingscupviking.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import ru.quadevo.kingscupviking.entities.Player;

@Dao
public interface PlayerDao {
    @Query("SELECT * FROM players ORDER BY id")
    List<Player> getAllSync();

    @Insert
    void insert(Player player);

    @Delete
    void delete(Player player);
}
