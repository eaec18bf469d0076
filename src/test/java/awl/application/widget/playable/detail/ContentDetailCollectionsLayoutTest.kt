/*
 * Builds the collections layout on the Robolectric application context, gives it two collection
 * view models and checks that its RecyclerView's adapter holds two items.
 */
package awl.application.widget.playable.detail

import androidx.recyclerview.widget.RecyclerView
import awl.application.R
import awl.application.collections.CollectionsItemLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The details page's collections row: the collections it is given are the ones its list shows. */
@RunWith(RobolectricTestRunner::class)
class ContentDetailCollectionsLayoutTest {

    @Test
    fun setCollectionsShowsTheGivenCollections() {
        val layout = ContentDetailCollectionsLayout(RuntimeEnvironment.getApplication())
        layout.setCollections(listOf(
            CollectionsItemLayout.ViewModel(null, "Dramas", 4, "dramas"),
            CollectionsItemLayout.ViewModel(null, "Comedies", 2, "comedies")))
        // The count is read from the adapter, so it checks what the list holds rather than what is
        // drawn; adapter!! fails if setCollections leaves no adapter set.
        assertEquals(2, layout.findViewById<RecyclerView>(R.id.collections).adapter!!.itemCount)
    }
}
