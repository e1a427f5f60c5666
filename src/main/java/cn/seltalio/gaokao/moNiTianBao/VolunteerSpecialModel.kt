package cn.seltalio.gaokao.moNiTianBao

import kotlinx.serialization.Serializable

/**
 * 志愿表中院校下的一个专业（VolunteerModel / VolunteerSchoolModel 的 specialList 元素）。
 * 读取方只整体透传，不取其字段。
 */
@Serializable
class VolunteerSpecialModel

/**
 * 志愿表中院校的一条历年录取记录（enrollmentHisList 元素）。读取方只整体透传，不取其字段。
 */
@Serializable
class EnrollmentHistoryModel
