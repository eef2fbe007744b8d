/*
 * Supplies the view-model store, creation extras or provider factory of the screen's activity,
 * picked by kind.
 */
package settings

internal class ActivityStoreProvider<T>(
    private val fragment: UserSettingsScreen,
    private val kind: Int
) : () -> T {

    /**
     * The cast is unchecked, so kind must match the T the caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T

}
