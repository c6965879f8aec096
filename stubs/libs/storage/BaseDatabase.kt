// Room's RoomDatabase under the name AppDb extends (through c2.l_2, the DAOs' name for it).
package storage

typealias BaseDatabase = c2.l_2
