package settings

internal class ActivityStoreProvider<T>(
    private val model: UserSettingsScreen,
    private val kind: Int
) : () -> T {

    /**
     * The cast is unchecked, so the caller must choose T to match the kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            0 -> model.requireActivity().viewModelStore
            1 -> model.requireActivity().defaultViewModelCreationExtras
            else -> model.requireActivity().defaultViewModelProviderFactory
        } as T

}
