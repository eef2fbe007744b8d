/*
 * Shows a publication's reading order as one page per resource in an R2ViewPager and tracks the
 * reader's position in currentLocator. onCreateView must run before any navigation method, because
 * it fills the lateinit resourcePager and positions that g, o, m and updateCurrentLocator read.
 * Moves made through g and o publish a new locator by calling updateCurrentLocator, and onStart
 * calls it too. The fragment also registers a PageChangeListener on the pager.
 */
package app.reader.pager

import C9.h_2
import D9.H_2
import D9.M_2
import D9.g_2
import app.reader.settings.TextDirection
import org.readium.r2.shared.publication.Publication
import J9.K_2
import org.readium.r2.shared.publication.Locator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.runBlocking
import o9.f_2
import org.readium.r2.navigator.pager.R2ViewPager
import session.ReaderModel
import t9.O_2
import t9.Q_2
import t9.n_2
import t9.q_2
import t9.r_2
import flow.V
import flow.a0_2

public class ResourceReaderFragment(
    publication: Publication,
    val initialLocator: Locator?,
    readerModel: ReaderModel?,
) : q_2(publication), r_2 {

    /**
     * Filled in onCreateView and indexed by pager item, so each item's locator is found at the
     * same index.
     */
    lateinit var positions: List<Locator>

    lateinit var resourcePager: R2ViewPager

    /**
     * Read only when the view is first built, to pick the opening item. m updates it on a
     * successful jump.
     */
    var currentIndex: Int = 0

    var binding: j9.a_2? = null

    /**
     * Starts from the normalized initialLocator when one is given. Otherwise it uses publication.m
     * on a value derived from the reading order, and requireNotNull throws
     * IllegalArgumentException if that lookup is null.
     */
    val currentLocator = a0_2.c(
        if (initialLocator != null) {
            f_2.j(publication, initialLocator)
        } else {
            requireNotNull(publication.m(M5.p_2.G0(publication.p.s)))
        }
    )

    val navigationState = V(
        a0_2.c(
            Q_2(
                when (publication.p.q.N) {
                    K_2.RTL -> TextDirection.RTL
                    else -> TextDirection.LTR
                },
                false,
                app.reader.settings.ScrollDirection.HORIZONTAL,
            )
        )
    )

    val listeners = C9.a_2()

    override fun a(listener: C9.d_2) {
        (listeners.b as ArrayList<C9.d_2>).add(listener)
    }

    /**
     * When o7.a_2.m holds, g steps back one item and o steps forward; otherwise the directions are
     * reversed. Each returns true only if getCurrentItem changed.
     */
    override fun g(animated: Boolean): Boolean {
        val initialIndex = resourcePager.getCurrentItem()
        if (o7.a_2.m(requireActivity())) {
            resourcePager.setCurrentItem(initialIndex + 1)
        } else {
            resourcePager.setCurrentItem(initialIndex - 1)
        }
        updateCurrentLocator()
        return initialIndex != resourcePager.getCurrentItem()
    }

    override fun i() = navigationState

    override fun l(): View {
        return requireView()
    }

    override fun m(locator: Locator, animated: Boolean): Boolean {
        val normalizedLocator = f_2.j(p, locator)
        // The locator is matched against the reading order. If nothing matches, the method returns
        // false and neither currentIndex nor the pager changes.
        val index = ca.a_2.B(p.p.s, normalizedLocator.p)
        if (index != null) {
            currentIndex = index
            resourcePager.setCurrentItem(index)
            return true
        }
        return false
    }

    fun updateCurrentLocator() {
        val positions = positions
        val locator = M5.p_2.J0(resourcePager.getCurrentItem(), positions) as Locator?
        if (locator != null && locator != currentLocator.value) {
            currentLocator.k(null, locator)
        }
    }

    override fun o(animated: Boolean): Boolean {
        val initialIndex = resourcePager.getCurrentItem()
        if (o7.a_2.m(requireActivity())) {
            resourcePager.setCurrentItem(initialIndex - 1)
        } else {
            resourcePager.setCurrentItem(initialIndex + 1)
        }
        updateCurrentLocator()
        return initialIndex != resourcePager.getCurrentItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Page fragments are created through a factory that hands them the publication.
        childFragmentManager.B = G9.c_2(
            g_2::class.java,
            ReaderSwitchLambda(0, this),
        )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        requireActivity()

        binding = j9.a_2.s(inflater, container)
        val layout = binding!!.q as ConstraintLayout
        resourcePager = binding!!.r as R2ViewPager
        resourcePager.publicationType = M_2.CBZ

        // Blocks the main thread until every position of the publication is computed.
        positions = runBlocking { O9.n_2.a(p) }

        resourcePager.b(PageChangeListener(this, 0))

        // Creates one adapter page per reading-order entry.
        val resources = p.p.s.map { D9.D(it) }
        val resourceAdapter = H_2(childFragmentManager, resources)
        resourcePager.setAdapter(resourceAdapter)

        // With 10 resources, currentIndex 0 and o7.a_2.m true, the pager opens on item 9.
        if (currentIndex == 0) {
            // Right-to-left layouts open on the last page.
            if (o7.a_2.m(requireActivity())) {
                resourcePager.setCurrentItem(resources.size - 1)
            } else {
                resourcePager.setCurrentItem(currentIndex)
            }
        } else {
            resourcePager.setCurrentItem(currentIndex)
        }
        // A given initialLocator then overrides the item chosen above, and is silently ignored if
        // it matches no resource.
        initialLocator?.let { m(it, false) }
        return h_2(layout, listeners)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here, while resourcePager still refers to the old view
        // until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rejects the same publication value n_2.a that ReaderSwitchLambda branch 3 uses, by
        // throwing O_2.p.
        if (p == n_2.a) {
            throw O_2.p
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-syncs the locator with the pager each time the fragment becomes visible.
        updateCurrentLocator()
    }

    override fun p() = currentLocator

    override suspend fun r(): Locator {
        return currentLocator.value
    }
}
