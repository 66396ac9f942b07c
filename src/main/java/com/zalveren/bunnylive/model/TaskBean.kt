package com.zalveren.bunnylive.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys keep their capitalized form; equality compares all ten fields.
 */
data class TaskBean(@SerializedName("AddTime") val addTime :String, @SerializedName("JumpType") val jumpType:Int, @SerializedName("MissionConditions") val missionConditions:Int, @SerializedName("MissionID") val missionID:Int, @SerializedName("MissionName") val missionName:String, @SerializedName("MissionPhoto") val missionPhoto :String, @SerializedName("MissionStatus") val missionStatus :Int, @SerializedName("PrizePhoto") val prizePhoto:String, @SerializedName("PrizeValue") val prizeValue:String, @SerializedName("Progress") val progress:Int)
