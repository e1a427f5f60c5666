package cn.seltalio.gaokao.network.models

import G4.b_2

data class majorJobList(
    @b_2("name")
    val name:String,
    @b_2("rateStr")
    val rateStr:Int
)
