package com.zalveren.bunnylive.model

/**
 * Property names keep their capitalized form; equality compares all ten fields.
 */
data class TaskBean(val AddTime :String, val JumpType:Int, val MissionConditions:Int, val MissionID:Int, val MissionName:String, val MissionPhoto :String, val MissionStatus :Int, val PrizePhoto:String, val PrizeValue:String, val Progress:Int)
