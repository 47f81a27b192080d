/*
 * Holds the version details of an app update, mapped by Gson and written to a Parcel one field at
 * a time.
 */
package com.syvetra.app.apiutills.datamodel.appupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("version_name")
	val versionName: String? = null,

	@field:SerializedName("version_code")
	val versionCode: Int? = null,

	@field:SerializedName("force_update")
	val forceUpdate: Int? = null
) : Parcelable {

	/**
	 * The name is written as a string, then each Int as a presence flag followed by its value. A
	 * null versionCode with forceUpdate 1 gives name, 0, 1, 1.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(versionName)
		versionCode?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		forceUpdate?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// Reading a 0 flag skips the value read, which keeps the later fields aligned.
			return Data(
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
