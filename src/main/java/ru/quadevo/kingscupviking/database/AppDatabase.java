/*
 * Room database whose only table is players, stored in players.db at schema version 1; PlayerDao()
 * is its single access point.
 */
package ru.quadevo.kingscupviking.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ru.quadevo.kingscupviking.entities.Player;

@Database(entities = {Player.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Built on first use; AppHost clears it by reflection between launches.
    private static AppDatabase instance;

    public abstract PlayerDao PlayerDao();

    /**
     * One instance per process. GamePlay reads the players on the main thread, so that is allowed.
     */
    public static synchronized AppDatabase getDataBase(Context context) {
        // The application context keeps the singleton from holding an activity.
        if (instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "players.db")
                    .allowMainThreadQueries()
                    .build();
        return instance;
    }
}
