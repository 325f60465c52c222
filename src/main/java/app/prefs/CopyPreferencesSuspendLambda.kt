package app.prefs

import java.util.Collections

// Hands an unfrozen copy of the preferences to the transform and returns that copy.
suspend fun copyPreferencesSuspendLambda(preferences: DbUtil, block: suspend (PrefsState) -> Unit): PrefsState = PrefsState(b8.x_2.B0(Collections.unmodifiableMap((preferences as PrefsState).preferencesMap)), false).also { updated ->
	block(updated)
}
