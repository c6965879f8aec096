// kotlinx.coroutines' SafeFlow under its R8 name, wrapping Room's observable query
// (CoroutinesRoom.createFlow with the arguments of c2.b_2).
package wd

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class a0_2<T>(query: c2.b_2) :
    Flow<T> by (CoroutinesRoom.createFlow(query.database, query.inTransaction, query.tableNames, query.callable) as Flow<T>)
