package com.td.transdr.common

import com.td.transdr.model.bin.common.City
import com.td.transdr.model.bin.common.Country
import com.td.transdr.model.bin.common.State

/**
 * Wrappers whose single list field matches the top-level key of each region JSON asset.
 */
class DatabaseInit {
    data class Countries(val countries: List<Country>)
    data class States(val states: List<State>)
    data class Cities(val cities: List<City>)
}
