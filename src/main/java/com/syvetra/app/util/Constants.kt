/*
 * Image base URL, fixed at compile time as a const.
 */
package com.syvetra.app.util

const val BASE_URL_IMG="https://image.tmdb.org/t/p/w220_and_h330_face"
