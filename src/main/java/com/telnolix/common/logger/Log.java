/*
 * Static log4j facade: the first error or info call loads the /config/log4j.properties classpath
 * resource, and every message then goes to one shared logger.
 */
package com.telnolix.common.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log {
  
  private static boolean isConfigured = false;
  
  private static final Logger log = Logger.getLogger(com.telnolix.common.logger.Log.class);
  
  private static void configureLogger(){
    // The flag keeps configuration to a single run.
    if (!isConfigured){
        PropertyConfigurator.configure(com.telnolix.common.logger.Log.class.getResource("/config/log4j.properties"));
        isConfigured = true;
    }
  }
  
  public static void error(String msg){
	  configureLogger();
    log.error(msg);
  }
  
  public static void info(String msg){
	  configureLogger();
    log.info(msg);
  }
}
