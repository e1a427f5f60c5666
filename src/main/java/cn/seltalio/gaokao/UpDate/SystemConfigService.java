/*
 * Declares two endpoint methods, each bound by annotation to a fixed path under
 * /system/dict/data/getValue/sys_config/ and each taking a continuation typed over
 * ApiResult<String> and returning Object.
 */
package cn.seltalio.gaokao.UpDate;

import N6.f_2;

import cn.seltalio.gaokao.network.models.ApiResult;

import v5.c_2;

public interface SystemConfigService {
    @f_2("/system/dict/data/getValue/sys_config/%E7%BA%A2%E8%89%B2%E9%AB%98%E8%80%83ZC")
    Object getRedGaokaoConfig(c_2<? super ApiResult<String>> continuation);

    @f_2("/system/dict/data/getValue/sys_config/%E7%BA%A2%E8%89%B2%E9%AB%98%E8%80%83ZC%E5%85%B6%E4%BB%96")
    Object getRedGaokaoConfigOther(c_2<? super ApiResult<String>> continuation);
}
