package device

/** Reads the device's system properties (android.os.SystemProperties, hidden from apps, through reflection). */
object DeviceProperties {
    /** The value of the property [key], or null where it can't be read. */
    @JvmStatic
    fun get(key: String): String? =
        try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
        } catch (e: Exception) {
            null
        }
}
