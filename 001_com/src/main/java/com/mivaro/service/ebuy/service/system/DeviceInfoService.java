package com.mivaro.service.ebuy.service.system;

import com.mivaro.service.ebuy.service.base.SuningService;

public class DeviceInfoService extends SuningService {
}
