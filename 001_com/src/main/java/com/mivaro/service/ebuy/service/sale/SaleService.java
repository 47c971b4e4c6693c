package com.mivaro.service.ebuy.service.sale;

import com.mivaro.service.ebuy.service.base.SuningService;

/**
 * 促销服务。应用只登记它（服务表中的 "SALE"），不调用它的方法。
 */
public class SaleService extends SuningService {
}
