package com.mivaro.service.ebuy.service.transaction;

import com.mivaro.service.ebuy.service.base.SuningService;

/**
 * 交易服务。各 SNApplication 都不提供它（getTransactionService 返回 null）。
 */
public class TransactionService extends SuningService {
}
