package common

/** Kind 12: every option is enabled. */
class EnabledPredicate(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = true
}
