package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloaded episode, keyed by its address (a table of HiltRoomBase). */
@Entity
class DownloadEntity(@PrimaryKey val url: String, val title: String?, val localFile: String?)
