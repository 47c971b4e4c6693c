package com.mivaro.service.ebuy.service.location;

import com.mivaro.service.ebuy.service.base.SuningService;

public class LocationService extends SuningService {
}
