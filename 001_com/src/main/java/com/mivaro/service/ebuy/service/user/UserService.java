package com.mivaro.service.ebuy.service.user;

import com.mivaro.service.ebuy.service.base.SuningService;

public class UserService extends SuningService {
}
