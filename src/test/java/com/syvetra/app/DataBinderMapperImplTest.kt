/*
 * Exercises the data-binding mapper directly: the view's tag and the requested layout id decide
 * whether getDataBinder throws, returns null or builds a binding, and the tag-to-layout and
 * BR-id-to-name lookups are checked as well.
 */
package com.syvetra.app

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun tagChecksAndLookups() {
        val m = DataBinderMapperImpl()
        val v = View(app)
        // An untagged view fails with a plain RuntimeException, and the next assert pins that
        // exact class so that a subclass would not pass.
        val noTag = assertThrows(RuntimeException::class.java) { m.getDataBinder(null, v, R.layout.activity_login) }
        assertEquals(RuntimeException::class.java, noTag.javaClass)
        v.tag = "layout/activity_home_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) { m.getDataBinder(null, v, R.layout.activity_login) }
        assertTrue(wrong.message!!.contains("layout/activity_home_0"))
        // For activity_profile the mapper returns null even though the view carries another
        // layout's tag.
        assertNull(m.getDataBinder(null, v, R.layout.activity_profile))

        val item = LayoutInflater.from(app).inflate(R.layout.vh_profile_subject_items, null)
        val id = m.getLayoutId(item.tag as String)
        assertEquals(R.layout.vh_profile_subject_items, id)
        assertNotNull(m.getDataBinder(null, item, id))
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, m.getLayoutId("layout/nothing_0"))
        assertEquals("userId", m.convertBrIdToString(BR.userId))
    }
}
