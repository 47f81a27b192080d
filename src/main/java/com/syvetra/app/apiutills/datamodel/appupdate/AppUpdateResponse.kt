/*
 * Carries an app update reply mapped by Gson and lets it pass through a Parcel, with its nested
 * Data written inline.
 */
package com.syvetra.app.apiutills.datamodel.appupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {

	/**
	 * Each nullable field first goes out as a flag, 1 or 0, and its value follows only when
	 * present. For code 200, data null and message "ok", the parcel holds 1, 200, 0, "ok".
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		code?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		data?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AppUpdateResponse> {
		override fun createFromParcel(parcel: Parcel): AppUpdateResponse {
			// Reads must follow the exact write order.
			return AppUpdateResponse(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AppUpdateResponse?> {
			return arrayOfNulls(size)
		}
	}
}
