package cn.seltalio.gaokao.AI

// 用于保存滚动位置的数据类
data class ScrollPosition(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0
)
