package cn.seltalio.gaokao.chaZhuanYe

// 定义薪资趋势数据数据类
data class SalaryTrendData(
    val year: String,
    val majorSalary: Double,  // 专业薪资
    val allSalary: Double     // 全部专业薪资
)
