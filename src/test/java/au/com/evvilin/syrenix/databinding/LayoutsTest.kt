/*
 * Finds each generated view binding class by turning every R.layout field name into a class name.
 * Each class found is then inflated through its static inflate method on an AppCompatActivity with
 * the app's theme. Every failure is gathered into one message.
 */
package au.com.evvilin.syrenix.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import au.com.evvilin.syrenix.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every checked-in binding inflates its layout with the app's theme (aapt, pinned ids, views). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme is set before setup(), so the views inflated afterwards resolve its
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_Syrenix) }
            .setup().get()
        val inflater = activity.layoutInflater
        // A layout named fragment_access, for example, maps to FragmentAccessBinding. Names with
        // no such class are dropped by the filter.
        val bindings = R.layout::class.java.fields.map { layout ->
            layout.name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        }.filter { runCatching { Class.forName("au.com.evvilin.syrenix.databinding.$it") }.isSuccess }
        // Fails if fewer than 92 classes are found, so a broken name mapping cannot pass with a
        // near-empty list.
        assertTrue(bindings.size >= 92)
        // The two activity layouts host a navigation graph: their activities inflate them as the app starts.
        val failed = bindings.filterNot { it.startsWith("Activity") }.sorted().mapNotNull { name ->
            val binding = Class.forName("au.com.evvilin.syrenix.databinding.$name")
            runCatching {
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, null, false)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it).message}" }
        }
        // Comparing with an empty string makes a failure show every failing binding at once.
        assertEquals("", failed.joinToString("\n"))
    }
}
