/*
 * Runs the file actions on Robolectric's cache directory: a put empties the draratix_omsdk folder
 * before writing, an open gives the file's path there.
 */
package com.draratix.android.sdk.om

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileActionsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val folder = File(context.cacheDir, "draratix_omsdk")

    @Suppress("UNCHECKED_CAST")
    private fun run(action: Any) = runBlocking(block = action as suspend CoroutineScope.() -> Any)

    @Test
    fun putFileActionWipesTheFolderAndWritesTheText() {
        run(PutFileAction(context, "old.js", "old", null))
        run(PutFileAction(context, "omsdk.js", "var omid = 1;", null))

        assertEquals(listOf("omsdk.js"), folder.list()!!.toList())
        assertEquals("var omid = 1;", File(folder, "omsdk.js").readText())
    }

    @Test
    fun openFileActionGivesTheFileInTheFolder() {
        // File.equals compares paths only, so only the location is checked.
        assertEquals(File(folder, "omsdk.js"), run(OpenFileAction(context, "omsdk.js", null)))
    }
}
