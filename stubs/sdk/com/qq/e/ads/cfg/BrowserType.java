// Stand-in for GDT ad SDK: browser choice.
package com.qq.e.ads.cfg;

public enum BrowserType { Default, Inner, Sys }
