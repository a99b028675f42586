package com.ny.android.business.manager.entity;

/**
 * 转桌信息
 */
public class ChangeTableEntity {
}
