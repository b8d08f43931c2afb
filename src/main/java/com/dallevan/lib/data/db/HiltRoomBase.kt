/*
 * Declares the Room database with the download and user tables at schema version 1, without
 * exporting the schema.
 */
package com.dallevan.lib.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.DownloadEntity
import unnamed.UserEntity

@Database(
    entities = [
        DownloadEntity::class,
        UserEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class HiltRoomBase :RoomDatabase(){

}
