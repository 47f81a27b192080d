/*
 * Holds one announcement's title and body text, each null unless supplied.
 */
package com.syvetra.app.data.model.announcements

data class AnnouncementResponse(
    val title: String? = null,
    val messageDetails: String? = null
)
