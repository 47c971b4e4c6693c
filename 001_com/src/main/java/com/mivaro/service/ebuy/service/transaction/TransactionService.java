package com.mivaro.service.ebuy.service.transaction;

import com.mivaro.service.ebuy.service.base.SuningService;

public class TransactionService extends SuningService {
}
