package app.util

// Short English date texts for the comment times of a lifestyle post ("Mon 9:05", "3 Feb").

private val WEEK_DAYS = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
private val MONTHS = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

/** Two digits, as minutes are written: 5 gives "05", 42 gives "42". */
fun Int.toStringMM(): String = if (this in 0..9) "0$this" else toString()

/** The short name of a day of the week counted from 0 = Sunday. */
fun Int.toWeekDayShort(): String = WEEK_DAYS[Math.floorMod(this, 7)]

/** The short name of a month counted from 1 = January. */
fun Int.toMonthShort(): String = MONTHS[Math.floorMod(this - 1, 12)]
