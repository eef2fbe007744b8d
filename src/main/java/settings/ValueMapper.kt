package settings

/** Value mappers picked by [kind]; 2 is DelayedAppearance's slide-in offset: from a full height above. */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = -(value as Int)
}
