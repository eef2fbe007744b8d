package app.shelf

/** Dismisses the library's onboarding card. */
class DismissOnboarding(private val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = captured as ShelfViewModel
        // The choice is stored in preferences so onboarding stays off on later launches,
        // and the state is then cleared so it hides right away.
        viewModel.preferences.putBoolean("show_library_onboarding", false)
        viewModel.showOnboarding.value = false
        return Unit
    }
}
