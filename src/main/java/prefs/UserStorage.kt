package prefs

/** The user's local storage: flags, the PIN saved for biometric unlock, and clearing it all. */
interface UserStorage {
    fun clearAll()

    fun getFlag(userFlag: UserFlag): Boolean

    fun setFlag(userFlag: UserFlag, value: Boolean)

    fun loadSavedPin(): String?

    fun savePin(pin: String?)
}
