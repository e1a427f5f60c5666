package cn.seltalio.gaokao

/**
 * 底部导航栏项数据类
 */
data class BottomNavItem(
    val route: String,
    val title: String,
    val iconSelected: String,
    val iconUnselected: String
)
