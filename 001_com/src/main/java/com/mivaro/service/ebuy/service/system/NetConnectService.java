package com.mivaro.service.ebuy.service.system;

import com.mivaro.service.ebuy.service.base.SuningService;

public class NetConnectService extends SuningService {
}
