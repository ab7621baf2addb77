package applog;

import logging.Logger;

public final class AppLogs {
    public static final Logger logger = new Logger("App");
}
