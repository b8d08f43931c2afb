package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A signed-in user (a table of HiltRoomBase). */
@Entity
class UserEntity(@PrimaryKey val id: String, val email: String?)
