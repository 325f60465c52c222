package app.db.location

import app.common.AttachmentDaoApi

/**
 * Region lookups of the shared database: countries (tb_country), their states (tb_state) and the
 * states' cities (tb_city). LocationDao answers them for one of the three tables, by its kind.
 */
interface CityQuery : AttachmentDaoApi {
    /** Names of all countries. */
    suspend fun getCountryNames(): List<String>

    /** Names of the states of a country, or of the cities of a state. */
    suspend fun getChildNames(parentId: String?): Array<String>

    /** How many states a country has, or how many cities a state has. */
    suspend fun countChildren(parentId: String?): Int?

    suspend fun getCountryIdByName(name: String?): String?

    suspend fun getStateIdByName(name: String?): String?

    /** Stores the rows (countries, states or cities), replacing rows with the same id. */
    suspend fun insertAll(list: List<*>)
}
