// Stand-in for GDT ad SDK: download confirm policy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy { Default, NOConfirm }
